/*
 * Shows a waiting screen while one POST asks the server which funding channel applies, then leaves
 * for the screen the answer selects. initView starts the request and a per-second countdown that
 * runs for Constant.waitTime seconds. The response handler passes next, channelNo and download to
 * AT_Next_ChannelNo.Next. For some server codes it instead opens a reject or web screen, or a
 * dialog that closes the activity after a four-second countdown. Both countdowns tick on
 * java.util.Timer threads but post every tick to the UI thread, and onDestroy cancels whichever
 * timers remain.
 */
package com.example.cjn.atwlsh.Activity.ShouXin;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import butterknife.OnClick;

import com.example.cjn.atwlsh.Activity.Home.AT_Home_Reject_Activity;
import com.example.cjn.atwlsh.Activity.Loan.AT_Loan_Web_Activity;
import com.example.cjn.atwlsh.Base.BaseActivity;
import com.example.cjn.atwlsh.Constant;
import com.example.cjn.atwlsh.Entry.AT_Matching_Entry;
import com.example.cjn.atwlsh.OKHttpUtils.CallBackUtil;
import com.example.cjn.atwlsh.OKHttpUtils.ErrorBean;
import com.example.cjn.atwlsh.OKHttpUtils.OkhttpUtil;
import com.example.cjn.atwlsh.R;
import com.example.cjn.atwlsh.Utils.AT_Next_ChannelNo;
import com.example.cjn.atwlsh.Utils.LogE;
import com.example.cjn.atwlsh.Utils.Utils;
import com.example.cjn.atwlsh.View.CENTER_Dialog;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;

import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import okhttp3.Call;

/**
 * Describe:资金渠道规则匹配判断中页面
 */
public class AT_Matching_Activity extends BaseActivity {
    /**
     * Drives the wait countdown started by jishi15; it is null once the countdown expires or the
     * screen is destroyed.
     */
    private Timer timer1;
    /**
     * Drives the dialog countdown started by jishi5, which closes the screen when it reaches zero.
     */
    private Timer timer2;
    private TimerTask timerTask;
    private TimerTask timerTask2;
    /**
     * Static reference to the most recently initialised instance. It is set in initView and
     * cleared when that instance is destroyed.
     */
    public static AT_Matching_Activity at_matching_activity;
    /**
     * Seconds the wait countdown runs; initView replaces it with the parsed Constant.waitTime
     * before jishi15 reads it.
     */
    public long waitTime = 15;
    /**
     * Set true when the answer led to a navigation, a dialog or a close. Set false after a network
     * failure, a 9999 retry or an unhandled code.
     */
    public boolean Is_OK = false;
    boolean timeok = true;
    boolean timeok2 = true;
    /**
     * True between onPause and onResume; a 9999 answer retries only while it is false.
     */
    public boolean Pause = false;
    AT_Matching_Entry at_matching_entry = new AT_Matching_Entry();
    /**
     * Shared by both dialogs; their buttons dismiss whichever dialog this field holds at click
     * time.
     */
    CENTER_Dialog center_dialog;

    @Override
    public int getLayoutId() {
        return R.layout.at_matching;

    }

    @Override
    public void initView() {
        at_matching_activity = this;
        ImmersionBar.with(this)
                .keyboardEnable(true)
                .statusBarDarkFont(true, 0.2f)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.cffffff).init();

