/*
 * Feedback form that lets the user type a message, shows its length, and posts it only when the
 * trimmed text has at least minNumber characters. initAll wires the parts together. A keyboard
 * listener keeps isshow in step with the soft keyboard and hides the cursor when the keyboard
 * closes, and a tap on the field brings the cursor back. A text watcher updates the counter and
 * the isclick flag, and input filters drop matching characters and cap the length. onclick reads
 * both flags, hides the keyboard when it is open, and calls Api_opinion, which closes the screen a
 * few seconds after a reply.
 */
package com.example.cjn.atwlsh.Activity.My;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.cjn.atwlsh.Base.BaseActivity;
import com.example.cjn.atwlsh.OKHttpUtils.CallBackUtil;
import com.example.cjn.atwlsh.OKHttpUtils.OkhttpUtil;
import com.example.cjn.atwlsh.R;
import com.example.cjn.atwlsh.Utils.AT_Toast;
import com.example.cjn.atwlsh.Utils.LogE;
import com.example.cjn.atwlsh.Utils.Utils;
import com.example.cjn.atwlsh.View.KeyBoardShowListener;
import com.gyf.immersionbar.ImmersionBar;

import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.Call;

/**
 * Feedback form. Submit is active only while the text is between minNumber and maxNumber
 * characters long.
 */
public class AT_FanKui_Activity extends BaseActivity {
    @BindView(R.id.at_title_tv)
    TextView at_title_tv;
    @BindView(R.id.at_my_fankui)
    TextView at_my_fankui;
    @BindView(R.id.tv_num)
    TextView tvNumber;
    @BindView(R.id.et_input_message)
    EditText messageTextView;
    private InputMethodManager imm;
    /**
     * Minimum length for submitting. maxNumber is also the LengthFilter cap in initAll, so
     * the upper bound is always met.
     */
    private int minNumber = 5;
    private int maxNumber = 200;
    /**
     * Set by the text watcher; the submit button does nothing while it is false.
     */
    public boolean isclick = false;
    /**
     * Tracks whether the soft keyboard is showing. Back and submit toggle the keyboard only while
     * this is true, because toggling while it is closed would open it.
     */
    public boolean isshow = false;
    //静态跳转
    public static void newInstance(Context context) {
        Bundle bundle = new Bundle();
        Intent intent = new Intent(context, AT_FanKui_Activity.class);  //要跳转的Activity
        intent.putExtras(bundle);
        context.startActivity(intent);
    }


//界面
    @Override
    public int getLayoutId() {
        return R.layout.at_my_fankui;
    }

    @Override
    public void initView() {
        ImmersionBar.with(this).keyboardEnable(false).statusBarDarkFont(true, 0.2f).fitsSystemWindows(true).statusBarColor(R.color.cffffff).init();  //初始化

        at_title_tv.setText(R.string.at_my_fankui);
        initAll();
    }

