/*
 * Shows a password-settings screen whose title is set in initView. Its only actions are closing
 * the screen and opening AT_Reset_Password_Activity with a right-to-left slide transition.
 */
package com.example.cjn.atwlsh.Activity.My;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.cjn.atwlsh.Base.BaseActivity;
import com.example.cjn.atwlsh.R;
import com.gyf.immersionbar.ImmersionBar;

/**
 * 密码设置
 */
public class AT_Set_Password_Activity extends BaseActivity {
    @BindView(R.id.at_title_tv)
    TextView at_title_tv;

    /**
     * The Bundle is empty, so the screen receives no extras.
     */
    public static void newInstance(Context context) {
        Bundle bundle = new Bundle();
        Intent intent = new Intent(context, AT_Set_Password_Activity.class);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.at_set_password;
    }

    @SuppressLint("WrongConstant")
    @Override
    public void initView() {
        ImmersionBar.with(this)
                .keyboardEnable(true)   //解决软键盘与底部输入框冲突问题
                .statusBarDarkFont(true, 0.2f)   //原理：如果当前设备支持状态栏字体变色，会设置状态栏字体为黑色，如果当前设备不支持状态栏字体变色，会使当前状态栏加上透明度，否则不执行透明度
                .fitsSystemWindows(true)//使用该属性,必须指定状态栏颜色
                .statusBarColor(R.color.cffffff)
                .init();
        // The title comes from code here, not from the layout.
        at_title_tv.setText("密码设置");
    }

    @OnClick({R.id.at_title_back, R.id.at_more_login_pass})
    public void onclick(View view) {
        switch (view.getId()) {
            case R.id.at_title_back:
                finish();
                break;
            case R.id.at_more_login_pass:
                // This plain Intent carries no extras, matching
                // AT_Reset_Password_Activity.newInstance; unlike that call, it also applies the
                // slide animation.
                Intent it = new Intent(this, AT_Reset_Password_Activity.class);
                startActivity(it);
                overridePendingTransition(R.anim.in_from_right, R.anim.out_from_left);
                break;
        }
    }
}
