/*
 * Shows the about screen: a title bar whose back button closes the screen, and two rows that each
 * open AT_Web_Activity on a fixed agreement page. Each row passes the page address and a heading
 * as the "url" and "title" extras. Clicks reach onclick through the view binding, which dispatches
 * on the clicked view's id.
 */
package com.example.cjn.atwlsh.Activity.My;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.cjn.atwlsh.Activity.AT_Web_Activity;
import com.example.cjn.atwlsh.Base.BaseActivity;
import com.example.cjn.atwlsh.R;
import com.gyf.immersionbar.ImmersionBar;

public class AT_About_Activity extends BaseActivity {
    @BindView(R.id.at_title_tv)
    TextView at_title_tv;

    @Override
    public int getLayoutId() {
        return R.layout.at_about;
    }
    /**
     * Starts the screen from any Context. The attached Bundle is empty, so the activity receives
     * no extras.
     */
    public  static void newInstance(Context context){
        Bundle bundle = new Bundle();
        Intent intent = new Intent(context, AT_About_Activity.class);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }
    @Override
    public void initView() {
        // Gives a white status bar with dark icons, and lets the layout fit the system windows and
        // move with the keyboard.
        ImmersionBar.with(this).keyboardEnable(true).statusBarDarkFont(true, 0.2f).fitsSystemWindows(true).statusBarColor(R.color.cffffff).init();
        at_title_tv.setText(R.string.at_my_about);
    }

    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    @OnClick({R.id.at_title_back, R.id.at_about_user, R.id.at_about_userys})
    public void onclick(View view) {
        // Each case handles one id registered in the OnClick annotation. The two agreement rows
        // differ only in the url and title they pass. Both play the same slide-from-right
        // transition right after startActivity, so it applies to that launch.
        switch (view.getId()) {
            case R.id.at_title_back:
                finish();
                break;
            case R.id.at_about_user:
                Bundle bundle = new Bundle();
                bundle.putString("url", "https://www.lender.example/contract/agreement/serviceAgreement.html");
                bundle.putString("title", "示例App用户服务协议");
                Intent intent = new Intent(AT_About_Activity.this, AT_Web_Activity.class);
                intent.putExtras(bundle);
                startActivity(intent);
                overridePendingTransition(R.anim.in_from_right, R.anim.out_from_left);
                break;
            case R.id.at_about_userys:
                Bundle bundle2 = new Bundle();
                bundle2.putString("url", "https://www.lender.example/contract/agreement/privacyPolicy.html");
                bundle2.putString("title", "示例App用户隐私保护政策");
                Intent intent2 = new Intent(AT_About_Activity.this, AT_Web_Activity.class);
                intent2.putExtras(bundle2);
                startActivity(intent2);
                overridePendingTransition(R.anim.in_from_right, R.anim.out_from_left);
                break;
        }

    }
}
