/*
 * Offers two ways out of this screen and binds no view fields, only clicks. Either back button, or
 * the hardware back key, sets Constant.Mian, Constant.shop_tpye and Constant.shop_SuaXin to 1 and
 * brings MainActivity forward. The order button opens AT_Order_Activity on top of this screen.
 */
package com.example.cjn.atwlsh.Activity.Order;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import butterknife.OnClick;

import com.example.cjn.atwlsh.Base.BaseActivity;
import com.example.cjn.atwlsh.Constant;
import com.example.cjn.atwlsh.MainActivity;
import com.example.cjn.atwlsh.R;
import com.example.cjn.atwlsh.Utils.LogE;
import com.gyf.immersionbar.ImmersionBar;

public class AT_Order_OK_Activity extends BaseActivity {

    /**
     * Starts the screen with an empty bundle, and nothing is read from it.
     */
    public static void newInstance(Context context) {
        Bundle bundle = new Bundle();
        Intent intent = new Intent(context, AT_Order_OK_Activity.class);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.at_order_ok;
    }

    @Override
    public void initView() {
        ImmersionBar.with(this).keyboardEnable(true)
                .statusBarDarkFont(true, 0.2f)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.cffffff)
                .init();

    }

    @OnClick({R.id.at_wxok_back, R.id.at_wxok_backs, R.id.at_wxok_order})
    public void onclick(View view) {
        switch (view.getId()) {
            // 返回首页
            case R.id.at_wxok_back:
            // at_wxok_back falls through to this case, so both buttons share one branch.
            case R.id.at_wxok_backs:
                LogE.LogE("点击跳转");
                // These three values are set before MainActivity comes forward, and onKeyDown
                // repeats them, so the two paths must stay in step.
                Constant.Mian = 1;
                Constant.shop_tpye = 1;
                Constant.shop_SuaXin = 1;
                Intent intent = new Intent();
                intent.setClass(AT_Order_OK_Activity.this, MainActivity.class);
                // CLEAR_TOP with SINGLE_TOP finishes the activities above an existing
                // MainActivity, this one included, and hands the intent to that instance.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivity(intent);

                break;
            // 查看订单
            case R.id.at_wxok_order:
                // This screen stays beneath AT_Order_Activity, whose own back path uses CLEAR_TOP
                // to MainActivity. That clears this screen as well when MainActivity is lower in
                // the task.
                AT_Order_Activity.newInstance(this);
                break;
            default:
                break;

        }

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // Back is consumed on key-down by returning true, which skips the default finish; every
        // other key goes to the superclass.
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            switch (keyCode) {
                case KeyEvent.KEYCODE_BACK:
                    Constant.Mian = 1;
                    Constant.shop_tpye = 1;
                    Constant.shop_SuaXin = 1;
                    Intent intent = new Intent();
                    intent.setClass(AT_Order_OK_Activity.this, MainActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    startActivity(intent);
                    return true;
            }

        }
        return super.onKeyDown(keyCode, event);
    }
}
