/*
 * Lists the supported banks. initView sets up a vertical RecyclerView with its adapter and then
 * posts the request at once. On success the body is parsed into AT_ZhiChiYinHang_Enty, and its
 * bank card list is handed to the adapter; on an error response the server's message is toasted.
 * The title back button just finishes the screen.
 */
package com.example.cjn.atwlsh.Activity.ShouXin;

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

import com.example.cjn.atwlsh.Adapter.AT_ZhiChiYinHang_Adapter;
import com.example.cjn.atwlsh.Base.BaseActivity;
import com.example.cjn.atwlsh.Entry.AT_ZhiChiYinHang_Enty;
import com.example.cjn.atwlsh.OKHttpUtils.CallBackUtil;
import com.example.cjn.atwlsh.OKHttpUtils.ErrorBean;
import com.example.cjn.atwlsh.OKHttpUtils.OkhttpUtil;
import com.example.cjn.atwlsh.R;
import com.example.cjn.atwlsh.Utils.AT_Toast;
import com.example.cjn.atwlsh.Utils.Utils;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;

import java.util.HashMap;

import okhttp3.Call;

/**
 * 支持银行
 */

public class AT_ZhiChiYinHang_Activity extends BaseActivity {
    @BindView(R.id.at_title_tv)
    TextView at_title_tv;
    @BindView(R.id.at_order_jelu_reyc)
    RecyclerView at_order_jelu_reyc;
    /**
     * Created in initView before the request is sent, so the response callback finds it set.
     */
    AT_ZhiChiYinHang_Adapter adapter;

    public static void newInstance(Context context) {
        Bundle bundle = new Bundle();
        Intent intent = new Intent(context, AT_ZhiChiYinHang_Activity.class);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.at_zhichiyinhang;
    }

    @Override
    public void initView() {
        //沉浸式状態欄
        ImmersionBar.with(this).keyboardEnable(true).statusBarDarkFont(true, 0.20f)
                .fitsSystemWindows(true).statusBarColor(R.color.cffffff).init();
        at_title_tv.setText("支持的银行");
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        // A LinearLayoutManager with default settings lays the banks out in a vertical list.
        at_order_jelu_reyc.setLayoutManager(layoutManager);
        adapter = new AT_ZhiChiYinHang_Adapter(this);
        at_order_jelu_reyc.setAdapter(adapter);
        // Turns off nested scrolling so the list does not run its own nested scroll inside a
        // scrolling parent.
        at_order_jelu_reyc.setNestedScrollingEnabled(false);
        // The request is sent once for each call of initView.
        Api_supportBankCardList();
    }

    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    @OnClick({R.id.at_title_back})
    public void onclick(View view) {
        switch (view.getId()) {
            case R.id.at_title_back:
                finish();
                break;
        }
    }

    /**
     * 获取银行卡列表
     */
    AT_ZhiChiYinHang_Enty enty = new AT_ZhiChiYinHang_Enty();

    public void Api_supportBankCardList() {
        ShowLoadDialog();

        HashMap<String, String> map = new HashMap<>();
        // key16 with a random value is the only parameter sent.
        map.put("key16", Utils.getRandomValue());
        OkhttpUtil.okHttpPost("https://loan-api.example/cashLoanApi/customer/supportBankCardList", map, new CallBackUtil.CallBackString() {
            @Override
            public void onFailure(Call call, Exception e) {
                // On a network failure only the loading dialog closes, and the list stays as it
                // was.
                DismissLoadDialog();
            }

            @Override
            public void onResponse(String result) {
                DismissLoadDialog();
                Gson gson = new Gson();
                enty = gson.fromJson(result.toString(), AT_ZhiChiYinHang_Enty.class);
                // Passes the parsed list to the adapter, which decides how it is shown.
                adapter.setmList(enty.getData().getBankCardList());
            }

            @Override
            public void Errordata(String result) {
                DismissLoadDialog();
                Gson gson = new Gson();
                // The error body is parsed as ErrorBean, and its msg is toasted; a null msg shows
                // as the text "null".
                errorBean = gson.fromJson(result.toString(), ErrorBean.class);
                AT_Toast.AT_Toast("" + errorBean.getMsg());
            }
        });

    }

}
