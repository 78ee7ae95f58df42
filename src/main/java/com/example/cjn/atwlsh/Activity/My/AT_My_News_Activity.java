/*
 * Shows the user's messages in a vertical list filled from API.msgCenter. initView creates the
 * list's layout manager and adapter before sending the request, so the callback can hand the
 * parsed list straight to the adapter. Any outcome other than a list with at least one message
 * shows at_news_nolist: a network failure, an error body, or zero entries.
 */
package com.example.cjn.atwlsh.Activity.My;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.cjn.atwlsh.Adapter.AT_News_Adapter;
import com.example.cjn.atwlsh.Base.BaseActivity;
import com.example.cjn.atwlsh.Entry.AT_News_Entry;
import com.example.cjn.atwlsh.OKHttpUtils.API;
import com.example.cjn.atwlsh.OKHttpUtils.CallBackUtil;
import com.example.cjn.atwlsh.OKHttpUtils.OkhttpUtil;
import com.example.cjn.atwlsh.R;
import com.example.cjn.atwlsh.Utils.Utils;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

/**
 * 我的消息: the messages of appconfig/msgCenter; an empty list shows at_news_nolist.
 */
public class AT_My_News_Activity extends BaseActivity {
    @BindView(R.id.at_title_tv)
    TextView at_title_tv;
    @BindView(R.id.at_news_reyc)
    RecyclerView at_news_reyc;
    @BindView(R.id.at_news_nolist)
    TextView at_news_nolist;
    /**
     * Created once in initView; afterwards the request callback only passes it a new list.
     */
    AT_News_Adapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.at_my_news;
    }

    @Override
    public void initView() {
        ImmersionBar.with(this).keyboardEnable(true).statusBarDarkFont(true, 0.2f)
                .fitsSystemWindows(true).statusBarColor(R.color.cffffff).init();
        at_title_tv.setText("我的消息");
        // A LinearLayoutManager with no further arguments lays the messages out in one vertical
        // column.
        at_news_reyc.setLayoutManager(new LinearLayoutManager(this));
        adapter = new AT_News_Adapter();
        at_news_reyc.setAdapter(adapter);
        // Called last, so the adapter already exists when the answer arrives.
        Api_msgCenter();
    }

    @OnClick({R.id.at_title_back})
    public void onclick(View view) {
        switch (view.getId()) {
            case R.id.at_title_back:
                finish();
                break;
        }
    }

    public void Api_msgCenter() {
        ShowLoadDialog();
        Map<String, String> params = new HashMap<>();
        params.put("key16", Utils.getRandomValue());
        OkhttpUtil.okHttpPost(API.msgCenter, params, new CallBackUtil.CallBackString() {
            @Override
            public void onFailure(Call call, Exception e) {
                DismissLoadDialog();
                // A failed request shows the empty-list text, exactly as an empty answer does.
                at_news_nolist.setVisibility(View.VISIBLE);
            }

            @Override
            public void onResponse(String response) {
                DismissLoadDialog();
                AT_News_Entry entry = new Gson().fromJson(response, AT_News_Entry.class);
                // With 3 messages the list goes to the adapter and the empty text is hidden; with
                // 0 the empty text is shown and the adapter keeps whatever it held.
                if (entry.getData().getList().size() > 0) {
                    adapter.setmList(entry.getData().getList());
                    at_news_nolist.setVisibility(View.GONE);
                } else {
                    at_news_nolist.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void Errordata(String response) {
                DismissLoadDialog();
                // An error body also ends in the empty-list text, with no toast.
                at_news_nolist.setVisibility(View.VISIBLE);
            }
        });
    }
}
