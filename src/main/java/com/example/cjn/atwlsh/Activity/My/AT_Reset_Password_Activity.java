/*
 * Drives a change-password screen with three password fields: current (et1), new (et2) and new
 * repeated (et3). Each field's watcher records whether the field holds at least 8 characters and
 * then calls denglu(). denglu() recomputes ispasok, swaps the submit button's background and
 * stores the message to show if submit is pressed while not ready. On submit, a new password equal
 * to the current one is refused; otherwise all three values and the stored phone are posted, and
 * the screen closes two seconds after success. A KeyboardUtil keyboard serves all three fields,
 * and dispatchTouchEvent and onBackPressed hide it.
 */
package com.example.cjn.atwlsh.Activity.My;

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

import com.example.cjn.atwlsh.Activity.Login.AT_Reset_Password1_Activity;
import com.example.cjn.atwlsh.App;
import com.example.cjn.atwlsh.Base.BaseActivity;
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

/**
 * 重置密码
 */
public class AT_Reset_Password_Activity extends BaseActivity {
    /**
     * Each of the three fields comes with a set of views: the EditText, a RelativeLayout shown
     * only while it has text, an ImageView whose click empties it, and a CheckBox that toggles
     * visible text.
     */
    @BindView(R.id.at_password_et1)
    EditText at_password_et1;
    @BindView(R.id.at_password_et1_right)
    RelativeLayout at_password_et1_right;
    @BindView(R.id.at_password_et1_click)
    ImageView at_password_et1_click;
    @BindView(R.id.at_password_et1_chebox)
    CheckBox at_password_et1_chebox;
    @BindView(R.id.at_password_et2)
    EditText at_password_et2;
    @BindView(R.id.at_password_et2_right)
    RelativeLayout at_password_et2_right;
    @BindView(R.id.at_password_et2_click)
    ImageView at_password_et2_click;
    @BindView(R.id.at_password_et2_chebox)
    CheckBox at_password_et2_chebox;
    @BindView(R.id.at_password_et3)
    EditText at_password_et3;
    @BindView(R.id.at_password_et3_right)
    RelativeLayout at_password_et3_right;
    @BindView(R.id.at_password_et3_click)
    ImageView at_password_et3_click;
    @BindView(R.id.at_password_et3_chebox)
    CheckBox at_password_et3_chebox;
    /**
     * Submit button; denglu() switches its background between the at_cb4d4ff_5dp and
     * at_c006cff_5dp drawables.
     */
    @BindView(R.id.at_tuichu)
    TextView at_tuichu;

    /**
     * Created in initView, so it is null before that; onBackPressed and dispatchTouchEvent check
     * for null before using it.
     */
    private KeyboardUtil keyboardUtil;
    @BindView(R.id.at_topll)
    LinearLayout at_topll;
    @BindView(R.id.at_top_ll)
    ImageView at_top_ll;


    /**
     * The Bundle is empty, so the started screen receives no extras.
     */
    public static void newInstance(Context context) {
        Bundle bundle = new Bundle();
        Intent intent = new Intent(context, AT_Reset_Password_Activity.class);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.at_reset_password;
    }

    @SuppressLint("WrongConstant")
    @Override
    public void initView() {
        ImmersionBar.with(this)
                .keyboardEnable(true)   //解决软键盘与底部输入框冲突问题
                .statusBarDarkFont(true, 0.2f)   //原理：如果当前设备支持状态栏字体变色，会设置状态栏字体为黑色，如果当前设备不支持状态栏字体变色，会使当前状态栏加上透明度，否则不执行透明度
                .fitsSystemWindows(true)//使用该属性,必须指定状态栏颜色
                .statusBarColor(R.color.cffffff)
                .init();
        // Listeners are attached before the keyboard is set up; none of them fire until the user
        // edits or toggles a field.
        passwrord();
        // The keyboard is anchored on at_topll, and each field is registered in its own call with
        // the same first argument.
        keyboardUtil = new KeyboardUtil(AT_Reset_Password_Activity.this, at_topll);
        keyboardUtil.initKeyboard(2, new EditText[]{at_password_et1});
        keyboardUtil.initKeyboard(2, new EditText[]{at_password_et2});
        keyboardUtil.initKeyboard(2, new EditText[]{at_password_et3});

    }

