/*
 * Splash screen that posts a device and app profile to the version endpoint and saves the server's
 * settings. The settings go into static Constant fields and shared preferences before the app
 * moves on to MainActivity. Only the first start that gets a reply can differ: if write-storage
 * permission is missing, a consent dialog appears; agreeing leads to checkPerm1 and rejecting
 * opens MainActivity. Transport failure, an error reply, a denied request and a return from the
 * settings screen each launch MainActivity with CLEAR_TOP and SINGLE_TOP and then call finish(),
 * so the splash leaves the back stack.
 */
package com.example.cjn.atwlsh.Activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import com.example.cjn.atwlsh.App;
import com.example.cjn.atwlsh.Base.BaseActivity;
import com.example.cjn.atwlsh.Constant;
import com.example.cjn.atwlsh.Entry.AT_Splash_Entry;
import com.example.cjn.atwlsh.MainActivity;
import com.example.cjn.atwlsh.OKHttpUtils.CallBackUtil;
import com.example.cjn.atwlsh.OKHttpUtils.OkhttpUtil;
import com.example.cjn.atwlsh.R;
import com.example.cjn.atwlsh.Utils.CS;
import com.example.cjn.atwlsh.Utils.IP;
import com.example.cjn.atwlsh.Utils.LogE;
import com.example.cjn.atwlsh.Utils.Utils;
import com.example.cjn.atwlsh.View.CENTER_Dialog;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;

import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

public class AT_Splash_Activity extends BaseActivity {

    /**
     * Assigned only in Center_Dialog; the button lambdas there read it at click time, after it has
     * been assigned and shown.
     */
    CENTER_Dialog center_dialog;
    /**
     * Replaced by the parsed reply in onResponse; the initial empty instance is never read before
     * that.
     */
    AT_Splash_Entry entry = new AT_Splash_Entry();

    @Override
    public int getLayoutId() {
        return R.layout.at_splash;
    }

