/*
 * Drives the first step of password reset: the user asks for an SMS code for the phone passed in,
 * types it, and has it checked before moving to the next step. Typing in the code field flips the
 * ispass flag and the button background; a click on the code button posts an authCode request; a
 * click on the confirm button posts checkAuth. A successful authCode response starts a one-second
 * Timer countdown that blocks new requests through timeoutok-style flag timeok until it runs out.
 * A successful checkAuth response opens AT_Reset_Password2_Activity with the same two phone
 * strings, and onDestroy stops any running countdown.
 */
package com.example.cjn.atwlsh.Activity.Login;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.cjn.atwlsh.Base.BaseActivity;
import com.example.cjn.atwlsh.Entry.AT_Login_Entry;
import com.example.cjn.atwlsh.OKHttpUtils.CallBackUtil;
import com.example.cjn.atwlsh.OKHttpUtils.ErrorBean;
import com.example.cjn.atwlsh.OKHttpUtils.OkhttpUtil;
import com.example.cjn.atwlsh.R;
import com.example.cjn.atwlsh.Utils.AT_Toast;
import com.example.cjn.atwlsh.Utils.LogE;
import com.example.cjn.atwlsh.Utils.RSA.AESUtil;
import com.example.cjn.atwlsh.Utils.Utils;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;

import java.util.HashMap;
import java.util.Timer;
import java.util.TimerTask;

import okhttp3.Call;

/**
 * The layout comes from getLayoutId, and initView does the setup work; both are called by
 * BaseActivity, whose code decides when.
 */
public class AT_Reset_Password1_Activity extends BaseActivity {
    @BindView(R.id.at_login_password_et)
    EditText at_login_password_et;
    @BindView(R.id.at_phone)
    TextView at_phone;
    /**
     * Both phone strings are filled from the launching intent's extras in initView and are
     * forwarded unchanged to the second reset step.
     */
    String phone = "";
    String login_my_phone = "";
    @BindView(R.id.at_login)
    TextView at_login;
    @BindView(R.id.at_login_code)
    TextView at_login_code;
    @BindView(R.id.at_phone_time)
    TextView at_phone_time;
    @BindView(R.id.at_sign_yan)
    LinearLayout at_sign_yan;
    /**
     * The timer and its task exist only while a countdown runs; both are set to null when it ends
     * or the activity is destroyed, which is what the null checks in onDestroy rely on.
     */
    private Timer timer1;
    private TimerTask timerTask;
    /**
     * True only while the code field holds exactly six characters; the confirm click checks it
     * before sending anything.
     */
    public boolean ispass = false;
    public boolean ispass_8 = false;
    /**
     * False from the start of a countdown until it finishes, so code-button clicks in that window
     * do nothing.
     */
    boolean timeok = true;
    public AT_Login_Entry at_login_entry = new AT_Login_Entry();
    ErrorBean errorBean = new ErrorBean();
    @BindView(R.id.at_topll)
    LinearLayout at_topll;
    @BindView(R.id.at_top_ll)
    ImageView at_top_ll;
    /**
     * Points at the latest created instance, so other code can reach this screen; it is cleared in
     * onDestroy.
     */
    public static AT_Reset_Password1_Activity at_reset_password1_activity;
    /**
     * Launcher that packs both phone strings under the keys initView reads, so callers should
     * start the screen through here.
     */
    public static void newInstance(Context context, String phone, String login_my_phone){
        Bundle bundle=new Bundle();
        Intent intent = new Intent(context, AT_Reset_Password1_Activity.class);
        bundle.putString("phone", phone);
        bundle.putString("login_my_phone", login_my_phone);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }
    @Override
    public int getLayoutId() {
        return R.layout.at_resetpassword1;
    }

    @Override
    public void initView() {
        at_reset_password1_activity = this;
        ImmersionBar.with(this).keyboardEnable(false).statusBarDarkFont(true, 0.2f).fitsSystemWindows(true).statusBarColor(R.color.cffffff).init();
        // getExtras() is null when the intent carries no extras, so starting this activity without
        // newInstance would crash here.
        phone = getIntent().getExtras().getString("phone");
        login_my_phone = getIntent().getExtras().getString("login_my_phone");
        at_phone.setText(phone + "");
        phone();
    }

