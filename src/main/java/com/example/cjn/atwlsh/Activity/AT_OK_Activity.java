/*
 * Shows a fixed result layout under a white status bar with dark icons, and offers one way out.
 * Both the back-home button and the hardware back key go through To_Main, so the user never simply
 * pops back to the screen that opened this one.
 */
package com.example.cjn.atwlsh.Activity;

import android.content.Context;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;

import butterknife.OnClick;

import com.example.cjn.atwlsh.Base.BaseActivity;
import com.example.cjn.atwlsh.Constant;
import com.example.cjn.atwlsh.MainActivity;
import com.example.cjn.atwlsh.R;
import com.gyf.immersionbar.ImmersionBar;

/**
 * The repayment's result page; its button and the back key return to MainActivity, which
 * refreshes.
 */
public class AT_OK_Activity extends BaseActivity {

    /**
     * Starts the page from any Context; no extras are needed.
     */
    public static void newInstance(Context context) {
        context.startActivity(new Intent(context, AT_OK_Activity.class));
    }

    @Override
    public int getLayoutId() {
        return R.layout.at_ok;
    }

    @Override
    public void initView() {
        ImmersionBar.with(this).keyboardEnable(true).statusBarDarkFont(true, 0.2f)
                .fitsSystemWindows(true).statusBarColor(R.color.cffffff).init();
    }

    /**
     * The back key is consumed here by returning true, so the default finish does not run and back
     * behaves like the button; other keys fall through to the superclass.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (event.getAction() == KeyEvent.ACTION_DOWN && KeyEvent.KEYCODE_BACK == keyCode) {
            To_Main();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @OnClick({R.id.at_ok_back})
    public void onclick(View view) {
        switch (view.getId()) {
            case R.id.at_ok_back:
                To_Main();
                break;
        }
    }

    /**
     * Sets the shared flag Constant.Mian to 1 before MainActivity is brought forward, then
     * finishes this page.
     */
    public void To_Main() {
        Constant.Mian = 1;
        Intent intent = new Intent();
        intent.setClass(this, MainActivity.class);
        // CLEAR_TOP together with SINGLE_TOP finishes every activity above an existing
        // MainActivity and hands this intent to it through onNewIntent instead of creating a
        // second copy.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(intent);
        finish();
    }
}
