/*
 * Runs the second step of a password reset. The screen takes a phone number from the screen that
 * launched it, has the user type a new password twice on a custom keyboard, and posts both to the
 * server. Every text change in either field runs an afterTextChanged listener that updates a
 * length flag and calls denglu. denglu recomputes ispasok, the error text mesg and the submit
 * button's background. The submit click then either sends the request or toasts mesg, and a
 * successful response closes both reset screens after two seconds.
 */
package com.example.cjn.atwlsh.Activity.Login;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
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
import com.example.cjn.atwlsh.Utils.Utils;
import com.example.cjn.atwlsh.View.Key.KeyboardTool;
import com.example.cjn.atwlsh.View.Key.KeyboardUtil;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;

import java.util.HashMap;
import java.util.Timer;
import java.util.TimerTask;

import okhttp3.Call;

public class AT_Reset_Password2_Activity extends BaseActivity {
    @BindView(R.id.at_topll)
    LinearLayout at_topll;

    @BindView(R.id.at_login_right)
    RelativeLayout at_login_right;

    @BindView(R.id.at_login_password_et_pass)
    EditText at_login_password_et_pass;

    @BindView(R.id.at_sign_chebox)
    CheckBox at_sign_chebox;
    @BindView(R.id.at_login_right2)
    RelativeLayout at_login_right2;
    @BindView(R.id.at_login_password_et_pass2)
    EditText at_login_password_et_pass2;
    @BindView(R.id.at_sign_chebox2)
    CheckBox at_sign_chebox2;

    @BindView(R.id.at_login)
    TextView at_login;

    @BindView(R.id.at_sign_pass_click)
    ImageView at_sign_pass_click;
    @BindView(R.id.at_sign_pass_click2)
    ImageView at_sign_pass_click2;

    @BindView(R.id.at_top_ll)
    ImageView at_top_ll;

    /**
     * Built in initView and shared with onBackPressed and dispatchTouchEvent so both can hide the
     * custom keyboard; both callers check it for null first.
     */
    private KeyboardUtil keyboardUtil;
    /**
     * Filled from the "phone" extra in initView and sent as the phone parameter of the reset
     * request.
     */
    String phone = "";
    String login_my_phone = "";

