/*
 * Collects and submits the contact form. initView builds the work and home region pickers once,
 * each writing codes into its own array, and then requests the dictionary lists into entry. The
 * industry and relation pickers read those lists and store the chosen codes in jobCode and
 * contactRelation, so they do nothing until the dictionary call has answered. The next button runs
 * message() and only calls Api_contact when every check passes. Api_contact reads the text fields
 * and the stored codes, and on success routes through AT_Next_ChannelNo and closes.
 */
package com.example.cjn.atwlsh.Activity.ShouXin;

import android.support.v7.widget.LinearLayoutManager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.cjn.atwlsh.Adapter.AT_Bottom_Dialog_Adapter;
import com.example.cjn.atwlsh.Base.BaseActivity;
import com.example.cjn.atwlsh.Entry.AT_JDD_Message_Entry;
import com.example.cjn.atwlsh.Entry.AT_Matching_Entry;
import com.example.cjn.atwlsh.OKHttpUtils.API;
import com.example.cjn.atwlsh.OKHttpUtils.CallBackUtil;
import com.example.cjn.atwlsh.OKHttpUtils.ErrorBean;
import com.example.cjn.atwlsh.OKHttpUtils.OkhttpUtil;
import com.example.cjn.atwlsh.R;
import com.example.cjn.atwlsh.Utils.AT_Next_ChannelNo;
import com.example.cjn.atwlsh.Utils.AT_Toast;
import com.example.cjn.atwlsh.Utils.Utils;
import com.example.cjn.atwlsh.View.AT_SX_Back_Dialog;
import com.example.cjn.atwlsh.View.Address.AddressView;
import com.example.cjn.atwlsh.View.BottomDialog;
import com.example.cjn.atwlsh.View.MaxHeightRecyclerView;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

/**
 * The short contact form: the work (industry, name, area, address), the home (area, address) and
 * one contact (name, relation, phone), posted to customer/contact; the answer's next step goes to
 * AT_Next_ChannelNo as in AT_JDD_Message_Activity.
 */
public class AT_Message_Activity extends BaseActivity {
    @BindView(R.id.at_title_tv)
    TextView at_title_tv;
    @BindView(R.id.at_message_work)
    TextView at_message_work;
    @BindView(R.id.atmessage_work_name)
    EditText atmessage_work_name;
    @BindView(R.id.at_message_work_address)
    TextView at_message_work_address;
    @BindView(R.id.at_message_work_alladd)
    EditText at_message_work_alladd;
    @BindView(R.id.at_message_home_address)
    TextView at_message_home_address;
    @BindView(R.id.at_message_home_alladd)
    EditText at_message_home_alladd;
    @BindView(R.id.at_message_lxr_name)
    EditText at_message_lxr_name;
    @BindView(R.id.at_message_gx)
    TextView at_message_gx;
    @BindView(R.id.at_message_photo)
    EditText at_message_photo;

    /**
     * Holds the dictionary lists once Api_dictionaryList answers. The picker taps check its data
     * for null, so before then they are ignored.
     */
    AT_JDD_Message_Entry entry = new AT_JDD_Message_Entry();
    AT_Matching_Entry at_matching_entry = new AT_Matching_Entry();
    /**
     * Codes of the chosen industry and relation, sent in place of the displayed text; they stay
     * empty until a pick is made.
     */
    String jobCode = "";
    String contactRelation = "";
    // province, city and area codes of the picked regions
    String[] work = {"", "", ""};
    String[] home = {"", "", ""};
    /**
     * The region dialogs are built once and reused on every tap. XuanZeQi_Dialog is rebuilt each
     * time a list picker opens.
     */
    BottomDialog Work_Dialog;
    BottomDialog Home_Dialog;
    BottomDialog XuanZeQi_Dialog;

    @Override
    public int getLayoutId() {
        return R.layout.at_message;
    }

