/*
 * Main screen that hosts four tab fragments in one frame and switches among them from a bottom
 * bar. Shua_Main decides whether the home and loan tabs are shown, using the stored "firstMenu"
 * and "loanMarket" modes together with login and certification state in Constant. It then picks
 * the starting tab from one-shot Constant flags, which it resets to -1 afterwards. Api_passLogin
 * stores the user's profile after a password-free login and sets Constant.Mian, so the next
 * onStart runs Shua_Main again. upAPK shows the update dialog and the first location-permission
 * request once per process, and the back key needs two presses within 2000 ms to exit.
 */
package com.example.cjn.atwlsh;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.cjn.atwlsh.Activity.Login.AT_Phone_Activity;
import com.example.cjn.atwlsh.Base.BaseActivity;
import com.example.cjn.atwlsh.Entry.AT_Login_Entry;
import com.example.cjn.atwlsh.Entry.One_Token_Entry;
import com.example.cjn.atwlsh.Fragment.Home.AT_Home_Fragment;
import com.example.cjn.atwlsh.Fragment.Loan.AT_Loan_Fragment;
import com.example.cjn.atwlsh.Fragment.My.AT_My_Fragment;
import com.example.cjn.atwlsh.Fragment.Shop.AT_Shops_Fragment;
import com.example.cjn.atwlsh.OKHttpUtils.CallBackUtil;
import com.example.cjn.atwlsh.OKHttpUtils.OkhttpUtil;
import com.example.cjn.atwlsh.Utils.AT_Toast;
import com.example.cjn.atwlsh.Utils.LogE;
import com.example.cjn.atwlsh.Utils.OnMultiClickUtils;
import com.example.cjn.atwlsh.Utils.U_Login;
import com.example.cjn.atwlsh.Utils.UpdateAPK;
import com.example.cjn.atwlsh.Utils.Utils;
import com.example.cjn.atwlsh.Utils.Utils_Map;
import com.example.cjn.atwlsh.View.AT_UpApk_Dialog;
import com.google.gson.Gson;

import java.util.HashMap;

import okhttp3.Call;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

public class MainActivity extends BaseActivity {
    private Context mContext;

    /**
     * Static handle to the latest instance, set in onCreate. onDestroy clears it only if it still
     * points to this instance, so destroying an older instance does not wipe a newer one.
     */
    public static MainActivity mainActivity;
    /**
     * Holds the last parsed password-free login response; Api_passLogin's onResponse replaces it
     * on every successful call.
     */
    public AT_Login_Entry at_login_entry = new AT_Login_Entry();


    @BindView(R.id.at_main_frame)FrameLayout at_main_frame;
    /**
     * Tab fragments are created lazily by selectedFragment the first time their tab is chosen,
     * then only hidden or shown, so each keeps its state; each stays null until then.
     */
    AT_Home_Fragment at_home_fragment;
    AT_Loan_Fragment at_loan_fragment;
    AT_Shops_Fragment at_shops_fragment;
    AT_My_Fragment at_my_fragment;

    @BindView(R.id.at_home_rl)RelativeLayout at_home_rl;
    @BindView(R.id.at_home_img)ImageView at_home_img;
    @BindView(R.id.at_home_tv)TextView at_home_tv;

    @BindView(R.id.at_loan_rl)RelativeLayout at_loan_rl;
    @BindView(R.id.at_loan_img)ImageView at_loan_img;
    @BindView(R.id.at_loan_tv)TextView at_loan_tv;

    @BindView(R.id.at_shop_rl)RelativeLayout at_shop_rl;
    @BindView(R.id.at_shop_img)ImageView at_shop_img;
    @BindView(R.id.at_shop_tv)TextView at_shop_tv;

    @BindView(R.id.at_my_rl)RelativeLayout at_my_rl;
    @BindView(R.id.at_my_img)ImageView at_my_img;
    @BindView(R.id.at_my_tv)TextView at_my_tv;

    @BindView(R.id.at_buttn)LinearLayout at_buttn;
    @Override public int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mainActivity = this;
        LogE.LogCs("AAAAA");

        // Sets tab visibility and the first shown tab before upAPK, so any update dialog opens
        // over an already chosen tab.
        Shua_Main();

