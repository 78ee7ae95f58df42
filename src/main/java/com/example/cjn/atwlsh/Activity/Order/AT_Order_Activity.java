/*
 * Shows orders as three swipeable tabs, each an AT_Order_Fragment created with a different
 * argument, under a fixed indicator titled from CONTENT. initView styles the status bar, sets the
 * title and calls initvpfragment. initvpfragment builds the fragments, styles the indicator and
 * joins it to the ViewPager through IndicatorViewPager and AT_JDD_Title_Adapter. The title back
 * button and the hardware back key both leave the same way: they set Constant.Mian and
 * Constant.login_my to 1 and bring MainActivity forward instead of just finishing.
 */
package com.example.cjn.atwlsh.Activity.Order;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.cjn.atwlsh.Adapter.AT_JDD_Title_Adapter;
import com.example.cjn.atwlsh.Base.BaseActivity;
import com.example.cjn.atwlsh.Constant;
import com.example.cjn.atwlsh.Fragment.Order.AT_Order_Fragment;
import com.example.cjn.atwlsh.MainActivity;
import com.example.cjn.atwlsh.R;
import com.gyf.immersionbar.ImmersionBar;
import com.shizhefei.view.indicator.FixedIndicatorView;
import com.shizhefei.view.indicator.IndicatorViewPager;
import com.shizhefei.view.indicator.slidebar.DrawableBar;
import com.shizhefei.view.indicator.transition.OnTransitionTextListener;

import java.util.ArrayList;
import java.util.List;

public class AT_Order_Activity extends BaseActivity {
    @BindView(R.id.at_order_title)
    FixedIndicatorView at_order_title;
    @BindView(R.id.at_order_vp)
    ViewPager at_order_vp;
    @BindView(R.id.at_title_tv)
    TextView at_title_tv;
    private IndicatorViewPager indicatorViewPager;
    AT_JDD_Title_Adapter adapter;
      /**
     * 加载添加数值
     */
    String[] CONTENT = new String[]{"全部", "可使用", "已使用"};
    List<Fragment> fragmentList = new ArrayList<>();
    //  当前的状态数值
    float unSelectSize = 16, selectSize = unSelectSize * 19 / 16;
    /**
     * Starts the screen with an empty extras bundle, and nothing is read back from it.
     */
    public static void newInstance(Context context) {
        Bundle bundle = new Bundle();
        Intent intent = new Intent(context, AT_Order_Activity.class);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.at_order;
    }

    @Override
    public void initView() {
        ImmersionBar.with(this).keyboardEnable(true)
                .statusBarDarkFont(true, 0.2f)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.cffffff)
                .init();
        at_title_tv.setText(R.string.at_order_title);
        initvpfragment();
    }

    @OnClick(R.id.at_title_back)
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    public void onclick(View view) {
        switch (view.getId()) {
            case R.id.at_title_back:
                // Both Constant values are set before the intent is sent, so they are already in
                // place when MainActivity comes forward; onKeyDown repeats these steps and must
                // stay in step.
                Constant.Mian = 1;
                // 切换到我的界面
                Constant.login_my = 1;

                Intent intent = new Intent();
                intent.setClass(AT_Order_Activity.this, MainActivity.class);
                // With CLEAR_TOP plus SINGLE_TOP, if MainActivity is already in the task, every
                // activity above it, this one included, is finished and the existing instance
                // receives the intent rather than a new one being created.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivity(intent);
                break;
            default:
                break;
        }


    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // Only key-down events are handled. Back is consumed by returning true so the default
        // finish does not run, and other keys fall through to the superclass.
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            switch (keyCode) {
                case KeyEvent.KEYCODE_BACK:
                    Constant.Mian = 1;
                    // 切换到我的界面
                    Constant.login_my = 1;

                    Intent intent = new Intent();
                    intent.setClass(AT_Order_Activity.this, MainActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    startActivity(intent);
                    return true;
            }

        }
        return super.onKeyDown(keyCode, event);
    }


    /**
     * 初始化vp
     */

    public void initvpfragment() {
        // Arguments pair with titles by position: "" goes under the first title, "00" under the
        // second and "11" under the third.
        fragmentList.add(AT_Order_Fragment.newInstance(""));
        fragmentList.add(AT_Order_Fragment.newInstance("00"));
        fragmentList.add(AT_Order_Fragment.newInstance("11"));
        //设置颜色变化
        at_order_title.setOnTransitionListener(new OnTransitionTextListener().setColor(ContextCompat.getColor(this, R.color.cFAA93A), ContextCompat.getColor(this, R.color.c000000)).setSize(selectSize, unSelectSize));
        //图片的适配
        at_order_title.setScrollBar(new DrawableBar(this, R.drawable.at_jb_c62a5ff_c336cfe_2dp));
        // A limit of 3 covers every page, since there are only three, so switching tabs keeps
        // fragments alive instead of rebuilding them.
        at_order_vp.setOffscreenPageLimit(3);
        indicatorViewPager = new IndicatorViewPager(at_order_title, at_order_vp);
        adapter = new AT_JDD_Title_Adapter(AT_Order_Activity.this, getSupportFragmentManager(), CONTENT, fragmentList);
        indicatorViewPager.setAdapter(adapter);

    }
}
