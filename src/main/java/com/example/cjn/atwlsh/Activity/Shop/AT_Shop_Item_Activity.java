/*
 * Shows one shop: its picture, loaded from the remarkUrl extra; its name and address, from
 * API.getShopInfo; and its items, from API.getIteamsInfo. initView reads the shopId extra before
 * sending both requests. The two requests are not chained, and only the items request shows the
 * loading dialog. A tap on an item opens AT_Confirm_Order_Activity with that item's spec id and
 * name and the current shopName, so a tap made before the shop answer arrives passes an empty
 * name.
 */
package com.example.cjn.atwlsh.Activity.Shop;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.example.cjn.atwlsh.Adapter.AT_Shop_Item_Adapter;
import com.example.cjn.atwlsh.Base.BaseActivity;
import com.example.cjn.atwlsh.Entry.AT_Shop_Entry;
import com.example.cjn.atwlsh.Entry.AT_Shop_Item_Entry;
import com.example.cjn.atwlsh.OKHttpUtils.API;
import com.example.cjn.atwlsh.OKHttpUtils.CallBackUtil;
import com.example.cjn.atwlsh.OKHttpUtils.ErrorBean;
import com.example.cjn.atwlsh.OKHttpUtils.OkhttpUtil;
import com.example.cjn.atwlsh.R;
import com.example.cjn.atwlsh.Utils.AT_Toast;
import com.example.cjn.atwlsh.Utils.Utils;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

/**
 * 商家: the shop of the "shopId" extra (shop/getShopInfo), its picture at the "remarkUrl" extra
 * and its items (items/getIteamsInfo); a tap on an item confirms an order for it.
 */
public class AT_Shop_Item_Activity extends BaseActivity {
    @BindView(R.id.at_title_tv)
    TextView at_title_tv;
    @BindView(R.id.at_shop_item_img)
    ImageView at_shop_item_img;
    @BindView(R.id.at_shop_item_address)
    TextView at_shop_item_address;
    @BindView(R.id.at_shop_item_recy)
    RecyclerView at_shop_item_recy;
    /**
     * Created once in initView; the items answer only gives it a new list.
     */
    AT_Shop_Item_Adapter adapter;
    /**
     * Replaced in initView by the extra of the same name; both requests send it.
     */
    public String shopId = "";
    /**
     * Empty until shop/getShopInfo answers.
     */
    public String shopName = "";
    /**
     * Replaced by the items answer. The click handler indexes it by the adapter position, so it
     * must be the same list the adapter shows.
     */
    List<AT_Shop_Item_Entry.DataBean.ItemsListBean> list = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.at_shop_item;
    }

    @Override
    public void initView() {
        ImmersionBar.with(this).keyboardEnable(true)
                .statusBarDarkFont(true, 0.2f)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.cffffff)
                .init();
        // Must be read before the two requests below, because both requests send it.
        shopId = getIntent().getExtras().getString("shopId");
        // The empty-string suffix turns a missing remarkUrl into the text null; a failed load
        // shows the launcher icon instead.
        Glide.with(this).load(getIntent().getExtras().getString("remarkUrl") + "")
                .error(R.mipmap.ic_launcher)
                .into(at_shop_item_img);
        at_shop_item_recy.setLayoutManager(new LinearLayoutManager(this));
        adapter = new AT_Shop_Item_Adapter(this);
        at_shop_item_recy.setAdapter(adapter);
        adapter.setonItemClick(new AT_Shop_Item_Adapter.onItemClick() {
            @Override
            public void onItemClick(int position) {
                // Reads shopName when the tap happens, not when the listener is set, so the value
                // comes from whichever shop answer has arrived by then.
                AT_Confirm_Order_Activity.newInstance(AT_Shop_Item_Activity.this, list.get(position).getItemSpecId(),
                        shopName, list.get(position).getItemName());
            }
        });
        // Sent back to back without waiting for each other; each answer updates only its own views
        // when it arrives.
        Api_getShopInfo();
        Api_getIteamsInfo();
    }

    /**
     * No loading dialog here. A network failure is ignored, and an error body is shown as a toast.
     */
    public void Api_getShopInfo() {
        HashMap<String, String> map = new HashMap<>();
        map.put("key16", Utils.getRandomValue());
        map.put("shopId", "" + shopId);
        OkhttpUtil.okHttpPost(API.getShopInfo, map, new CallBackUtil.CallBackString() {
            @Override
            public void onFailure(Call call, Exception e) {
            }

            @Override
            public void onResponse(String response) {
                AT_Shop_Entry entry = new Gson().fromJson(response, AT_Shop_Entry.class);
                // Kept in the field for later item taps, and also shown as the screen title.
                shopName = entry.getData().getShopInfo().getShopName();
                at_title_tv.setText("" + shopName);
                at_shop_item_address.setText("" + entry.getData().getShopInfo().getAddress());
            }

            @Override
            public void Errordata(String error) {
                errorBean = new Gson().fromJson(error, ErrorBean.class);
                AT_Toast.AT_Toast("" + errorBean.getMsg());
            }
        });
    }

    public void Api_getIteamsInfo() {
        ShowLoadDialog();
        HashMap<String, String> map = new HashMap<>();
        map.put("key16", Utils.getRandomValue());
        map.put("shopId", "" + shopId);
        OkhttpUtil.okHttpPost(API.getIteamsInfo, map, new CallBackUtil.CallBackString() {
            @Override
            public void onFailure(Call call, Exception e) {
                DismissLoadDialog();
            }

            @Override
            public void onResponse(String response) {
                DismissLoadDialog();
                // The field and the adapter get the same list object, which keeps click positions
                // in step with the rows shown.
                list = new Gson().fromJson(response, AT_Shop_Item_Entry.class).getData().getItemsList();
                adapter.setmList(list);
            }

            @Override
            public void Errordata(String error) {
                DismissLoadDialog();
                errorBean = new Gson().fromJson(error, ErrorBean.class);
                // The inherited errorBean holds the parsed error, and its msg is shown; the items
                // list stays as it was.
                AT_Toast.AT_Toast("" + errorBean.getMsg());
            }
        });
    }

    @OnClick(R.id.at_title_back)
    public void onclick(View view) {
        switch (view.getId()) {
            case R.id.at_title_back:
                finish();
                break;
        }
    }
}
