/*
 * Receives the WeChat SDK's result through handleIntent, both on creation and when a new intent
 * reaches the running activity, and finishes after every response. A pay response closes the order
 * screen's loading dialog, then calls that screen's success or failure method, reaching it through
 * its static at_confirm_order_activity field.
 */
package com.example.cjn.atwlsh.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.example.cjn.atwlsh.Activity.Shop.AT_Confirm_Order_Activity;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * WeChat's pay result: the WeChat SDK starts this activity with the answer to the pay request
 * that AT_Confirm_Order_Activity sent, and it hands the answer to that screen.
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {
    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        api = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID");
        api.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent keeps getIntent matching the newest result before it is handled.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            // The loading dialog stays open after the pay request was sent.
            AT_Confirm_Order_Activity.at_confirm_order_activity.DismissLoadDialog();
            // Only ERR_OK counts as paid; any other code, a user cancel included, takes the
            // failure path.
            if (resp.errCode == BaseResp.ErrCode.ERR_OK) {
                AT_Confirm_Order_Activity.at_confirm_order_activity.InitWXOK();
            } else {
                AT_Confirm_Order_Activity.at_confirm_order_activity.Bay_ShiBai_Dialog();
            }
        }
        finish();
    }
}
