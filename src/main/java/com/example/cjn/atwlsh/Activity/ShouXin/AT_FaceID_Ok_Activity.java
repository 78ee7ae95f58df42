/*
 * Shows a screen where the user must tick an agreement checkbox before the at_login button opens
 * AT_BangKa_Activity. initView styles the status bar and stores the instance in a static field. It
 * also wires the back dialog to close the screen and builds the bottom agreement sheet through
 * TDialog. The checkbox listener keeps ischock in step with the box and switches the hint and
 * button background. onclick, reached through the view binding, reads ischock to decide whether
 * login proceeds. Both the back key and the title back view show the back dialog instead of
 * leaving at once.
 */
package com.example.cjn.atwlsh.Activity.ShouXin;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.cjn.atwlsh.Activity.AT_Web_Activity;
import com.example.cjn.atwlsh.App;
import com.example.cjn.atwlsh.Base.BaseActivity;
import com.example.cjn.atwlsh.R;
import com.example.cjn.atwlsh.Utils.Utils;
import com.example.cjn.atwlsh.View.AT_SX_Back_Dialog;
import com.example.cjn.atwlsh.View.BottomDialog;
import com.gyf.immersionbar.ImmersionBar;

public class AT_FaceID_Ok_Activity  extends BaseActivity {


    @BindView(R.id.at_title_tv)
    TextView at_title_tv;

    @BindView(R.id.at_login_chebox)
    CheckBox at_login_chebox;

    @BindView(R.id.at_xieyi_rl)
    RelativeLayout at_xieyi_rl;

    @BindView(R.id.at_login)
    TextView at_login;
    /**
     * Set to the latest instance in initView so other code can reach this screen statically;
     * nothing here clears it.
     */
    public static AT_FaceID_Ok_Activity at_faceID_ok_activity;
    /**
     * Mirrors the checkbox state; onclick lets at_login proceed only while this is true.
     */
    public  boolean ischock = false;



    /**
     * Bottom sheet with three document rows and a cancel row; built in TDialog and shown by the
     * at_faceid_ok_xieyi click.
     */
    BottomDialog TimeDialog;

    @Override
    public int getLayoutId() {
        return R.layout.at_faceid_ok;
    }

