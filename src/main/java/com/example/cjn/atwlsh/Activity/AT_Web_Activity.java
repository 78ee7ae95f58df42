/*
 * Shows one web page in a WebView under a title bar, using the url and title extras that
 * newInstance or the splash screen's agreement links put into the Intent. JavaScript is enabled,
 * and links followed from the page load in the same WebView. A page that raises an SSL error is
 * cancelled, and the title bar's back view finishes the activity.
 */
package com.example.cjn.atwlsh.Activity;

import android.content.Context;
import android.content.Intent;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.cjn.atwlsh.Base.BaseActivity;
import com.example.cjn.atwlsh.R;
import com.example.cjn.atwlsh.Utils.LogE;
import com.gyf.immersionbar.ImmersionBar;

public class AT_Web_Activity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.at_web;
    }

    public static void newInstance(Context context, String url, String title) {
        Bundle bundle = new Bundle();
        bundle.putString("url", url);
        bundle.putString("title", title);
        Intent intent = new Intent(context, AT_Web_Activity.class);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @BindView(R.id.at_web)
    public WebView at_web;
    @BindView(R.id.at_title_tv)
    public TextView at_title_tv;
    public String url = "";
    public String title = "";

    @Override
    public void initView() {
        ImmersionBar.with(this).keyboardEnable(true).statusBarDarkFont(true, 0.2f).fitsSystemWindows(true).statusBarColor(R.color.cffffff).init();

        // getExtras() must be non-null here; both launchers in this document always attach a
        // bundle with url and title.
        url = getIntent().getExtras().getString("url");
        LogE.LogCs("url   " + url);
        title = getIntent().getExtras().getString("title");

        // The "" + concatenation turns a missing title into the text "null" instead of throwing.
        at_title_tv.setText("" + title);
        at_web.getSettings().setJavaScriptEnabled(true);
        at_web.loadUrl("" + url);

        at_web.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {

                // Returning true after loading keeps link navigation inside this view rather than
                // handing it to another app.
                view.loadUrl(url);
                return true;
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // cancel() stops loading the page whose certificate raised the error.
                handler.cancel();
            }

        });
    }

    /**
     * AT_Web_Activity_ViewBinding wires the at_title_back view to this handler.
     */
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    @OnClick({R.id.at_title_back})
    public void onclick(View view) {
        switch (view.getId()) {

            case R.id.at_title_back:
                finish();
                break;

        }
    }
}
