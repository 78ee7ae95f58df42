/*
 * Shows the SMS-code sign-up screen for a phone number handed in by the caller, requests the code,
 * sends the register request, and saves the profile the server returns. initView shows the phone
 * number, adds the code-length watcher and the checkbox listener, and builds the clickable
 * agreement links. onclick reads the flags those listeners set before it calls Api_login or
 * Api_Code. When a code request succeeds, jishi60 starts a 60-second countdown, and the shared
 * timeok flag blocks new code requests until that countdown ends. onDestroy stops any countdown
 * that is still running.
 */
package com.example.cjn.atwlsh.Activity.Login;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.cjn.atwlsh.Activity.AT_Web_Activity;
import com.example.cjn.atwlsh.App;
import com.example.cjn.atwlsh.Base.BaseActivity;
import com.example.cjn.atwlsh.Constant;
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
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import okhttp3.Call;

/**
 * Views are injected by the generated binding class. The boolean flags are written by the
 * listeners set up in phone() and read in onclick.
 */
public class AT_Register_Activity extends BaseActivity {
    @BindView(R.id.at_login_password_et)
    EditText at_login_password_et;   //验证码
    @BindView(R.id.at_login_code)
    TextView at_login_code;          //获取验证码
    @BindView(R.id.at_login)
    TextView at_login;          //登录
    @BindView(R.id.at_phone)
    TextView at_phone;          //手机号
    /**
     * initView replaces both strings with the extras from the launching intent.
     */
    String phone="";
    /**
     * Chooses which Constant flags a successful register raises. "1" and "loan" each raise their
     * own flags, and any other value raises neither.
     */
    String login_my_phone ="";
    @BindView(R.id.at_login_chebox)
    CheckBox at_login_chebox;  //同意协议
    @BindView(R.id.at_xieyi_rl)
    RelativeLayout at_xieyi_rl;//同意协议透明按钮
    @BindView(R.id.at_xieyi_tv)
    TextView at_xieyi_tv;      //协议文字


    public boolean ispass = false;          //验证码是否为6位
    public boolean ischock = false;         //是否点了多选框
    public boolean isall = false;           //密码和复选框都
    public boolean isphone = false;

    /**
     * Api_login's onResponse replaces this object with the parsed server reply.
     */
    public AT_Login_Entry at_login_entry =new AT_Login_Entry();
    ErrorBean errorBean = new ErrorBean();
    private Timer timer1;
    private TimerTask timerTask;
    /**
     * Cleared when a code request succeeds and set again when the countdown ends or the activity
     * is destroyed. onclick sends a code request only while this is true.
     */
    boolean timeok = true;

    /**
     * Puts the phone number and the caller tag into the two extras that initView reads back.
     * initView calls getIntent().getExtras() without checking for null, so the activity expects to
     * be started this way.
     */
    public static void newInstance(Context context,String phone,String my_phone) {
        Bundle bundle = new Bundle();
        Intent intent = new Intent(context, AT_Register_Activity.class);
        bundle.putString("phone", phone);
        bundle.putString("login_my_phone", my_phone);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.at_register;
    }

    @Override
    public void initView() {
        ImmersionBar.with(this)
                .keyboardEnable(true)
                .statusBarDarkFont(true,0.2f)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.cffffff)
                .init();
        // Wrapping the hint in a 14dp AbsoluteSizeSpan sets the hint's size apart from the size of
        // the typed text.
        SpannableString s = new SpannableString("请输入短信验证码");
        s.setSpan(new AbsoluteSizeSpan(14, true), 0, s.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);//设置字号
        at_login_password_et.setHint(new SpannableString(s));

        phone = getIntent().getExtras().getString("phone");
        login_my_phone = getIntent().getExtras().getString("login_my_phone");


        at_phone.setText(""+phone);
        phone();//监听验证码输入和协议勾选

