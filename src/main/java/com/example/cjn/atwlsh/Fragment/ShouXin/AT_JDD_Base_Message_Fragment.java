/*
 * Collects the basic-information part of a form: four option pickers filled from the marriage,
 * education-level, degree and live-state lists of a shared AT_JDD_Message_Entry, an address
 * picker, a detailed-address field and two more text fields. initView takes the entry from the
 * static AT_JDD_Message_Activity instance, then initAll fills the option-name lists, builds the
 * address dialog once and attaches the keyboard and text listeners. Each picker choice, address
 * choice or detailed-address edit updates one completion flag and calls YangShi. YangShi writes
 * the first unmet requirement's prompt, the ok1 visibility and is_Base into that same activity
 * instance and asks it to refresh, so the activity and its entry must exist before initView runs.
 */
package com.example.cjn.atwlsh.Fragment.ShouXin;

import android.annotation.SuppressLint;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.cjn.atwlsh.Activity.ShouXin.AT_JDD_Message_Activity;
import com.example.cjn.atwlsh.Adapter.AT_Bottom_Dialog_Adapter;
import com.example.cjn.atwlsh.Base.BaseFragment;
import com.example.cjn.atwlsh.Entry.AT_JDD_Message_Entry;
import com.example.cjn.atwlsh.R;
import com.example.cjn.atwlsh.Utils.LogE;
import com.example.cjn.atwlsh.View.Address.AddressView;
import com.example.cjn.atwlsh.View.BottomDialog;
import com.example.cjn.atwlsh.View.KeyBoardShowListener;
import com.example.cjn.atwlsh.View.MaxHeightRecyclerView;
import com.gyf.immersionbar.ImmersionBar;

import java.util.ArrayList;
import java.util.List;

public class AT_JDD_Base_Message_Fragment extends BaseFragment {
    /**
     * Puts the given string into the arguments Bundle under the key "status"; nothing in this
     * class reads that key back, and the status field below keeps its "" default.
     */
    public static AT_JDD_Base_Message_Fragment newInstance(String status){
        AT_JDD_Base_Message_Fragment fragment = new AT_JDD_Base_Message_Fragment();
        Bundle args = new Bundle();
        args.putSerializable("status",status);
        fragment.setArguments(args);
        return fragment;
    }

    String status = "";

    @Override
    @SuppressLint("WrongConstant")
    protected void initView(Bundle savedInstanceState) {
        // Sets up a dark-font status bar over a white background (0.2f is the darkening fallback
        // ImmersionBar uses where dark status-bar fonts are not supported) before the form is
        // built.
        ImmersionBar.with(getActivity())
                .statusBarDarkFont(true, 0.2f)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.cffffff)
                .init();


        LogE.LogE("One+initView");

