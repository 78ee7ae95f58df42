/*
 * Shows an order confirmation screen and drives its WeChat payment. newInstance passes a spec id
 * plus shop and item names as extras. initView reads these, shows the names and calls Api_create,
 * which posts the spec id and fills the amounts, image and orderId from the reply. The buy button
 * sends that orderId to Api_gotoPay. On success, it builds a PayReq from the reply and hands it to
 * the IWXAPI created in initView. On error, it opens one of three dialogs. All dialogs inflate the
 * same at_bay layout and share the center_dialog field. Their leave-buttons set shared Constant
 * flags and bring MainActivity back to the top. The back key and title back button both ask for
 * confirmation before the screen closes.
 */
package com.example.cjn.atwlsh.Activity.Shop;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.example.cjn.atwlsh.Activity.Order.AT_Order_OK_Activity;
import com.example.cjn.atwlsh.Base.BaseActivity;
import com.example.cjn.atwlsh.Constant;
import com.example.cjn.atwlsh.Entry.AT_WX_Entry;
import com.example.cjn.atwlsh.Entry.AT_XiaDan_Entry;
import com.example.cjn.atwlsh.MainActivity;
import com.example.cjn.atwlsh.OKHttpUtils.CallBackUtil;
import com.example.cjn.atwlsh.OKHttpUtils.ErrorBean;
import com.example.cjn.atwlsh.OKHttpUtils.OkhttpUtil;
import com.example.cjn.atwlsh.R;
import com.example.cjn.atwlsh.Utils.AT_Toast;
import com.example.cjn.atwlsh.Utils.GlideRoundTransform;
import com.example.cjn.atwlsh.Utils.LogE;
import com.example.cjn.atwlsh.Utils.Utils;
import com.example.cjn.atwlsh.View.CENTER_Dialog;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.HashMap;

import okhttp3.Call;

// 确认订单页面
public class AT_Confirm_Order_Activity extends BaseActivity {
    @BindView(R.id.at_title_tv)
    TextView at_title_tv;
    /**
     * Replaced by the parsed create response in Api_create; the initial instance is only a
     * placeholder until then.
     */
    AT_XiaDan_Entry entry = new AT_XiaDan_Entry();
    @BindView(R.id.at_confirm_allmoney)
    TextView at_confirm_allmoney;
    @BindView(R.id.at_confirm_money)
    TextView at_confirm_money;
    @BindView(R.id.at_confirm_img)
    ImageView at_confirm_img;
    @BindView(R.id.at_item_name)
    TextView at_item_name;
    @BindView(R.id.at_shop_name)
    TextView at_shop_name;
    /**
     * Replaced by the parsed pay response in Api_gotoPay before its fields are read.
     */
    AT_WX_Entry wxentry = new AT_WX_Entry();
    /**
     * Created in initView; Api_gotoPay uses it, so initView must have run before a pay reply
     * arrives.
     */
    private IWXAPI api;
    /**
     * Holds whichever dialog was built last; each dialog method overwrites it and the button
     * listeners read it at click time, so they dismiss the current dialog.
     */
    CENTER_Dialog center_dialog;
    public String itemSpecId = "";
    public String items_shop_name = "";
    public String items_item_name = "";
    /**
     * Filled only when Api_create succeeds; the buy button sends whatever value it holds at that
     * moment.
     */
    public String orderId = "";
    /**
     * Overwritten by each new instance, so it always refers to the latest one, and cleared when
     * that one is destroyed.
     */
    public static AT_Confirm_Order_Activity at_confirm_order_activity;

    @Override
    public int getLayoutId() {
        return R.layout.at_confirm_order;
    }

    /**
     * The three extra keys must match the ones initView reads back; no FLAG_ACTIVITY_NEW_TASK is
     * added, so the context is expected to be an Activity.
     */
    public static void newInstance(Context context, String item_SpecId, String item_shop_name, String item_item_name) {

        Bundle bundle = new Bundle();
        bundle.putString("itemSpecId", item_SpecId);
        bundle.putString("items_shop_name", item_shop_name);
        bundle.putString("items_item_name", item_item_name);
        Intent intent = new Intent(context, AT_Confirm_Order_Activity.class);
        intent.putExtras(bundle);
        context.startActivity(intent);

    }

