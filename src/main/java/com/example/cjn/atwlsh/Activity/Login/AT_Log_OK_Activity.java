/*
 * A screen, opened through newInstance with an empty bundle, where taps on the title-end view and
 * the login view both end in intents_main. intents_main returns to MainActivity and closes this
 * screen.
 */
package com.example.cjn.atwlsh.Activity.Login;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.OnClick;

import com.example.cjn.atwlsh.Base.BaseActivity;
import com.example.cjn.atwlsh.MainActivity;
import com.example.cjn.atwlsh.R;
import com.gyf.immersionbar.ImmersionBar;

public class AT_Log_OK_Activity extends BaseActivity {
    /**
     * The bundle carries no extras, and the caller's context starts the activity.
     */
    public static void newInstance(Context context) {
        Bundle bundle = new Bundle();
        Intent intent = new Intent(context, AT_Log_OK_Activity.class);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    public void initView() {
        // The status bar gets a white colour with dark font, and keyboardEnable(true) lets the bar
        // library adjust the layout for the soft keyboard.
        ImmersionBar.with(this).keyboardEnable(true).statusBarDarkFont(true,0.2f)
                .fitsSystemWindows(true).statusBarColor(R.color.cffffff).init();

    }


    @OnClick({R.id.at_title_end,R.id.at_login})
    public void onclick(View view){
        // Both ids lead to the same call, so the two views behave identically.
        switch (view.getId()){
            case R.id.at_title_end:
                intents_main();
                break;
            case R.id.at_login:
                intents_main();
                break;
        }
    }

    public void intents_main(){
        Intent intent = new Intent();
        intent.setClass(AT_Log_OK_Activity.this, MainActivity.class);
        // CLEAR_TOP with SINGLE_TOP reuses a MainActivity already in the back stack and removes
        // the activities above it, rather than creating another instance.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(intent);
        // finish() also closes this screen in case it is not stacked above MainActivity.
        finish();
    }

    @Override
    public int getLayoutId() {
        return R.layout.at_log_ok;
    }
}
