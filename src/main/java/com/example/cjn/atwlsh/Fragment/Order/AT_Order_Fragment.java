/*
 * Shows the orders of one status. newInstance stores the status in the arguments, initView reads
 * it back, sets up the list and adapter, and calls Api_getOrderInfo once. Each response replaces
 * list, hands it to the adapter and shows the empty text when it has no rows. Taps index into that
 * same list to open the detail screen with the row's orderId.
 */
package com.example.cjn.atwlsh.Fragment.Order;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.example.cjn.atwlsh.Activity.Order.AT_Order_XiangQing_Activity;
import com.example.cjn.atwlsh.Adapter.AT_Order_Adapter;
import com.example.cjn.atwlsh.Base.BaseFragment;
import com.example.cjn.atwlsh.Entry.AT_Order_Entry;
import com.example.cjn.atwlsh.OKHttpUtils.API;
import com.example.cjn.atwlsh.OKHttpUtils.CallBackUtil;
import com.example.cjn.atwlsh.OKHttpUtils.ErrorBean;
import com.example.cjn.atwlsh.OKHttpUtils.OkhttpUtil;
import com.example.cjn.atwlsh.R;
import com.example.cjn.atwlsh.Utils.AT_Toast;
import com.example.cjn.atwlsh.Utils.Utils;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

/**
 * One tab of 我的订单: the orders of order/getOrderInfo with the "status" argument ("" all,
 * "00" usable, "11" used); a tap opens the order's detail.
 */
public class AT_Order_Fragment extends BaseFragment {
    @BindView(R.id.at_order_recy)
    RecyclerView at_order_recy;
    @BindView(R.id.at_order_nodata)
    TextView at_order_nodata;
    AT_Order_Adapter adapter;
    /**
     * Create the fragment through newInstance so that initView finds the "status" argument to
     * overwrite this default.
     */
    public String status = "";
    /**
     * The list is replaced, not cleared, on each response. The click listener reads this field, so
     * taps always index the latest list.
     */
    List<AT_Order_Entry.DataBean.OrderListBean> list = new ArrayList<>();
    ErrorBean errorBean = new ErrorBean();

    public static AT_Order_Fragment newInstance(String status) {
        Bundle bundle = new Bundle();
        bundle.putString("status", status);
        AT_Order_Fragment fragment = new AT_Order_Fragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.at_order_fragment;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Reading from the arguments keeps the status across recreation, because the framework
        // saves and restores a fragment's arguments.
        status = getArguments().getString("status");
        at_order_recy.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new AT_Order_Adapter(getActivity());
        at_order_recy.setAdapter(adapter);
        adapter.setonItemClick(new AT_Order_Adapter.onItemClick() {
            @Override
            public void onItemClick(int position) {
                // position matches list because the same list object was handed to setmList.
                AT_Order_XiangQing_Activity.newInstance(getActivity(), list.get(position).getOrderId());
            }
        });
        Api_getOrderInfo();
    }

    public void Api_getOrderInfo() {
        HashMap<String, String> map = new HashMap<>();
        // key16 gets a fresh Utils.getRandomValue() result on every call.
        map.put("key16", Utils.getRandomValue());
        map.put("status", status);
        OkhttpUtil.okHttpPost(API.getOrderInfo, map, new CallBackUtil.CallBackString() {
            @Override
            public void onFailure(Call call, Exception e) {
            }

            @Override
            public void onResponse(String response) {
                list = new Gson().fromJson(response, AT_Order_Entry.class).getData().getOrderList();
                adapter.setmList(list);
                // 暂无订单
                at_order_nodata.setVisibility(list.size() == 0 ? View.VISIBLE : View.GONE);
            }

            @Override
            public void Errordata(String error) {
                // The error body is parsed into ErrorBean and its msg is toasted. Prefixing ""
                // turns a null msg into the text "null" instead of passing null.
                errorBean = new Gson().fromJson(error, ErrorBean.class);
                AT_Toast.AT_Toast("" + errorBean.getMsg());
            }
        });
    }
}
