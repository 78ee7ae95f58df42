/*
 * Collects a phone number on a login screen, checks it on every edit, and asks a server whether
 * the number already has an account before moving on. The screen is opened through newInstance,
 * which stores a string under "login_my_phone"; initView reads it back, and it is passed on
 * unchanged to whichever screen comes next. The text watcher set up in phone() recomputes isphone
 * on each change and calls denglu to repaint the next button. The click handler only sends the
 * request while isphone is true, and the server's reply chooses between the sign-in and register
 * screens.
 */
package com.example.cjn.atwlsh.Activity.Login;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextWatcher;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.cjn.atwlsh.Base.BaseActivity;
import com.example.cjn.atwlsh.Entry.AT_Phone_Entry;
import com.example.cjn.atwlsh.OKHttpUtils.CallBackUtil;
import com.example.cjn.atwlsh.OKHttpUtils.OkhttpUtil;
import com.example.cjn.atwlsh.R;
import com.example.cjn.atwlsh.Utils.LogE;
import com.example.cjn.atwlsh.Utils.RSA.AESUtil;
import com.example.cjn.atwlsh.Utils.Utils;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;

import java.util.HashMap;

import okhttp3.Call;

public class AT_Phone_Activity extends BaseActivity {

    @BindView(R.id.at_login_phone_et)
    EditText at_login_phone_et;//手机号
    @BindView(R.id.at_login)
    TextView at_login;//下一步登录
    @BindView(R.id.at_phone_time)
    TextView at_phone_time;//现在时间
    @BindView(R.id.at_phone_clear)
    RelativeLayout at_phone_clear;//清除

    public static AT_Phone_Activity at_phone_activity;

    String login_my_phone = "";//传入的手机号
    /**
     * Starts false, so the next button does nothing until the watcher has seen text that
     * Utils.isMobileNum accepts; only that watcher changes it.
     */
    public boolean isphone = false;
    /**
     * Replaced by each parsed server reply, whether from onResponse or Errordata.
     */
    AT_Phone_Entry errorBean = new AT_Phone_Entry();

    @Override
    public int getLayoutId() {
        return R.layout.at_phone;
    }

    @Override
    public void initView() {
        ImmersionBar.with(this)
                .keyboardEnable(false)  //解决软键盘与底部输入框冲突问题
                .statusBarDarkFont(true, 0.2f)   //状态栏字体是深色；第二个参数是透明度
                .fitsSystemWindows(true)  //解决状态栏和布局重叠问题
                .statusBarColor(R.color.cffffff)     //设置状态栏颜色
                .init();  //必须调用方可沉浸式
        // Overwritten on every initView, so it always refers to the most recently created instance
        // of this screen (cleared when that one is destroyed).
        at_phone_activity = this;
        SpannableString phoneHint = new SpannableString("请输入手机号");
        // The true argument makes 14 a dip size, and the span runs from 0 to the hint's length, so
        // only the placeholder text is resized and typed text keeps the layout's size.
        phoneHint.setSpan(new AbsoluteSizeSpan(14, true), 0, phoneHint.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        at_login_phone_et.setHint(new SpannableString(phoneHint));
        // Expects the screen to be opened through newInstance: an Intent with no extras makes
        // getExtras() return null, and this call would then fail.
        login_my_phone = getIntent().getExtras().getString("login_my_phone");
        LogE.LogE("传过来参数" + login_my_phone);
        at_phone_time.setText(""+ Utils.dataTime());
        // The watcher is only attached here and denglu is not called first, so the button keeps
        // its layout background until the first edit.
        phone();
    }

    @OnClick({R.id.at_title_back,R.id.at_login,R.id.at_phone_clear})
    public void onclick(View view){
        switch (view.getId()){
            case R.id.at_title_back:
                finish();
                break;
            case R.id.at_login://提交给服务器
                // The number is trimmed before sending, so leading or trailing spaces never reach
                // the request.
                if(isphone){
                    Api_usernameIsExist(at_login_phone_et.getText().toString().trim());
                }
                break;
            case R.id.at_phone_clear://清空输入框
                at_login_phone_et.setText("");
                break;
        }
    }

    public void phone(){
        at_login_phone_et.addTextChangedListener(new TextWatcher() {

            @SuppressLint("WrongConstant")
            @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
            @Override
            public void afterTextChanged(Editable textStr) {
                // INVISIBLE rather than GONE keeps the clear button's space, so the layout does
                // not shift as text appears or disappears.
                if (textStr.length()>0){//显示清除按钮
                    at_phone_clear.setVisibility(View.VISIBLE);
                }else {
                    at_phone_clear.setVisibility(View.INVISIBLE);
                }

                LogE.LogAllE("输入监听"+textStr.length());
                LogE.LogAllE("是否是手机号"+Utils.isMobileNum(textStr.toString()));
                // Both branches call denglu, so the button colour is refreshed after every edit,
                // including when a valid number becomes invalid again.
                if(Utils.isMobileNum(textStr.toString())){
                    isphone = true;
                    denglu();
                }else {
                    isphone = false;
                    denglu();
                }
            }

            @Override public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {}
            @Override public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }
        });
    }

