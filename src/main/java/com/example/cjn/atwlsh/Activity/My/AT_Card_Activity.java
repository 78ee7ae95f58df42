/*
 * Shows the user's bank cards in a list. Depending on the channel and an incoming "tpye" extra,
 * tapping a card either returns it to the caller or opens AT_Bang_Card_Activity. initView reads
 * the extra, sets up the RecyclerView and adapter, and registers the item handler. onResume then
 * posts to the bank card endpoint each time the screen comes to the front, and each response
 * replaces at_jieKuan_ka_entry and the adapter's list. The item handler reads cards by position
 * from that same entry, so it depends on the last response having been parsed.
 */
package com.example.cjn.atwlsh.Activity.My;

import android.annotation.SuppressLint;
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

import com.example.cjn.atwlsh.Adapter.AT_Card_Adapter;
import com.example.cjn.atwlsh.Base.BaseActivity;
import com.example.cjn.atwlsh.Constant;
import com.example.cjn.atwlsh.Entry.AT_JieKuan_Ka_Entry;
import com.example.cjn.atwlsh.OKHttpUtils.CallBackUtil;
import com.example.cjn.atwlsh.OKHttpUtils.OkhttpUtil;
import com.example.cjn.atwlsh.R;
import com.example.cjn.atwlsh.Utils.LogE;
import com.example.cjn.atwlsh.Utils.Utils;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

public class AT_Card_Activity extends BaseActivity {
    AT_Card_Adapter adapter;
    @BindView(R.id.at_title_tv)
    TextView at_title_tv;
    @BindView(R.id.hj_title_white_right)
    TextView hj_title_white_right;
    @BindView(R.id.at_order_jelu_reyc)
    RecyclerView at_order_jelu_reyc;
    @BindView(R.id.at_card_nolist)
    LinearLayout at_card_nolist;
    /**
     * Mode passed in by the caller under the key "tpye". In the acetech channel, "1" makes a tap
     * return the card; any other value makes a tap do nothing.
     */
    String tpye = "0";
    /**
     * Starts empty and is replaced by each parsed response. Item taps index into its card list,
     * which is the same list handed to the adapter, so positions line up.
     */
    AT_JieKuan_Ka_Entry at_jieKuan_ka_entry = new AT_JieKuan_Ka_Entry();

//界面
    @Override
    public int getLayoutId() {
        return R.layout.at_my_card;
    }

