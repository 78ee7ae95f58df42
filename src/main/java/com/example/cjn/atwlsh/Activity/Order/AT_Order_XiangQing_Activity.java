/*
 * Shows the details of one order, requested from API.getOrderDetails with the orderId taken from
 * the launching intent. The answer is parsed into entry, its order part is kept in vo, and initAll
 * copies vo into the bound views and into two plain-text lists built with Text_Adapter. Back, the
 * dialog and the rules toggle work at any time. The other clicks read vo, so they are ignored
 * until an answer has loaded; they open the store list, the use records, the dialer with the first
 * store's phone number, or that store's shop screen.
 */
package com.example.cjn.atwlsh.Activity.Order;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.cjn.atwlsh.Activity.Shop.AT_Shop_Item_Activity;
import com.example.cjn.atwlsh.Base.BaseActivity;
import com.example.cjn.atwlsh.Entry.AT_Order_XiangQing_Entry;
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
import java.util.List;

import okhttp3.Call;

/**
 * 订单详情: the order of the "orderId" extra from order/getOrderDetails, with its stores
 * (AT_Order_MenDian_Activity) and use records (AT_Order_JiLu_Activity).
 */
public class AT_Order_XiangQing_Activity extends BaseActivity {
    @BindView(R.id.at_title_tv)
    TextView at_title_tv;
    @BindView(R.id.at_title_right_img)
    ImageView at_title_right_img;
    @BindView(R.id.at_order_xq_item_mame)
    TextView at_order_xq_item_mame;
    @BindView(R.id.at_order_xq_shop_mame)
    TextView at_order_xq_shop_mame;
    @BindView(R.id.at_order_xq_money)
    TextView at_order_xq_money;
    @BindView(R.id.at_order_xiangqing_time)
    TextView at_order_xiangqing_time;
    @BindView(R.id.at_order_mendian_rl)
    RelativeLayout at_order_mendian_rl;
    @BindView(R.id.at_order_mendian_size)
    TextView at_order_mendian_size;
    @BindView(R.id.at_order_liet_shop_name)
    TextView at_order_liet_shop_name;
    @BindView(R.id.at_order_list_shop_adderss)
    TextView at_order_list_shop_adderss;
    @BindView(R.id.at_order_xq_cishu)
    TextView at_order_xq_cishu;
    @BindView(R.id.at_shop_xiangqing_jieshao_recy)
    RecyclerView at_shop_xiangqing_jieshao_recy;
    @BindView(R.id.at_order_guze_recy)
    RecyclerView at_order_guze_recy;
    @BindView(R.id.at_order_sqzk_text)
    TextView at_order_sqzk_text;
    @BindView(R.id.at_order_sqzk_img)
    ImageView at_order_sqzk_img;
    @BindView(R.id.at_order_bottom)
    RelativeLayout at_order_bottom;
    @BindView(R.id.at_order_xq_next)
    TextView at_order_xq_next;
    @BindView(R.id.at_order_xq_guoqi)
    ImageView at_order_xq_guoqi;
    @BindView(R.id.at_order_xq_shiyong)
    ImageView at_order_xq_shiyong;

    /**
     * Starts as an empty entry and is replaced by the parsed answer; the rest of the class reads
     * only vo taken from it.
     */
    AT_Order_XiangQing_Entry entry = new AT_Order_XiangQing_Entry();
    /**
     * The loaded order; null until order/getOrderDetails answers.
     */
    AT_Order_XiangQing_Entry.DataBean.OrderDetailsVOBean vo;
    /**
     * Overwritten in initView from the intent extra; newInstance is how a caller supplies it.
     */
    public String orderId = "";

    /**
     * Stores orderId under the same key that initView reads, then starts the screen.
     */
    public static void newInstance(Context context, String orderId) {
        Bundle bundle = new Bundle();
        bundle.putString("orderId", orderId);
        Intent intent = new Intent(context, AT_Order_XiangQing_Activity.class);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.at_order_xiangqing;
    }

