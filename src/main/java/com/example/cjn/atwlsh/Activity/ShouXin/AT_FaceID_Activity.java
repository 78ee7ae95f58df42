/*
 * Runs the face-recognition step. The screen shows the masked customer name and an agreement
 * checkbox whose state, kept in ischock, decides whether the start button does anything. Start
 * launches the liveness SDK screen under request code 10003. A successful result hands its
 * meglive_data to Api_face, which posts it and passes the answer's next, channelNo and download to
 * AT_Next_ChannelNo before closing. The back key and the title back button both open
 * at_sx_back_dialog, and only its confirm closes the screen.
 */
package com.example.cjn.atwlsh.Activity.ShouXin;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.cjn.atwlsh.App;
import com.example.cjn.atwlsh.Base.BaseActivity;
import com.example.cjn.atwlsh.Entry.AT_Matching_Entry;
import com.example.cjn.atwlsh.OKHttpUtils.API;
import com.example.cjn.atwlsh.OKHttpUtils.CallBackUtil;
import com.example.cjn.atwlsh.OKHttpUtils.ErrorBean;
import com.example.cjn.atwlsh.OKHttpUtils.OkhttpUtil;
import com.example.cjn.atwlsh.R;
import com.example.cjn.atwlsh.Utils.AT_Next_ChannelNo;
import com.example.cjn.atwlsh.Utils.AT_Toast;
import com.example.cjn.atwlsh.Utils.Utils;
import com.example.cjn.atwlsh.View.AT_SX_Back_Dialog;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.megvii.meglive_sdk.detect.color.FmpColorfulActivity;

import java.util.HashMap;

import okhttp3.Call;

/**
 * Face step: with the agreement ticked, the liveness check runs; its data goes to certify/face,
 * and the answer's next step to AT_Next_ChannelNo.
 */
public class AT_FaceID_Activity extends BaseActivity {
    @BindView(R.id.at_title_tv)
    TextView at_title_tv;
    @BindView(R.id.at_face_name)
    TextView at_face_name;
    @BindView(R.id.at_xieyi_tv)
    TextView at_xieyi_tv;
    @BindView(R.id.at_login_chebox)
    CheckBox at_login_chebox;
    @BindView(R.id.at_xieyi_rl)
    RelativeLayout at_xieyi_rl;
    @BindView(R.id.at_login)
    TextView at_login;
    @BindView(R.id.at_faceimg)
    ImageView at_faceimg;

    /**
     * Mirrors the checkbox; while false, taps on the start button are ignored.
     */
    public boolean ischock = false;
    /**
     * Replaced by the parsed answer of Api_face.
     */
    AT_Matching_Entry at_matching_entry = new AT_Matching_Entry();

    @Override
    public int getLayoutId() {
        return R.layout.at_faceid;
    }

    @Override
    public void initView() {
        // Dark status-bar icons on a white bar, with the layout fitting the system windows and
        // resized for the keyboard.
        ImmersionBar.with(this).keyboardEnable(true).statusBarDarkFont(true, 0.2f).fitsSystemWindows(true).statusBarColor(R.color.cffffff).init();
        at_title_tv.setText("人脸识别");
        // The first character of the name becomes "*", as on AT_BangKa_Activity.
        StringBuilder AT_Name = new StringBuilder(App.settings.getString("custName", ""));
        // With custName "张三" this gives "*三". An empty name gives just "*", because replace clamps
        // the end index to the length.
        AT_Name.replace(0, 1, "*");
        at_face_name.setText("请确保是" + AT_Name + "本人操作");
        // Confirming the back dialog is the only path in this class that closes the screen without
        // an answer.
        at_sx_back_dialog.setonItemClick(new AT_SX_Back_Dialog.onItemClick() {
            @Override
            public void onItemClick() {
                at_sx_back_dialog.dismiss();
                finish();
            }
        });
        at_login_chebox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                ischock = isChecked;
                // Ticking hides the agreement row and switches the button background; unticking
                // restores both.
                at_xieyi_rl.setVisibility(isChecked ? View.INVISIBLE : View.VISIBLE);
                at_login.setBackgroundResource(isChecked ? R.drawable.at_cfaa93a_5dp : R.drawable.at_cffcd8a_5dp);
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Consumes the back key so it opens the confirm dialog instead of closing the activity.
        if (event.getAction() == KeyEvent.ACTION_DOWN && KeyEvent.KEYCODE_BACK == keyCode) {
            at_sx_back_dialog.show();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @OnClick({R.id.at_login, R.id.at_title_back})
    public void onclick(View view) {
        switch (view.getId()) {
            case R.id.at_login:
                if (ischock) {
                    // 10003 is the request code matched in onActivityResult.
                    startActivityForResult(new Intent(this, FmpColorfulActivity.class), 10003);
                }
                break;
            case R.id.at_title_back:
                at_sx_back_dialog.show();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled check leaves the screen as it is.
        if (requestCode == 10003 && resultCode == RESULT_OK) {
            Api_face(data.getStringExtra("meglive_data"));
        }
    }

    public void Api_face(String meglive_data) {
        // The loading dialog is dismissed in each of the three callbacks below.
        ShowLoadDialog();
        HashMap<String, String> map = new HashMap<>();
        // key16 carries a fresh Utils.getRandomValue() on every request.
        map.put("key16", Utils.getRandomValue());
        // The "" + prefix turns a null extra into the text "null".
        map.put("meglive_data", "" + meglive_data);
        OkhttpUtil.okHttpPost(API.face, map, new CallBackUtil.CallBackString() {
            @Override
            public void onFailure(Call call, Exception e) {
                // A network failure only hides the loading dialog; the user can tap start again.
                DismissLoadDialog();
            }

            @Override
            public void onResponse(String response) {
                DismissLoadDialog();
                at_matching_entry = new Gson().fromJson(response, AT_Matching_Entry.class);
                // Each field is concatenated to a string, so a missing one is passed as "null".
                // finish() then removes this screen from the back stack.
                AT_Next_ChannelNo.Next(AT_FaceID_Activity.this, "" + at_matching_entry.getData().getNext(), "" + at_matching_entry.getData().getChannelNo(), "" + at_matching_entry.getData().getDownload());
                finish();
            }

            @Override
            public void Errordata(String s) {
                DismissLoadDialog();
                // The error body is parsed and its msg is toasted, and the screen stays open for
                // another attempt.
                errorBean = new Gson().fromJson(s, ErrorBean.class);
                AT_Toast.AT_Toast("" + errorBean.getMsg());
            }
        });
    }
}