    /**
     * Wires each CheckBox to show or hide its field's text, and each field's watcher to its clear
     * area and its length flag.
     */
    public void passwrord() {

        at_password_et1_chebox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    //显示为普通文本
                    at_password_et1.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                    // Moves the cursor to the end after the input type changes, so typing
                    // continues after the existing characters.
                    at_password_et1.setSelection(at_password_et1.getText().length());
                } else {
                    //隐藏密码显示
                    at_password_et1.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT);
                    at_password_et1.setSelection(at_password_et1.getText().length());
                }
            }
        });
        at_password_et2_chebox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    //显示为普通文本
                    at_password_et2.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                    at_password_et2.setSelection(at_password_et2.getText().length());
                } else {
                    //隐藏密码显示
                    at_password_et2.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT);
                    at_password_et2.setSelection(at_password_et2.getText().length());
                }
            }
        });
        at_password_et3_chebox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    //显示为普通文本
                    at_password_et3.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                    at_password_et3.setSelection(at_password_et3.getText().length());
                } else {
                    //隐藏密码显示
                    at_password_et3.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT);
                    at_password_et3.setSelection(at_password_et3.getText().length());
                }
            }
        });

        // Only afterTextChanged does work; it runs for both additions and deletions, including
        // setText("") from the clear icon.
        at_password_et1.addTextChangedListener(new TextWatcher() {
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
                    // INVISIBLE rather than GONE keeps the clear area's space in the row, so the
                    // row does not resize as text appears and disappears.
                    at_password_et1_right.setVisibility(View.VISIBLE);
                } else {
                    at_password_et1_right.setVisibility(View.INVISIBLE);
                }
                // The length is not trimmed: 7 characters gives false, and 8 gives true even if
                // some are spaces. denglu() runs in both branches, so the button updates on every
                // edit.
                if (s.length() >= 8) {
                    is_oldpass = true;
                    denglu();
                } else {
                    is_oldpass = false;
                    denglu();
                }
            }
        });
        // Same handling for the new password, feeding is_onepass.
        at_password_et2.addTextChangedListener(new TextWatcher() {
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
                    at_password_et2_right.setVisibility(View.VISIBLE);
                } else {
                    at_password_et2_right.setVisibility(View.INVISIBLE);
                }
                if (s.length() >= 8) {
                    is_onepass = true;
                    denglu();
                } else {
                    is_onepass = false;
                    denglu();
                }
            }
        });
        // Same handling for the repeated new password, feeding is_twopass.
        at_password_et3.addTextChangedListener(new TextWatcher() {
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
                    at_password_et3_right.setVisibility(View.VISIBLE);
                } else {
                    at_password_et3_right.setVisibility(View.INVISIBLE);
                }
                if (s.length() >= 8) {
                    is_twopass = true;
                    denglu();
                } else {
                    is_twopass = false;
                    denglu();
                }
            }
        });
    }

    /**
     * Length flags for et1, et2 and et3, written only by the watchers; ispasok is denglu()'s
     * combined result, read by the submit click.
     */
    public boolean is_oldpass = false;
    public boolean is_onepass = false;
    public boolean is_twopass = false;
    public boolean ispasok = false;
    /**
     * This initial text is what submit shows if no field has been edited yet, because denglu() has
     * not run to replace it.
     */
    String mesg = "密码不能为空";

    /**
     * Checks the flags in order (current, new, repeat) and stops at the first one that fails, so
     * mesg names only that failure. Only when all three pass does it compare the new password with
     * the repeat.
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public void denglu() {
        if (is_oldpass == false) {
            mesg = "密码需由8-16位数字及字母组成";
            at_tuichu.setBackground(getResources().getDrawable(R.drawable.at_cb4d4ff_5dp, null));
            ispasok = false;
            return;
        } else {
            if (is_onepass == false) {
                mesg = "密码需由8-16位数字及字母组成";
                at_tuichu.setBackground(getResources().getDrawable(R.drawable.at_cb4d4ff_5dp, null));
                ispasok = false;
                return;
            } else {
                if (is_twopass == false) {
                    mesg = "密码需由8-16位数字及字母组成";
                    at_tuichu.setBackground(getResources().getDrawable(R.drawable.at_cb4d4ff_5dp, null));
                    ispasok = false;
                    return;
                } else {
                    // Both sides are trimmed, so "abc12345" and "abc12345 " count as equal and
                    // make ispasok true.
                    if (at_password_et3.getText().toString().trim().equals(at_password_et2.getText().toString().trim())) {
                        ispasok = true;
                        at_tuichu.setBackground(getResources().getDrawable(R.drawable.at_c006cff_5dp, null));
                    } else {
                        mesg = "两次新密码输入不一致，请重新输入";
                        at_tuichu.setBackground(getResources().getDrawable(R.drawable.at_cb4d4ff_5dp, null));
                        ispasok = false;
                        return;
                    }
                }
            }
        }
    }

    @OnClick({
            R.id.at_title_back,
            R.id.at_wangjimima,
            R.id.at_password_et1_click,
            R.id.at_password_et2_click,
            R.id.at_password_et3_click,
            R.id.at_tuichu,
    })

    public void onclick(View view) {
        switch (view.getId()) {
            case R.id.at_title_back:
                finish();
                break;
            case R.id.at_wangjimima:
                Bundle bundle = new Bundle();
                Intent it = new Intent(this, AT_Reset_Password1_Activity.class);
                // Passes the phone saved in App.settings, or an empty string if none is stored,
                // plus an empty login_my_phone.
                bundle.putString("phone", "" + App.settings.getString("phone", ""));
                bundle.putString("login_my_phone", "");
                it.putExtras(bundle);
                startActivity(it);
                overridePendingTransition(R.anim.in_from_right, R.anim.out_from_left);
                break;
            case R.id.at_password_et1_click:
                // Emptying the field triggers its watcher, which hides the clear area and clears
                // the length flag.
                at_password_et1.setText("");
                break;
            case R.id.at_password_et2_click:
                at_password_et2.setText("");
                break;
            case R.id.at_password_et3_click:
                at_password_et3.setText("");
                break;
            case R.id.at_tuichu:
                // The current-versus-new check lives here rather than in denglu(), so the button
                // can show ready while the click is still refused. Example: et1 and et2 both
                // "abc12345" give a toast and no request.
                if (ispasok == true) {
                    if (at_password_et1.getText().toString().trim().equals(at_password_et2.getText().toString().trim())) {
                        AT_Toast.AT_Toast("新密码不能和原密码一样");
                    } else {
                        Api_updatePassword();
                    }
                } else {
                    // Shows whatever denglu() last stored, or the initial text if it never ran.
                    AT_Toast.AT_Toast("" + mesg);
                }
                break;

        }
    }

    @Override
    public void onBackPressed() {
        // If keyboardUtil.hide() returns true, back is used up and the screen stays open; another
        // back press then goes to super.
        if (null != keyboardUtil && keyboardUtil.hide()) {
            return;
        }
        super.onBackPressed();
    }

    /**
     * 按下时若触摸的不是 filterViewByIds 中的 View，且焦点在输入框上而触摸点不在同类输入框上，
     * 则收起对应键盘（系统键盘或自定义键盘）并清除焦点。
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only the initial press is examined; moves and releases pass straight through.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            // Taps on a clear icon or a show/hide checkbox pass through untouched, so focus and
            // the keyboard stay on the field.
            if (KeyboardTool.isTouchView(filterViewByIds(), ev)) {
                //如果点击的是EditText本身或者特别设置的，不需要处理
                return super.dispatchTouchEvent(ev);
            }
            //否则获取当前获取焦点的View
            View v = getCurrentFocus();
            // The focused view is checked against the system-keyboard list and then the
            // custom-keyboard list. A tap outside the matching list hides that keyboard and clears
            // focus.
            if (KeyboardTool.isFocusEditText(v, systemEditViewIds())
                    && !KeyboardTool.isTouchView(systemEditViewIds(), ev)) {
                KeyboardTool.hideInputForce(this, v);
                v.clearFocus();
            } else if (KeyboardTool.isFocusEditText(v, customEditViewIds())
                    && !KeyboardTool.isTouchView(customEditViewIds(), ev)) {
                if (null != keyboardUtil) {
                    keyboardUtil.hide();
                }
                v.clearFocus();
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    //自定义键盘的EditText，不是自定义键盘的话View[0]
    public View[] customEditViewIds() {
        return new View[]{
                at_password_et1,
                at_password_et2,
                at_password_et3
        };
    }

    //系统键盘的EditText，不是系统键盘的话View[0]
    public View[] systemEditViewIds() {
        return new View[0];
    }

    /**
     * Views that may be tapped without hiding the keyboard or clearing focus.
     */
    public View[] filterViewByIds() {
        return new View[]{
                at_password_et1_click,
                at_password_et1_chebox,
                at_password_et2_click,
                at_password_et2_chebox,
                at_password_et3_click,
                at_password_et3_chebox
        };
    }

    /**
     * Shows the load dialog before posting, and each callback dismisses it first.
     */
    public void Api_updatePassword() {

        ShowLoadDialog();
        HashMap<String, String> params = new HashMap<String, String>();
        // key16 is filled with a new value from Utils.getRandomValue() on every request.
        params.put("key16", Utils.getRandomValue());
        params.put("phone", "" + App.settings.getString("phone", ""));
        // Sends the current, new and repeated passwords trimmed, the same way denglu() and onclick
        // compared them.
        params.put("password", "" + at_password_et1.getText().toString().trim());
        params.put("onePassword", "" + at_password_et2.getText().toString().trim());
        params.put("twoPassword", "" + at_password_et3.getText().toString().trim());
        OkhttpUtil.okHttpPost("https://www.lending-app.example/cashLoanApi/customer/updatePassword", params, new CallBackUtil.CallBackString() {
            @Override
            public void onFailure(Call call, Exception e) {
                DismissLoadDialog();
                // Only a toast is shown, so the fields keep their text and the user can press
                // submit again.
                AT_Toast.AT_Toast("网络异常，请稍后重试");
            }

            @Override
            public void onResponse(String response) {
                DismissLoadDialog();
                AT_Toast.AT_Toast("密码重置成功，请妥善保存");
                // The 2000 ms delay lets the success toast be read before the screen closes; the
                // timer ends with it.
                final Timer timer = new Timer();
                timer.schedule(new TimerTask() {
                    @Override
                    public void run() {
                        // Cancelling inside the only task stops the Timer's thread once the screen
                        // is finished.
                        timer.cancel();

                        AT_Reset_Password_Activity.this.finish();
                    }
                }, 2000);
            }

            @Override
            public void Errordata(String e) {
                // Parses the error string e as JSON into ErrorBean and shows its message in a
                // toast.
                DismissLoadDialog();
                Gson gson = new Gson();
                /**
                 * Json解析
                 */
                errorBean = gson.fromJson(e.toString(), ErrorBean.class);
                AT_Toast.AT_Toast("" + errorBean.getMsg());
            }
        });
    }
}
