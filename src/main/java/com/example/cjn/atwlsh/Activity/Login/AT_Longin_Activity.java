/*
 * A login screen using a phone number and a code. The phone field, the code field and the
 * agreement checkbox each set one flag and call denglu. denglu sets isall and switches the login
 * button's background only when all three flags hold. The code-request view needs a valid phone
 * and no running countdown; it then starts a countdown in jishi60 and posts the phone in Api_Code.
 * The login button posts phone and code in Api_login; on success the profile is saved through
 * App.editor, Constant flags are set, and MainActivity comes to the top.
 */
package com.example.cjn.atwlsh.Activity.Login;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.cjn.atwlsh.App;
import com.example.cjn.atwlsh.Base.BaseActivity;
import com.example.cjn.atwlsh.Constant;
import com.example.cjn.atwlsh.Entry.AT_Login_Entry;
import com.example.cjn.atwlsh.MainActivity;
import com.example.cjn.atwlsh.OKHttpUtils.CallBackUtil;
import com.example.cjn.atwlsh.OKHttpUtils.OkhttpUtil;
import com.example.cjn.atwlsh.R;
import com.example.cjn.atwlsh.Utils.LogE;
import com.example.cjn.atwlsh.Utils.RSA.AESUtil;
import com.example.cjn.atwlsh.Utils.Utils;
import com.example.cjn.atwlsh.Utils.Y_Toast;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;

import java.util.HashMap;
import java.util.Timer;
import java.util.TimerTask;

import okhttp3.Call;

/*
 * 登录 */
public class AT_Longin_Activity extends BaseActivity {

    @BindView(R.id.at_title_tv)
    TextView at_title_tv;
    @BindView(R.id.at_login_phone_et)
    EditText at_login_phone_et;
    @BindView(R.id.at_login_code)
    TextView at_login_code;
    @BindView(R.id.at_login_password_et)
    EditText at_login_password_et;
    @BindView(R.id.at_login_chebox)
    CheckBox at_login_chebox;
    /**
     * Its background is switched by denglu between two drawables to show whether login is allowed.
     */
    @BindView(R.id.at_login)
    TextView at_login;

    /**
     * Comes from the intent extras; Api_login compares it with "1" and "loan" to pick which
     * Constant flag to raise.
     */
    String login_my_phone = "";