        upAPK();

    }
    /**
     * Switches to the loan tab (index 3) the same way a tap on the loan tab does when another tab
     * is current, and clears the shop-list flag.
     */
    public void Junp_Loan() {
        button(3);
        selectedFragment(3);
        Constant.at_shop_list=false;

    }




    public AT_UpApk_Dialog at_upApk_dialog;

    /**
     * Runs only while Constant.at_First_run is false and sets it true at the end, so within one
     * process the dialog and permission step happen once even if onCreate runs again. With
     * hasUpdate "1" it shows the dialog; otherwise it goes straight to the first-run permission
     * check.
     */
    @SuppressLint("WrongConstant") public void upAPK() {
        if (!Constant.at_First_run){
            //升级  1 要升级 0 不需要升级
            if (Constant.hasUpdate.equals("1")){
                //强制升级  0 不强制  1 强制
                at_upApk_dialog = new AT_UpApk_Dialog(this);
                // Dialog content is inflated by hand. The title shows the version, and literal
                // backslash-n pairs in the update text become real line breaks, so the text a\nb
                // shows as two lines.
                View view1 = View.inflate(this, R.layout.at_up_apk, null);
                ((TextView) view1.findViewById(R.id.at_up_titil)).setText("发现新版本v"+Constant.updateversion);
                //更新内容
                ((TextView) view1.findViewById(R.id.at_updatecontent)).setText(""+Constant.updateContent.replace("\\n","\n"));
                TextView at_up_qiangzhi = (TextView) view1.findViewById(R.id.at_up_qiangzhi);

                TextView at_up_back = (TextView) view1.findViewById(R.id.at_up_back);

                // Forced update shows at_up_qiangzhi, hides the back button and makes the dialog
                // non-cancelable, so only the upgrade button closes it. A non-forced update shows
                // the back button and ignores outside touches, but the back key can still cancel
                // it.
                if (Constant.isForce.equals("1")){
                    at_up_qiangzhi.setVisibility(View.VISIBLE);
                    at_up_back.setVisibility(View.GONE);
                    at_upApk_dialog.setCancelable(false);
                }else {
                    at_up_qiangzhi.setVisibility(View.GONE);
                    at_up_back.setVisibility(View.VISIBLE);
                    at_upApk_dialog.setCanceledOnTouchOutside(false);
                }

                // The upgrade button starts the download dialog with Constant.updateUrl (the +""
                // turns a null into the text "null") and closes this dialog. This path skips the
                // first-run permission check, so under a forced update that check is not reached
                // from here.
                view1.findViewById(R.id.at_gzh_fz).setOnClickListener(new View.OnClickListener() {
                    @Override public void onClick(View view) {
                        //升级
                        new UpdateAPK(MainActivity.this,Constant.updateUrl+"").showDownloadDialog();
                        at_upApk_dialog.dismiss();
                    }
                });

                // The back button closes the dialog and then runs the first-run check: an empty
                // "APP_First_Main_Run" value means it has never been recorded. "run" is committed
                // before checkPerm1, so the request is made at most once while that stored value
                // stays set.
                view1.findViewById(R.id.at_up_back).setOnClickListener(new View.OnClickListener() {
                    @Override public void onClick(View view) {
                        at_upApk_dialog.dismiss();
                        //获取一下权限
                        if (App.settings.getString("APP_First_Main_Run","").equals("")){
                            App.editor.putString("APP_First_Main_Run","run");
                            App.editor.commit();
                            //给一下权限
                            checkPerm1();
                        }


                    }
                });


                at_upApk_dialog.setContentView(view1);
                at_upApk_dialog.show();
            }else {
                // Same first-run permission check when there is no update to offer.
                if (App.settings.getString("APP_First_Main_Run","").equals("")){
                    App.editor.putString("APP_First_Main_Run","run");
                    App.editor.commit();
                    //给一下权限
                    checkPerm1();
                }

            }
            // Set as soon as the dialog is shown, not when it is dismissed, so a later call does
            // nothing even if the dialog is still open.
            Constant.at_First_run=true;
        }

    }

    @Override public void initView() {
        mContext = this;
    }

    /**
     * Tab indices are 0 home, 1 shop, 2 my, 3 loan. Tapping a tab other than Constant.at_top
     * switches to it. Tapping the current tab refreshes it if its fragment reports isTop and
     * otherwise scrolls it to the top. Constant.at_top is read here but never written in this
     * class, and at_shop_list becomes true only when switching to the shop tab.
     */
    @OnClick({ R.id.at_home_rl, R.id.at_loan_rl,R.id.at_my_rl,R.id.at_shop_rl })
    public void onclick(View view) {
        switch (view.getId()) {
            case R.id.at_home_rl:
                LogE.LogCs("Home看看这个值"+Constant.at_top);
                if (Constant.at_top != 0) {
                    button(0);
                    selectedFragment(0);
                    Constant.at_shop_list=false;
                } else {
                    LogE.LogCs("Home看看这个值"+at_home_fragment.isTop);
                    if (at_home_fragment.isTop) {
                        at_home_fragment.To_Refresh();
                    } else {
                        at_home_fragment.To_Top();
                    }

                }
                break;

            case R.id.at_shop_rl:
                LogE.LogCs("Shop看看这个值"+Constant.at_top);
                if (Constant.at_top != 1) {
                    button(1);
                    selectedFragment(1);
                    Constant.at_shop_list=true;
                } else {
                    if (at_shops_fragment.isTop) {
                        at_shops_fragment.To_Refresh();
                    } else {
                        at_shops_fragment.To_Top();
                    }


                }
                break;
            case R.id.at_loan_rl:
                LogE.LogCs("Loan看看这个值"+Constant.at_top);
                if (Constant.at_top != 3) {
                    button(3);
                    selectedFragment(3);
                    Constant.at_shop_list=false;
                } else {
                    if (at_loan_fragment.isTop) {
                        at_loan_fragment.To_Refresh();
                    } else {
                        at_loan_fragment.To_Top();
                    }
                }
                break;

            // The My tab has no refresh or scroll behaviour and opens only when
            // U_Login.Initent_Login returns true. Otherwise, with SYcode 1022, a click that passes
            // the multi-click filter shows the load dialog; with any other code AT_Phone_Activity
            // is opened with "1".
            case R.id.at_my_rl:
                LogE.LogCs("My看看这个值"+Constant.at_top);
                Constant.at_shop_list=false;
                if (U_Login.Initent_Login(this)) {
                    button(2);
                    selectedFragment(2);


                } else {
                    if (Constant.SYcode==1022){
                        if (OnMultiClickUtils.isMultiClickClick(App.getIntance()))
                            ShowLoadDialog();
                    }else {
                        AT_Phone_Activity.newInstance(this,"1");

                    }
                }
                break;
        }
    }


    //一键登陆
    public static final int Int_DingWei = 10002;
    /**
     * Parses the returned JSON into One_Token_Entry and passes only its token on to Api_passLogin.
     */
    private void startResultActivity(Activity e, int localCode, String json, long time) {
        LogE.LogE("登录成功");
        LogE.LogE("一键登录成功返回 ");
        One_Token_Entry one_Token_Entry = new One_Token_Entry();
        Gson gson =new Gson();
        one_Token_Entry = gson.fromJson(json.toString(),One_Token_Entry.class);
        //获取用户信息
        Api_passLogin(e, one_Token_Entry.getToken());
    }
    /**
     * Posts form fields for password-free login. key16 gets a new random value on every call,
     * phoneChannelCode comes from the build flavor, and the token comes from the caller. On
     * failure it only shows a network-error toast.
     */
    public void Api_passLogin(Activity activity, String token) {
        HashMap<String, String> mHashMaparams;
        mHashMaparams = new HashMap<>();
        mHashMaparams.put("key16",  Utils.getRandomValue());

        mHashMaparams.put("phoneChannelCode",  Utils.getFlavor(activity));

        mHashMaparams.put("registerSource","android");
        mHashMaparams.put("deviceCode",  "android");
        mHashMaparams.put("token", token);
        //免密登陆
        OkhttpUtil.okHttpPost("https://www.loanapp.example/cashLoanApi/customer/passLogin", mHashMaparams, new CallBackUtil.CallBackString() {
            @Override public void onFailure(Call call, Exception e) {
                AT_Toast.AT_Toast("网络异常，请稍后重试");
            }

            @Override public void onResponse(String response) {
              //response 是获取到的数据
                Gson gson =new Gson();
                // Each profile field is stored with ""+ in front, so a null field is saved as the
                // text "null" rather than being left out.
                at_login_entry = gson.fromJson(response.toString(), AT_Login_Entry.class);

                //头像
                App.editor.putString("face",""+at_login_entry.getData().getBaseInfo().getFace());
                //手机号
                App.editor.putString("phone",""+at_login_entry.getData().getBaseInfo().getPhone());
                //身份证
                App.editor.putString("idCard",""+at_login_entry.getData().getBaseInfo().getIdCard());
                //呢称
                App.editor.putString("nickName",""+at_login_entry.getData().getBaseInfo().getNickName());
                //accessToken
                App.editor.putString("accessToken",""+at_login_entry.getData().getBaseInfo().getAccessToken());
                //custName
                App.editor.putString("custName",""+at_login_entry.getData().getBaseInfo().getCustName());

                // Commits the profile before updating the in-memory flags that Shua_Main reads.
                App.editor.commit();
                //用户登陆 0 未登录 1 登陆
                Constant.isLogin = 1;
                //跟新页面
                Constant.Home_ShuaXin=true;
                //用户注册来源
                Constant.registerSource =at_login_entry.getData().getBaseInfo().getRegisterSource();
                // realCertify becomes "11" only when all four certify fields equal "11". For
                // example, real "11", face "00", bank "11" and contact "11" gives "00", which
                // hides a tab in mode 3 of Shua_Main.
                if (at_login_entry.getData().getCertifyInfo().getRealCertify().equals("11") && at_login_entry.getData().getCertifyInfo().getFaceCertify().equals("11") && at_login_entry.getData().getCertifyInfo().getBankcardCertify().equals("11") && at_login_entry.getData().getCertifyInfo().getContactCertify().equals("11")){
                    //实名认证  00 没认证  11 认证
                    Constant.realCertify="11";
                }else {
                    //实名认证  00 没认证  11 认证
                    Constant.realCertify="00";
                }

                //登录成功返回到我的
                Constant.login_my=1;


                //需要刷新页面
                Constant.Mian=1;
            }

            @Override public void Errordata(String errors) {
                LogE.LogE("请求失败");
            }
        });
    }

    /**
     * Reruns Shua_Main only when Mian is 1, then sets Mian to -1 either way, so a login triggers
     * one refresh. Creation needs no check here because onCreate already called Shua_Main.
     */
    @Override protected void onStart() {
        super.onStart();
        LogE.LogCs("首页   "+App.settings.getString("firstMenu", "4")+"借款   "+App.settings.getString("loanMarket", "4")+"   是否需要刷新页面：  "+Constant.Mian+"   是不是从登陆过来的：  "+Constant.login_my+"   是不是商城过来的："+Constant.shop_tpye);
        LogE.LogCs("   用户有无实名认证：  "+Constant.realCertify+"   用户是否登录："+Constant.isLogin+"   是否跟新："+Constant.hasUpdate+"   用户注册来源:   "+Constant.registerSource+"   是否强制更新：  "+Constant.isForce+"   跟新路径：  "+Constant.updateUrl+"   更新内容：  "+Constant.updateContent);

        if (Constant.Mian==1){
            LogE.LogE("MainActivity--onStart");
            Shua_Main();
        }
        Constant.Mian=-1;

    }

    /**
     * HomeShow and LoanShow start false. Each setting is a mode: 0 show, 1 show when logged in, 2
     * show when logged in and registerSource differs from the flavor, 3 show when logged in and
     * realCertify is "11", 4 hide. A missing key reads as "4". For example, firstMenu "2" while
     * logged in with registerSource equal to the flavor hides home. A value outside 0 to 4 leaves
     * the view's visibility unchanged while its flag stays false.
     */
    @SuppressLint("WrongConstant") public void Shua_Main(){

        //显示首页
        Constant.LoanShow=false;
        Constant.HomeShow=false;
        //0 显示 1登录后 2登录后且注册来源不同  3实名认证  4隐藏

        if (App.settings.getString("phone","").equals("13000000000")){
            at_home_rl.setVisibility(View.GONE);
            Constant.HomeShow=false;
            at_loan_rl.setVisibility(View.GONE);
            Constant.LoanShow=false;
        }else {
            if (App.settings.getString("firstMenu", "4").equals("0")){
                at_home_rl.setVisibility(View.VISIBLE);
                Constant.HomeShow=true;

            }
            if (App.settings.getString("loanMarket", "4").equals("0")){
                at_loan_rl.setVisibility(View.VISIBLE);
                Constant.LoanShow=true;
            }
            if (App.settings.getString("firstMenu", "4").equals("1")){
                if (Constant.isLogin==1){
                    at_home_rl.setVisibility(View.VISIBLE);
                    Constant.HomeShow=true;
                }else {
                    at_home_rl.setVisibility(View.GONE);
                    Constant.HomeShow=false;
                }
            }
            if (App.settings.getString("loanMarket", "4").equals("1")){
                if (Constant.isLogin==1){
                    at_loan_rl.setVisibility(View.VISIBLE);
                    Constant.LoanShow=true;
                }else {
                    at_loan_rl.setVisibility(View.GONE);
                    Constant.LoanShow=false;
                }
            }
            if (App.settings.getString("firstMenu", "4").equals("2")){
                if (Constant.isLogin==1){
                    if (Constant.registerSource.equals(""+ Utils.getFlavor(this))){
                        at_home_rl.setVisibility(View.GONE);
                        Constant.HomeShow=false;
                    }else {
                        at_home_rl.setVisibility(View.VISIBLE);
                        Constant.HomeShow=true;
                    }

                }else {
                    at_home_rl.setVisibility(View.GONE);
                    Constant.HomeShow=false;
                }
            }
            if (App.settings.getString("loanMarket", "4").equals("2")){
                if (Constant.isLogin==1){
                    if (Constant.registerSource.equals(""+ Utils.getFlavor(this))){
                        at_loan_rl.setVisibility(View.GONE);
                        Constant.LoanShow=false;
                    }else {
                        at_loan_rl.setVisibility(View.VISIBLE);
                        Constant.LoanShow=true;
                    }

                }else {
                    at_loan_rl.setVisibility(View.GONE);
                    Constant.LoanShow=false;
                }

            }
            if (App.settings.getString("firstMenu", "4").equals("3")){
                if (Constant.isLogin==1){
                    if (Constant.realCertify.equals("11")){
                        at_home_rl.setVisibility(View.VISIBLE);
                        Constant.HomeShow=true;
                    }else {
                        at_home_rl.setVisibility(View.GONE);
                        Constant.HomeShow=false;
                    }


                }else {
                    at_home_rl.setVisibility(View.GONE);
                    Constant.HomeShow=false;
                }
            }
            if (App.settings.getString("loanMarket", "4").equals("3")){
                if (Constant.isLogin==1){
                    if (Constant.realCertify.equals("11")){
                        at_loan_rl.setVisibility(View.VISIBLE);
                        Constant.LoanShow=true;
                    }else {
                        at_loan_rl.setVisibility(View.GONE);
                        Constant.LoanShow=false;
                    }

                }else {
                    at_loan_rl.setVisibility(View.GONE);
                    Constant.LoanShow=false;
                }
            }
            if (App.settings.getString("firstMenu", "4").equals("4")){
                at_home_rl.setVisibility(View.GONE);
                Constant.HomeShow=false;
            }
            if (App.settings.getString("loanMarket", "4").equals("4")){
                at_loan_rl.setVisibility(View.GONE);
                Constant.LoanShow=false;
            }
        }

        LogE.LogCs("首页是否展示"+Constant.HomeShow);
        LogE.LogCs("借款是否展示"+Constant.LoanShow);

        // The starting tab is chosen in this order: login_my, shop_tpye, login_loan, visible home,
        // visible loan, then shop. Shop is the last fallback because this method never hides it,
        // and login_my opens My without the U_Login check the tab tap uses.
        if (Constant.login_my==1){
            LogE.LogCs("我的展示");
            button(2);
            selectedFragment(2);
        }else if (Constant.shop_tpye==1){
            LogE.LogCs("商城展示");
            button(1);
            selectedFragment(1);
        }else if (Constant.login_loan==1) {
            LogE.LogCs("借款展示");
            button(3);
            selectedFragment(3);
        }else if (Constant.HomeShow) {
            LogE.LogCs("首页展示");
            button(0);
            selectedFragment(0);
        }else if (Constant.LoanShow) {
            LogE.LogCs("借款展示");
            button(3);
            selectedFragment(3);
        }else{
            LogE.LogCs("商城展示");
            button(1);
            selectedFragment(1);
        }


        // Clears the one-shot flags so later calls fall back to the visibility rules.
        Constant.login_my=-1;
        Constant.shop_tpye=-1;
        Constant.login_loan=-1;
    }

    @Override protected void onResume() {
        super.onResume();

    }

    @Override protected void onStop() {
        super.onStop();

    }

    @Override protected void onRestart() {
        super.onRestart();

    }

    @Override protected void onDestroy() {
        super.onDestroy();
        if (mainActivity == this) {
            mainActivity = null;
        }
    }

    /**
     * In a single transaction, hides every existing tab fragment and then adds or shows the chosen
     * one. The indices must match button(), and any other value leaves all fragments hidden.
     */
    private void selectedFragment(int choose) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        hideFragment(transaction);
        switch (choose) {
            case 0:
                if (at_home_fragment == null) {
                    at_home_fragment = AT_Home_Fragment.newInstance();
                    transaction.add(R.id.at_main_frame, at_home_fragment);

                } else {
                    transaction.show(at_home_fragment);

                }

                break;
            case 1:
                if (at_shops_fragment == null) {
                    at_shops_fragment = AT_Shops_Fragment.newInstance();
                    transaction.add(R.id.at_main_frame, at_shops_fragment);
                } else {
                    transaction.show(at_shops_fragment);
                }

                break;
            case 2:
                if (at_my_fragment == null) {
                    at_my_fragment = AT_My_Fragment.newInstance();
                    transaction.add(R.id.at_main_frame, at_my_fragment);

                } else {
                    transaction.show(at_my_fragment);
                }

                break;
            case 3:
                if (at_loan_fragment == null) {
                    at_loan_fragment = AT_Loan_Fragment.newInstance();
                    transaction.add(R.id.at_main_frame, at_loan_fragment);
                } else {
                    transaction.show(at_loan_fragment);
                }

                break;
        }
        transaction.commit();
    }

    /**
     * Hides only fragments that already exist; the fields are still null for tabs never opened.
     */
    private void hideFragment(FragmentTransaction transaction) {
        if (at_home_fragment != null) {
            transaction.hide(at_home_fragment);
        }
        if (at_shops_fragment != null) {
            transaction.hide(at_shops_fragment);
        }
        if (at_my_fragment != null) {
            transaction.hide(at_my_fragment);
        }
        if (at_loan_fragment != null) {
            transaction.hide(at_loan_fragment);
        }
    }


    /**
     * Tracked only by fragment(), apart from selectedFragment's own tab fields.
     */
    private Fragment currentFragment;

    /**
     * Returns the transaction without committing it, so the caller must commit it. A fragment not
     * yet added is added with its class name as tag after hiding the current one; one already
     * added is shown in its place.
     */
    public FragmentTransaction fragment(Fragment to) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        //判断当前的fragment是否已经存在，如果存在就隐藏它
        if (!to.isAdded()) {
            if (currentFragment != null) {
                transaction.hide(currentFragment);
            }
            //假如没有tag就添加上
            transaction.add(R.id.at_main_frame, to, to.getClass().getName());
        } else {
            transaction.hide(currentFragment).show(to);
        }
        currentFragment = to;
        return transaction;
    }

    /**
     * Highlights tab i with its _1 icon and colour cFAA93A and greys the rest with _2 and c666666.
     * Any value outside 0 to 3 changes nothing.
     */
    public void button(int i) {
        if (i == 0) {
            at_home_img.setImageResource(R.mipmap.at_home_1);
            at_shop_img.setImageResource(R.mipmap.at_shop_2);
            at_my_img.setImageResource(R.mipmap.at_my_2);
            at_loan_img.setImageResource(R.mipmap.at_loan_2);

            at_home_tv.setTextColor(ContextCompat.getColor(this, R.color.cFAA93A));
            at_shop_tv.setTextColor(ContextCompat.getColor(this, R.color.c666666));
            at_my_tv.setTextColor(ContextCompat.getColor(this, R.color.c666666));
            at_loan_tv.setTextColor(ContextCompat.getColor(this, R.color.c666666));
        }

        if (i == 1) {
            at_home_img.setImageResource(R.mipmap.at_home_2);
            at_shop_img.setImageResource(R.mipmap.at_shop_1);
            at_my_img.setImageResource(R.mipmap.at_my_2);
            at_loan_img.setImageResource(R.mipmap.at_loan_2);


            at_home_tv.setTextColor(ContextCompat.getColor(this, R.color.c666666));
            at_shop_tv.setTextColor(ContextCompat.getColor(this, R.color.cFAA93A));
            at_my_tv.setTextColor(ContextCompat.getColor(this, R.color.c666666));
            at_loan_tv.setTextColor(ContextCompat.getColor(this, R.color.c666666));
        }

        if (i == 2) {
            at_home_img.setImageResource(R.mipmap.at_home_2);
            at_shop_img.setImageResource(R.mipmap.at_shop_2);
            at_my_img.setImageResource(R.mipmap.at_my_1);
            at_loan_img.setImageResource(R.mipmap.at_loan_2);


            at_home_tv.setTextColor(ContextCompat.getColor(this, R.color.c666666));
            at_shop_tv.setTextColor(ContextCompat.getColor(this, R.color.c666666));
            at_my_tv.setTextColor(ContextCompat.getColor(this, R.color.cFAA93A));
            at_loan_tv.setTextColor(ContextCompat.getColor(this, R.color.c666666));

        }

        if (i == 3) {
            at_home_img.setImageResource(R.mipmap.at_home_2);
            at_shop_img.setImageResource(R.mipmap.at_shop_2);
            at_my_img.setImageResource(R.mipmap.at_my_2);
            at_loan_img.setImageResource(R.mipmap.at_loan_1);

            at_home_tv.setTextColor(ContextCompat.getColor(this, R.color.c666666));
            at_shop_tv.setTextColor(ContextCompat.getColor(this, R.color.c666666));
            at_my_tv.setTextColor(ContextCompat.getColor(this, R.color.c666666));
            at_loan_tv.setTextColor(ContextCompat.getColor(this, R.color.cFAA93A));

        }
    }

    //权限
    String[] LOCATION_parames = {Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};
    /**
     * When both location permissions are already held, and only then, it calls Utils_Map.Map if
     * APP_Latitude is not "0". Otherwise it requests both under Int_DingWei, and the annotation
     * lets EasyPermissions run this method again once they are granted. Exceptions from the check
     * or map call are only printed.
     */
    @AfterPermissionGranted(Int_DingWei)
    public void checkPerm1() {
        if (EasyPermissions.hasPermissions(this, LOCATION_parames)) {
            try {

                LogE.LogCs("已经获取到了权限");
                if (ActivityCompat.checkSelfPermission(App.getIntance(), Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(App.getIntance(), Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                    LogE.LogCs("GPS没有打开");
                }else {
                    LogE.LogCs("GPS打开了");
                    if (!Constant.APP_Latitude.equals("0")){
                        Utils_Map.Map();
                    }

                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            ActivityCompat.requestPermissions(this, LOCATION_parames, Int_DingWei);
        }
    }

    /**
     * After the install-permission screen returns RESULT_OK for UpdateAPK.REQUEST_INSTALL,
     * installation of the downloaded package starts.
     */
    @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == UpdateAPK.REQUEST_INSTALL) {
            if (resultCode == RESULT_OK) {
                //安装
                UpdateAPK.startInstall(this);
            }
        }
    }
    //点击2次程序的退出
    private long exitTime = 0;
    /**
     * Consumes back on ACTION_DOWN, so the default back handling never finishes this screen
     * directly.
     */
    @Override public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            if (KeyEvent.KEYCODE_BACK == keyCode) {
                exitAfterTwice();
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Presses more than 2000 ms apart show the toast and restart the timer; a second press within
     * 2000 ms finishes the activity and ends the process. For example, a press at 10000 ms shows
     * the toast, 11500 ms (1500 apart) exits, but 12500 ms (2500 apart) would show the toast
     * again.
     */
    public void exitAfterTwice() {
        if ((System.currentTimeMillis() - exitTime) > 2000) {
            AT_Toast.AT_Toast("再按一次退出程序");
            exitTime = System.currentTimeMillis();
        } else {
            this.finish();
            System.exit(0);
        }
    }
}
