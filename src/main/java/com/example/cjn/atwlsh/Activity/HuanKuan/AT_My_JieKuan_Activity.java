/*
 * Shows either a no-loan message or the user's current loan with its amount, status and repayment
 * plan, depending on whether repayPlan returns a loan number. When there is a loan, a hidden
 * AT_HuanKuan_All_Fragment is added for it, and this activity registers as its F_TO_A callback.
 * The repay button later turns the fragment visible, and its onf_to_a call supplies the phone for
 * the code dialog that the fragment then shows. huanKuan_all_fragment stays null until a repayPlan
 * answer with a loan number has arrived.
 */
package com.example.cjn.atwlsh.Activity.HuanKuan;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.cjn.atwlsh.Adapter.AT_RepayPlan_Adapter;
import com.example.cjn.atwlsh.Base.BaseActivity;
import com.example.cjn.atwlsh.Entry.AT_HuanKuan_Entry;
import com.example.cjn.atwlsh.Entry.AT_RepayPlan_Entry;
import com.example.cjn.atwlsh.Fragment.HuanKuan.AT_HuanKuan_All_Fragment;
import com.example.cjn.atwlsh.OKHttpUtils.API;
import com.example.cjn.atwlsh.OKHttpUtils.CallBackUtil;
import com.example.cjn.atwlsh.OKHttpUtils.ErrorBean;
import com.example.cjn.atwlsh.OKHttpUtils.OkhttpUtil;
import com.example.cjn.atwlsh.R;
import com.example.cjn.atwlsh.Utils.AT_Toast;
import com.example.cjn.atwlsh.Utils.StringUtil;
import com.example.cjn.atwlsh.Utils.Utils;
import com.example.cjn.atwlsh.View.EdText_Dialog;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

/**
 * 我的借款: the user's loan and its repayment plan (repay/repayPlan), with
 * AT_HuanKuan_All_Fragment showing the repay-in-full trial. The repay button makes the fragment
 * visible to the user; its lazyLoad hands the trial to onf_to_a, which opens the code dialog.
 */
public class AT_My_JieKuan_Activity extends BaseActivity implements AT_HuanKuan_All_Fragment.F_TO_A {
    @BindView(R.id.at_title_tv)
    TextView at_title_tv;
    @BindView(R.id.at_myjk_nolist)
    TextView at_myjk_nolist;   // 无借款
    @BindView(R.id.at_myjk_sv)
    ScrollView at_myjk_sv;     // 有借款
    @BindView(R.id.at_myjk_money)
    TextView at_myjk_money;
    @BindView(R.id.at_myjk_status)
    TextView at_myjk_status;
    @BindView(R.id.at_myjk_recy)
    RecyclerView at_myjk_recy;
    AT_RepayPlan_Adapter adapter;
    /**
     * Assigned only in Api_repayPlan's success path, once for each response that carries a loan
     * number.
     */
    AT_HuanKuan_All_Fragment huanKuan_all_fragment;

    @Override
    public int getLayoutId() {
        return R.layout.at_my_jiekuan;
    }

    @Override
    public void initView() {
        ImmersionBar.with(this).keyboardEnable(true).statusBarDarkFont(true, 0.2f)
                .fitsSystemWindows(true).statusBarColor(R.color.cffffff).init();
        at_title_tv.setText("我的借款");
        at_myjk_recy.setLayoutManager(new LinearLayoutManager(this));
        adapter = new AT_RepayPlan_Adapter();
        at_myjk_recy.setAdapter(adapter);
        // The list sits inside the ScrollView, so its own nested scrolling is turned off and the
        // outer view does the scrolling.
        at_myjk_recy.setNestedScrollingEnabled(false);
        // The fragment depends on this call: without a response carrying a loan number, no
        // fragment is created.
        Api_repayPlan();
    }

    @OnClick({R.id.at_title_back, R.id.at_myjk_all})
    public void onclick(View view) {
        switch (view.getId()) {
            case R.id.at_title_back:
                finish();
                break;
            case R.id.at_myjk_all:
                // 全部还款: the first tap lets the fragment's lazyLoad run (onf_to_a), later taps
                // reopen the code dialog it built.
                if (huanKuan_all_fragment.getUserVisibleHint()) {
                    huanKuan_all_fragment.T_Dialog();
                } else {
                    huanKuan_all_fragment.setUserVisibleHint(true);
                }
                break;
        }
    }

    /**
     * Builds a fresh EdText_Dialog in "repay" mode for the phone in the trial answer, stores it in
     * the fragment's edText_dialog field, and shows it through the fragment's T_Dialog.
     */
    @Override
    public void onf_to_a(String currentPrincipal, String totalPrincipal, AT_HuanKuan_Entry entry, String code) {
        huanKuan_all_fragment.edText_dialog = new EdText_Dialog(this, R.style.dialog_center, "" + entry.getData().getRepayTrial().getPhone(), "repay");
        huanKuan_all_fragment.T_Dialog();
    }

    //还款计划接口
    public void Api_repayPlan() {
        ShowLoadDialog();
        Map<String, String> params = new HashMap<>();
        params.put("key16", Utils.getRandomValue());
        OkhttpUtil.okHttpPost(API.repayPlan, params, new CallBackUtil.CallBackString() {
            @Override
            public void onFailure(Call call, Exception e) {
                DismissLoadDialog();
            }

            @Override
            public void onResponse(String response) {
                DismissLoadDialog();
                AT_RepayPlan_Entry entry = new Gson().fromJson(response, AT_RepayPlan_Entry.class);
                // An empty or null loanNo means there is no current loan. The no-loan text is
                // shown, the panel is hidden, and the early return leaves huanKuan_all_fragment
                // unset.
                if (TextUtils.isEmpty(entry.getData().getLoanNo())) {
                    at_myjk_nolist.setVisibility(View.VISIBLE);
                    at_myjk_sv.setVisibility(View.GONE);
                    return;
                }
                at_myjk_nolist.setVisibility(View.GONE);
                at_myjk_sv.setVisibility(View.VISIBLE);
                // num2thousand00 formats the amount before the 元 suffix is appended.
                at_myjk_money.setText(StringUtil.num2thousand00(entry.getData().getAmount()) + "元");
                at_myjk_status.setText("" + entry.getData().getStatus());
                adapter.setmList(entry.getData().getRepayPlanList());
                // The fragment is built from this loan's number and repayment way, so the trial it
                // runs belongs to this loan.
                huanKuan_all_fragment = AT_HuanKuan_All_Fragment.newInstance(entry.getData().getLoanNo(), entry.getData().getRepayWay());
                huanKuan_all_fragment.setF_TO_A(AT_My_JieKuan_Activity.this);
                // Not yet visible to the user: lazyLoad needs the fragment's trial answer, so it
                // waits for the repay button.
                huanKuan_all_fragment.setUserVisibleHint(false);
                // Added into at_myjk_fl. commit is asynchronous, so the fragment is attached later
                // on the main thread.
                getSupportFragmentManager().beginTransaction().add(R.id.at_myjk_fl, huanKuan_all_fragment).commit();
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
