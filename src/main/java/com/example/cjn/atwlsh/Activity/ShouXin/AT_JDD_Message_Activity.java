/*
 * Collects an applicant's personal, contact and employer details across three pager tabs and posts
 * them in one request. Startup first fetches a dictionary list, and only its success callback
 * builds the tabs, because initvpfragment runs there. The page-change listener records the current
 * and next index and restyles the bottom button through YangShi. A button click then does one of
 * three things: it advances a page; on the last page it validates via message() and jumps to the
 * first unfinished tab; or it submits through Api_contact when is_All is set. Both the title back
 * button and the hardware back key open a confirmation dialog, and its item click finishes the
 * screen.
 */
package com.example.cjn.atwlsh.Activity.ShouXin;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.cjn.atwlsh.Adapter.AT_JDD_Title_Adapter;
import com.example.cjn.atwlsh.Base.BaseActivity;
import com.example.cjn.atwlsh.Entry.AT_JDD_Message_Entry;
import com.example.cjn.atwlsh.Entry.AT_Matching_Entry;
import com.example.cjn.atwlsh.Fragment.ShouXin.AT_JDD_Base_Message_Fragment;
import com.example.cjn.atwlsh.Fragment.ShouXin.AT_JDD_Contacts_Message_Fragment;
import com.example.cjn.atwlsh.Fragment.ShouXin.AT_JDD_Work_Message_Fragment;
import com.example.cjn.atwlsh.OKHttpUtils.CallBackUtil;
import com.example.cjn.atwlsh.OKHttpUtils.ErrorBean;
import com.example.cjn.atwlsh.OKHttpUtils.OkhttpUtil;
import com.example.cjn.atwlsh.R;
import com.example.cjn.atwlsh.Utils.AT_Next_ChannelNo;
import com.example.cjn.atwlsh.Utils.AT_Toast;
import com.example.cjn.atwlsh.Utils.LogE;
import com.example.cjn.atwlsh.Utils.Utils;
import com.example.cjn.atwlsh.View.AT_SX_Back_Dialog;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.shizhefei.view.indicator.FixedIndicatorView;
import com.shizhefei.view.indicator.IndicatorViewPager;
import com.shizhefei.view.indicator.slidebar.DrawableBar;
import com.shizhefei.view.indicator.transition.OnTransitionTextListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

public class AT_JDD_Message_Activity extends BaseActivity {

    @BindView(R.id.at_title_tv)
    public TextView at_title_tv;
    @BindView(R.id.at_jdd_ok1)
    public ImageView at_jdd_ok1;
    @BindView(R.id.at_jdd_ok2)
    public ImageView at_jdd_ok2;
    @BindView(R.id.at_jdd_ok3)
    public ImageView at_jdd_ok3;
    /**
     * Tab titles, in the same order as fragmentList: index 0 is the basic-info page, 1 contacts
     * and 2 work. The indices 0 to 2 used in onclick depend on this order.
     */
    String[] CONTENT = new String[]{"基本信息", "联系人", "单位信息"};
    List<Fragment> fragmentList = new ArrayList<>();
    @BindView(R.id.at_order_title)
    FixedIndicatorView at_order_title;
    @BindView(R.id.at_order_vp)
    ViewPager at_order_vp;
    /**
     * Title sizes handed to OnTransitionTextListener: 18 for the selected tab, 16 for the others.
     */
    float unSelectSize = 16;
    float selectSize = 18;
    /**
     * Index the Next button pages to. The listener sets it to currentItem + 1, and it starts at 1
     * to match the first page before any page change is reported.
     */
    public int nextItem = 1;
    /**
     * Index of the page shown. A value of 2 or more means the last tab, where the button validates
     * or submits instead of paging.
     */
    public int Item = 0;
    public String Meg = "请选择婚姻状况";
    /**
     * Per-tab completion flags. They are public and never set true in this class; YangShi and
     * onclick only read them, always checking base, contacts, work in that order.
     */
    public boolean is_Base = false;
    public boolean is_Contacts = false;
    public boolean is_Work = false;
    /**
     * Set only by YangShi: true when on the last tab with all three flags true. It decides whether
     * the button submits.
     */
    public boolean is_All = false;
    /**
     * Set by the page-change listener when the current page index is 2 or more.
     */
    public boolean is_Last = false;
    @BindView(R.id.at_order_xq_next)
    public TextView at_order_xq_next;
    /**
     * Static handle to the running screen, assigned in initView and cleared in onDestroy.
     */
    public static AT_JDD_Message_Activity at_jdd_message_activity;
    private IndicatorViewPager indicatorViewPager;

