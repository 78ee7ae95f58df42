/*
 * Shows the usage records of one order, which newInstance passes in as a serializable list under
 * the "list" extra. initView reads the list back. It either fills a RecyclerView through
 * AT_Shop_JiLu_Adapter and shows at_new_list, or hides that container and shows at_order_nolist.
 * The back button only finishes the screen.
 */
package com.example.cjn.atwlsh.Activity.Order;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.cjn.atwlsh.Adapter.AT_Shop_JiLu_Adapter;
import com.example.cjn.atwlsh.Base.BaseActivity;
import com.example.cjn.atwlsh.Entry.AT_Order_XiangQing_Entry;
import com.example.cjn.atwlsh.R;
import com.example.cjn.atwlsh.Utils.LogE;
import com.gyf.immersionbar.ImmersionBar;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 查看使用记录
 */
public class AT_Order_JiLu_Activity extends BaseActivity {
    @BindView(R.id.at_title_tv)
    TextView at_title_tv;
    @BindView(R.id.at_order_jelu_reyc) // 使用详情
    RecyclerView at_order_jelu_reyc;

    AT_Shop_JiLu_Adapter adapter;
    @BindView(R.id.at_order_nolist)
    LinearLayout at_order_nolist;
    @BindView(R.id.at_new_list)
    LinearLayout at_new_list;   // 有数据
    /**
     * Replaced in initView by the list taken from the intent, so this initial empty list is not
     * used after that.
     */
    List<AT_Order_XiangQing_Entry.DataBean.OrderDetailsVOBean.OrderSellRecordVOListBean> list = new ArrayList<>();

    public static void newInstance(Context context, List<AT_Order_XiangQing_Entry.DataBean.OrderDetailsVOBean.OrderSellRecordVOListBean> list) {
        Bundle bundle = new Bundle();
        // The cast needs the caller's list to be Serializable, as ArrayList is, and its elements
        // must serialize too when the bundle is written.
        bundle.putSerializable("list", (Serializable) list);
        Intent intent = new Intent(context, AT_Order_JiLu_Activity.class);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.at_order_jilu;
    }

    @SuppressLint("WrongConstant")
    @Override
    public void initView() {

        ImmersionBar.with(this).keyboardEnable(true)
                .statusBarDarkFont(true, 0.2f)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.cffffff)
                .init();
        at_title_tv.setText(R.string.at_order_jilu);
        // The key "list" must match the one used in newInstance.
        list = (List<AT_Order_XiangQing_Entry.DataBean.OrderDetailsVOBean.OrderSellRecordVOListBean>) getIntent().getSerializableExtra("list");
        // There are three outcomes. An empty list shows the empty view. Exactly one record whose
        // sell time is "" also shows the empty view. Anything else shows the list; for example,
        // one record with a non-empty sell time shows one row.
        if (list.size() > 0) {
            if (list.size() == 1) {
          if (list.get(0).getSellTime().equals("")){
              at_new_list.setVisibility(View.GONE);  // 有数据
              at_order_nolist.setVisibility(View.VISIBLE);  // 无数据
          }else {
              LogE.LogE("传过来的集合" + list.size());
              // This setup is repeated in the multi-record branch below, so changes to it must be
              // made in both places.
              LinearLayoutManager manager = new LinearLayoutManager(this);
              at_order_jelu_reyc.setLayoutManager(manager);
              adapter = new AT_Shop_JiLu_Adapter(this);
              at_order_jelu_reyc.setAdapter(adapter);
              // Turns off nested scrolling so the list does not take part in nested scrolling with
              // an enclosing scroll container.
              at_order_jelu_reyc.setNestedScrollingEnabled(false);
              // The adapter receives the same list object the activity holds.
              adapter.setmList(list);
              // Both containers are toggled together, so exactly one of them is visible.
              at_new_list.setVisibility(View.VISIBLE);  // 有数据
              at_order_nolist.setVisibility(View.GONE);  // 无数据

          }
            } else {
                LogE.LogE("传过来的集合" + list.size());
                LinearLayoutManager manager = new LinearLayoutManager(this);
                at_order_jelu_reyc.setLayoutManager(manager);
                adapter = new AT_Shop_JiLu_Adapter(this);
                at_order_jelu_reyc.setAdapter(adapter);
                at_order_jelu_reyc.setNestedScrollingEnabled(false);
                adapter.setmList(list);
                at_new_list.setVisibility(View.VISIBLE);  // 有数据
                at_order_nolist.setVisibility(View.GONE);  // 无数据
            }
        } else {
            at_new_list.setVisibility(View.GONE);  // 有数据
            at_order_nolist.setVisibility(View.VISIBLE);  // 无数据

        }
    }

    /**
     * Only the back view is handled, and it simply finishes this screen.
     */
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