    @Override
    public void initView() {
        ImmersionBar.with(this).keyboardEnable(true)
                .statusBarDarkFont(true, 0.2f)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.cffffff)
                .init();
        at_title_tv.setText("订单详情");
        // getExtras is read directly, so the intent must carry a bundle, as newInstance provides.
        orderId = getIntent().getExtras().getString("orderId");
        at_shop_xiangqing_jieshao_recy.setLayoutManager(new LinearLayoutManager(this));
        // Nested scrolling is turned off, so each list does not scroll on its own inside its
        // parent.
        at_shop_xiangqing_jieshao_recy.setNestedScrollingEnabled(false);
        at_order_guze_recy.setLayoutManager(new LinearLayoutManager(this));
        at_order_guze_recy.setNestedScrollingEnabled(false);
        Api_getOrderDetails();
    }

    public void Api_getOrderDetails() {
        ShowLoadDialog();
        HashMap<String, String> map = new HashMap<>();
        map.put("key16", Utils.getRandomValue());
        // The empty-string prefix sends the text null if orderId is null.
        map.put("orderId", "" + orderId);
        OkhttpUtil.okHttpPost(API.getOrderDetails, map, new CallBackUtil.CallBackString() {
            @Override
            public void onFailure(Call call, Exception e) {
                DismissLoadDialog();
            }

            @Override
            public void onResponse(String response) {
                DismissLoadDialog();
                // vo is set before initAll runs, because initAll reads only vo.
                entry = new Gson().fromJson(response, AT_Order_XiangQing_Entry.class);
                vo = entry.getData().getOrderDetailsVO();
                initAll();
            }

            @Override
            public void Errordata(String s) {
                DismissLoadDialog();
                errorBean = new Gson().fromJson(s, ErrorBean.class);
                // The server's msg is shown, and nothing on the screen changes.
                AT_Toast.AT_Toast("" + errorBean.getMsg());
            }
        });
    }

    /**
     * Shows the order. "00" is usable; "11" used and any other status expired, each with its mark
     * and the bar to buy again.
     */
    public void initAll() {
        // The empty-string prefix turns each value into text, so a null field displays as null.
        at_order_xq_item_mame.setText("" + vo.getItemName());
        at_order_xq_shop_mame.setText("" + vo.getShopName());
        at_order_xq_money.setText(vo.getAmount() + "元");
        at_order_xiangqing_time.setText("有效期至：" + vo.getValidTime());
        at_order_xq_cishu.setText("使用次数：" + vo.getUseCount());
        // Three stores give 3家门店适用. Only the first store's name and address are shown, and with
        // zero stores those two views keep the text they already had.
        at_order_mendian_size.setText(vo.getStoreVOList().size() + "家门店适用");
        if (vo.getStoreVOList().size() > 0) {
            at_order_liet_shop_name.setText("" + vo.getStoreVOList().get(0).getStoreName());
            at_order_list_shop_adderss.setText("" + vo.getStoreVOList().get(0).getAddress());
        }
        // Each call builds new Text_Adapters over the lists held in vo.
        at_shop_xiangqing_jieshao_recy.setAdapter(new Text_Adapter(vo.getIntroduceList()));
        at_order_guze_recy.setAdapter(new Text_Adapter(vo.getRuleList()));
        // Traced: status 11 shows the used mark, hides the expired mark and shows the bottom bar;
        // 00 hides both marks and the bar; any other value, such as 22, shows the expired mark and
        // the bar.
        at_order_xq_shiyong.setVisibility(vo.getStatus().equals("11") ? View.VISIBLE : View.GONE);
        at_order_xq_guoqi.setVisibility(vo.getStatus().equals("00") || vo.getStatus().equals("11") ? View.GONE : View.VISIBLE);
        at_order_bottom.setVisibility(vo.getStatus().equals("00") ? View.GONE : View.VISIBLE);
    }

    @OnClick({R.id.at_title_right_img, R.id.at_order_mendian_rl, R.id.at_order_xq_next, R.id.at_title_back, R.id.at_order_xq_phone, R.id.at_order_sq_zk, R.id.at_order_jilu, R.id.at_order_xq_adderss})
    public void onclick(View view) {
        switch (view.getId()) {
            // These three cases return, so they never reach the vo check below.
            case R.id.at_title_back:
                finish();
                return;
            case R.id.at_title_right_img:
                // gzh_dialog is inherited from BaseActivity.
                gzh_dialog.show();
                return;
            case R.id.at_order_sq_zk:
                // Folds and unfolds the rules.
                boolean zk = at_order_guze_recy.getVisibility() == View.VISIBLE;
                // When the rules are visible, a tap hides them, sets the label to 展开 and turns the
                // arrow 180 degrees; the next tap restores VISIBLE, 收起 and 0.
                at_order_guze_recy.setVisibility(zk ? View.GONE : View.VISIBLE);
                at_order_sqzk_text.setText(zk ? "展开" : "收起");
                at_order_sqzk_img.setRotation(zk ? 180 : 0);
                return;
        }
        // The other views act on the loaded order.
        if (vo == null) {
            // A tap before the answer arrives, or after a failed request, does nothing.
            return;
        }
        switch (view.getId()) {
            case R.id.at_order_mendian_rl:
                // Hands the whole store list to AT_Order_MenDian_Activity.
                AT_Order_MenDian_Activity.newInstance(this, vo.getStoreVOList());
                break;
            case R.id.at_order_jilu:
                // Passes the order's sell records to AT_Order_JiLu_Activity.
                AT_Order_JiLu_Activity.newInstance(this, vo.getOrderSellRecordVOList());
                break;
            case R.id.at_order_xq_phone:
                if (vo.getStoreVOList().size() > 0) {
                    // ACTION_DIAL opens the dialer with the number filled in and places no call;
                    // with no stores the tap does nothing.
                    startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + vo.getStoreVOList().get(0).getPhone())));
                }
                break;
            case R.id.at_order_xq_adderss:
            case R.id.at_order_xq_next:
                // The first store's shop, as a tap in AT_Order_MenDian_Activity opens it.
                if (vo.getStoreVOList().size() > 0) {
                    Bundle bundle = new Bundle();
                    // shopId and remarkUrl are the keys that AT_Shop_Item_Activity reads in
                    // initView; the empty-string suffix turns both into strings.
                    bundle.putString("shopId", vo.getStoreVOList().get(0).getStoreId() + "");
                    bundle.putString("remarkUrl", vo.getStoreVOList().get(0).getRemarkUrl() + "");
                    Intent intent = new Intent(this, AT_Shop_Item_Activity.class);
                    intent.putExtras(bundle);
                    startActivity(intent);
                    // Slides the new screen in from the right; it must follow startActivity
                    // directly to apply to that transition.
                    overridePendingTransition(R.anim.in_from_right, R.anim.out_from_left);
                }
                break;
        }
    }

    /**
     * Rows of plain text: the item's introduction and the order's rules.
     */
    static class Text_Adapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        /**
         * The list given to the constructor is held as is, so this adapter shows whatever that
         * list contains.
         */
        List<String> list;

        Text_Adapter(List<String> list) {
            this.list = list;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            TextView text = new TextView(parent.getContext());
            // Padding is in pixels: 8 above and below each row.
            text.setPadding(0, 8, 0, 8);
            text.setTextColor(0xFF666666);
            // RecyclerView.ViewHolder is abstract, so an empty anonymous subclass wraps the
            // TextView.
            return new RecyclerView.ViewHolder(text) {
            };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            ((TextView) holder.itemView).setText(list.get(position));
        }

        @Override
        public int getItemCount() {
            return list.size();
        }
    }
}
