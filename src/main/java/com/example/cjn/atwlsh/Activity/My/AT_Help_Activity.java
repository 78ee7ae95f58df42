/*
 * Offers four actions: back, two guide pages opened in AT_Web_Activity with a fixed url and title,
 * and the feedback page. Nothing is loaded from the server, and every action is chosen in onclick
 * by view id.
 */
package com.example.cjn.atwlsh.Activity.My;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.cjn.atwlsh.Activity.AT_Web_Activity;
import com.example.cjn.atwlsh.Base.BaseActivity;
import com.example.cjn.atwlsh.R;
import com.gyf.immersionbar.ImmersionBar;

/**
 * 帮助中心: the borrowing and repaying guides that the Home tab links, and feedback.
 */
public class AT_Help_Activity extends BaseActivity {
    @BindView(R.id.at_title_tv)
    TextView at_title_tv;

    /**
     * Passes an empty bundle, so the page needs no extras.
     */
    public static void newInstance(Context context) {
        Bundle bundle = new Bundle();
        Intent intent = new Intent(context, AT_Help_Activity.class);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.at_help;
    }

    @Override
    public void initView() {
        ImmersionBar.with(this).keyboardEnable(true).statusBarDarkFont(true, 0.2f)
                .fitsSystemWindows(true).statusBarColor(R.color.cffffff).init();
        at_title_tv.setText("帮助中心");
    }

    @OnClick({R.id.at_title_back, R.id.at_help_jk, R.id.at_help_hk, R.id.at_help_fankui})
    public void onclick(View view) {
        switch (view.getId()) {
            case R.id.at_title_back:
                finish();
                break;
            case R.id.at_help_jk:
                // Both guides are pages of the same site, chosen by the path after the #; the
                // second argument becomes the page title.
                AT_Web_Activity.newInstance(this, "https://www.loan-app.example/otherpage/#/pages/index/borrowing", "借款指南");
                break;
            case R.id.at_help_hk:
                AT_Web_Activity.newInstance(this, "https://www.loan-app.example/otherpage/#/pages/index/reimbursement", "还款指南");
                break;
            case R.id.at_help_fankui:
                // Feedback opens on top of this page, which is not finished and stays in the back
                // stack.
                AT_FanKui_Activity.newInstance(this);
                break;
        }
    }
}