        // Replaces the empty default entry with the one held by the live activity instance;
        // initAll reads entry.getData() right away, so the activity must have loaded its entry
        // before this fragment's view is created.
        entry = AT_JDD_Message_Activity.at_jdd_message_activity.entry;
        initAll();
    }


    /**
     * Order matters here: the option lists must be filled before any picker can open, and Home_Dia
     * must run before the address row can be tapped.
     */
    public void initAll() {

        // Each list keeps the same order as its entry list, so a row position chosen in a picker
        // can be used directly as an index into entry.getData(); for example, row 2 of List_hunyin
        // is getMarriageList().get(2).
        for (int i = 0; i < entry.getData().getMarriageList().size(); i++) {
            List_hunyin.add(entry.getData().getMarriageList().get(i).getValue());
        }


        for (int i = 0; i < entry.getData().getEducationLevelList().size(); i++) {
            List_xueli.add(entry.getData().getEducationLevelList().get(i).getValue());
        }

        for (int i = 0; i < entry.getData().getDegreeList().size(); i++) {
            List_xuewei.add(entry.getData().getDegreeList().get(i).getValue());
        }

        for (int i = 0; i < entry.getData().getLiveStateList().size(); i++) {
            List_juzhu.add(entry.getData().getLiveStateList().get(i).getValue());
        }


        // Builds the address dialog once and keeps it in Home_Dialog; unlike the four option
        // pickers, it is only shown again later, never rebuilt.
        Home_Dia();

        // Tracks whether the soft keyboard is open in isshow; onclick reads it so that a tap on a
        // picker row while typing only closes the keyboard.
        new KeyBoardShowListener(getActivity()).setKeyboardListener(new KeyBoardShowListener.OnKeyboardVisibilityListener() {
            @Override
            public void onVisibilityChanged(boolean visible) {
                if (visible) {
                    isshow = true;
                } else {
                    isshow = false;
                }


            }
        }, getActivity());


        at_message_work_alladd.addTextChangedListener(new TextWatcher() {
            @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
            @SuppressLint("WrongConstant")
            @Override
            public void afterTextChanged(Editable s) {
                // More than 4 characters means at least 5: "abcd" (length 4) leaves is_ALLAddress
                // false, "abcde" (length 5) sets it true. YangShi runs on every change, so the
                // activity's button and prompt follow each keystroke.
                if (s.length() > 4) {

                    is_ALLAddress = true;

                    YangShi();

                } else {

                    is_ALLAddress = false;
                    YangShi();
                }
                // The clear icon shows only while there is text; INVISIBLE rather than GONE keeps
                // its space in the layout so the field does not shift.
                if (s.length() > 0) {
                    at_message_work_alladd_x.setVisibility(View.VISIBLE);
                } else {
                    at_message_work_alladd_x.setVisibility(View.INVISIBLE);
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }
        });


        // The QQ and WX fields only toggle their own clear icons; they set no flag and do not call
        // YangShi, so they play no part in whether the section counts as complete.
        at_message_work_qq.addTextChangedListener(new TextWatcher() {
            @SuppressLint("WrongConstant")
            @Override
            public void afterTextChanged(Editable s) {

                if (s.length() > 0) {
                    at_message_work_qq_x.setVisibility(View.VISIBLE);
                } else {
                    at_message_work_qq_x.setVisibility(View.INVISIBLE);
                }


            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }
        });


        at_message_work_wx.addTextChangedListener(new TextWatcher() {
            @SuppressLint("WrongConstant")
            @Override
            public void afterTextChanged(Editable s) {


                if (s.length() > 0) {
                    at_message_work_wx_x.setVisibility(View.VISIBLE);
                } else {
                    at_message_work_wx_x.setVisibility(View.INVISIBLE);
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }
        });


    }


    /**
     * Checks the six completion flags in a fixed order and reports only the first one that is
     * false. For example, with marital status and education chosen but no degree, Meg gets the
     * degree prompt even if the address is also missing. Every branch ends by calling the
     * activity's YangShi, which must read Meg, at_jdd_ok1 and is_Base after they are set here.
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @SuppressLint("WrongConstant")
    public void YangShi() {


        if (!is_HunYin) {

            AT_JDD_Message_Activity.at_jdd_message_activity.Meg = "请选择婚姻状况";

            AT_JDD_Message_Activity.at_jdd_message_activity.at_jdd_ok1.setVisibility(View.INVISIBLE);

            AT_JDD_Message_Activity.at_jdd_message_activity.is_Base = false;

            AT_JDD_Message_Activity.at_jdd_message_activity.YangShi();


            return;
        } else if (!is_XueLi) {
            AT_JDD_Message_Activity.at_jdd_message_activity.Meg = "请选择最高学历";

            AT_JDD_Message_Activity.at_jdd_message_activity.at_jdd_ok1.setVisibility(View.INVISIBLE);

            AT_JDD_Message_Activity.at_jdd_message_activity.is_Base = false;

            AT_JDD_Message_Activity.at_jdd_message_activity.YangShi();

            return;
        } else if (!is_XueWei) {
            AT_JDD_Message_Activity.at_jdd_message_activity.Meg = "请选择最高学位";
            AT_JDD_Message_Activity.at_jdd_message_activity.at_jdd_ok1.setVisibility(View.INVISIBLE);

            AT_JDD_Message_Activity.at_jdd_message_activity.is_Base = false;

            AT_JDD_Message_Activity.at_jdd_message_activity.YangShi();

            return;
        } else if (!is_JuZhu) {
            AT_JDD_Message_Activity.at_jdd_message_activity.Meg = "请选择居住情况";
            AT_JDD_Message_Activity.at_jdd_message_activity.at_jdd_ok1.setVisibility(View.INVISIBLE);

            AT_JDD_Message_Activity.at_jdd_message_activity.is_Base = false;

            AT_JDD_Message_Activity.at_jdd_message_activity.YangShi();

            return;
        } else if (!is_Address) {
            AT_JDD_Message_Activity.at_jdd_message_activity.Meg = "请选择所在地区";
            AT_JDD_Message_Activity.at_jdd_message_activity.at_jdd_ok1.setVisibility(View.INVISIBLE);

            AT_JDD_Message_Activity.at_jdd_message_activity.is_Base = false;

            AT_JDD_Message_Activity.at_jdd_message_activity.YangShi();

            return;
        } else if (!is_ALLAddress) {
            AT_JDD_Message_Activity.at_jdd_message_activity.Meg = "详细地址必须大于5位文字";
            AT_JDD_Message_Activity.at_jdd_message_activity.at_jdd_ok1.setVisibility(View.INVISIBLE);

            AT_JDD_Message_Activity.at_jdd_message_activity.is_Base = false;

            AT_JDD_Message_Activity.at_jdd_message_activity.YangShi();
            return;
        } else {
            // Reached only when all six flags are true: this is the one branch that shows ok1 and
            // sets is_Base to true.
            AT_JDD_Message_Activity.at_jdd_message_activity.Meg = "请输入正确的家庭联系人姓名";

            AT_JDD_Message_Activity.at_jdd_message_activity.at_jdd_ok1.setVisibility(View.VISIBLE);

            AT_JDD_Message_Activity.at_jdd_message_activity.is_Base = true;

            AT_JDD_Message_Activity.at_jdd_message_activity.YangShi();
        }

    }


    /**
     * One handler serves five picker rows and three clear icons.
     */
    @OnClick({R.id.at_jdd_message_hunyin_click, R.id.at_jdd_message_xueli_click, R.id.at_jdd_message_xuewei_click, R.id.at_jdd_message_juzhu_click, R.id.at_jdd_message_adderss_click, R.id.at_message_work_alladd_x, R.id.at_message_work_qq_x, R.id.at_message_work_wx_x})
    public void onclick(View view) {
        switch (view.getId()) {


            case R.id.at_jdd_message_hunyin_click:
                // With the keyboard open, the first tap only calls hideInput; the picker opens on
                // a later tap once the keyboard listener has reset isshow.
                if (isshow) {
                    hideInput();
                } else {


                    // The current Value_ is passed along with the list so the adapter receives the
                    // existing choice each time the picker is rebuilt.
                    XuanZeQi_hunyin(List_hunyin, Value_hunyin);
                }

                break;
            case R.id.at_jdd_message_xueli_click:

                if (isshow) {
                    hideInput();
                } else {

                    XuanZeQi_xueli(List_xueli, Value_xueli);
                }
                break;
            case R.id.at_jdd_message_xuewei_click:

                if (isshow) {
                    hideInput();
                } else {
                    XuanZeQi_xuewei(List_xuewei, Value_xuewei);
                }
                break;
            case R.id.at_jdd_message_juzhu_click:

                if (isshow) {
                    hideInput();
                } else {

                    XuanZeQi_juzhu(List_juzhu, Value_juzhu);
                }

                break;


            case R.id.at_jdd_message_adderss_click:
                if (isshow) {
                    hideInput();
                } else {

                    // Home_Dialog already exists here because Home_Dia runs in initAll,
                    // before any click can arrive.
                    Home_Dialog.show();
                }


                break;


            case R.id.at_message_work_alladd_x:
                // Setting empty text fires the TextWatcher, which hides the clear icon; for the
                // detailed address it also resets is_ALLAddress and calls YangShi.
                at_message_work_alladd.setText("");
                break;

            case R.id.at_message_work_qq_x:
                at_message_work_qq.setText("");
                break;

            case R.id.at_message_work_wx_x:
                at_message_work_wx.setText("");
                break;
        }
    }

    @Override
    protected int getLayoutResource() {
        // The layout id handed to BaseFragment; it must contain every id bound with @BindView
        // below.
        return R.layout.at_jdd_base_message_fragment;
    }


    @Override
    protected void lazyLoad() {
        super.lazyLoad();
    }


    /**
     * Starts as an empty instance and is replaced in initView by the activity's entry; the
     * onItemClick handlers index into this object, so they see the activity's data.
     */
    public AT_JDD_Message_Entry entry = new AT_JDD_Message_Entry();


    @BindView(R.id.at_jdd_message_hunyin_text)
    public TextView at_jdd_message_hunyin_text;
    @BindView(R.id.at_jdd_message_xueli_text)
    public TextView at_jdd_message_xueli_text;
    @BindView(R.id.at_jdd_message_xuewei_text)
    public TextView at_jdd_message_xuewei_text;
    @BindView(R.id.at_jdd_message_juzhu_text)
    public TextView at_jdd_message_juzhu_text;

    @BindView(R.id.at_jdd_message_adderss_text)
    public TextView at_jdd_message_adderss_text;


    @BindView(R.id.at_message_work_alladd)
    public EditText at_message_work_alladd;

    @BindView(R.id.at_message_work_alladd_x)
    public ImageView at_message_work_alladd_x;


    @BindView(R.id.at_message_work_qq)
    public EditText at_message_work_qq;

    @BindView(R.id.at_message_work_qq_x)
    public ImageView at_message_work_qq_x;


    @BindView(R.id.at_message_work_wx)
    public EditText at_message_work_wx;

    @BindView(R.id.at_message_work_wx_x)
    public ImageView at_message_work_wx_x;


    /**
     * Completion flags read by YangShi; each is set by its picker's selection handler, or, for
     * is_ALLAddress, by the detailed-address watcher. They all start false, so the section begins
     * incomplete.
     */
    public boolean is_HunYin = false;
    public boolean is_XueLi = false;
    public boolean is_XueWei = false;
    public boolean is_JuZhu = false;
    public boolean is_Address = false;

    public boolean is_ALLAddress = false;

    /**
     * True while the soft keyboard is visible, as reported by KeyBoardShowListener.
     */
    public boolean isshow = false;


    //婚姻状况
    public ArrayList<String> List_hunyin = new ArrayList<>();
    BottomDialog Dialog_hunyin;
    AT_Bottom_Dialog_Adapter adapter_hunyin;
    /**
     * Value_ holds the displayed text of the current choice and Code_ holds the code of the same
     * entry item; both stay "" until a row is picked.
     */
    public String Value_hunyin = "";
    public String Code_hunyin = "";

    //最高学历
    public ArrayList<String> List_xueli = new ArrayList<>();
    public String Value_xueli = "";
    public String Code_xueli = "";
    BottomDialog Dialog_xueli;
    AT_Bottom_Dialog_Adapter adapter_xueli;


    //最高学位
    public ArrayList<String> List_xuewei = new ArrayList<>();
    public String Value_xuewei = "";
    public String Code_xuewei = "";
    BottomDialog Dialog_xuewei;
    AT_Bottom_Dialog_Adapter adapter_xuewei;


    //居住情况
    public ArrayList<String> List_juzhu = new ArrayList<>();
    public String Value_juzhu = "";
    public String Code_juzhu = "";
    BottomDialog Dialog_juzhu;
    AT_Bottom_Dialog_Adapter adapter_juzhu;

    /**
     * Filled only when the address picker's sure button is pressed, with the province code, city
     * code and area it reports.
     */
    public String homeArea = "";
    public String homeCitycode = "";
    public String homeProcode= "";

    /**
     * Builds a fresh view, adapter and BottomDialog on every call and overwrites Dialog_hunyin and
     * adapter_hunyin, so only the dialog opened last is reachable from these fields.
     */
    public void XuanZeQi_hunyin(List<String> list, String value) {
        View view = View.inflate(getActivity(), R.layout.btmdialog, null);
        MaxHeightRecyclerView mRecyclerView = (MaxHeightRecyclerView) view.findViewById(R.id.at_btm_dialog);

        TextView at_dia_text = (TextView) view.findViewById(R.id.at_dia_text);

        at_dia_text.setText("请选择婚姻状况");

        // The back button uses the field, not a local, so it closes whichever dialog Dialog_hunyin
        // refers to when it is tapped; the field is set below, before any tap can happen.
        view.findViewById(R.id.at_dia_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Dialog_hunyin.dismiss();
            }
        });


        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));

        adapter_hunyin = new AT_Bottom_Dialog_Adapter(getActivity());
        mRecyclerView.setAdapter(adapter_hunyin);

        adapter_hunyin.setmList(list, value);

        Dialog_hunyin = new BottomDialog(getActivity());
        Dialog_hunyin.setContentView(view);
        // Touches outside do not close the sheet; it closes only through the back button or a row
        // click.
        Dialog_hunyin.setCanceledOnTouchOutside(false);

        Dialog_hunyin.show();

        // The listener is attached after show(), which is fine because rows can only be clicked in
        // a later UI event.
        adapter_hunyin.setonItemClick(new AT_Bottom_Dialog_Adapter.onItemClick() {
            @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
            @SuppressLint("WrongConstant")
            @Override
            public void onItemClick(int position) {


                // position comes from a list built in the same order as getMarriageList(), so it
                // selects the matching entry item.
                Value_hunyin = entry.getData().getMarriageList().get(position).getValue();


                // The "" + concatenation turns a null value into the text "null", which then has
                // length 4 and sets the flag below to true; an empty value leaves the flag false.
                at_jdd_message_hunyin_text.setText("" + entry.getData().getMarriageList().get(position).getValue());


                Code_hunyin = entry.getData().getMarriageList().get(position).getCode();

                Dialog_hunyin.dismiss();


                if (at_jdd_message_hunyin_text.getText().toString().length() > 0) {

                    is_HunYin = true;

                    YangShi();

                } else {

                    is_HunYin = false;
                    YangShi();
                }


            }
        });


    }


    /**
     * Same flow as the marital picker, but for getEducationLevelList(), writing Value_xueli,
     * Code_xueli and is_XueLi.
     */
    public void XuanZeQi_xueli(List<String> list, String value) {
        View view = View.inflate(getActivity(), R.layout.btmdialog, null);
        MaxHeightRecyclerView mRecyclerView = (MaxHeightRecyclerView) view.findViewById(R.id.at_btm_dialog);

        TextView at_dia_text = (TextView) view.findViewById(R.id.at_dia_text);

        at_dia_text.setText("请选择最高学历");

        view.findViewById(R.id.at_dia_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Dialog_xueli.dismiss();
            }
        });


        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));

        adapter_xueli = new AT_Bottom_Dialog_Adapter(getActivity());

        mRecyclerView.setAdapter(adapter_xueli);

        adapter_xueli.setmList(list, value);

        Dialog_xueli = new BottomDialog(getActivity());
        Dialog_xueli.setContentView(view);
        Dialog_xueli.setCanceledOnTouchOutside(false);

        Dialog_xueli.show();

        adapter_xueli.setonItemClick(new AT_Bottom_Dialog_Adapter.onItemClick() {
            @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
            @SuppressLint("WrongConstant")
            @Override
            public void onItemClick(int position) {

                LogE.LogE("点击事件");


                Value_xueli = entry.getData().getEducationLevelList().get(position).getValue();

                at_jdd_message_xueli_text.setText("" + entry.getData().getEducationLevelList().get(position).getValue());


                Code_xueli = entry.getData().getEducationLevelList().get(position).getCode();

                Dialog_xueli.dismiss();


                if (at_jdd_message_xueli_text.getText().toString().length() > 0) {

                    is_XueLi = true;

                    YangShi();

                } else {

                    is_XueLi = false;
                    YangShi();
                }


            }
        });


    }


    /**
     * Same flow as the marital picker, but for getDegreeList(), writing Value_xuewei, Code_xuewei
     * and is_XueWei.
     */
    public void XuanZeQi_xuewei(List<String> list, String value) {
        View view = View.inflate(getActivity(), R.layout.btmdialog, null);
        MaxHeightRecyclerView mRecyclerView = (MaxHeightRecyclerView) view.findViewById(R.id.at_btm_dialog);

        TextView at_dia_text = (TextView) view.findViewById(R.id.at_dia_text);

        at_dia_text.setText("请选择最高学位");

        view.findViewById(R.id.at_dia_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Dialog_xuewei.dismiss();
            }
        });


        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));

        adapter_xuewei = new AT_Bottom_Dialog_Adapter(getActivity());

        mRecyclerView.setAdapter(adapter_xuewei);

        adapter_xuewei.setmList(list, value);

        Dialog_xuewei = new BottomDialog(getActivity());
        Dialog_xuewei.setContentView(view);
        Dialog_xuewei.setCanceledOnTouchOutside(false);

        Dialog_xuewei.show();

        adapter_xuewei.setonItemClick(new AT_Bottom_Dialog_Adapter.onItemClick() {
            @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
            @SuppressLint("WrongConstant")
            @Override
            public void onItemClick(int position) {

                Value_xuewei = entry.getData().getDegreeList().get(position).getValue();

                at_jdd_message_xuewei_text.setText("" + entry.getData().getDegreeList().get(position).getValue());


                Code_xuewei = entry.getData().getDegreeList().get(position).getCode();
                Dialog_xuewei.dismiss();


                if (at_jdd_message_xuewei_text.getText().toString().length() > 0) {

                    is_XueWei = true;

                    YangShi();

                } else {

                    is_XueWei = false;
                    YangShi();
                }
            }
        });


    }

    /**
     * Same flow as the marital picker, but for getLiveStateList(), writing Value_juzhu, Code_juzhu
     * and is_JuZhu.
     */
    public void XuanZeQi_juzhu(List<String> list, String value) {
        View view = View.inflate(getActivity(), R.layout.btmdialog, null);
        MaxHeightRecyclerView mRecyclerView = (MaxHeightRecyclerView) view.findViewById(R.id.at_btm_dialog);

        TextView at_dia_text = (TextView) view.findViewById(R.id.at_dia_text);

        at_dia_text.setText("请选择居住情况");

        view.findViewById(R.id.at_dia_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Dialog_juzhu.dismiss();
            }
        });


        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));

        adapter_juzhu = new AT_Bottom_Dialog_Adapter(getActivity());

        mRecyclerView.setAdapter(adapter_juzhu);

        adapter_juzhu.setmList(list, value);

        Dialog_juzhu = new BottomDialog(getActivity());
        Dialog_juzhu.setContentView(view);
        Dialog_juzhu.setCanceledOnTouchOutside(false);

        Dialog_juzhu.show();

        adapter_juzhu.setonItemClick(new AT_Bottom_Dialog_Adapter.onItemClick() {
            @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
            @SuppressLint("WrongConstant")
            @Override
            public void onItemClick(int position) {

                LogE.LogE("点击事件");


                Value_juzhu = entry.getData().getLiveStateList().get(position).getValue();


                at_jdd_message_juzhu_text.setText("" + entry.getData().getLiveStateList().get(position).getValue());


                Code_juzhu = entry.getData().getLiveStateList().get(position).getCode();


                Dialog_juzhu.dismiss();


                if (at_jdd_message_juzhu_text.getText().toString().length() > 0) {

                    is_JuZhu = true;

                    YangShi();

                } else {

                    is_JuZhu = false;
                    YangShi();
                }


            }
        });


    }

    /**
     * Created once by Home_Dia and reused for every later tap on the address row, so the
     * AddressView keeps its state between openings.
     */
    BottomDialog Home_Dialog;

    public void Home_Dia() {


        // Uses its own layout with an AddressView instead of the RecyclerView list the option
        // pickers use.
        View view = View.inflate(getActivity(), R.layout.at_adderss_dialog1, null);

        TextView at_dia_text = (TextView) view.findViewById(R.id.at_dia_text);

        AddressView mVerticalPickerView = (AddressView) view.findViewById(R.id.apvAddress);


        at_dia_text.setText("所在地区");

        view.findViewById(R.id.at_dia_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Home_Dialog.dismiss();
            }
        });
        // On confirm the picker reports the full address text and its three codes; the text goes
        // on screen and the codes go into the home fields, then the dialog closes and YangShi
        // runs.
        mVerticalPickerView.setOnAddressPickerSure(new AddressView.OnAddressPickerSureListener() {
            @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
            @Override
            public void onSureClick(String address, String procode, String citycode, String area) {
                LogE.LogCs("地址选择选中" + address + "    " + procode + "     " + citycode + "      " + area);
                at_jdd_message_adderss_text.setText("" + address);

                homeProcode = procode;

                homeCitycode = citycode;

                homeArea = area;

                Home_Dialog.dismiss();

                // The same "" + rule as the option pickers applies: a null address shows as "null"
                // and still counts as chosen.
                if (at_jdd_message_adderss_text.getText().toString().length() > 0) {

                    is_Address = true;

                    YangShi();

                } else {

                    is_Address = false;
                    YangShi();
                }

            }
        });
        // Assigned after both listeners are attached; they only read Home_Dialog when a button is
        // tapped, by which time this assignment has run.
        Home_Dialog = new BottomDialog(getActivity());
        Home_Dialog.setContentView(view);
        Home_Dialog.setCanceledOnTouchOutside(false);

    }


}
