/*
 * Shows the 更多 screen, where clicks go back, open the password or feedback screens, or log the
 * user out. Logout posts to API.logout, and only a successful answer wipes the stored user fields
 * in App.editor, resets the static login flags in Constant and returns to MainActivity. The
 * loading dialog is shown before the request, and every callback branch dismisses it, so no
 * outcome leaves it on screen.
 */
package com.example.cjn.atwlsh.Activity.My;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.cjn.atwlsh.App;
import com.example.cjn.atwlsh.Base.BaseActivity;
import com.example.cjn.atwlsh.Constant;
import com.example.cjn.atwlsh.MainActivity;
import com.example.cjn.atwlsh.OKHttpUtils.API;
import com.example.cjn.atwlsh.OKHttpUtils.CallBackUtil;
import com.example.cjn.atwlsh.OKHttpUtils.ErrorBean;
import com.example.cjn.atwlsh.OKHttpUtils.OkhttpUtil;
import com.example.cjn.atwlsh.R;
import com.example.cjn.atwlsh.Utils.AT_Toast;
import com.example.cjn.atwlsh.Utils.Utils;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

/**
 * 更多: password settings, feedback and logout.
 */
public class AT_More_Activity extends BaseActivity {
    @BindView(R.id.at_title_tv)
    TextView at_title_tv;

    /**
     * Starts the screen from the given Context with an empty bundle, so the screen reads no
     * extras.
     */
    public static void newInstance(Context context) {
        Bundle bundle = new Bundle();
        Intent intent = new Intent(context, AT_More_Activity.class);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.at_more;
    }

    @Override
    public void initView() {
        ImmersionBar.with(this).keyboardEnable(true).statusBarDarkFont(true, 0.2f)
                .fitsSystemWindows(true).statusBarColor(R.color.cffffff).init();
        at_title_tv.setText("更多");
    }

    /**
     * The generated binding routes clicks on these four ids here, and the switch picks the action
     * by the clicked view's id.
     */
    @OnClick({R.id.at_title_back, R.id.at_more_password, R.id.at_more_fankui, R.id.at_more_tuichu})
    public void onclick(View view) {
        switch (view.getId()) {
            case R.id.at_title_back:
                finish();
                break;
            case R.id.at_more_password:
                AT_Set_Password_Activity.newInstance(this);
                break;
            case R.id.at_more_fankui:
                AT_FanKui_Activity.newInstance(this);
                break;
            case R.id.at_more_tuichu:
                Api_logout();
                break;
        }
    }

    //退出登录
    public void Api_logout() {
        ShowLoadDialog();
        Map<String, String> params = new HashMap<>();
        // key16 gets a fresh Utils.getRandomValue() on every request, the same as the other
        // requests in these screens.
        params.put("key16", Utils.getRandomValue());
        OkhttpUtil.okHttpPost(API.logout, params, new CallBackUtil.CallBackString() {
            @Override
            public void onFailure(Call call, Exception e) {
                // On a network failure only the dialog closes; the stored user data and the login
                // flags stay as they were.
                DismissLoadDialog();
            }

            @Override
            public void onResponse(String response) {
                DismissLoadDialog();
                // Each user field is overwritten with an empty string rather than removed, so
                // later reads find "" instead of a missing key.
                App.editor.putString("face", "");
                App.editor.putString("phone", "");
                App.editor.putString("idCard", "");
                App.editor.putString("nickName", "");
                App.editor.putString("accessToken", "");
                App.editor.putString("custName", "");
                // commit writes synchronously, so the cleared values are stored before
                // MainActivity is started below.
                App.editor.commit();
                // Both values are static state shared with other screens; logout sets isLogin to 0
                // and Mian to 1.
                Constant.isLogin = 0;
                Constant.Mian = 1;

                Intent intent = new Intent(AT_More_Activity.this, MainActivity.class);
                // CLEAR_TOP finishes the activities above an existing MainActivity, and SINGLE_TOP
                // hands the intent to that instance instead of creating a new one, so back no
                // longer returns to the settings screens.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivity(intent);
                finish();
            }

            @Override
            public void Errordata(String response) {
                DismissLoadDialog();
                // The error body is parsed into the inherited errorBean field, and its msg is
                // shown; the empty-string prefix turns a null msg into the text null.
                errorBean = new Gson().fromJson(response, ErrorBean.class);
                AT_Toast.AT_Toast("" + errorBean.getMsg());
            }
        });
    }
}