    @Override
    public void initView() {
        ImmersionBar.with(this).keyboardEnable(true).statusBarDarkFont(true, 0.2f).fitsSystemWindows(true).statusBarColor(R.color.cffffff).init();
        at_title_tv.setText("个人信息");
        at_sx_back_dialog.setonItemClick(new AT_SX_Back_Dialog.onItemClick() {
            @Override
            public void onItemClick() {
                at_sx_back_dialog.dismiss();
                finish();
            }
        });
        // The arrays are passed by reference, so a confirm in the picker fills work or home
        // directly.
        Work_Dialog = AddressDialog(at_message_work_address, work);
        Home_Dialog = AddressDialog(at_message_home_address, home);
        // Started after the pickers exist; the industry and relation taps depend on this answer.
        Api_dictionaryList();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Consumes the back key so the confirm dialog decides whether to leave.
        if (event.getAction() == KeyEvent.ACTION_DOWN && KeyEvent.KEYCODE_BACK == keyCode) {
            at_sx_back_dialog.show();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @OnClick({R.id.at_title_back, R.id.at_message_work_click, R.id.at_message_work_address_rl, R.id.at_message_home_address_rl, R.id.at_message_gx_rl, R.id.at_next})
    public void onclick(View view) {
        switch (view.getId()) {
            case R.id.at_title_back:
                at_sx_back_dialog.show();
                break;
            case R.id.at_message_work_click:
                // The pickers' lists come with public/dictionaryList.
                if (entry.getData() != null) {
                    // The TextView passed in tells the picker which code, jobCode or
                    // contactRelation, to store.
                    XuanZeQi("请选择您的行业", entry.getData().getIndustryList(), at_message_work);
                }
                break;
            case R.id.at_message_work_address_rl:
                Work_Dialog.show();
                break;
            case R.id.at_message_home_address_rl:
                Home_Dialog.show();
                break;
            case R.id.at_message_gx_rl:
                if (entry.getData() != null) {
                    XuanZeQi("请选择联系人关系", entry.getData().getLinkInfoFList(), at_message_gx);
                }
                break;
            case R.id.at_next:
                // Validation runs first, so no request is sent for an incomplete form.
                if (message()) {
                    Api_contact();
                }
                break;
        }
    }

    /**
     * Toasts the first empty field, or a wrong phone, and says whether the form is complete.
     */
    public boolean message() {
        TextView[] views = {at_message_work, atmessage_work_name, at_message_work_address, at_message_work_alladd,
                at_message_home_address, at_message_home_alladd, at_message_lxr_name, at_message_gx};
        String[] tips = {"请选择您的行业", "请输入单位名称", "请选择单位所在地区", "请输入单位详细地址",
                "请选择所在地区", "请输入详细地址", "请输入联系人姓名", "请选择联系人关系"};
        // views and tips are matched by index, and the first empty field wins. If only the unit
        // name is blank, the toast is "请输入单位名称". trim() makes a spaces-only entry count as empty.
        // For the regions, the displayed text is checked, not the codes.
        for (int i = 0; i < views.length; i++) {
            if (views[i].getText().toString().trim().equals("")) {
                AT_Toast.AT_Toast(tips[i]);
                return false;
            }
        }
        // The phone is checked last, with Utils.isMobileNum, and only once every other field is
        // filled.
        if (!Utils.isMobileNum(at_message_photo.getText().toString().trim())) {
            AT_Toast.AT_Toast("联系人手机号输入有误，请重新输入");
            return false;
        }
        return true;
    }

    /**
     * A bottom list of the values; a pick shows its value in text and keeps its code.
     */
    public void XuanZeQi(String title, final List<AT_JDD_Message_Entry.DataBean.ListBean> list, final TextView text) {
        // A fresh view, adapter and dialog are built on every call.
        View view = View.inflate(this, R.layout.btmdialog, null);
        ((TextView) view.findViewById(R.id.at_dia_text)).setText(title);
        view.findViewById(R.id.at_dia_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                XuanZeQi_Dialog.dismiss();
            }
        });
        MaxHeightRecyclerView mRecyclerView = (MaxHeightRecyclerView) view.findViewById(R.id.at_btm_dialog);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        AT_Bottom_Dialog_Adapter adapter = new AT_Bottom_Dialog_Adapter(this);
        mRecyclerView.setAdapter(adapter);
        List<String> values = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            values.add(list.get(i).getValue());
        }
        // Passing the current text makes the already chosen value start highlighted.
        adapter.setmList(values, text.getText().toString());
        adapter.setonItemClick(new AT_Bottom_Dialog_Adapter.onItemClick() {
            @Override
            public void onItemClick(int position) {
                text.setText("" + list.get(position).getValue());
                // The branch compares references: a pick on at_message_work sets jobCode, and a
                // pick on any other TextView (here at_message_gx) sets contactRelation.
                if (text == at_message_work) {
                    jobCode = list.get(position).getCode();
                } else {
                    contactRelation = list.get(position).getCode();
                }
                XuanZeQi_Dialog.dismiss();
            }
        });
        // The back and item listeners dismiss through this field, so they act on the dialog
        // assigned here.
        XuanZeQi_Dialog = new BottomDialog(this);
        XuanZeQi_Dialog.setContentView(view);
        // The dialog closes only through back or a pick.
        XuanZeQi_Dialog.setCanceledOnTouchOutside(false);
        XuanZeQi_Dialog.show();
    }

    /**
     * The region picker; a confirm shows the region in text and keeps its three codes.
     */
    public BottomDialog AddressDialog(final TextView text, final String[] codes) {
        View view = View.inflate(this, R.layout.at_adderss_dialog1, null);
        ((TextView) view.findViewById(R.id.at_dia_text)).setText("所在地区");
        // Final so that the back and confirm listeners can close this particular dialog.
        final BottomDialog dialog = new BottomDialog(this);
        view.findViewById(R.id.at_dia_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        ((AddressView) view.findViewById(R.id.apvAddress)).setOnAddressPickerSure(new AddressView.OnAddressPickerSureListener() {
            @Override
            public void onSureClick(String address, String procode, String citycode, String area) {
                text.setText("" + address);
                // Writes into the caller's array, which is work or home, rather than into a copy.
                codes[0] = procode;
                codes[1] = citycode;
                codes[2] = area;
                dialog.dismiss();
            }
        });
        dialog.setContentView(view);
        dialog.setCanceledOnTouchOutside(false);
        // Returned without being shown; the click handler shows it.
        return dialog;
    }

    /**
     * Fills entry. On failure or an error answer, entry keeps its empty data and the pickers stay
     * inert.
     */
    public void Api_dictionaryList() {
        ShowLoadDialog();
        HashMap<String, String> map = new HashMap<>();
        map.put("key16", Utils.getRandomValue());
        OkhttpUtil.okHttpPost(API.dictionaryList, map, new CallBackUtil.CallBackString() {
            @Override
            public void onFailure(Call call, Exception e) {
                DismissLoadDialog();
            }

            @Override
            public void onResponse(String response) {
                DismissLoadDialog();
                entry = new Gson().fromJson(response, AT_JDD_Message_Entry.class);
            }

            @Override
            public void Errordata(String s) {
                DismissLoadDialog();
                errorBean = new Gson().fromJson(s, ErrorBean.class);
                AT_Toast.AT_Toast("" + errorBean.getMsg());
            }
        });
    }

    /**
     * Sends trimmed text fields together with the codes stored by the pickers. An empty code means
     * the corresponding picker was never used.
     */
    public void Api_contact() {
        ShowLoadDialog();
        HashMap<String, String> map = new HashMap<>();
        map.put("key16", Utils.getRandomValue());
        map.put("jobCode", "" + jobCode);
        map.put("workName", "" + atmessage_work_name.getText().toString().trim());
        map.put("workProcode", "" + work[0]);
        map.put("workCitycode", "" + work[1]);
        map.put("workArea", "" + work[2]);
        map.put("workAddress", "" + at_message_work_alladd.getText().toString().trim());
        map.put("homeProcode", "" + home[0]);
        map.put("homeCitycode", "" + home[1]);
        map.put("homeArea", "" + home[2]);
        map.put("homeAddress", "" + at_message_home_alladd.getText().toString().trim());
        map.put("contactName", "" + at_message_lxr_name.getText().toString().trim());
        map.put("contactRelation", "" + contactRelation);
        map.put("contactPhone", "" + at_message_photo.getText().toString().trim());
        OkhttpUtil.okHttpPost(API.contact, map, new CallBackUtil.CallBackString() {
            @Override
            public void onFailure(Call call, Exception e) {
                DismissLoadDialog();
            }

            @Override
            public void onResponse(String response) {
                DismissLoadDialog();
                // The success toast comes first, then the answer is parsed and routed, and the
                // screen closes.
                AT_Toast.AT_Toast("提交成功");
                at_matching_entry = new Gson().fromJson(response, AT_Matching_Entry.class);
                AT_Next_ChannelNo.Next(AT_Message_Activity.this, "" + at_matching_entry.getData().getNext(), "" + at_matching_entry.getData().getChannelNo(), "" + at_matching_entry.getData().getDownload());
                finish();
            }

            @Override
            public void Errordata(String s) {
                DismissLoadDialog();
                errorBean = new Gson().fromJson(s, ErrorBean.class);
                AT_Toast.AT_Toast("" + errorBean.getMsg());
            }
        });
    }
}
