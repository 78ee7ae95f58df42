/*
 * Success screen shown after the contract is signed; newInstance starts it with an empty bundle.
 * The back key and both buttons do the same thing: they return to MainActivity with CLEAR_TOP and
 * SINGLE_TOP flags and finish this screen.
 */
package com.example.cjn.atwlsh.Activity.ShouXin;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.view.KeyEvent;
import android.view.View;

import butterknife.OnClick;

import com.example.cjn.atwlsh.Base.BaseActivity;
import com.example.cjn.atwlsh.MainActivity;
import com.example.cjn.atwlsh.R;
import com.gyf.immersionbar.ImmersionBar;

/**
 * 合同签章--成功页面
 */

public class AT_ShouXin_OK_Activity extends BaseActivity {

    public static void newInstance(Context context) {
        // The bundle is empty, so this screen reads no extras.
        Bundle bundle = new Bundle();
        Intent intent = new Intent(context, AT_ShouXin_OK_Activity.class);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.at_shouxin_ok;
    }

    @Override
    public void initView() {
        //沉浸式状態欄
        ImmersionBar.with(this).keyboardEnable(true).statusBarDarkFont(true, 0.20f)
                .fitsSystemWindows(true).statusBarColor(R.color.cffffff).init();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // Consumes the back key so the screen never simply pops back to the agreement page.
        if (event.getAction() == KeyEvent.ACTION_DOWN && KeyEvent.KEYCODE_BACK == keyCode) {
            Intent intent = new Intent();
            intent.setClass(this, MainActivity.class);
            // CLEAR_TOP removes the activities above an existing MainActivity in the task, and
            // SINGLE_TOP lets that instance receive the intent instead of being recreated.
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            startActivity(intent);
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    @OnClick({R.id.at_wxok_back, R.id.at_wxok_order})
    public void onclick(View view) {
        // Both cases build the same intent, so either button leads to the main screen.
        switch (view.getId()) {
            case R.id.at_wxok_back:

                Intent intent = new Intent();
                intent.setClass(this, MainActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivity(intent);
                finish();
                break;
            case R.id.at_wxok_order:
                Intent intent1 = new Intent();
                intent1.setClass(this, MainActivity.class);
                intent1.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent1.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivity(intent1);
                finish();
                break;
        }
    }
}