    public void phone() {
        at_login_password_et.addTextChangedListener(new TextWatcher() {
            @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
            @Override
            public void afterTextChanged(Editable s) {
                LogE.LogAllE("输入监听" + s.length());
                // The check is on length only, so any six characters enable the button; with 5 or
                // 7 characters ispass goes back to false.
                if (s.length() == 6) {
                    ispass = true;
                    at_login.setBackground(getResources().getDrawable(R.drawable.at_cf7a934_5dp, null));
                } else {
                    ispass = false;
                    at_login.setBackground(getResources().getDrawable(R.drawable.at_cffcd8a_5dp, null));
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
    @OnClick({R.id.at_login, R.id.at_login_code, R.id.at_title_back})
    public void onclick(View view) {
        switch (view.getId()) {
            case R.id.at_login:
                // The code sent is trimmed, but ispass was computed on the untrimmed text.
                if (ispass) {
                    Api_checkAuth(phone, at_login_password_et.getText().toString().trim());
                } else {
                    AT_Toast.AT_Toast("请输入正确的验证码");
                }
                break;
            case R.id.at_login_code:
                // Clicks while timeok is false only reach the log line below and send no request.
                if (timeok) {
                    LogE.LogE("60秒一次点击");
                    Api_authCode(phone);
                }
                LogE.LogE("点击生效");
                break;
            case R.id.at_title_back:
                finish();
                break;
        }
    }
    // 获取验证码成功后的60秒倒计时
    public void jishi60() {
        // Set before the timer starts so a click that lands during the countdown is rejected right
        // away.
        timeok = false;
        timer1 = new Timer();
        timerTask = new TimerTask() {
            // The count runs 60 down to 0, one value a second, then one more tick at -1 restores
            // the button, so about 61 seconds pass before a new request is allowed.
            long cnt = 60;

            @Override
            public void run() {
                // TimerTask runs on the Timer's own thread, so view changes are posted to the UI
                // thread.
                runOnUiThread(new Runnable() {
                    public void run() {
                        try {
                            // Post-decrement shows the current value first: the first tick shows
                            // 60 and leaves cnt at 59; the tick that shows 0 leaves -1 for the
                            // reset branch.
                            if (cnt >= 0) {
                                at_login_code.setText(cnt-- + "秒后重新获取");
                                at_login_code.setTextColor(ContextCompat.getColor(AT_Reset_Password1_Activity.this, R.color.c999999));
                            } else {
                                timeok = true;
                                at_login_code.setText("获取验证码");
                                at_login_code.setTextColor(ContextCompat.getColor(AT_Reset_Password1_Activity.this, R.color.c666666));
                                // Cancelling both here stops further ticks; the fields are then
                                // nulled so onDestroy skips them.
                                timerTask.cancel();
                                timer1.cancel();
                                timerTask = null;
                                timer1 = null;
                            }
                        } catch (Exception e) {
                            LogE.LogE("看看这个Exception：  "+e);
                        }
                    }
                });
            }
        };
        // Zero delay makes the first label appear at once, then every 1000 ms.
        timer1.schedule(timerTask, 0, 1000);

    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Without this cancel the timer thread would keep posting updates to the views of a
        // destroyed activity.
        if (timerTask != null) {
            timerTask.cancel();
            timerTask = null;
        }
        if (timer1 != null) {
            timer1.cancel();
            timer1 = null;
        }
        timeok = true;
        at_login_code.setText("获取验证码");
        at_login_code.setTextColor(ContextCompat.getColor(this, R.color.c666666));
        // Only cleared when it still points at this instance, so a newer instance stored there is
        // left in place.
        if (at_reset_password1_activity == this) {
            at_reset_password1_activity = null;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    // 验证验证码
    public void Api_checkAuth(String phone, String authCode) {
        // The success callback only dismisses the dialog and moves on; it does not read the
        // response body.
        LogE.LogE("走了吗");
        ShowLoadDialog();
        HashMap<String, String> paramsMap = new HashMap<>();
        // A fresh random value is sent under key16 with every request.
        paramsMap.put("key16", Utils.getRandomValue());
        paramsMap.put("authType", "findpwd");
        paramsMap.put("phone", "" + phone);
        paramsMap.put("authCode", "" + authCode);
        OkhttpUtil.okHttpPost("https://www.cashloan.example/cashLoanApi/public/checkAuth", paramsMap, new CallBackUtil.CallBackString() {
            @Override
            public void onFailure(Call call, Exception e) {
                // A network failure only hides the dialog, with no message to the user.
                DismissLoadDialog();
            }

            @Override
            public void onResponse(String response) {
                DismissLoadDialog();
                //跳转密码修改页面
                Bundle bundle = new Bundle();
                // The phone is read from the field rather than the parameter, which holds the same
                // value when called from onclick.
                Intent intent = new Intent(AT_Reset_Password1_Activity.this, AT_Reset_Password2_Activity.class);
                bundle.putString("phone", AT_Reset_Password1_Activity.this.phone);
                bundle.putString("login_my_phone", login_my_phone);
                intent.putExtras(bundle);
                startActivity(intent);
                overridePendingTransition(R.anim.in_from_right, R.anim.out_from_left);
            }

            @Override
            public void Errordata(String response) {
                DismissLoadDialog();
                Gson gson = new Gson();
                // The error body is parsed into the shared errorBean field, and its message is
                // shown as a toast.
                errorBean = gson.fromJson(response.toString(), ErrorBean.class);

                AT_Toast.AT_Toast("" + errorBean.getMsg());
            }
        });

    }

    // 获取验证码
    public void Api_authCode(String phone) {
        ShowLoadDialog();
        HashMap<String, String> paramsMap = new HashMap<>();
        // The same random key is used for the encrypt call and the key16 parameter.
        String key = Utils.getRandomValue();
        AESUtil.encrypt(phone, key);
        paramsMap.put("key16", key);
        paramsMap.put("authType", "findpwd");
        paramsMap.put("phone", "" + phone);
        OkhttpUtil.okHttpPost("https://www.cashloan.example/cashLoanApi/public/authCode", paramsMap, new CallBackUtil.CallBackString() {
            @Override
            public void onFailure(Call call, Exception e) {
                DismissLoadDialog();
            }

            @Override
            public void onResponse(String response) {
                DismissLoadDialog();
                // The countdown starts only after a successful response, so timeok stays true
                // while the request is pending.
                jishi60();
            }

            @Override
            public void Errordata(String response) {
                DismissLoadDialog();
                Gson gson = new Gson();
                errorBean = gson.fromJson(response.toString(), ErrorBean.class);

                AT_Toast.AT_Toast("" + errorBean.getMsg());
            }
        });

    }
}