    AT_JDD_Title_Adapter adapter;
    /**
     * The fragments are created with the activity, so message() and Api_contact can reference
     * their fields directly. These same instances are the ones put into fragmentList.
     */
    AT_JDD_Base_Message_Fragment fragment1 = new AT_JDD_Base_Message_Fragment();
    AT_JDD_Contacts_Message_Fragment fragment2 = new AT_JDD_Contacts_Message_Fragment();
    AT_JDD_Work_Message_Fragment fragment3 = new AT_JDD_Work_Message_Fragment();
    /**
     * Replaced as a whole by the parsed dictionaryList response, not merged into.
     */
    public AT_JDD_Message_Entry entry = new AT_JDD_Message_Entry();
    AT_Matching_Entry at_matching_entry = new AT_Matching_Entry();

    /**
     * Starts this screen. The extras Bundle is empty, so nothing is passed through the Intent.
     */
    public static void newInstance(Context context) {
        Bundle bundle = new Bundle();
        Intent intent = new Intent(context, AT_JDD_Message_Activity.class);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.at_jdd_message;
    }

    @Override
    public void initView() {
        // Dark status-bar icons on a cffffff status bar; fitsSystemWindows keeps the layout below
        // the status bar.
        ImmersionBar.with(this).statusBarDarkFont(true, 0.2f).fitsSystemWindows(true).statusBarColor(R.color.cffffff).init();
        at_jdd_message_activity = this;
        // The tabs are not built here; Api_dictionaryList builds them only after its response
        // arrives.
        Api_dictionaryList();
        // The dialog's item click dismisses the dialog first, then finishes the screen.
        at_sx_back_dialog.setonItemClick(new AT_SX_Back_Dialog.onItemClick() {
            @Override
            public void onItemClick() {
                at_sx_back_dialog.dismiss();
                finish();
            }
        });
    }

    /**
     * Drives the bottom button. Example: on tab 0, Item is 0 and nextItem 1, so a click pages to
     * tab 1. On tab 2, Item is 2, so the click either validates or submits.
     */
    @SuppressLint("NewApi")
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    @OnClick({R.id.at_order_xq_next, R.id.at_title_back})
    public void onclick(View view) {
        switch (view.getId()) {
            case R.id.at_order_xq_next:
                if (Item >= 2) {
                    LogE.LogCs("ItemAAA   " + Item);
                    LogE.LogCs("nextItem:AA" + nextItem);
                    // When not all flags are set, message() toasts the first failing field. The
                    // pager then jumps to the first tab whose flag is false, checked base,
                    // contacts, work; with all three false it lands on tab 0.
                    if (!is_All) {
                        message();
                        if (!is_Base) {
                            indicatorViewPager.setCurrentItem(0, true);
                        } else if (!is_Contacts) {
                            indicatorViewPager.setCurrentItem(1, true);
                        } else if (!is_Work) {
                            indicatorViewPager.setCurrentItem(2, true);
                        }
                    } else {
                        Api_contact();
                    }
                } else {
                    LogE.LogCs("ItemBBB   " + Item);
                    LogE.LogCs("nextItem:BB" + nextItem);
                    // Smooth-scrolls to the next tab; the page-change listener then updates Item
                    // and nextItem.
                    indicatorViewPager.setCurrentItem(nextItem, true);
                }

                break;
            case R.id.at_title_back:
                // Back in the title bar only opens the confirmation dialog; it does not finish
                // directly.
                at_sx_back_dialog.show();
                break;
        }
    }