    public static void newInstance(Context context, String login_my_phone) {
        Bundle bundle = new Bundle();
        Intent intent = new Intent(context, AT_Longin_Activity.class);
        bundle.putString("login_my_phone", login_my_phone);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    /**
     * isphone, ispass and ischock mirror the three inputs, and isall is their conjunction as last
     * computed by denglu; onclick reads these flags and does not re-check the fields.
     */
    public boolean isphone = false;
    public boolean ispass = false;
    public boolean ischock = false;
    public boolean isall = false;

    @Override
    public void initView() {
        ImmersionBar.with(this).keyboardEnable(false).statusBarDarkFont(true,0.2f)
                .fitsSystemWindows(true).statusBarColor(R.color.cffffff).init();
        at_title_tv.setText(R.string.at_login_title);
        // Relies on the bundle that newInstance always adds under this same key.
        login_my_phone = getIntent().getExtras().getString("login_my_phone");
        // All flags start false and denglu is not called here, so the button keeps its layout
        // background until the first edit or toggle.
        phone();
    }

    public void phone(){
        at_login_phone_et.addTextChangedListener(new TextWatcher() {
            @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }
            @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }
            @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
            @Override
            public void afterTextChanged(Editable editable) {
                LogE.LogAllE("输入监听"+editable.length());
                LogE.LogAllE("是否是手机号"+ Utils.isMobileNum(editable.toString()));
                Utils.isMobileNum(editable.toString());
                // The whole text is checked on every edit, so deleting one digit from a valid
                // number turns isphone off again, and denglu reverts the button.
                if(Utils.isMobileNum(editable.toString())){
                    isphone = true;
                    denglu();
                }else {
                    isphone = false;
                    denglu();
                }
            }
        });
        at_login_password_et.addTextChangedListener(new TextWatcher() {
            @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }
            @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
            @Override
            public void afterTextChanged(Editable editable) {
                LogE.LogAllE("输入监听"+editable.length());
                // Only an exact length of 6 counts: "12345" and "1234567" both clear ispass, and
                // the characters themselves are not checked here.
                if(editable.length() == 6){
                    ispass = true;
                    denglu();
                }else {
                    ispass = false;
                    denglu();
                }
            }
        });
        at_login_chebox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {@RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if(b){
                    ischock = true;
                    denglu();
                }else {
                    ischock = false;
                    denglu();
                }
            }
        });
    }

    /**
     * Checks phone, then code, then agreement, and stops at the first false flag, so only that
     * failure is logged. For example, with a valid phone, five code characters and the box ticked,
     * it logs the code message, sets at_login1 and makes isall false. Only when all three pass
     * does the button get at_login2 and isall become true. The two-argument getDrawable needs API
     * 21, hence the annotation.
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public void denglu(){
        if(!isphone){
            LogE.LogE("手机号不正确");
            at_login.setBackground(getResources().getDrawable(R.drawable.at_login1, null));
            isall = false;
            return;
        }
        if(!ispass){
            LogE.LogE("验证码不正确");
            at_login.setBackground(getResources().getDrawable(R.drawable.at_login1, null));
            isall = false;
            return;
        }
        if(!ischock){
            LogE.LogE("请勾选协议");
            at_login.setBackground(getResources().getDrawable(R.drawable.at_login1, null));
            isall = false;
            return;
        }
        at_login.setBackground(getResources().getDrawable(R.drawable.at_login2, null));
        isall = true;
    }

    @OnClick({R.id.at_title_back,R.id.at_login_code,R.id.at_login,R.id.at_log_tv,R.id.cs_intent1})
    public void onclick(View view){
        switch (view.getId()){
            case R.id.at_login:
                // A tap on a button that denglu left in its inactive state does nothing. The
                // fields are read and trimmed at tap time.
                if(isall){
                    Api_login(at_login_phone_et.getText().toString().trim(),at_login_password_et.getText().toString().trim());
                }
                break;
            case R.id.at_login_code:
                if(isphone){
                    //获取验证码
                    if(timeok){
                        LogE.LogE("60秒一次点击");
                        jishi60();
                        Api_Code(at_login_phone_et.getText().toString());
                    }
                    LogE.LogE("点击生效");
                }else {
                    Y_Toast.ToastOne("请输入一个正确的手机号");
                }
                break;
            case R.id.at_title_back:
                finish();
                break;

        }
    }

    /**
     * Gate for code requests. jishi60 clears it; it is set again when the countdown passes zero or
     * when onPause stops the countdown.
     */
    boolean timeok = true;

    /**
     * Posts the phone with authType "login" and a random key16 value. All three callbacks only
     * dismiss the loading dialog, so the response body is not read, and the countdown keeps
     * running whatever the outcome.
     */
    public void Api_Code(String phone){
        ShowLoadDialog();
        HashMap<String,String> mapdata = new HashMap<>();
        String str = Utils.getRandomValue();
        AESUtil.encrypt(phone,str);
        mapdata.put("key16",str);
        mapdata.put("authType","login");
        mapdata.put("phone",""+phone);
        OkhttpUtil.okHttpPost("https://www.cashloan.example/loanApi/public/authCode", mapdata, new CallBackUtil.CallBackString() {
            @Override
            public void onFailure(Call call, Exception e) {
                DismissLoadDialog();
            }

            @Override
            public void onResponse(String response) {
                DismissLoadDialog();
            }

            @Override
            public void Errordata(String beanstr) {
                DismissLoadDialog();
            }
        });
    }

    /**
     * Replaced by the parsed body on each successful login.
     */
    public AT_Login_Entry at_login_entry = new AT_Login_Entry();
    /**
     * Sends the same fields as Api_Code plus the code, the channel name from Utils.getFlavor, and
     * the fixed registerSource "android".
     */
    public void Api_login(String phone,String yancode){
        LogE.LogE("走了吗");
        ShowLoadDialog();
        HashMap<String,String> mapdata = new HashMap<>();
        String str = Utils.getRandomValue();
        AESUtil.encrypt(phone,str);
        mapdata.put("key16",str);
        mapdata.put("authType","login");
        mapdata.put("phone",""+phone);
        mapdata.put("authCode",""+yancode);
        mapdata.put("phoneChannelCode",""+Utils.getFlavor(AT_Longin_Activity.this));
        mapdata.put("registerSource","android");
        OkhttpUtil.okHttpPost("https://www.cashloan.example/loanApi/customer/loginByAuthCode",mapdata, new CallBackUtil.CallBackString() {
            @Override
            public void onFailure(Call call, Exception e) {
                DismissLoadDialog();
            }
            @Override
            public void onResponse(String response) {
                DismissLoadDialog();
                Gson gson = new Gson();
                // Expects data.baseInfo and data.certifyInfo to be present in every successful
                // body, since both are read below without checks.
                at_login_entry = gson.fromJson(response.toString(),AT_Login_Entry.class);
                // Appending "" turns a null field into the stored text "null".
                App.editor.putString("face",at_login_entry.getData().getBaseInfo().getFace()+"");//头像
                App.editor.putString("phone",at_login_entry.getData().getBaseInfo().getPhone()+"");//手机号
                App.editor.putString("idCard",at_login_entry.getData().getBaseInfo().getIdCard()+"");//身份证
                App.editor.putString("nickName",at_login_entry.getData().getBaseInfo().getNickName()+"");//小昵称
                App.editor.putString("accessToken",at_login_entry.getData().getBaseInfo().getAccessToken()+"");//token
                App.editor.putString("custName",at_login_entry.getData().getBaseInfo().getCustName()+"");//姓名
                // All six values are committed together before the Constant flags change and
                // MainActivity starts.
                App.editor.commit();
                Constant.isLogin = 1;
                Constant.Mian = 1;
                // Any value other than "1" or "loan" raises neither flag.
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
                    Constant.realCertify = "11";
                } else {
                    Constant.realCertify = "00";
                }
                // The combined flags reuse an existing MainActivity and drop the screens above it;
                // finish() then closes this one as well.
                startActivity(new Intent(AT_Longin_Activity.this, MainActivity.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP));
                finish();
            }
            @Override
            public void Errordata(String beanstr) {
                DismissLoadDialog();
            }

        });
    }

    /**
     * Ticks every 1000 ms, starting at once, with each tick run on the UI thread. The label counts
     * from 60 down to 0 over 61 ticks. The tick after 0 restores the label, sets timeok, and
     * cancels and nulls both the task and the timer, so requests reopen about 61 seconds after the
     * tap. It overwrites timer1 and timerTask, and relies on the timeok gate so that only one
     * countdown runs at a time.
     */
    public void jishi60() {
        // 定时器1任务
        timeok = false;
        timer1= new Timer();
        timerTask = new TimerTask () {
            long cnt = 60;
            @Override
            public void run() {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            if(cnt>=0){
                                // The post-decrement shows the current value before lowering it,
                                // so 0 is displayed before the reset branch is reached.
                                at_login_code.setText((cnt--)+"秒后重新获取");
                            }else {
                                timeok = true;
                                at_login_code. setText("获取验证码");
                                timerTask.cancel();
                                timer1.cancel();
                                timerTask = null;
                                timer1 = null;
                            }
                        }catch (Exception e){
                            LogE.LogE("看看这个Exception：  "+ e);
                        }

                    }
                });
            }
        };
        timer1.schedule(timerTask,0,1000);// 这里定义每隔1000 ms 执行一次
    }

    private Timer timer1;
    private TimerTask timerTask;
    @Override
    protected void onPause() {
        super.onPause();
        if(timerTask!=null){
            timerTask. cancel();
            timerTask = null;
        }
        if(timer1!=null){
            timer1. cancel();
            timer1=null;
            // the countdown was stopped early, so allow requesting a new code again
            timeok = true;
            at_login_code.setText("获取验证码");
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.at_login;
    }
}