    /**
     * Attaches an empty extras bundle; nothing in this class reads extras.
     */
    public static void newInstance(Context context) {
        Bundle bundle = new Bundle();
        Intent intent = new Intent(context, AT_Splash_Activity.class);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    public void initView() {

        ImmersionBar.with(this).keyboardEnable(true).statusBarDarkFont(true, 0.2f).fitsSystemWindows(true).statusBarColor(R.color.cffffff).init();
        // The request starts as soon as the view is set up; every callback outcome below ends by
        // leaving this screen or showing the consent dialog.
        Api_version();
    }

    //版本请求
    public void Api_version() {

        // Raw HashMap of request fields; location and battery come from Constant, so whatever
        // those fields hold at call time is what gets sent.
        HashMap map = new HashMap<>();
        map.put("key16", Utils.getRandomValue());
        map.put("phoneType", Utils.getFlavor(this));
        map.put("versionCode", Utils.getVerName());
        map.put("deviceId", CS.getDeviceId());
        map.put("macAddress", CS.getMac());
        map.put("operater", CS.getNetworkOperatorName());
        map.put("manufacturer", Build.BRAND + "_" + Build.MODEL);
        map.put("resolution", CS.DPI());
        map.put("clientOs", "Android");
        map.put("clientOsVersion", Build.VERSION.RELEASE);
        map.put("ip", Constant.IP);
        map.put("bssid", CS.getWifiMacAddress());
        map.put("innerIp", IP.getClientIp(this));
        map.put("networkType", CS.isWifiOrGPRS(this));
        map.put("hasRoot", CS.isRoot());
        map.put("isEmulator", CS.MoNiQi(this));
        map.put("latitude", Constant.APP_Latitude);
        map.put("longitude", Constant.APP_Longitude);
        map.put("batteryLevel", Constant.APP_DianLiang);

        // Next_api records whether Constant.IP was empty when this request was built.
        if (map.get("ip").equals("")) {
            Constant.Next_api = false;
        } else {
            Constant.Next_api = true;
        }
        // The callback has three exits: onFailure for transport errors, onResponse for a body, and
        // Errordata for the error path the helper reports.
        OkhttpUtil.okHttpPost("https://www.vendor.example/shopApi/appconfig/version", map, new CallBackUtil.CallBackString() {
            @Override
            public void onFailure(Call call, Exception e) {
                DismissLoadDialog();
                // Without the config the app still opens, as on a later run.
                startActivity(new Intent(AT_Splash_Activity.this, MainActivity.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP));
                finish();
            }

            @Override
            public void onResponse(String response) {
                LogE.LogCs("启动页数据请求" + response.toString());
                DismissLoadDialog();
                Gson gson = new Gson();
                // The whole reply is parsed into AT_Splash_Entry, and every read below goes
                // through data.version.
                entry = gson.fromJson(response.toString(), AT_Splash_Entry.class);
                Constant.updateversion = entry.getData().getVersion().getVersionCode();
                Constant.isLogin = entry.getData().getVersion().getIsLogin();
                // An isLogin of 0 blanks the stored accessToken, so no token survives a reply that
                // says the user is not logged in.
                if (entry.getData().getVersion().getIsLogin() == 0) {
                    App.editor.putString("accessToken", "").commit();
                }
                Constant.hasUpdate = entry.getData().getVersion().getHasUpdate();
                // A null or empty firstMenu is stored as "4"; any other value is stored in its
                // string form through the + "" concatenation.
                if (entry.getData().getVersion().getFirstMenu() == null || entry.getData().getVersion().getFirstMenu().equals("")) {

                    App.editor.putString("firstMenu", "4").commit();
                } else {
                    App.editor.putString("firstMenu", entry.getData().getVersion().getFirstMenu() + "").commit();
                }

                // Same rule as firstMenu: loanMarket falls back to "4" when null or empty.
                if (entry.getData().getVersion().getLoanMarket() == null || entry.getData().getVersion().getLoanMarket().equals("")) {

                    App.editor.putString("loanMarket", "4").commit();
                } else {
                    App.editor.putString("loanMarket", entry.getData().getVersion().getLoanMarket() + "").commit();
                }
                // These values are copied into Constant as they arrive, with no range or null
                // checks.
                Constant.usableAmount = entry.getData().getVersion().getUsableAmount();
                Constant.creditStatus = entry.getData().getVersion().getCreditStatus();
                Constant.creditAmount = entry.getData().getVersion().getCreditAmount();
                Constant.realCertify = entry.getData().getVersion().getRealCertify();
                Constant.isForce = entry.getData().getVersion().getIsForce();
                Constant.updateUrl = entry.getData().getVersion().getUpdateUrl();
                Constant.updateContent = entry.getData().getVersion().getUpdateContent();
                Constant.registerSource = entry.getData().getVersion().getRegisterSource();
                // A first run is detected by an empty APP_First_Run preference. It is written with
                // commit() before either branch runs, so later starts skip this block even if the
                // dialog was never answered.
                if (App.settings.getString("APP_First_Run", "").equals("")) {
                    App.editor.putString("APP_First_Run", "run").commit();
                    // If storage is already granted on the first run, there is nothing to ask, so
                    // it goes straight to MainActivity.
                    if (EasyPermissions.hasPermissions(AT_Splash_Activity.this, WRITE_parames)) {
                        Intent intent = new Intent();
                        intent.setClass(AT_Splash_Activity.this, MainActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                        startActivity(intent);
                        finish();

                    } else {

                        // Shows the consent dialog; this activity stays open until one of its
                        // buttons leads on.
                        Center_Dialog();

                    }


                } else {
                    // Every start after the first skips the permission path entirely.
                    Intent intent = new Intent();
                    intent.setClass(AT_Splash_Activity.this, MainActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    startActivity(intent);
                    finish();

                }
            }

            @Override
            public void Errordata(String Errordata) {
                // An error reply leaves Constant and the preferences without new server values,
                // and the app opens the same way as after a transport failure.
                DismissLoadDialog();
                startActivity(new Intent(AT_Splash_Activity.this, MainActivity.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP));
                finish();
            }

        });
    }

    /**
     * Request code shared by the permission request, the AfterPermissionGranted annotation and the
     * check in onPermissionsDenied.
     */
    public static final int Int_WRITE_EXTERNAL_STORAGE = 100;
    String[] WRITE_parames = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE};

    /**
     * The annotation lets EasyPermissions re-run this method once request 100 is reported as
     * granted. On that run hasPermissions is true, so it opens MainActivity instead of asking
     * again.
     */
    @AfterPermissionGranted(Int_WRITE_EXTERNAL_STORAGE)
    public void checkPerm1() {
        if (EasyPermissions.hasPermissions(this, WRITE_parames)) {
            try {
                Intent intent = new Intent();
                intent.setClass(this, MainActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivity(intent);
                finish();
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            // Asks the system directly through ActivityCompat with code 100; the answer arrives in
            // onRequestPermissionsResult.
            ActivityCompat.requestPermissions(this, WRITE_parames, Int_WRITE_EXTERNAL_STORAGE);
        }
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        if (requestCode == Int_WRITE_EXTERNAL_STORAGE) {
            if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {

                Intent intent = new Intent();
                intent.setClass(this, MainActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivity(intent);
                finish();
            } else if (!EasyPermissions.hasPermissions(this, WRITE_parames)) {
                Intent intent = new Intent();
                intent.setClass(this, MainActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivity(intent);
                finish();
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        LogE.LogCs("应用返回" + requestCode + "       " + resultCode);
        // Back from the app's settings screen, both branches open MainActivity, whatever the
        // permission state.
        if (requestCode == AppSettingsDialog.DEFAULT_SETTINGS_REQ_CODE) {
            if (!EasyPermissions.hasPermissions(this, WRITE_parames)) {
                Intent intent = new Intent();
                intent.setClass(this, MainActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivity(intent);
                finish();

            } else {

                Intent intent = new Intent();
                intent.setClass(this, MainActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivity(intent);
                finish();


            }


        }
    }

    //特殊文字点击//用户服务协议//隐私保护政策
    public void XieYi(TextView at_qx) {
        // The span offsets below are computed on the same literal that is appended. They match
        // positions in the builder because it starts empty, so the text and the offsets must
        // change together.
        SpannableStringBuilder style = new SpannableStringBuilder();

        style.append("系统将以弹窗方式提示您进行授权，建议您允许以上权限的获取。阅读并同意《服务协议》及《隐私保护政策》，我们将依法保护您的个人信息安全");

        // Start1 is the first 《. End1 adds 6, the length of 《服务协议》 including both brackets, so the
        // span covers exactly the bracketed title.
        int Start1 = "系统将以弹窗方式提示您进行授权，建议您允许以上权限的获取。阅读并同意《服务协议》及《隐私保护政策》，我们将依法保护您的个人信息安全".indexOf("《");
        int End1 = Start1 + 6;
        style.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                // AT_Web_Activity reads the page to open and its heading from these url and title
                // extras.
                Bundle bundle = new Bundle();
                bundle.putString("url", "https://www.vendor.example/contract/agreement/serviceAgreement.html");

                bundle.putString("title", "用户服务协议");
                Intent intent = new Intent(AT_Splash_Activity.this, AT_Web_Activity.class);
                intent.putExtras(bundle);
                startActivity(intent);
                overridePendingTransition(R.anim.in_from_right, R.anim.out_from_left);


            }

            @Override
            public void updateDrawState(TextPaint ds) {// 改变颜色

                super.updateDrawState(ds);
                // super runs first, then the colour and underline are overridden, giving orange
                // link text with no underline.
                ds.setColor(getResources().getColor(R.color.cFE7004));
                ds.setUnderlineText(false);

            }


        }, Start1, End1, 0);

        // lastIndexOf finds the single 及 between the titles, and +1 lands on the second 《. Adding
        // 8, the length of 《隐私保护政策》 with its brackets, gives End2.
        int Start2 = "系统将以弹窗方式提示您进行授权，建议您允许以上权限的获取。阅读并同意《服务协议》及《隐私保护政策》，我们将依法保护您的个人信息安全".lastIndexOf("及") + 1;
        int End2 = Start2 + 8;
        style.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                Bundle bundle = new Bundle();
                // Same flow as the first span, pointing at the privacy policy page.
                bundle.putString("url", "https://www.vendor.example/contract/agreement/privacyPolicy.html");

                bundle.putString("title", "用户隐私保护政策");
                Intent intent = new Intent(AT_Splash_Activity.this, AT_Web_Activity.class);
                intent.putExtras(bundle);
                startActivity(intent);
                overridePendingTransition(R.anim.in_from_right, R.anim.out_from_left);

            }

            @Override
            public void updateDrawState(TextPaint ds) {// 改变颜色

                super.updateDrawState(ds);
                ds.setColor(getResources().getColor(R.color.cFE7004));
                ds.setUnderlineText(false);

            }
        }, Start2, End2, 0);


        //设置点击后的颜色为透明，否则会一直出现高亮

        at_qx.setMovementMethod(LinkMovementMethod.getInstance());
        at_qx.setHighlightColor(ContextCompat.getColor(this, R.color.transparent));
        // The LinkMovementMethod set above is what passes taps to the ClickableSpans, and
        // SPANNABLE keeps the spans attached to the stored text.
        at_qx.setText(style, TextView.BufferType.SPANNABLE);
    }

    /**
     * Builds the first-run consent dialog from at_qx_tishi with agree and reject buttons.
     */
    public void Center_Dialog() {

        View view = View.inflate(this, R.layout.at_qx_tishi, null);
        TextView at_qx = view.findViewById(R.id.at_qx);
        XieYi(at_qx);
        TextView at_bay_btn2 = view.findViewById(R.id.at_bay_btn2);

        TextView at_bay_btn1 = view.findViewById(R.id.at_bay_btn1);
        at_bay_btn1.setText("同意");
        at_bay_btn2.setText("拒绝");
        // Agreeing dismisses the dialog first, so checkPerm1 either opens MainActivity or shows
        // the system permission prompt over a bare splash.
        view.findViewById(R.id.at_bay_btn1).setOnClickListener(v -> {
            center_dialog.dismiss();
            //申请权限
            checkPerm1();

        });
        view.findViewById(R.id.at_bay_btn2).setOnClickListener(v -> {
            center_dialog.dismiss();
            //拒绝权限，直接进入主页
            Intent intent = new Intent();
            intent.setClass(this, MainActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            startActivity(intent);
            finish();
        });


        center_dialog = new CENTER_Dialog(this);
        center_dialog.setContentView(view);
        // Not cancelable, so back or an outside tap cannot dismiss it; the user leaves only
        // through one of the two buttons.
        center_dialog.setCancelable(false);
        center_dialog.show();
    }
}