    @SuppressLint("WrongConstant")
    public void initAll() {
        // The field starts unfocused with no cursor; the click listener below is what brings the
        // cursor back.
        messageTextView.clearFocus();
        messageTextView.setCursorVisible(false);
        // When the keyboard closes, focus and cursor are removed again, so the field only looks
        // active while the user is typing.
        new KeyBoardShowListener(this).setKeyboardListener(new KeyBoardShowListener.OnKeyboardVisibilityListener() {
            @Override
            public void onVisibilityChanged(boolean visible) {
                if(visible){
                    isshow = true;
                    LogE.LogCs("111");
                }else{
                    LogE.LogCs("222");
                    isshow = false;
                    messageTextView.clearFocus();
                    messageTextView.setCursorVisible(false);
                }
            }
        }, this );
        messageTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                messageTextView.requestFocus();
                messageTextView.setFocusableInTouchMode(true);
                messageTextView.setFocusable(true);
                messageTextView.setCursorVisible(true);

            }
        });

        messageTextView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }
            @Override
            public void onTextChanged(CharSequence text, int start, int before, int count) {

            }
            @SuppressLint("NewApi")
            @Override
            public void afterTextChanged(Editable editable) {
                int len = editable.length();
                // The counter shows the raw length including spaces, while the check below trims
                // first. For example, "  abc  " shows 7 but leaves submit disabled, because the
                // trimmed length 3 is under 5.
                tvNumber.setText("" + len);
                // For example, 4 characters (spaces around them not counted) keep the pale
                // background and block submit, while 5 through 200 switch to the active background.
                if (editable.toString().trim().length() >= minNumber && editable.length() <= maxNumber) {
                    isclick = true;
                    at_my_fankui.setBackground(getResources().getDrawable(R.drawable.at_cfaa93a_5dp, null));

                } else {
                    isclick = false;
                    at_my_fankui.setBackground(getResources().getDrawable(R.drawable.at_cffcd8a_5dp, null));

                }
            }
        });
        imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);

        // The filter checks the whole inserted chunk. If any character matches the pattern,
        // returning "" rejects all of it, so a paste containing one matching character inserts
        // nothing; returning null keeps the input unchanged.
        InputFilter emojiFilter = new InputFilter() {
            Pattern pattern = Pattern.compile(
                    "[\\ud83c\\udc00-\\ud83c\\udfff]|[\\ud83d\\udc00-\\ud83d\\udfff]|[\\u2600-\\u27ff]");

            @Override
            public CharSequence filter(CharSequence source, int start, int end,
                                       Spanned dest, int dstart, int dend) {

                Matcher emojiMatcher = pattern.matcher(source);
                if (emojiMatcher.find()) {
                    return "";
                }
                return null;
            }
        };

        // setFilters replaces any filters from the layout. The emoji filter runs first, then
        // LengthFilter cuts input that would go past maxNumber characters.
        messageTextView.setFilters(new InputFilter[]{emojiFilter, new InputFilter.LengthFilter(maxNumber)});
    }
    //隐藏输入法
    @Override
    public void hideInput() {
        InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        // toggleSoftInput flips the keyboard's current state, which is why callers check isshow
        // first.
        inputMethodManager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
    }

    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    @OnClick({R.id.at_title_back,R.id.at_my_fankui})
    public void onclick(View view) {
        switch (view.getId()) {
            case R.id.at_title_back:
                if(isshow){
                    hideInput();
                }
                finish();
                break;
            case R.id.at_my_fankui:
                //====================发送新需求====================
                if(isclick){
                    if(isshow){
                        hideInput();
                    }
                    Api_opinion();
                }
                break;
        }
    }

    public  void Api_opinion() {
        // The loading dialog is dismissed in each of the three callbacks below.
        ShowLoadDialog();
        Map<String, String> map = new HashMap<>();
        // A new random key16 is generated for every submission.
        map.put("key16",Utils.getRandomValue());
        // The content is sent trimmed, as the length check above counts it.
        map.put("content",""+messageTextView.getText().toString().trim());
        // Sends the app's version name so the server knows which build the feedback came from.
        map.put("versionCode",""+Utils.getVerName());
        OkhttpUtil.okHttpPost("https://www.loan-app.example/smileShopApi/appconfig/opinion",map,new CallBackUtil.CallBackString() {
            @Override
            public void onFailure(Call call, Exception e) {
                DismissLoadDialog();
                // A network failure keeps the screen open with the text intact, so the user can
                // tap submit again.
                AT_Toast.AT_Toast("提交失败，请稍后重试");
            }

            @Override
            public void onResponse(String response) {
                DismissLoadDialog();
                AT_Toast.AT_Toast("提交成功");
                // Any response body is treated as success. The screen closes 3 seconds after the
                // toast, and the timer ends with it.
                final Timer timer = new Timer();
                timer.schedule(new TimerTask() {
                    @Override
                    public void run() {
                        timer.cancel();
                        finish();
                    }
                }, 3000);
            }

            @Override
            public void Errordata(String errorinfo) {
                // An error reply is handled like a network failure: the dialog closes, the same
                // toast shows, and the form stays open.
                DismissLoadDialog();
                AT_Toast.AT_Toast("提交失败，请稍后重试");
            }
        });
    }


}