    @Override
    public void initView() {
        ImmersionBar.with(this)
                .keyboardEnable(true)
                .statusBarDarkFont(true,0.2f)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.cffffff)
                .init();
        at_faceID_ok_activity = this;
        // Confirming the back dialog dismisses it and then closes this screen.
        at_sx_back_dialog.setonItemClick(new AT_SX_Back_Dialog.onItemClick() {
            @Override
            public void onItemClick() {
                at_sx_back_dialog.dismiss();
                finish();
            }
        });
        // Must run during initView, because onclick calls TimeDialog.show() without checking that
        // it exists.
        TDialog();
        at_login_chebox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @SuppressLint("WrongConstant")
            @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // When checked, the at_xieyi_rl hint is hidden and at_login gets the other
                // background. INVISIBLE keeps the hint's space, so the layout does not shift.
                // Unchecking restores both.
                if(isChecked){
                    ischock =  true;
                    at_xieyi_rl.setVisibility(View.INVISIBLE);
                    at_login.setBackground(getResources().getDrawable(R.drawable.at_cfaa93a_5dp, null));
                }else{
                    ischock =  false;
                    at_xieyi_rl.setVisibility(View.VISIBLE);
                    at_login.setBackground(getResources().getDrawable(R.drawable.at_cffcd8a_5dp, null));
                }
            }
        });
    }

    /**
     * Inflates the agreement sheet and hooks its rows. Each of the three document rows opens
     * AT_Web_Activity with "url" and "title" extras and then closes the sheet; the cancel row only
     * closes it.
     */
    public void TDialog(){
        View view = View.inflate(this, R.layout.at_faceid_hetong, null);

        view.findViewById(R.id.at_ht_1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                // The query string is filled from App.settings (custName, idCard) plus today's
                // date from Utils.toDay(). A setting that is absent becomes an empty parameter
                // instead of causing an error.
                bundle.putString("url", "https://contracts.example/contract/agreement/CCS_3.html?customer_name="+ App.settings.getString("custName", "") +"&customer_idcard_type=身份证&customer_idcard_no="+ App.settings.getString("idCard", "") +"&sign_date=" + Utils.toDay());
                bundle.putString("title", "《百信银行征信授权查询书》");
                Intent intent =new Intent(AT_FaceID_Ok_Activity.this, AT_Web_Activity.class);
                intent.putExtras(bundle);
                startActivity(intent);
                overridePendingTransition(R.anim.in_from_right,R.anim.out_from_left);
                TimeDialog.dismiss();
            }
        });

        view.findViewById(R.id.at_ht_2).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("url", "https://contracts.example/contract/agreement/CCS_4.html?customer_name="+ App.settings.getString("custName", "")+ "&customer_idcard_type=身份证&customer_idcard_no="+ App.settings.getString("idCard", "") +"&sign_date=" + Utils.toDay());
                bundle.putString("title", "《个人信息查询及使用授权书》");
                Intent intent =new Intent(AT_FaceID_Ok_Activity.this, AT_Web_Activity.class);
                intent.putExtras(bundle);
                startActivity(intent);
                overridePendingTransition(R.anim.in_from_right,R.anim.out_from_left);
                TimeDialog.dismiss();
            }
        });

        view.findViewById(R.id.at_ht_3).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                // Unlike the other two documents, this link also appends the stored phone value as
                // a parameter.
                bundle.putString("url", "https://contracts.example/contract/agreement/CCS_17.html?customer_name=" + App.settings.getString("custName", "")+ "&customer_idcard_type=身份证&customer_idcard_no="+ App.settings.getString("idCard", "") +"&sign_date=" + Utils.toDay()+"&customer_phone="+App.settings.getString("phone", ""));
                bundle.putString("title", "《个人授信借款合同》");
                Intent intent =new Intent(AT_FaceID_Ok_Activity.this, AT_Web_Activity.class);
                intent.putExtras(bundle);
                startActivity(intent);
                overridePendingTransition(R.anim.in_from_right,R.anim.out_from_left);
                TimeDialog.dismiss();
            }
        });

        //取消
        view.findViewById(R.id.at_ht_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TimeDialog.dismiss();
            }
        });
        // The row listeners read TimeDialog only when clicked. By then it is assigned here, so
        // creating it after attaching them is fine.
        TimeDialog = new BottomDialog(this);
        TimeDialog.setContentView(view);
        // Touches outside the sheet do not close it; only a document row or the cancel row
        // dismisses it.
        TimeDialog.setCanceledOnTouchOutside(false);
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // A back-key press is consumed and shows the confirmation dialog instead of finishing.
        // Other keys go to the default handling.
        if (event.getAction() == KeyEvent.ACTION_DOWN && KeyEvent.KEYCODE_BACK == keyCode){
            at_sx_back_dialog.show();

            return true;
        }
        return super.onKeyDown(keyCode, event);

    }

    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    @OnClick({R.id.at_login, R.id.at_title_back,R.id.at_faceid_ok_xieyi})
    public void onclick(View view){
        switch (view.getId()){
            case R.id.at_login:
                // Without the ticked box the click does nothing. finish() before startActivity
                // still lets the next screen open, because finish only schedules this activity to
                // close.
                if(ischock){
                        finish();
                        // The bundle is empty, so AT_BangKa_Activity receives no extras from here.
                        Bundle bundle = new Bundle();
                        Intent intent = new Intent(AT_FaceID_Ok_Activity.this, AT_BangKa_Activity.class);
                        intent.putExtras(bundle);
                        startActivity(intent);
                        overridePendingTransition(R.anim.in_from_right, R.anim.out_from_left);
                }
                break;
            case R.id.at_title_back://返回
                at_sx_back_dialog.show();
                break;
            case R.id.at_faceid_ok_xieyi:
                TimeDialog.show();
                break;
        }

    }

}
