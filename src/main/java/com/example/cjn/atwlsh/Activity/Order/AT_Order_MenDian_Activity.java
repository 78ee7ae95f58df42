/*
 * Lists the stores of an order, received as a serializable list under the "list" extra. It reuses
 * the usage-record layout with a different title. initView hands the list to
 * AT_Order_MenDian_Adapter and registers an item callback. The callback opens
 * AT_Shop_Item_Activity for the tapped store, passes its shopId and remarkUrl as strings, and
 * applies a slide transition. Back finishes the screen.
 */
package com.example.cjn.atwlsh.Activity.Order;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.cjn.atwlsh.Activity.Shop.AT_Shop_Item_Activity;
import com.example.cjn.atwlsh.Adapter.AT_Order_MenDian_Adapter;
import com.example.cjn.atwlsh.Base.BaseActivity;
import com.example.cjn.atwlsh.Entry.AT_Order_XiangQing_Entry;
import com.example.cjn.atwlsh.R;
import com.example.cjn.atwlsh.Utils.LogE;
import com.gyf.immersionbar.ImmersionBar;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 查看更多
 */
public class AT_Order_MenDian_Activity extends BaseActivity {
    @BindView(R.id.at_title_tv)
    TextView at_title_tv;
    @BindView(R.id.at_order_jelu_reyc) // 使用详情
    RecyclerView at_order_jelu_reyc;

    AT_Order_MenDian_Adapter adapter;
    List<AT_Order_XiangQing_Entry.DataBean.OrderDetailsVOBean.StoreVOListBean> listmd = new ArrayList<>();

    public static void newInstance(Context context, List<AT_Order_XiangQing_Entry.DataBean.OrderDetailsVOBean.StoreVOListBean> list) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("list", (Serializable) list);
        Intent intent = new Intent(context, AT_Order_MenDian_Activity.class);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        // Shares the at_order_jilu layout with AT_Order_JiLu_Activity, so both screens look up the
        // same at_title_tv and at_order_jelu_reyc ids.
        return R.layout.at_order_jilu;
    }

    @Override
    public void initView() {
        ImmersionBar.with(this).keyboardEnable(true)
                .statusBarDarkFont(true, 0.2f)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.cffffff)
                .init();
        at_title_tv.setText(R.string.at_order_mendian);
        listmd = (List<AT_Order_XiangQing_Entry.DataBean.OrderDetailsVOBean.StoreVOListBean>) getIntent().getSerializableExtra("list");
        // There is no empty-state switch here, so an empty list just leaves the RecyclerView with
        // no rows.
        LogE.LogE("传过来的集合" + listmd.size());
        LinearLayoutManager manager = new LinearLayoutManager(this);
        at_order_jelu_reyc.setLayoutManager(manager);
        adapter = new AT_Order_MenDian_Adapter(this);
        at_order_jelu_reyc.setAdapter(adapter);
        at_order_jelu_reyc.setNestedScrollingEnabled(false);
        adapter.setmList(listmd);
        // The callback reads from listmd, the same list the adapter was given, so position indexes
        // the same store in both.
        adapter.setonItemClick(new AT_Order_MenDian_Adapter.onItemClick() {
            @Override
            public void onItemClick(int position) {
                // The check means nothing is opened while the list is empty.
                if (listmd.size() > 0) {
                    Bundle bundle = new Bundle();
                    // Concatenating with "" stores each value as its string form, and a null value
                    // would become the text "null".
                    bundle.putString("shopId", listmd.get(position).getStoreId() + "");
                    bundle.putString("remarkUrl", listmd.get(position).getRemarkUrl() + "");
                    Intent intent = new Intent(AT_Order_MenDian_Activity.this, AT_Shop_Item_Activity.class);
                    intent.putExtras(bundle);
                    startActivity(intent);
                    // Called right after startActivity so the incoming screen slides in from the
                    // right instead of using the default animation.
                    overridePendingTransition(R.anim.in_from_right, R.anim.out_from_left);
                }
            }
        });
    }

    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    @OnClick(R.id.at_title_back)
    public void onclick(View view) {
        switch (view.getId()) {
            case R.id.at_title_back:
                finish();
                break;
        }
    }
}