    /**
     * Picks one of two backgrounds from isphone. The getDrawable overload that takes a Theme needs
     * API 21, which is why the annotation is required.
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public void denglu(){

        if(!isphone){
            LogE.LogE("手机号不正确");
            at_login.setBackground(getResources().getDrawable(R.drawable.at_cffcd8a_5dp, null));
        }else {
            at_login.setBackground(getResources().getDrawable(R.drawable.at_cfaa93a_5dp, null));
        }
    }

    /**
     * The "login_my_phone" key here must match the one read in initView.
     */
    public static void newInstance(Context context, String login_my_phone) {
        Bundle b = new Bundle();
        Intent intent = new Intent(context, AT_Phone_Activity.class);
        b.putString("login_my_phone",login_my_phone);
        intent.putExtras(b);
        context.startActivity(intent);
    }

    /**
     * 用户名是否存在接口
     */
    public void Api_usernameIsExist(final String etphone){

        ShowLoadDialog();
        HashMap hashMap = new HashMap<String, String>();
        // A fresh random key is generated for each request and sent under "key16" together with
        // the phone number.
        String key = Utils.getRandomValue();
        AESUtil.encrypt(etphone,key);
        hashMap.put("key16", key);
        hashMap.put("phone", etphone+"");
        // onFailure only closes the loading dialog, so a network error leaves the user on this
        // screen with no navigation.
        OkhttpUtil.okHttpPost("https://shop.example/shopApi/passport/usernameIsExist", hashMap, new CallBackUtil.CallBackString(){

            @Override
            public void onFailure(Call call, Exception e) {
                DismissLoadDialog();
            }

            @Override
            public void onResponse(String response) {
                DismissLoadDialog();

                Gson gson = new Gson();
                errorBean = gson.fromJson(response.toString(), AT_Phone_Entry.class);
                // A true flag opens the sign-in screen and false opens registration. Both receive
                // the trimmed number and the phone string that was passed into this screen.
                if(errorBean.getData().isFlag()){//为true 用户已存在
                    //跳转密码登录
                    AT_SignIn_Activity.newInstance(AT_Phone_Activity.this,etphone,login_my_phone);
                }else {//为false 用户不存在
                    //跳转注册页
                    AT_Register_Activity.newInstance(AT_Phone_Activity.this,etphone,login_my_phone);
                }

            }

            @Override
            public void Errordata(String response) {
                DismissLoadDialog();
                Gson gson = new Gson();
                errorBean = gson.fromJson(response.toString(), AT_Phone_Entry.class);
                if(errorBean.getCode().equals("9999")){
                    AT_Register_Activity.newInstance(AT_Phone_Activity.this,etphone,login_my_phone);
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The reference is cleared only while it still points at this instance, so destroying an
        // older screen does not wipe a newer one's reference.
        if (at_phone_activity == this) {
            at_phone_activity = null;
        }
    }
}