        // Constant.waitTime must hold a decimal integer string, or parseLong throws and initView
        // stops here.
        waitTime = Long.parseLong(Constant.waitTime);
        /**
         * 请求渠道并开始倒计时
         */
        Api_mateMoneyChannel();
        // The countdown runs independently of the request; the answer may arrive and finish the
        // screen before the countdown expires.
        jishi15();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back closes the screen directly and reports the key as handled, so the default handling
        // doesn't also run.
        if (event.getAction() == KeyEvent.ACTION_DOWN && KeyEvent.KEYCODE_BACK == keyCode) {
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 点击回调
     *
     * @param view
     */
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    @OnClick({R.id.at_jump_main})
    public void onclick(View view) {
        switch (view.getId()) {
            case R.id.at_jump_main:
                finish();
                break;
        }
    }

    /**
     * 等待倒计时，结束后销毁定时器
     */
    public void jishi15() {
        timeok = false;
        timer1 = new Timer();
        timerTask = new TimerTask() {
            // The tick count is copied when the task is built, so the value of waitTime at the
            // moment jishi15 is called is what counts down.
            long cnt = waitTime;


            @Override
            public void run() {
                // Ticks arrive on the timer's own thread; posting them keeps cnt and the timer
                // fields on the UI thread.
                runOnUiThread(new Runnable() {
                    @SuppressLint("WrongConstant")
                    @Override
                    public void run() {
                        try {
                            // With waitTime 15, the first tick fires at once and takes cnt from 15
                            // to 14. The tick at about 15 seconds finds cnt at 0 and stops the
                            // timer.
                            if (cnt > 0) {
                                cnt--;
                            } else {
                                // 时间到
                                LogE.LogCs("15秒时间到");

                                /**
                                 * 销毁定时器操作
                                 */
                                timeok = true;
                                // Expiry only logs and stops the timer; it neither finishes the
                                // screen nor touches the request.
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
        /**
         * 0 是从立即开始，1000是间隔时间
         */
        timer1.schedule(timerTask, 0, 1000);

    }


    public void Api_mateMoneyChannel() {
        Map<String, String> _params = new HashMap<String, String>();
        // Each call, including a 9999 retry, sends a fresh value from Utils.getRandomValue under
        // key16.
        _params.put("key16", Utils.getRandomValue());
        OkhttpUtil.okHttpPost("https://www.loanapp.example/cashLoanApi/certifysecond/mateMoneyChannel", _params, new CallBackUtil.CallBackString() {

            @SuppressLint("WrongConstant")
            @Override
            public void onFailure(Call call, Exception e) {
                // A network failure leaves the screen open with no retry, while the countdown
                // keeps running.
                DismissLoadDialog();
                Is_OK = false;
            }

            @SuppressLint("WrongConstant")
            @Override
            public void onResponse(String response) {
                DismissLoadDialog();
                LogE.LogCs("资金渠道匹配规则2.0" + response);
                Gson gson = new Gson();
                // The body is parsed into AT_Matching_Entry, and the branches below read
                // data.next, data.channelNo and data.download from it.
                at_matching_entry = gson.fromJson(response.toString(), AT_Matching_Entry.class);
                // A next of "none" navigates only when Constant.Home_loanMarket is set; otherwise
                // it shows the dialog, which closes the screen itself.
                if (at_matching_entry.getData().getNext().equals("none")) {
                    if(Constant.Home_loanMarket){
                        // The "" + prefix turns a null field into the string "null" instead of
                        // passing null.
                        AT_Next_ChannelNo.Next(AT_Matching_Activity.this, "" + at_matching_entry.getData().getNext(),
                                "" + at_matching_entry.getData().getChannelNo(),
                                "" + at_matching_entry.getData().getDownload());
                        finish();
                    }else{
                        Dialog_4008();
                    }
                } else {
                    AT_Next_ChannelNo.Next(AT_Matching_Activity.this, "" + at_matching_entry.getData().getNext(),
                            "" + at_matching_entry.getData().getChannelNo(),
                            "" + at_matching_entry.getData().getDownload());
                    finish();
                }
                Is_OK = true;

            }

            @Override
            public void Errordata(String s) {
                DismissLoadDialog();
                LogE.LogE("请求失败: " + s);
                Gson gson = new Gson();
                // The error body is parsed as ErrorBean so the code can be branched on; a code not
                // listed below leaves the screen waiting.
                errorBean = gson.fromJson(s.toString(), ErrorBean.class);
                // For 4008, the Home_loanMarket flag chooses between opening
                // AT_Home_Reject_Activity and showing the dialog, the same switch used for a
                // "none" answer.
                if (errorBean.getCode().equals("4008")) {
                    if(Constant.Home_loanMarket){
                        Intent intent = new Intent(AT_Matching_Activity.this, AT_Home_Reject_Activity.class);
                        startActivity(intent);
                        overridePendingTransition(R.anim.in_from_right, R.anim.out_from_left);
                        finish();
                    }else{
                        Dialog_4008();
                    }
                    Is_OK = true;
                } else if (errorBean.getCode().equals("4102")) {
                    finish();
                    Is_OK = true;
                } else if (errorBean.getCode().equals("9008")) {
                    Dialog_9008();
                    Is_OK = true;
                } else if (errorBean.getCode().equals("9999")) {
                    // While the screen is in the foreground, a 9999 answer reissues the request at
                    // once. onResume only clears the flag and doesn't send the request again.
                    if (!Pause) {
                        /**
                         * 页面未暂停时重新请求
                         */
                        Api_mateMoneyChannel();
                    }
                    Is_OK = false;
                } else if (errorBean.getCode().equals("4010")) {
                    // The 4010 body is read again as AT_Matching_Entry because its data carries
                    // the download link.
                    at_matching_entry = gson.fromJson(s.toString(), AT_Matching_Entry.class);
                    Bundle bundle = new Bundle();
                    // The web screen takes its address under "url" and its heading under "title".
                    bundle.putString("url", "" + at_matching_entry.getData().getDownload());
                    bundle.putString("title", "下载");
                    Intent intent = new Intent(AT_Matching_Activity.this, AT_Loan_Web_Activity.class);
                    intent.putExtras(bundle);
                    startActivity(intent);
                    finish();
                    overridePendingTransition(R.anim.in_from_right, R.anim.out_from_left);
                    Is_OK = true;
                } else {
                    Is_OK = false;
                }
            }
        });
    }

    public void Dialog_4008() {
        // Both dialog methods differ only in their layout, and each layout must contain at_text
        // and at_bay_btn1.
        View window_4008 = View.inflate(this, R.layout.at_matching_4008, null);
        TextView textView = (TextView) window_4008.findViewById(R.id.at_text);
        TextView bay_btn = (TextView) window_4008.findViewById(R.id.at_bay_btn1);
        bay_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                center_dialog.dismiss();
                finish();
            }
        });
        center_dialog = new CENTER_Dialog(AT_Matching_Activity.this);
        center_dialog.setContentView(window_4008);
        // The dialog stays open until the button or the countdown closes it; a tap outside it does
        // nothing.
        center_dialog.setCanceledOnTouchOutside(false);
        center_dialog.show();
        // Starts the countdown that writes into at_text and then closes both the dialog and the
        // screen.
        jishi5(textView, center_dialog);
    }

    public void Dialog_9008() {
        View window_9008 = View.inflate(this, R.layout.at_matching_9008, null);
        TextView textView = (TextView) window_9008.findViewById(R.id.at_text);
        TextView bay_btn = (TextView) window_9008.findViewById(R.id.at_bay_btn1);
        bay_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                center_dialog.dismiss();
                finish();
            }
        });
        center_dialog = new CENTER_Dialog(AT_Matching_Activity.this);
        center_dialog.setContentView(window_9008);
        center_dialog.setCanceledOnTouchOutside(false);
        center_dialog.show();
        jishi5(textView, center_dialog);
    }

    public void jishi5(TextView textView, CENTER_Dialog dialog) {
        timeok2 = false;
        timer2 = new Timer();
        timerTask2 = new TimerTask() {
            // With cnt 4, the ticks at 0 to 3 seconds show the labels 4, 3, 2 and 1. The tick at
            // about 4 seconds sees 0 and closes.
            long cnt = 4;


            @Override
            public void run() {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            if (cnt > 0) {
                                cnt--;
                                // The label shows cnt plus one because cnt was just decremented.
                                textView.setText((cnt + 1) + "秒后自动返回首页");
                            } else {
                                // The screen closes before the timer is cancelled; any exception
                                // from these steps is caught and logged below.
                                dialog.dismiss();
                                finish();
                                // 时间到
                                /**
                                 * 销毁定时器操作
                                 */
                                timeok2 = true;
                                timerTask2.cancel();
                                timer2.cancel();
                                timerTask2 = null;
                                timer2 = null;
                            }
                        } catch (Exception e) {
                            LogE.LogCs("看看这个Exception：  " + e);
                        }
                    }
                });
            }
        };
        /**
         * 0 是从立即开始，1000是间隔时间
         */
        timer2.schedule(timerTask2, 0, 1000);

    }

    @Override
    protected void onResume() {
        super.onResume();
        Pause = false;
    }

    @Override
    protected void onPause() {
        super.onPause();
        Pause = true;
    }

    /**
     * 销毁
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        /**
         * 销毁定时器操作
         */
        if (timerTask != null) {
            timerTask.cancel();
            timerTask = null;
        }
        if (timer1 != null) {
            timer1.cancel();
            timer1 = null;
        }
        timeok = true;
        if (timerTask2 != null) {
            timerTask2.cancel();
            timerTask2 = null;
        }
        if (timer2 != null) {
            timer2.cancel();
            timer2 = null;
        }
        timeok2 = true;
        // Cleared only if it still points at this instance, so a newer screen that set it in its
        // own initView keeps its reference.
        if (at_matching_activity == this) {
            at_matching_activity = null;
        }
    }

}