        XieYi();
    }

    //协议
    public void XieYi() {
        // 设置部分文字点击事件
        SpannableStringBuilder spanableInfo = new SpannableStringBuilder();
        String str = "我已阅读并同意《服务协议》和《隐私保护政策》";
        spanableInfo.append(str);
        // The seven characters before the first 《 make index1 equal to 7. The first span therefore
        // covers 7..13, which is exactly the six characters of 《服务协议》.
        int index1 = str.indexOf("《");
        spanableInfo.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                Bundle bundle = new Bundle();
                // Each link opens AT_Web_Activity and passes the page address and the title as
                // extras.
                bundle.putString("url", "https://www.loan-app.example/contract/agreement/serviceAgreement.html");
                bundle.putString("title", "微笑e生活用户服务协议");
                Intent intent = new Intent(AT_Register_Activity.this, AT_Web_Activity.class);
                intent.putExtras(bundle);
                startActivity(intent);
                overridePendingTransition(R.anim.in_from_right, R.anim.out_from_left);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                // Draws the link in the accent colour with no underline, in place of the default
                // link style.
                ds.setColor(getResources().getColor(R.color.cFAA93A));
                ds.setUnderlineText(false);
            }
        }, index1, index1 + 6, 0);

        // 和 occurs once in the string, at index 13. So index2 + 1 to index2 + 9 is 14..22, which
        // is the eight characters of 《隐私保护政策》 up to the end of the string.
        int index2 = str.lastIndexOf("和");
        spanableInfo.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                Bundle bundle = new Bundle();
                bundle.putString("url", "https://www.loan-app.example/contract/agreement/privacyPolicy.html");
                bundle.putString("title", "微笑e生活用户隐私保护政策");
                Intent intent = new Intent(AT_Register_Activity.this, AT_Web_Activity.class);
                intent.putExtras(bundle);
                startActivity(intent);
                overridePendingTransition(R.anim.in_from_right, R.anim.out_from_left);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(getResources().getColor(R.color.cFAA93A));
                ds.setUnderlineText(false);
            }
        }, index2 + 1, index2 + 9, 0);
        //先设置textview的点击事件
        at_xieyi_tv.setMovementMethod(LinkMovementMethod.getInstance());
        //这一步必须要做,否则不会出现高亮
        at_xieyi_tv.setHighlightColor(ContextCompat.getColor(this, R.color.transparent));
        // BufferType.SPANNABLE keeps the spans attached, so LinkMovementMethod can send taps to
        // their onClick.
        at_xieyi_tv.setText(spanableInfo, TextView.BufferType.SPANNABLE);
    }

    public void phone() {
        at_login_password_et.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
            @Override
            public void afterTextChanged(Editable editable) {
                LogE.LogAllE("输入监听" + editable.length());
                // The length counts every character, spaces included. Only exactly 6 characters
                // enable login: 5 characters and 7 characters both leave ispass false.
                if (editable.length() == 6) {
                    ispass = true;
                } else {
                    ispass = false;
                }
            }
        });

        at_login_chebox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @SuppressLint("WrongConstant")
            @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Hides at_xieyi_rl while the box is checked and shows it again when unchecked,
                // keeping ischock in step with the box.
                if (isChecked) {
                    ischock = true;
                    at_xieyi_rl.setVisibility(View.INVISIBLE);
                } else {
                    ischock = false;
                    at_xieyi_rl.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    /**
     * The generated binding sends taps on these three IDs here.
     */
    @OnClick({R.id.at_title_back,R.id.at_login,R.id.at_login_code})
    public void onclick(View view) {
        switch (view.getId()) {
            case R.id.at_title_back:
                finish();
                break;
            case R.id.at_login:
                // The code length is checked before the agreement. With a 5-character code and an
                // unchecked box, the user sees only the code error.
                if (ispass) {
                    if (ischock) {
                        Api_login(phone, at_login_password_et.getText().toString().trim());
                    } else {
                        AT_Toast.AT_Toast("请阅读并同意相关协议");
                    }
                } else
                    AT_Toast.AT_Toast("验证码有误，请重新输入");
                break;
            case R.id.at_login_code:
                // While a countdown is running, taps on the code button are ignored without any
                // message.
                if (timeok) {
                    LogE.LogE("60秒一次点击");
                    Api_Code(phone);
                }
                break;
        }
    }

    //login
    public void Api_login(String phones, String authCode) {
        LogE.LogE("走了吗");
        ShowLoadDialog();
        Map<String,String> params = new HashMap<>();

        // A new random value is made for each request and sent as key16 together with the phone
        // number.
        String key16 = Utils.getRandomValue();
        AESUtil.encrypt(phones, key16);
        params.put("key16",key16);
        params.put("authType", "login");
        params.put("phone", "" + phones);
        params.put("authCode", "" + authCode);
        // Each account gets a random password of its own; the user sets a known one through 忘记密码.
        params.put("password", Utils.getRandomValue());
        params.put("phoneChannelCode","" + Utils.getFlavor(this));
        params.put("registerSource","android");
        // Sends the parameters as a POST. onResponse, onFailure and Errordata each close the
        // loading dialog opened above.
        OkhttpUtil.okHttpPost("https://www.loan-app.example/cashLoanApi/customer/register", params, new CallBackUtil.CallBackString() {
            @Override
            public void onFailure(Call call, Exception e) {
                DismissLoadDialog();
            }
            @Override
            public void onResponse(String response) {
                DismissLoadDialog();
                Gson gson = new Gson();
                // The lines below read data.baseInfo and data.certifyInfo from the reply directly.
                // Each stored value has an empty string prefixed, so a null field is saved as the
                // text "null".
                at_login_entry = gson.fromJson(response.toString(), AT_Login_Entry.class);

                App.editor.putString("face",""+at_login_entry.getData().getBaseInfo().getFace());
                App.editor.putString("phone",""+at_login_entry.getData().getBaseInfo().getPhone());
                App.editor.putString("idCard",""+at_login_entry.getData().getBaseInfo().getIdCard());
                App.editor.putString("nickName",""+at_login_entry.getData().getBaseInfo().getNickName());
                App.editor.putString("accessToken",""+at_login_entry.getData().getBaseInfo().getAccessToken());
                App.editor.putString("custName",""+at_login_entry.getData().getBaseInfo().getCustName());
                App.editor.commit();

                if (login_my_phone.equals("1")){
                    Constant.isLogin  =1;
                    Constant.Mian     =1;
                }
                if (login_my_phone.equals("loan")){
                    Constant.login_loan =1;
                    Constant.Mian     =1;
                }

                // Home_ShuaXin is set after every successful register, whatever login_my_phone
                // holds.
                Constant.Home_ShuaXin= true;
                Constant.registerSource = at_login_entry.getData().getBaseInfo().getRegisterSource();
                //各项认证是否全部通过
                if (!at_login_entry.getData().getCertifyInfo().getRealCertify().equals("11") || !at_login_entry.getData().getCertifyInfo().getFaceCertify().equals("11") ||
                        !at_login_entry.getData().getCertifyInfo().getBankcardCertify().equals("11") || !at_login_entry.getData().getCertifyInfo().getContactCertify().equals("11")) {
                    // realCertify becomes "11" only when all four certify states equal "11". For
                    // example, a bank-card state of "00" with the other three at "11" gives "00".
                    Constant.realCertify = "00";
                } else
                    Constant.realCertify = "11";
                //登录跳转
                AT_Log_OK_Activity.newInstance(AT_Register_Activity.this);
            }

            @Override
            public void Errordata(String response) {
                DismissLoadDialog();
                Gson gson = new Gson();
                errorBean = gson.fromJson(response.toString(), ErrorBean.class);
                // Only codes 4005 and 9999 show a toast. 4005 shows the server's own message, 9999
                // shows the fixed wrong-code text, and any other code just closes the dialog.
                if (errorBean.getCode().equals("4005")) {
                    AT_Toast.AT_Toast("" + errorBean.getMsg());
                }
                if (errorBean.getCode().equals("9999")) {
                    AT_Toast.AT_Toast("验证码有误，请重新输入");
                }
            }
        });
    }

    //验证码
    public void Api_Code(String phone) {
        ShowLoadDialog();
        Map<String,String> params = new HashMap<>();

        String key16 = Utils.getRandomValue();
        AESUtil.encrypt(phone, key16);
        params.put("key16",key16);
        // Sends the same authType value, login, that Api_login uses.
        params.put("authType", "login");
        params.put("phone", "" + phone);
        OkhttpUtil.okHttpPost("https://www.loan-app.example/cashLoanApi/public/authCode", params, new CallBackUtil.CallBackString() {
            @Override
            public void onFailure(Call call, Exception e) {
                DismissLoadDialog();
            }

            @Override
            public void onResponse(String response) {
                DismissLoadDialog();
                // The countdown starts only after the server accepts the request. A failure or an
                // error reply leaves timeok true, so the user can tap again.
                jishi60();
            }

            @Override
            public void Errordata(String response) {
                DismissLoadDialog();
            }
        });
    }

    //倒计时60
    public void jishi60() {
        timeok = false;
        // The timer and its task are kept in fields so that both the end of the countdown and
        // onDestroy can cancel them.
        timer1 = new Timer();
        timerTask = new TimerTask() {
            long cnt = 60;

            @Override
            public void run() {
                // Timer ticks run on a background thread, so every view update is posted to the UI
                // thread.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        try {

                            // cnt is shown first and then decremented. The first tick shows 60 and
                            // the 61st shows 0. The 62nd tick comes about 61 seconds after the
                            // start, restores the button and cancels the timer.
                            if (cnt >= 0) {
                                at_login_code.setText((cnt--) + "秒后重新获取");
                                at_login_code.setTextColor(ContextCompat.getColor(AT_Register_Activity.this, R.color.c999999));
                            } else {
                                timeok = true;
                                at_login_code.setText("获取验证码");
                                at_login_code.setTextColor(ContextCompat.getColor(AT_Register_Activity.this, R.color.c666666));
                                timerTask.cancel();
                                timer1.cancel();
                                timerTask = null;
                                timer1 = null;
                            }

                        } catch (Exception e) {
                            LogE.LogE("看看这个Exception：  " + e);
                        }
                    }
                });
            }
        };
        // A delay of zero shows 60 at once, and after that there is one tick per second.
        timer1.schedule(timerTask, 0, 1000);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels a countdown that is still running, so its ticks stop touching the views of the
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
        at_login_code.setTextColor(ContextCompat.getColor(AT_Register_Activity.this, R.color.c666666));
    }
}