    // 初始化视图
    @Override
    public void initView() {
        ImmersionBar.with(this)
                .keyboardEnable(true)  //解决软键盘与底部输入框冲突问题
                .statusBarDarkFont(true, 0.2f)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.cffffff)
                .init();

        at_confirm_order_activity = this;

        // The third argument asks the SDK to check the WeChat app's signature; registerApp
        // registers the same app id before any sendReq in Api_gotoPay.
        api = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID", true);
        api.registerApp("YOUR_WX_APP_ID");

        // getExtras() is read without a check, so the screen relies on being opened through
        // newInstance or another caller that sets these extras.
        itemSpecId = getIntent().getExtras().getString("itemSpecId");
        items_shop_name = getIntent().getExtras().getString("items_shop_name");
        items_item_name = getIntent().getExtras().getString("items_item_name");

        at_title_tv.setText(R.string.at_shop_confirm_order);
        // Api_create returns at once and its reply arrives later, so initAll shows the names first
        // and the amounts and image fill in afterwards.
        Api_create(itemSpecId);
        initAll();

    }

    public void initAll() {
        // Concatenating with "" turns a missing extra into the visible text "null" instead of
        // clearing the view.
        at_item_name.setText(items_item_name + "");
        at_shop_name.setText(items_shop_name + "");
    }

    /**
     * Only codes 8002 and 8003 get their own texts; any other code leaves the layout's default
     * texts. Both buttons then behave the same.
     */
    public void Center_Dialog(String code) {

        View corcontentView = View.inflate(this, R.layout.at_bay, null);
        TextView at_bay_tetle1 = (TextView) corcontentView.findViewById(R.id.at_bay_tetle1);
        TextView at_bay_tetle2 = (TextView) corcontentView.findViewById(R.id.at_bay_tetle2);
        TextView at_bay_btn1 = (TextView) corcontentView.findViewById(R.id.at_bay_btn1);
        TextView at_bay_btn2 = (TextView) corcontentView.findViewById(R.id.at_bay_btn2);

        if (code.equals("8002")) {

            at_bay_tetle1.setText("抱歉，此商品已下架");
            at_bay_tetle2.setText("暂时无法购买");
            at_bay_btn1.setText("查看其它好物");
            at_bay_btn2.setText("我知道了");

        }
        if (code.equals("8003")) {

            at_bay_tetle1.setText("抱歉，此商品库存不足");
            at_bay_tetle2.setText("暂时无法购买");
            at_bay_btn1.setText("查看其它好物");
            at_bay_btn2.setText("我知道了");

        }
        at_bay_btn1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                center_dialog.dismiss();
                // Three shared Constant fields are set to 1 before MainActivity is reopened.
                Constant.Mian = 1;
                Constant.shop_tpye = 1;
                Constant.shop_SuaXin = 1;
                Intent intent = new Intent();
                intent.setClass(AT_Confirm_Order_Activity.this, MainActivity.class);
                // With CLEAR_TOP and SINGLE_TOP, an existing MainActivity in the task is reused:
                // activities above it, this one included, are finished and that instance receives
                // the intent instead of a new one being created.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivity(intent);

            }
        });
        at_bay_btn2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                center_dialog.dismiss();
                Constant.Mian = 1;
                Constant.shop_tpye = 1;
                Constant.shop_SuaXin = 1;
                Intent intent = new Intent();
                intent.setClass(AT_Confirm_Order_Activity.this, MainActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivity(intent);

            }
        });
        center_dialog = new CENTER_Dialog(this);
        center_dialog.setContentView(corcontentView);
        // Only outside taps are blocked here, so the back key can still cancel this dialog;
        // Back_Dialog uses setCancelable(false) to block both.
        center_dialog.setCanceledOnTouchOutside(false);
        center_dialog.show();

    }

    @SuppressLint("WrongConstant")
    public void Bay_ShiBai_Dialog() {

        View corcontentView = View.inflate(this, R.layout.at_bay, null);
        TextView at_bay_tetle1 = (TextView) corcontentView.findViewById(R.id.at_bay_tetle1);
        TextView at_bay_tetle2 = (TextView) corcontentView.findViewById(R.id.at_bay_tetle2);
        TextView at_bay_btn1 = (TextView) corcontentView.findViewById(R.id.at_bay_btn1);
        TextView at_bay_btn2 = (TextView) corcontentView.findViewById(R.id.at_bay_btn2);

        at_bay_tetle1.setText("购买失败");
        at_bay_tetle2.setText("请稍后重试");
        at_bay_btn1.setText("我知道了");
        // The failure dialog has a single button; hiding btn2 leaves btn1 as the only way out, and
        // it returns to MainActivity.
        at_bay_btn2.setVisibility(View.GONE);
        at_bay_btn1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                center_dialog.dismiss();

                Constant.Mian = 1;
                Constant.shop_tpye = 1;
                Constant.shop_SuaXin = 1;
                Intent intent = new Intent();
                intent.setClass(AT_Confirm_Order_Activity.this, MainActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivity(intent);

            }
        });

        center_dialog = new CENTER_Dialog(this);
        center_dialog.setContentView(corcontentView);
        center_dialog.setCanceledOnTouchOutside(false);
        center_dialog.show();

    }


    @SuppressLint("WrongConstant")
    public void Back_Dialog() {

        View corcontentView = View.inflate(this, R.layout.at_bay, null);
        TextView at_bay_tetle1 = (TextView) corcontentView.findViewById(R.id.at_bay_tetle1);
        TextView at_bay_tetle2 = (TextView) corcontentView.findViewById(R.id.at_bay_tetle2);
        TextView at_bay_btn1 = (TextView) corcontentView.findViewById(R.id.at_bay_btn1);
        TextView at_bay_btn2 = (TextView) corcontentView.findViewById(R.id.at_bay_btn2);

        at_bay_tetle1.setText("确认要放弃支付？");
        at_bay_tetle2.setVisibility(View.GONE);
        at_bay_btn1.setText("继续支付");
        at_bay_btn2.setText("确认离开");
        at_bay_btn1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Continuing to pay only closes the dialog and leaves the screen and its orderId
                // as they are.
                center_dialog.dismiss();

            }
        });
        at_bay_btn2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                center_dialog.dismiss();
                // Leaving finishes just this activity, without the Constant flags or the
                // MainActivity intent the other dialogs use.
                finish();

            }
        });

        center_dialog = new CENTER_Dialog(this);
        center_dialog.setContentView(corcontentView);
        center_dialog.setCancelable(false);
        center_dialog.show();

    }

    public void InitWXOK() {
        // Opens the order success screen from this activity's context.
        AT_Order_OK_Activity.newInstance(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // An older instance being destroyed after a newer one has started must not clear the newer
        // one's reference, hence the identity check.
        if (at_confirm_order_activity == this) {
            at_confirm_order_activity = null;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes the back press, so the default finish never runs and the only
        // way out is through Back_Dialog.
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            if (KeyEvent.KEYCODE_BACK == keyCode) {
                Back_Dialog();
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @OnClick({R.id.at_title_back, R.id.at_confirm_buy})
    public void onclick(View view) {

        switch (view.getId()) {

            case R.id.at_title_back:

                Back_Dialog();

                break;

            case R.id.at_confirm_buy:

                // Sends the orderId stored by the last successful Api_create.
                Api_gotoPay(orderId);
                break;

        }

    }

    // 创建订单并显示金额
    public void Api_create(String specId) {

        // Each of the three callbacks below dismisses this loading dialog first, so it closes
        // whichever way the call ends.
        ShowLoadDialog();
        HashMap<String, String> hashMap = new HashMap<>();
        // A fresh random key16 value is sent with every request.
        hashMap.put("key16", Utils.getRandomValue());//key，非空
        hashMap.put("itemSpecId", specId); //String 必传
        OkhttpUtil.okHttpPost("https://api.example/orderApi/order/create", hashMap, new CallBackUtil.CallBackString() {

            @Override
            public void onFailure(Call call, Exception e) {
                DismissLoadDialog();
                AT_Toast.AT_Toast("网络异常，请稍后重试");
            }

            @Override
            public void onResponse(String response) {
                DismissLoadDialog();
                Gson gson = new Gson();
                // The reply is read as entry.data.orderVO; the total and the payable amount are
                // shown in two separate views with a 元 suffix.
                entry = gson.fromJson(response.toString(), AT_XiaDan_Entry.class);
                at_confirm_allmoney.setText(entry.getData().getOrderVO().getTotalAmount() + "元");
                orderId = entry.getData().getOrderVO().getOrderId();
                at_confirm_money.setText(entry.getData().getOrderVO().getAmount() + "元");
                // A null image URL becomes the string "null", which Glide cannot load, so the
                // error image R.mipmap.ic_launcher is shown instead.
                Glide.with(AT_Confirm_Order_Activity.this).load(entry.getData().getOrderVO().getOrderImage() + "")
                        .error(R.mipmap.ic_launcher)
                        .transform(new CenterCrop(), new GlideRoundTransform(AT_Confirm_Order_Activity.this, 5))
                        .into(at_confirm_img);

            }

            @Override
            public void Errordata(String response) {
                DismissLoadDialog();
                // The server's error body is parsed as ErrorBean and its msg is shown as a toast.
                AT_Toast.AT_Toast("" + new Gson().fromJson(response, ErrorBean.class).getMsg());
            }
        });
    }

    // 支付接口
    public void Api_gotoPay(String orderId) {

        ShowLoadDialog();
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("key16", Utils.getRandomValue());//key，非空
        hashMap.put("orderId", orderId); //String 必传
        hashMap.put("payMethod", "1"); //String 必传 1微信
        OkhttpUtil.okHttpPost("https://api.example/orderApi/order/gotoPay", hashMap, new CallBackUtil.CallBackString() {

            @Override
            public void onFailure(Call call, Exception e) {
                DismissLoadDialog();
                // Unlike Api_create, a network failure here opens the purchase-failed dialog
                // rather than a toast.
                Bay_ShiBai_Dialog();
            }

            @Override
            public void onResponse(String response) {
                DismissLoadDialog();
                LogE.LogCs("确认购买"+ response);
                Gson gson = new Gson();
                wxentry = gson.fromJson(response.toString(), AT_WX_Entry.class);

                PayReq req = new PayReq();
                // Each PayReq field is copied from data.gotoPayMap; the + "" turns a missing value
                // into the text "null" rather than leaving the field null.
                req.appId = wxentry.getData().getGotoPayMap().getAppid() + "";
                req.partnerId = wxentry.getData().getGotoPayMap().getPartnerid() + "";
                req.prepayId = wxentry.getData().getGotoPayMap().getPrepayid() + "";
                // "Sign=WXPay" is the fixed package value the WeChat SDK expects for app payments,
                // not a value from the reply.
                req.packageValue = "Sign=WXPay";
                req.nonceStr = wxentry.getData().getGotoPayMap().getNoncestr() + "";

                req.timeStamp = wxentry.getData().getGotoPayMap().getTimestamp() + "";

                req.sign = wxentry.getData().getGotoPayMap().getSign() + "";

                // sendReq only hands the request to the WeChat app; the payment result is not
                // reported back to this callback.
                api.sendReq(req);

                // Re-shows the loading dialog while the WeChat payment is under way; this class
                // does not dismiss it again.
                ShowLoadDialog();

            }

            @Override
            public void Errordata(String response) {
                DismissLoadDialog();
                Gson gson = new Gson();
                ErrorBean entry = new ErrorBean();
                // The new ErrorBean above is replaced straight away by the parsed error body,
                // whose code selects the dialog below.
                entry = gson.fromJson(response.toString(), ErrorBean.class);
                // 8002 and 8003 open their own dialog. Any other error code opens the failure
                // dialog.
                if (entry.getCode().equals("8002")) {

                    Center_Dialog("8002");

                } else if (entry.getCode().equals("8003")) {

                    Center_Dialog("8003");

                } else {
                    Bay_ShiBai_Dialog();
                }
            }
        });
    }

}
