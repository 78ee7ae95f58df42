/*
 * Signs in with phone and password, stores the returned profile through App.editor, sets the
 * shared login flags in Constant, and returns to MainActivity. The phone and login_my_phone both
 * arrive as extras and are passed on unchanged to the forgot-password and code-login pages. A
 * successful login is the only path that changes shared state; failures only dismiss the loader or
 * show the server's message.
 */
package com.example.cjn.atwlsh.Activity.Login;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.cjn.atwlsh.App;
import com.example.cjn.atwlsh.Base.BaseActivity;
import com.example.cjn.atwlsh.Constant;
import com.example.cjn.atwlsh.Entry.AT_Login_Entry;
import com.example.cjn.atwlsh.MainActivity;
import com.example.cjn.atwlsh.OKHttpUtils.API;
import com.example.cjn.atwlsh.OKHttpUtils.CallBackUtil;
import com.example.cjn.atwlsh.OKHttpUtils.ErrorBean;
import com.example.cjn.atwlsh.OKHttpUtils.OkhttpUtil;
import com.example.cjn.atwlsh.R;
import com.example.cjn.atwlsh.Utils.AT_Toast;
import com.example.cjn.atwlsh.Utils.Utils;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

/**
 * 密码登录: signs a registered phone in with its password, then returns to MainActivity on the
 * tab that login_my_phone names ("1" My, "loan" Loan, otherwise the default tab).
 */
public class AT_SignIn_Activity extends BaseActivity {
    @BindView(R.id.at_title_tv)
    TextView at_title_tv;
    @BindView(R.id.at_phone)
    TextView at_phone;                  //手机号
    @BindView(R.id.at_login_password_et)
    EditText at_login_password_et;      //密码

    /**
     * Both start empty and are replaced from the intent extras in initView.
     */
    String phone = "";
    String login_my_phone = "";
    /**
     * Replaced by each successful passLogin response.
     */
    public AT_Login_Entry at_login_entry = new AT_Login_Entry();

    /**
     * Both values travel as extras, which initView reads back under the same keys.
     */
    public static void newInstance(Context context, String phone, String login_my_phone) {
        Bundle bundle = new Bundle();
        Intent intent = new Intent(context, AT_SignIn_Activity.class);
        bundle.putString("phone", phone);
        bundle.putString("login_my_phone", login_my_phone);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.at_signin;
    }

    @Override
    public void initView() {
        ImmersionBar.with(this).keyboardEnable(true).statusBarDarkFont(true, 0.2f)
                .fitsSystemWindows(true).statusBarColor(R.color.cffffff).init();
        at_title_tv.setText("密码登录");
        phone = getIntent().getExtras().getString("phone");
        login_my_phone = getIntent().getExtras().getString("login_my_phone");
        at_phone.setText("" + phone);
    }

    @OnClick({R.id.at_title_back, R.id.at_login, R.id.at_sign_wangji, R.id.at_sign_code})
    public void onclick(View view) {
        switch (view.getId()) {
            case R.id.at_title_back:
                finish();
                break;
            case R.id.at_login:
                // The password is trimmed, so leading or trailing spaces are never sent; the phone
                // is the one passed in, not edited here.
                Api_passLogin(phone, at_login_password_et.getText().toString().trim());
                break;
            case R.id.at_sign_wangji:
                //忘记密码
                AT_Reset_Password1_Activity.newInstance(this, phone, login_my_phone);
                // Both follow-up pages receive login_my_phone, so the choice of return tab is
                // carried along.
                break;
            case R.id.at_sign_code:
                //验证码登录
                AT_Longin_Activity.newInstance(this, login_my_phone);
                break;
        }
    }

    public void Api_passLogin(String phone, String password) {
        ShowLoadDialog();
        Map<String, String> params = new HashMap<>();
        // Each request carries a fresh key16, the build flavor as phoneChannelCode and the fixed
        // source "android".
        params.put("key16", Utils.getRandomValue());
        params.put("phone", "" + phone);
        params.put("password", "" + password);
        params.put("phoneChannelCode", "" + Utils.getFlavor(this));
        params.put("registerSource", "android");
        OkhttpUtil.okHttpPost(API.passLogin, params, new CallBackUtil.CallBackString() {
            @Override
            public void onFailure(Call call, Exception e) {
                DismissLoadDialog();
            }

            @Override
            public void onResponse(String response) {
                DismissLoadDialog();
                at_login_entry = new Gson().fromJson(response, AT_Login_Entry.class);
                // The profile fields are saved as strings; "" + stores "null" for any field the
                // server left out.
                App.editor.putString("face", "" + at_login_entry.getData().getBaseInfo().getFace());
                App.editor.putString("phone", "" + at_login_entry.getData().getBaseInfo().getPhone());
                App.editor.putString("idCard", "" + at_login_entry.getData().getBaseInfo().getIdCard());
                App.editor.putString("nickName", "" + at_login_entry.getData().getBaseInfo().getNickName());
                App.editor.putString("accessToken", "" + at_login_entry.getData().getBaseInfo().getAccessToken());
                App.editor.putString("custName", "" + at_login_entry.getData().getBaseInfo().getCustName());
                App.editor.commit();

                Constant.isLogin = 1;
                // Mian is always set. login_my and login_loan are set only when login_my_phone
                // equals "1" or "loan", and neither is reset here, so an earlier value stays.
                Constant.Mian = 1;
                if (login_my_phone.equals("1")) {
                    Constant.login_my = 1;
                }
                if (login_my_phone.equals("loan")) {
                    Constant.login_loan = 1;
                }
                Constant.Home_ShuaXin = true;
                Constant.registerSource = at_login_entry.getData().getBaseInfo().getRegisterSource();
                //各项认证是否全部通过
                if (at_login_entry.getData().getCertifyInfo().getRealCertify().equals("11") && at_login_entry.getData().getCertifyInfo().getFaceCertify().equals("11")
                        && at_login_entry.getData().getCertifyInfo().getBankcardCertify().equals("11") && at_login_entry.getData().getCertifyInfo().getContactCertify().equals("11")) {
                    // Reached only when real-name, face, bank-card and contact certification all
                    // equal "11". A single other value, for example a bank card of "00", sends
                    // control to the "00" branch.
                    Constant.realCertify = "11";
                } else {
                    Constant.realCertify = "00";
                }

                Intent intent = new Intent(AT_SignIn_Activity.this, MainActivity.class);
                // The CLEAR_TOP and SINGLE_TOP pair reuses a running MainActivity and closes the
                // pages above it; finish closes this page as well.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivity(intent);
                finish();
            }

            @Override
            public void Errordata(String response) {
                DismissLoadDialog();
                // Server errors show only the returned msg, and the password field keeps its text.
                errorBean = new Gson().fromJson(response, ErrorBean.class);
                AT_Toast.AT_Toast("" + errorBean.getMsg());
            }
        });
    }
}