    @SuppressLint("WrongConstant")
    @Override
    public void initView() {
        ImmersionBar.with(this).keyboardEnable(true).statusBarDarkFont(true, 0.2f).fitsSystemWindows(true).statusBarColor(R.color.cffffff).init();  //初始化

        // Callers must supply an extras bundle with a "tpye" string.
        tpye = getIntent().getExtras().getString("tpye");
        at_title_tv.setText("银行卡管理");
        // The add button hj_title_white_right is shown only for the acetech channel; xiaoy and
        // every other channel hide it.
        if (Constant.ChannelNo.equals("acetech")) {
            hj_title_white_right.setVisibility(View.VISIBLE);
        } else if (Constant.ChannelNo.equals("xiaoy")) {
            hj_title_white_right.setVisibility(View.GONE);
        } else {
            hj_title_white_right.setVisibility(View.GONE);
        }

        LinearLayoutManager manager = new LinearLayoutManager(this);
        at_order_jelu_reyc.setLayoutManager(manager);
        adapter = new AT_Card_Adapter(this);
        at_order_jelu_reyc.setAdapter(adapter);
        at_order_jelu_reyc.setNestedScrollingEnabled(false);

        adapter.setonItemClick(new AT_Card_Adapter.onItemClick() {
            @Override
            public void onItemClick(int position) {
                // There are three outcomes. Acetech with tpye "1" passes the tapped card's bank
                // name, number and url back and closes the screen. Xiaoy ignores taps. Any other
                // channel opens AT_Bang_Card_Activity with tpye "1". Each extra is prefixed with
                // "", so a null field arrives as the text "null".
                if (Constant.ChannelNo.equals("acetech")) {
                    if (tpye.equals("1")) {
                        Intent intent = new Intent();
                        intent.putExtra("bankName", "" + at_jieKuan_ka_entry.getData().getBankCards().get(position).getBankName());
                        intent.putExtra("bankcardNo", "" + at_jieKuan_ka_entry.getData().getBankCards().get(position).getBankcardNo());
                        intent.putExtra("url", "" + at_jieKuan_ka_entry.getData().getBankCards().get(position).getUrl());
                        // The caller receives result code 10004 together with the three extras
                        // above.
                        setResult(10004, intent);
                        finish();
                    }
                } else if (Constant.ChannelNo.equals("xiaoy")) {
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putString("tpye", "1");
                    Intent intent = new Intent(AT_Card_Activity.this, AT_Bang_Card_Activity.class);  //要跳转的Activity
                    intent.putExtras(bundle);
                    startActivity(intent);
                    overridePendingTransition(R.anim.in_from_right, R.anim.out_from_left);
                }


            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        LogE.LogCs("111111111");
        // Reloading here refreshes the list whenever the user returns, for example after leaving
        // AT_Bang_Card_Activity.
        Api_bankCard();
    }

    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    @OnClick({R.id.at_title_back,R.id.hj_title_white_right})
    public void onclick(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.at_title_back:
                finish();
                break;
            case R.id.hj_title_white_right:
                Bundle bundle = new Bundle();
                // The add button sends tpye "0", while an item tap outside acetech and xiaoy sends
                // "1".
                bundle.putString("tpye", "0");
                intent = new Intent(this, AT_Bang_Card_Activity.class);  //要跳转的Activity
                intent.putExtras(bundle);
                startActivity(intent);
                overridePendingTransition(R.anim.in_from_right, R.anim.out_from_left);
                break;
        }
    }
    /**
     * Each request carries a fresh random key16, and the same value is handed to the adapter along
     * with the cards.
     */
    public void Api_bankCard() {
        final Map<String, String> map = new HashMap<>();
        final String key16 = Utils.getRandomValue();
        map.put("key16", key16);
        OkhttpUtil.okHttpPost("https://www.loan-app.example/smileCashLoanApi/customer/bankCard", map, new CallBackUtil.CallBackString() {
            @SuppressLint("WrongConstant")
            @Override
            public void onFailure(Call call, Exception e) {
                // On a network failure or an error reply, the adapter keeps any cards it already
                // had while the empty placeholder becomes visible.
                at_card_nolist.setVisibility(View.VISIBLE);
            }

            @SuppressLint("WrongConstant")
            @Override
            public void onResponse(String response) {
                LogE.LogCs("绑卡信息"+response);
                Gson gson = new Gson();
                // Gson maps the JSON body onto AT_JieKuan_Ka_Entry. The field is replaced before
                // the size check, so later item taps index into the new data.
                at_jieKuan_ka_entry = gson.fromJson(response.toString(), AT_JieKuan_Ka_Entry.class);
                // Parsing assumes data and bankCards are both present. An empty list empties the
                // adapter and shows the placeholder.
                if(at_jieKuan_ka_entry.getData().getBankCards().size()>0){
                    AT_Card_Activity.this.adapter.setmList(at_jieKuan_ka_entry.getData().getBankCards(),key16);
                    at_card_nolist.setVisibility(View.GONE);
                }else{
                    AT_Card_Activity.this.adapter.setmList(at_jieKuan_ka_entry.getData().getBankCards(),key16);
                    at_card_nolist.setVisibility(View.VISIBLE);
                }
            }

            @SuppressLint("WrongConstant")
            @Override
            public void Errordata(String errorinfo) {
                at_card_nolist.setVisibility(View.VISIBLE);
            }
        });
    }
}