    /**
     * Checks the three tabs' inputs in a fixed order and toasts only the first failure, because
     * every test sits in one else-if chain. It returns nothing and changes no flags, so the caller
     * still navigates on its own. The length tests are strict: a home address of exactly 4
     * characters fails the <= 4 test, so 5 are needed.
     */
    public void message() {
        // The Code_ values are turned into text with toString() before the empty test, so they
        // must be non-null here.
        if (TextUtils.isEmpty(fragment1.Code_hunyin.toString())) {
            AT_Toast.AT_Toast("请选择婚姻状况");
        } else if (TextUtils.isEmpty(fragment1.Code_xueli.toString())) {
            AT_Toast.AT_Toast("请选择最高学历");
        } else if (TextUtils.isEmpty(fragment1.Code_xuewei.toString())) {
            AT_Toast.AT_Toast("请选择最高学位");
        } else if (TextUtils.isEmpty(fragment1.Code_juzhu.toString())) {
            AT_Toast.AT_Toast("请选择居住情况");
        } else if (TextUtils.isEmpty(fragment1.at_jdd_message_adderss_text.getText().toString())) {
            AT_Toast.AT_Toast("请选择所在地区");
        } else if (TextUtils.isEmpty(fragment1.at_message_work_alladd.getText().toString())) {
            AT_Toast.AT_Toast("请输入详细地址");
        } else if (fragment1.at_message_work_alladd.getText().toString().length() <= 4) {
            AT_Toast.AT_Toast("家庭详细地址需大于4个字");
        } else if (TextUtils.isEmpty(fragment2.at_message_home_name.getText().toString())) {
            AT_Toast.AT_Toast("请输入家庭联系人姓名");
        } else if (fragment2.at_message_home_name.getText().toString().length() <= 1) {
            AT_Toast.AT_Toast("家庭联系人姓名需不少于2个字");
        } else if (TextUtils.isEmpty(fragment2.at_message_home_phone.getText().toString())) {
            AT_Toast.AT_Toast("请输入家庭联系人手机号");
        } else if (!Utils.isMobileNum(fragment2.at_message_home_phone.getText().toString())) {
            AT_Toast.AT_Toast("家庭联系人手机号输入有误，请重新输入");
        } else if (TextUtils.isEmpty(fragment2.at_message_friend_name.getText().toString())) {
            AT_Toast.AT_Toast("请输入好友联系人姓名");
        } else if (fragment2.at_message_friend_name.getText().toString().length() <= 1) {
            AT_Toast.AT_Toast("好友联系人姓名需不少于2个字");
        } else if (TextUtils.isEmpty(fragment2.at_message_friend_phone.getText().toString())) {
            AT_Toast.AT_Toast("请输入好友联系人手机号");
        } else if (!Utils.isMobileNum(fragment2.at_message_friend_phone.getText().toString())) {
            AT_Toast.AT_Toast("好友联系人手机号输入有误，请重新输入");
        } else if (TextUtils.isEmpty(fragment3.Code_HangYe.toString())) {
            AT_Toast.AT_Toast("请选择您的行业");
        } else if (TextUtils.isEmpty(fragment3.at_jdd_work_dw_name.getText().toString())) {
            AT_Toast.AT_Toast("请输入单位名称");
        } else if (fragment3.at_jdd_work_dw_name.getText().toString().length() <= 4) {
            AT_Toast.AT_Toast("单位名称需大于4个");
        } else if (TextUtils.isEmpty(fragment3.at_jdd_work_dw_phone.getText().toString())) {
            AT_Toast.AT_Toast("请输入单位电话");
        } else if (fragment3.at_jdd_work_dw_phone.getText().toString().length() <= 5) {
            AT_Toast.AT_Toast("单位电话输入有误，请重新输入");
        } else if (TextUtils.isEmpty(fragment3.at_jdd_work_ruzhi_time_text.getText().toString())) {
            AT_Toast.AT_Toast("请选择入职时间");
        } else if (TextUtils.isEmpty(fragment3.Code_ZhiWu.toString())) {
            AT_Toast.AT_Toast("请选择您的职务");
        } else if (TextUtils.isEmpty(fragment3.at_jdd_work_adderss_text.getText().toString())) {
            AT_Toast.AT_Toast("请选择单位所在地区");
        } else if (TextUtils.isEmpty(fragment3.at_message_work_alladd.getText().toString())) {
            AT_Toast.AT_Toast("请输入单位详细地址");
        } else if (fragment3.at_message_work_alladd.getText().toString().length() <= 4) {
            AT_Toast.AT_Toast("单位详细地址需大于4个字");
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes the back key's ACTION_DOWN, so the activity stays open until the
        // dialog's item click finishes it. Other keys fall through to the default handling.
        if (event.getAction() == KeyEvent.ACTION_DOWN && KeyEvent.KEYCODE_BACK == keyCode) {
            at_sx_back_dialog.show();
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    @SuppressLint("WrongConstant")
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public void YangShi() {
        if (is_Last) {
            if (!is_Base) {
                is_All = false;
                at_order_xq_next.setText("提交");
                at_order_xq_next.setBackground(getResources().getDrawable(R.drawable.at_cffcd8a_5dp, null));
            } else if (!is_Contacts) {
                is_All = false;
                at_order_xq_next.setText("提交");
                at_order_xq_next.setBackground(getResources().getDrawable(R.drawable.at_cffcd8a_5dp, null));
            } else if (!is_Work) {
                is_All = false;
                at_order_xq_next.setText("提交");
                at_order_xq_next.setBackground(getResources().getDrawable(R.drawable.at_cffcd8a_5dp, null));
            } else {
                is_All = true;
                at_order_xq_next.setText("提交");
                at_order_xq_next.setBackground(getResources().getDrawable(R.drawable.at_cfaa93a_5dp, null));
            }
        } else {
            is_All = false;
            at_order_xq_next.setText("下一步");
            at_order_xq_next.setBackground(getResources().getDrawable(R.drawable.at_cfaa93a_5dp, null));
        }
    }

    /**
     * Builds the tabs after the dictionary has loaded. It must run only once, because each call
     * appends the three fragments to fragmentList again.
     */
    public void initvpfragment() {
        fragmentList.add(fragment1);
        fragmentList.add(fragment2);
        fragmentList.add(fragment3);


        // Titles fade between cFA9000 for the selected tab and c999999 for the others, with sizes
        // from selectSize and unSelectSize.
        at_order_title.setOnTransitionListener(new OnTransitionTextListener().setColor(ContextCompat.getColor(this, R.color.cFA9000), ContextCompat.getColor(this, R.color.c999999)).setSize(selectSize, unSelectSize));
        at_order_title.setScrollBar(new DrawableBar(this, R.drawable.at_jb_c62a5ff_c336cfe_2dp));
        // A limit of 3 covers all three pages, so once created each fragment stays attached. That
        // lets message() and Api_contact read views on tabs that are not on screen.
        at_order_vp.setOffscreenPageLimit(3);
        indicatorViewPager = new IndicatorViewPager(at_order_title, at_order_vp);

        adapter = new AT_JDD_Title_Adapter(this, getSupportFragmentManager(), CONTENT, fragmentList);
        indicatorViewPager.setOnIndicatorPageChangeListener(new IndicatorViewPager.OnIndicatorPageChangeListener() {
            @Override
            @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
            public void onIndicatorPageChange(int preItem, int currentItem) {
                LogE.LogCs("滑动监听" + preItem + "   " + currentItem);
                // Example: swiping from tab 1 to tab 2 gives currentItem 2, so is_Last becomes
                // true, Item 2 and nextItem 3. nextItem 3 is never used, because onclick takes the
                // Item >= 2 branch.
                if (currentItem >= 2) {
                    is_Last = true;
                    YangShi();
                } else {
                    is_Last = false;
                    YangShi();
                }
                Item = currentItem;
                nextItem = currentItem + 1;
            }
        });
        // Setting the adapter attaches fragmentList and CONTENT to the pager and the indicator.
        indicatorViewPager.setAdapter(adapter);
    }

    /**
     * Posts a random key16 value while a loading dialog is shown; each of the three callbacks
     * dismisses it.
     */
    public void Api_dictionaryList() {
        ShowLoadDialog();
        HashMap<String, String> map = new HashMap<>();
        map.put("key16", Utils.getRandomValue());
        OkhttpUtil.okHttpPost("https://api.loan.example/cashLoanApi/public/dictionaryList", map, new CallBackUtil.CallBackString() {
            @SuppressLint("WrongConstant")
            @Override
            public void onFailure(Call call, Exception e) {
                DismissLoadDialog();
                AT_Toast.AT_Toast("网络异常，请稍后重试");
            }

            @SuppressLint("WrongConstant")
            @Override
            public void onResponse(String response) {
                LogE.LogCs("获取数据字典列表集合  " + response);
                DismissLoadDialog();
                Gson gson = new Gson();
                // The whole response is parsed into entry before initvpfragment runs. The pager is
                // built only here, so after onFailure or Errordata it stays empty.
                entry = gson.fromJson(response.toString(), AT_JDD_Message_Entry.class);
                initvpfragment();
            }

            @Override
            public void Errordata(String errorMessage) {
                DismissLoadDialog();
                LogE.LogE("请求失败: " + errorMessage);
                Gson gson = new Gson();
                // The error body is parsed as ErrorBean, and its msg is shown as a toast.
                errorBean = gson.fromJson(errorMessage.toString(), ErrorBean.class);
                AT_Toast.AT_Toast("" + errorBean.getMsg());
            }
        });
    }

    /**
     * Submits all three tabs in one form post. Values are read straight from fragment fields and
     * views, and the "" + prefix turns each one into a String for the String map.
     */
    public void Api_contact() {
        ShowLoadDialog();
        HashMap<String, String> map = new HashMap<>();
        map.put("key16", Utils.getRandomValue());
        map.put("companyDuty", "" + fragment3.Code_ZhiWu);
        map.put("contactName", "" + fragment2.at_message_home_name.getText().toString());
        map.put("contactNameTwo", "" + fragment2.at_message_friend_name.getText().toString());
        map.put("contactPhone", "" + fragment2.at_message_home_phone.getText().toString());
        map.put("contactPhoneTwo", "" + fragment2.at_message_friend_phone.getText().toString());
        map.put("contactRelation", "" + fragment2.contactRelation);
        map.put("contactRelationTwo", "" + fragment2.contactRelationTwo);
        map.put("degree", "" + fragment1.Code_xuewei);
        map.put("educationLevel", "" + fragment1.Code_xueli);
        map.put("entryTime", "" + fragment3.at_jdd_work_ruzhi_time_text.getText().toString());
        map.put("homeAddress", "" + fragment1.at_message_work_alladd.getText().toString());
        map.put("homeArea", "" + fragment1.homeArea);
        //家庭所在城市编码
        map.put("homeCitycode", "" + fragment1.homeCitycode);
        //家庭所在省份编码
        map.put("homeProcode", "" + fragment1.homeProcode);
        map.put("jobCode", "" + fragment3.Code_HangYe);
        map.put("liveState", "" + fragment1.Code_juzhu);
        map.put("maritalStatus", "" + fragment1.Code_hunyin);
        map.put("qq", "" + fragment1.at_message_work_qq.getText().toString());
        //我的微信号
        map.put("wechatOpenId", "" + fragment1.at_message_work_wx.getText().toString());
        //单位详细地址
        map.put("workAddress", "" + fragment3.at_message_work_alladd.getText().toString());
        //单位所在地区编码
        map.put("workArea", "" + fragment3.workArea);
        //单位所在城市编码
        map.put("workCitycode", "" + fragment3.workCitycode);
        //单位名称
        map.put("workName", "" + fragment3.at_jdd_work_dw_name.getText().toString());
        //单位所在省份编码
        map.put("workProcode", "" + fragment3.workProcode);
        //单位电话
        map.put("workTel", "" + fragment3.at_jdd_work_dw_phone.getText().toString());
        OkhttpUtil.okHttpPost("https://api.loan.example/cashLoanApi/customer/contact", map, new CallBackUtil.CallBackString() {
            // A transport failure only dismisses the loading dialog; no message is shown and the
            // screen stays open.
            @Override
            public void onFailure(Call call, Exception e) {
                DismissLoadDialog();
            }

            @Override
            public void onResponse(String response) {
                DismissLoadDialog();
                Gson gson = new Gson();
                AT_Toast.AT_Toast("提交成功");
                // The data object of the response supplies next, channelNo and download. These are
                // handed as strings to AT_Next_ChannelNo.Next, after which this screen finishes.
                at_matching_entry = gson.fromJson(response.toString(), AT_Matching_Entry.class);
                AT_Next_ChannelNo.Next(AT_JDD_Message_Activity.this, "" + at_matching_entry.getData().getNext(), "" + at_matching_entry.getData().getChannelNo(), "" + at_matching_entry.getData().getDownload());

                finish();
            }

            @Override
            public void Errordata(String errorMessage) {
                // Server errors are parsed as ErrorBean and its msg is toasted; the screen stays
                // open so the user can retry.
                DismissLoadDialog();
                Gson gson = new Gson();
                errorBean = gson.fromJson(errorMessage.toString(), ErrorBean.class);
                AT_Toast.AT_Toast("" + errorBean.getMsg());
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Only this screen's fragments read the static, and they go with it.
        if (at_jdd_message_activity == this) {
            at_jdd_message_activity = null;
        }
    }
}
