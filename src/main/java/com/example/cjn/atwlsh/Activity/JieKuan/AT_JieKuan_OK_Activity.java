/*
 * Shows a screen whose only actions lead away from it. Back and two of its buttons return to
 * MainActivity and clear the activities above it; the third button opens AT_My_JieKuan_Activity
 * with a slide animation. getLayoutId supplies the layout, and initView only styles the status
 * bar.
 */
package com.example.cjn.atwlsh.Activity.JieKuan;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.view.KeyEvent;
import android.view.View;

import butterknife.OnClick;

import com.example.cjn.atwlsh.Activity.HuanKuan.AT_My_JieKuan_Activity;
import com.example.cjn.atwlsh.Base.BaseActivity;
import com.example.cjn.atwlsh.MainActivity;
import com.example.cjn.atwlsh.R;
import com.gyf.immersionbar.ImmersionBar;

public class AT_JieKuan_OK_Activity extends BaseActivity {

    public static void newInstance(Context context) {
        // The bundle stays empty, so callers pass no data to this screen.
        Bundle bundle = new Bundle();
        Intent intent = new Intent(context, AT_JieKuan_OK_Activity.class);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }
    @Override
    public void initView() {

        // The bar is white with dark icons. keyboardEnable lets the layout react to the soft
        // keyboard, and fitsSystemWindows keeps content from drawing under the status bar.
        ImmersionBar.with(this)
                .keyboardEnable(true)
                .statusBarDarkFont(true, 0.2f)  //原理：如果当前设备支持状态栏字体变色，会设置状态栏字体为黑色，如果当前设备不支持状态栏字体变色，会使当前状态栏加上透明度，否则不执行透明度
                .fitsSystemWindows(true)
                .statusBarColor(R.color.cffffff)
                .init();

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only key-down events are intercepted; key-up and other keys take the default path.
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            if (KeyEvent.KEYCODE_BACK == keyCode) {
                Intent intent = new Intent();
                intent.setClass(this, MainActivity.class);
                // With CLEAR_TOP plus SINGLE_TOP, an existing MainActivity in the task is reused
                // and gets the intent through onNewIntent, and every activity above it is
                // finished.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivity(intent);
                finish();
                // Returning true consumes the Back press, so the default finish-only behavior does
                // not also run.
                return true;
            } else {

                return super.onKeyDown(keyCode, event);
            }

        }

        return super.onKeyDown(keyCode, event);
    }

    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    @OnClick({R.id.at_wxok_back, R.id.at_wxok_order1, R.id.at_wxok_order})
    public void onclick(View v) {
        switch (v.getId()) {
            case R.id.at_wxok_back:
            // Shares the Back-key path, so these two buttons and the Back key end in the same
            // state.
            case R.id.at_wxok_order1:
                Intent intent = new Intent();
                intent.setClass(this, MainActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivity(intent);
                finish();
                break;
            case R.id.at_wxok_order:
                // finish() removes this screen, so pressing Back from the loan list does not
                // return here.
                startActivity(new Intent(this, AT_My_JieKuan_Activity.class));
                overridePendingTransition(R.anim.in_from_right, R.anim.out_from_left);
                finish();
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.at_jiekuan_ok;
    }

}
