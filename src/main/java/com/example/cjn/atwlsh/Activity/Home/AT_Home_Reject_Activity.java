/*
 * Lists loan products for a user whose credit was refused and records each tap before opening the
 * product. initView sets up the list and calls Api_reject, whose response replaces entry and fills
 * the adapter from entry's loanMarket list. A tapped position is looked up in that same list, so
 * positions in the adapter and in entry stay aligned. Api_clickLoanMarket posts the click and
 * opens the product only once the server answers with success.
 */
package com.example.cjn.atwlsh.Activity.Home;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.cjn.atwlsh.Activity.Loan.AT_Loan_Web_Activity;
import com.example.cjn.atwlsh.Adapter.AT_Home_Loan_Adapter;
import com.example.cjn.atwlsh.Base.BaseActivity;
import com.example.cjn.atwlsh.Constant;
import com.example.cjn.atwlsh.Entry.AT_Loan_Entry;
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

import okhttp3.Call;

/**
 * The loan market offered after a credit refusal (cashloan/loanMarket type "reject"); a tap is
 * recorded and opens the product as on the Home tab.
 */
public class AT_Home_Reject_Activity extends BaseActivity {
    @BindView(R.id.at_title_tv)
    TextView at_title_tv;
    @BindView(R.id.at_order_jelu_reyc)
    RecyclerView at_reject_recy;
    AT_Home_Loan_Adapter adapter;
    /**
     * Starts as an empty entry and is replaced wholesale by each successful loanMarket response;
     * item taps read from it.
     */
    AT_Loan_Entry entry = new AT_Loan_Entry();

    @Override
    public int getLayoutId() {
        return R.layout.at_zhichiyinhang;
    }

    @Override
    public void initView() {
        ImmersionBar.with(this).keyboardEnable(true).statusBarDarkFont(true, 0.2f)
                .fitsSystemWindows(true).statusBarColor(R.color.cffffff).init();
        at_title_tv.setText("为您推荐");
        at_reject_recy.setLayoutManager(new LinearLayoutManager(this));
        adapter = new AT_Home_Loan_Adapter(this);
        at_reject_recy.setAdapter(adapter);
        adapter.setonItemClick(new AT_Home_Loan_Adapter.onItemClick() {
            @Override
            public void onItemClick(int position) {
                // The adapter shows entry's own loanMarket list, so the clicked position indexes
                // the same bean. Each value is turned into a string with "" +, which also makes a
                // null value the text "null".
                AT_Loan_Entry.DataBean.LoanMarketBean bean = entry.getData().getLoanMarket().get(position);
                Api_clickLoanMarket("" + bean.getLoanMarketId(), "" + bean.getDcPath(), "" + bean.getDcName(), "" + bean.getAndroidStatus());
            }
        });
        // Loads once when the page is built; nothing here refreshes the list later.
        Api_reject();
    }

    @OnClick({R.id.at_title_back})
    public void onclick(View view) {
        switch (view.getId()) {
            case R.id.at_title_back:
                finish();
                break;
        }
    }

    //拒贷接口
    public void Api_reject() {
        // The loading dialog is dismissed on every outcome: network failure, success and server
        // error.
        ShowLoadDialog();
        HashMap<String, String> map = new HashMap<>();
        // key16 is a fresh Utils.getRandomValue() on every request.
        map.put("key16", Utils.getRandomValue());
        map.put("type", "reject");
        OkhttpUtil.okHttpPost(API.loanMarket, map, new CallBackUtil.CallBackString() {
            @Override
            public void onFailure(Call call, Exception e) {
                DismissLoadDialog();
            }

            @Override
            public void onResponse(String response) {
                DismissLoadDialog();
                entry = new Gson().fromJson(response, AT_Loan_Entry.class);
                adapter.setmList(entry.getData().getLoanMarket());
            }

            @Override
            public void Errordata(String response) {
                DismissLoadDialog();
                // The server's error body is parsed into the inherited errorBean and its msg shown
                // as a toast; "" + shows "null" when msg is missing.
                errorBean = new Gson().fromJson(response, ErrorBean.class);
                AT_Toast.AT_Toast("" + errorBean.getMsg());
            }
        });
    }

    //点击贷款列表记录接口
    public void Api_clickLoanMarket(String id, final String url, final String myname, final String type) {
        // Records the tap with the product id and Constant.IP. The url, name and type are used
        // only after the record succeeds, so a failed post opens nothing.
        ShowLoadDialog();
        HashMap<String, String> map = new HashMap<>();
        map.put("key16", Utils.getRandomValue());
        map.put("loanMarketId", "" + id);
        map.put("ip", "" + Constant.IP);
        OkhttpUtil.okHttpPost(API.clickLoanMarket, map, new CallBackUtil.CallBackString() {
            @Override
            public void onFailure(Call call, Exception e) {
                DismissLoadDialog();
            }

            @Override
            public void onResponse(String resultResponse) {
                DismissLoadDialog();
                // type comes from androidStatus. "app" opens the url inside AT_Loan_Web_Activity,
                // titled with the product name and sliding in from the right. Any other value,
                // including "null", hands the url to whatever app handles ACTION_VIEW.
                if (type.equals("app")) {
                    Bundle bundle = new Bundle();
                    bundle.putString("url", "" + url);
                    bundle.putString("title", "" + myname);
                    Intent intent = new Intent(AT_Home_Reject_Activity.this, AT_Loan_Web_Activity.class);
                    intent.putExtras(bundle);
                    startActivity(intent);
                    overridePendingTransition(R.anim.in_from_right, R.anim.out_from_left);
                } else {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("" + url)));
                }
            }

            @Override
            public void Errordata(String response) {
                DismissLoadDialog();
                errorBean = new Gson().fromJson(response, ErrorBean.class);
                AT_Toast.AT_Toast("" + errorBean.getMsg());
            }
        });
    }
}
