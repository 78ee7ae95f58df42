/*
 * Shows an agreement page in a WebView, filled in with the stored customer name, ID card number
 * and today's date, and locks the next button behind a five-second countdown. jishi5 sets timeok
 * to false and starts a one-second Timer whose ticks switch to the UI thread to relabel the
 * button; when the count runs out, the tick sets timeok to true and tears the timer down. onclick
 * calls Api_contract only while timeok is true, and a successful post opens AT_ShouXin_OK_Activity
 * and finishes this screen. The back key and the title back button both show the back dialog
 * instead of leaving directly.
 */
package com.example.cjn.atwlsh.Activity.ShouXin;

import android.content.Intent;
import android.net.http.SslError;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.cjn.atwlsh.App;
import com.example.cjn.atwlsh.Base.BaseActivity;
import com.example.cjn.atwlsh.OKHttpUtils.CallBackUtil;
import com.example.cjn.atwlsh.OKHttpUtils.ErrorBean;
import com.example.cjn.atwlsh.OKHttpUtils.OkhttpUtil;
import com.example.cjn.atwlsh.R;
import com.example.cjn.atwlsh.Utils.AT_Toast;
import com.example.cjn.atwlsh.Utils.LogE;
import com.example.cjn.atwlsh.Utils.Utils;
import com.example.cjn.atwlsh.View.AT_SX_Back_Dialog;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;

import java.util.HashMap;
import java.util.Timer;
import java.util.TimerTask;

import okhttp3.Call;

/**
 * 授权页面
 */

public class AT_ShouQuan_Web_Activity extends BaseActivity {
    @BindView(R.id.at_web)
    WebView at_web;
    @BindView(R.id.at_next)
    TextView at_next;
    @BindView(R.id.at_title_tv)
    TextView at_title_tv;
    /**
     * jishi5 sets timer1 and timerTask, and they are nulled either when the countdown ends or in
     * onDestroy, which is why onDestroy checks them for null first.
     */
    private Timer timer1;
    private TimerTask timerTask;
    /**
     * Gates the next button: false while a countdown runs, true before jishi5 is first called and
     * after it finishes.
     */
    boolean timeok = true;

    @Override
    public int getLayoutId() {
        return R.layout.at_shouquan_web;
    }

    @Override
    public void initView() {
        //沉浸式状態欄
        ImmersionBar.with(this).keyboardEnable(true).statusBarDarkFont(true, 0.20f)
                .fitsSystemWindows(true).statusBarColor(R.color.cffffff).init();
        WebSettings webSettings = at_web.getSettings();
        webSettings.setJavaScriptEnabled(true);
        // The query values come from App.settings with empty-string defaults, so a missing name or
        // ID gives an empty parameter rather than an error.
        at_web.loadUrl("https://agreement.example/contract/agreement/CCS_our3.html?customer_name=" + App.settings.getString("custName", "") + "&customer_idcard_type=身份证&customer_idcard_no=" + App.settings.getString("idCard", "") + "&sign_date=" + Utils.toDay());
        at_web.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // 重定向
                view.loadUrl(url);
                return true;
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // Any SSL certificate error cancels the load, so the page stops instead of
                // continuing.
                handler.cancel();
            }
        });
        /**
         * 返回弹窗
         */
        at_sx_back_dialog.setonItemClick(new AT_SX_Back_Dialog.onItemClick() {
            @Override
            public void onItemClick() {
                at_sx_back_dialog.dismiss();
                finish();
            }
        });
        // The countdown starts as the view is set up, so the button is locked from the moment the
        // page appears.
        jishi5();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // Consumes the back key and only shows the dialog; the activity finishes through the
        // dialog's item callback.
        if (event.getAction() == KeyEvent.ACTION_DOWN && KeyEvent.KEYCODE_BACK == keyCode) {
            at_sx_back_dialog.show();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    @OnClick({R.id.at_title_back, R.id.at_next})
    public void onclick(View view) {
        switch (view.getId()) {
            case R.id.at_title_back:
                at_sx_back_dialog.show();
                break;
            case R.id.at_next:
                // Taps during the countdown are ignored without any message.
                if (timeok) {
                    Api_contract();
                }
                break;
        }
    }


    public void jishi5() {

        timeok = false;
        timer1 = new Timer();
        timerTask = new TimerTask() {
            // cnt belongs to the task, so each call of jishi5 starts again from 5.
            long cnt = 5;
            @Override
            public void run() {
                // Timer ticks run on a background thread, so the button is changed through
                // runOnUiThread.
                runOnUiThread(new Runnable() {
                    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
                    @Override
                    public void run() {

                        try {
                            if (cnt > 0) {
                                // Post-decrement shows the current value, then lowers it. Trace:
                                // ticks at 0 s to 4 s show "5秒" down to "1秒", and the tick at 5 s
                                // finds cnt at 0 and unlocks the button.
                                at_next.setText(cnt-- + "秒");
                                at_next.setBackground(getResources().getDrawable(R.drawable.at_cffcd8a_5dp, null));
                            } else {
                                timeok = true;
                                at_next.setText("下一步");
                                at_next.setBackground(getResources().getDrawable(R.drawable.at_cfaa93a_5dp, null));
                                // Cancelling both stops further ticks, and nulling them leaves
                                // onDestroy nothing to cancel.
                                timerTask.cancel();
                                timer1.cancel();
                                timerTask = null;
                                timer1 = null;
                            }
                        } catch (Exception e) {
                            // Exceptions are only logged, so the timer keeps running and the next
                            // tick tries again.
                            LogE.LogE("看看这个Exception：  " + e);
                        }
                    }
                });
            }
        };
        // A delay of 0 makes the first tick fire at once, then every 1000 ms.
        timer1.schedule(timerTask, 0, 1000);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops a countdown still running when the screen is destroyed, so later ticks do not
        // touch its views.
        if (null != timerTask) {
            timerTask.cancel();
            timerTask = null;
        }

        if (null != timer1) {
            timer1.cancel();
            timer1 = null;
        }
        timeok = true;
        at_next.setText("下一步");
        at_next.setBackground(getResources().getDrawable(R.drawable.at_cfaa93a_5dp, null));

    }

    ErrorBean errorBean = new ErrorBean();

    public void Api_contract() {

        ShowLoadDialog();

        HashMap<String, String> map = new HashMap<>();
        // key16 with a random value is the only parameter sent.
        map.put("key16", Utils.getRandomValue());
        OkhttpUtil.okHttpPost("https://loan-api.example/cashLoanApi/customer/contract", map, new CallBackUtil.CallBackString() {
            @Override
            public void onFailure(Call call, Exception e) {
                // On a network failure only the loading dialog closes; timeok stays true, so the
                // user can tap again.
                DismissLoadDialog();
            }

            @Override
            public void onResponse(String result) {
                // Any successful response moves on without reading the body.
                DismissLoadDialog();
                Intent intent = new Intent(AT_ShouQuan_Web_Activity.this, AT_ShouXin_OK_Activity.class);
                startActivity(intent);
                overridePendingTransition(R.anim.in_from_right, R.anim.out_from_left);
                AT_ShouQuan_Web_Activity.this.finish();
            }

            @Override
            public void Errordata(String result) {
                DismissLoadDialog();
                Gson gson = new Gson();
                // The error body is parsed as ErrorBean, and its msg is toasted; the "" + prefix
                // turns a null msg into the text "null".
                errorBean = gson.fromJson(result.toString(), ErrorBean.class);
                AT_Toast.AT_Toast("" + errorBean.getMsg());
            }
        });


    }


}