    /**
     * Static launcher that stores both strings in a Bundle under the keys "phone" and
     * "login_my_phone", which initView reads back, so the keys here and there must match.
     */
    public static void newInstance(Context context, String phone, String login_my_phone) {
        Bundle bundle = new Bundle();
        Intent intent = new Intent(context, AT_Reset_Password2_Activity.class);
        bundle.putString("phone", phone);
        bundle.putString("login_my_phone", login_my_phone);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    public void initView() {
        ImmersionBar.with(this).keyboardEnable(false).statusBarDarkFont(true, 0.2f).fitsSystemWindows(true).statusBarColor(R.color.cffffff).init();
        // Reads the values newInstance placed in the intent's Bundle.
        phone = getIntent().getExtras().getString("phone");
        login_my_phone = getIntent().getExtras().getString("login_my_phone");
        // Attaches the show-password and text listeners to both fields before the custom keyboard
        // is bound to them.
        phone();
        keyboardUtil = new KeyboardUtil(this, at_topll);
        //第一个参数为键盘样式，第二个参数为需要绑定的EditText
        keyboardUtil.initKeyboard(2, at_login_password_et_pass);
        // Both fields share one KeyboardUtil instance, so a single hide call closes the keyboard
        // whichever field is focused.
        keyboardUtil.initKeyboard(2, at_login_password_et_pass2);
    }

    public void phone() {
        at_sign_chebox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // A checked box shows the text through the visible-password variation. The cursor
                // is then put back after the last character once the input type changes.
                if (b) {
                    at_login_password_et_pass.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                    at_login_password_et_pass.setSelection(at_login_password_et_pass.getText().length());
                } else {
                    // An unchecked box restores masked input by combining the text class with the
                    // password variation.
                    at_login_password_et_pass.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT);
                    at_login_password_et_pass.setSelection(at_login_password_et_pass.getText().length());
                }

            }
        });
        // Mirrors the first checkbox listener for the confirmation field.
        at_sign_chebox2.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    at_login_password_et_pass2.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                    at_login_password_et_pass2.setSelection(at_login_password_et_pass2.getText().length());
                } else {
                    at_login_password_et_pass2.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT);
                    at_login_password_et_pass2.setSelection(at_login_password_et_pass2.getText().length());
                }

            }
        });
        at_login_password_et_pass.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @SuppressLint("WrongConstant")
            @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
            @Override
            public void afterTextChanged(Editable s) {
                LogE.LogAllE("输入监听" + s.length());
                // The clear-text button container appears only while the field holds at least one
                // character.
                if (s.length() > 0) {
                    at_login_right.setVisibility(View.VISIBLE);
                } else {
                    at_login_right.setVisibility(View.INVISIBLE);
                }
                // The flag is true from 8 characters up; for example, 7 characters gives false and
                // 8 gives true. denglu runs in both branches so the button state also follows
                // deletions below 8.
                if (s.length() >= 8) {
                    ispass1_8 = true;
                    denglu();
                } else {
                    ispass1_8 = false;
                    denglu();
                }

            }
        });

        at_login_password_et_pass2.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {


            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @SuppressLint("WrongConstant")
            @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
            @Override
            public void afterTextChanged(Editable s) {
                LogE.LogAllE("输入监听" + s.length());
                if (s.length() > 0) {
                    at_login_right2.setVisibility(View.VISIBLE);
                } else {
                    at_login_right2.setVisibility(View.INVISIBLE);
                }
                // Same length rule for the confirmation field, feeding ispass2_8 into the same
                // denglu check.
                if (s.length() >= 8) {
                    ispass2_8 = true;
                    denglu();
                } else {
                    ispass2_8 = false;
                    denglu();
                }
            }
        });
    }


    /**
     * ispass1_8 and ispass2_8 record whether each field has at least 8 characters. ispasok is the
     * combined verdict that denglu computes and the submit click reads.
     */
    public boolean ispass1_8 = false;
    public boolean ispass2_8 = false;
    public boolean ispasok = false;

    /**
     * Text toasted when submit is pressed while ispasok is false. denglu overwrites it with the
     * reason for the first failing check.
     */
    String mesg = "密码不能为空";

    /**
     * Checks run in order: first length, second length, then equality of the trimmed texts. For
     * example, "abcd1234" and "abcd123" fail on the second length, while "abcd1234" and "abcd1235"
     * reach the mismatch message. Only equal texts set ispasok and switch to the other drawable.
     * The two-argument getDrawable needs API 21, hence the annotation.
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public void denglu() {
        if (!ispass1_8) {
            mesg = "密码需由8-16位数字及字母组成";
            at_login.setBackground(getResources().getDrawable(R.drawable.at_cffcd8a_5dp, null));
            ispasok = false;
            return;
        } else if (!ispass2_8) {
            mesg = "密码需由8-16位数字及字母组成";
            at_login.setBackground(getResources().getDrawable(R.drawable.at_cffcd8a_5dp, null));
            ispasok = false;
            return;
        } else if (!at_login_password_et_pass.getText().toString().trim().equals(at_login_password_et_pass2.getText().toString().trim())) {
            mesg = "两次新密码输入不一致，请重新输入";
            at_login.setBackground(getResources().getDrawable(R.drawable.at_cffcd8a_5dp, null));
            ispasok = false;
        } else {
            ispasok = true;
            at_login.setBackground(getResources().getDrawable(R.drawable.at_cf7a934_5dp, null));
        }
    }


    /**
     * Handles clicks on the four ids wired up in the generated binding class.
     */
    @OnClick({R.id.at_title_back, R.id.at_login, R.id.at_sign_pass_click, R.id.at_sign_pass_click2})
    public void onclick(View view) {
        switch (view.getId()) {
            case R.id.at_title_back:
                finish();
                break;
            case R.id.at_login:
                // ispasok holds the result of the last denglu run. Before any typing it is still
                // false and mesg keeps its initial text.
                if (ispasok) {
                    Api_forgetPassword();
                } else {
                    AT_Toast.AT_Toast("" + mesg);
                }
                break;
            case R.id.at_sign_pass_click:
                // Clearing the text fires afterTextChanged, which hides the clear button and
                // resets the length flag through denglu.
                at_login_password_et_pass.setText("");
                break;
            case R.id.at_sign_pass_click2:
                at_login_password_et_pass2.setText("");
                break;
        }
    }


    @Override
    public int getLayoutId() {
        // Layout whose view ids the generated binding looks up.
        return R.layout.at_resetpassword2;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    public AT_Login_Entry at_login_entry = new AT_Login_Entry();

    /**
     * Shows the loading dialog, then posts the form parameters. Each of the three callbacks
     * dismisses the dialog before acting on the result.
     */
    public void Api_forgetPassword() {
        ShowLoadDialog();
        HashMap<String, String> params = new HashMap<>();
        // key16 gets a fresh value from Utils.getRandomValue on every request.
        params.put("key16", Utils.getRandomValue());
        params.put("phone", phone);
        // Passwords are sent trimmed, matching the trimmed comparison in denglu.
        params.put("onePassword", "" + at_login_password_et_pass.getText().toString().trim());
        params.put("twoPassword", "" + at_login_password_et_pass2.getText().toString().trim());
        OkhttpUtil.okHttpPost("https://www.app.example/cashLoanApi/customer/forgetPassword", params, new CallBackUtil.CallBackString() {

            @Override
            public void onFailure(Call call, Exception e) {
                DismissLoadDialog();
                AT_Toast.AT_Toast("网络异常，请稍后重试");
            }

            @Override
            public void onResponse(String response) {
                DismissLoadDialog();
                AT_Toast.AT_Toast("密码重置成功，请妥善保存");
                // After 2000 ms, finishes the earlier reset screen through its static reference,
                // then this one, and the timer ends with them.
                final Timer timer = new Timer();
                timer.schedule(new TimerTask() {
                    @Override
                    public void run() {
                        // Cancelling inside run stops the timer thread after this single run.
                        timer.cancel();
                        // The earlier screen is reached through a static field that can be null,
                        // so it is finished only when present.
                        if (AT_Reset_Password1_Activity.at_reset_password1_activity != null) {
                            AT_Reset_Password1_Activity.at_reset_password1_activity.finish();
                        }
                        finish();
                    }
                }, 2000);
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

    /**
     * Holds the error response most recently parsed in Errordata.
     */
    ErrorBean errorBean = new ErrorBean();

    @Override
    public void onBackPressed() {
        //点击返回键先隐藏键盘
        if (keyboardUtil != null && keyboardUtil.hide()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        //点击输入框以外的区域时隐藏键盘并清除焦点
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            //过滤多个View的触摸事件
            if (KeyboardTool.isTouchView(filterViewByIds(), ev)) {
                return super.dispatchTouchEvent(ev);
            }
            View v = getCurrentFocus();
            //仅过滤系统键盘
            if (KeyboardTool.isFocusEditText(v, systemEditViewIds()) && !KeyboardTool.isTouchView(systemEditViewIds(), ev)) {
                KeyboardTool.hideInputForce(this, v);
                v.clearFocus();
            }
            //过滤v是列表中的View的触摸
            else if (KeyboardTool.isFocusEditText(v, customEditViewIds()) && !KeyboardTool.isTouchView(customEditViewIds(), ev)) {
                if (keyboardUtil != null) {
                    // Only the custom keyboard is hidden here, since both password fields use it
                    // rather than the system input method.
                    keyboardUtil.hide();
                }
                v.clearFocus();
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * 获取当前Activity下使用自定义键盘的EditText控件
     *
     * @return 自定义输入的EditText的View集合
     */
    public View[] customEditViewIds() {
        // Fields whose focus decides whether the custom keyboard is hidden when a touch falls
        // outside them.
        return new View[]{
                at_login_password_et_pass,
                at_login_password_et_pass2
        };
    }

    /**
     * 获取当前Activity下使用系统输入法的EditText控件
     *
     * @return 系统EditView的集合
     */
    public View[] systemEditViewIds() {
        // No field on this screen uses the system input method, so this array is empty.
        return new View[]{
        };
    }

    /**
     * 获取当前Activity下过滤触摸事件的View
     *
     * @return 过滤view的集合
     */
    public View[] filterViewByIds() {
        // The checkboxes and clear buttons are listed so that tapping them returns early and
        // leaves the keyboard and focus as they are.
        return new View[]{
                at_sign_pass_click,
                at_sign_pass_click2,
                at_sign_chebox,
                at_sign_chebox2
        };
    }
}
