/*
 * A fragment that shows a full ("clear") repayment of one loan. initView reads loanNo and repayWay
 * from the arguments and posts to the payTrial endpoint. When the response arrives, it stores the
 * parsed entry and fills in interest, penalty and total amount. initall shows or hides the penalty
 * row based on repayWay, and lazyLoad hands the trial figures to the host through F_TO_A. T_Dialog
 * drives the verification step: sending requests a code for the trial's phone, and confirming
 * posts payApply, which opens AT_OK_Activity on success. The shared entry field must hold the
 * trial response before payApply, Api_Code or lazyLoad read from it.
 */
package com.example.cjn.atwlsh.Fragment.HuanKuan;

import android.annotation.SuppressLint;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.cjn.atwlsh.Activity.AT_OK_Activity;
import com.example.cjn.atwlsh.Base.BaseFragment;
import com.example.cjn.atwlsh.Entry.AT_HuanKuan_Entry;
import com.example.cjn.atwlsh.OKHttpUtils.CallBackUtil;
import com.example.cjn.atwlsh.OKHttpUtils.ErrorBean;
import com.example.cjn.atwlsh.OKHttpUtils.OkhttpUtil;
import com.example.cjn.atwlsh.R;
import com.example.cjn.atwlsh.Utils.AT_Toast;
import com.example.cjn.atwlsh.Utils.LogE;
import com.example.cjn.atwlsh.Utils.RSA.AESUtil;
import com.example.cjn.atwlsh.Utils.StringUtil;
import com.example.cjn.atwlsh.Utils.Utils;
import com.example.cjn.atwlsh.View.EdText_Dialog;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

public class AT_HuanKuan_All_Fragment extends BaseFragment {
    /**
     * T_Dialog calls show() on this field, so it must be assigned before T_Dialog runs.
     */
    public EdText_Dialog edText_dialog;
    String loanNo = "";
    String repayWay = "";
    /**
     * Starts as an empty AT_HuanKuan_Entry. The payTrial response replaces it, and the payment,
     * code and lazyLoad paths all read its repayTrial data.
     */
    AT_HuanKuan_Entry entry = new AT_HuanKuan_Entry();
    @BindView(R.id.at_huankuan_all_faxi)
    RelativeLayout at_huankuan_all_faxi;
    @BindView(R.id.at_all_interest)
    TextView at_all_interest;
    @BindView(R.id.at_all_inpenalty)
    TextView at_all_inpenalty;
    @BindView(R.id.at_all_totalAmount)
    TextView at_all_totalAmount;

    /**
     * Callback to the host with the current principal, the total principal, the whole entry and
     * the repay-way code, which lazyLoad always passes as "clear".
     */
    public interface F_TO_A {
        void onf_to_a(String currentPrincipal, String totalPrincipal, AT_HuanKuan_Entry entry, String code);
    }

    private F_TO_A f_to_a;

    public void setF_TO_A(F_TO_A f_to_a) {
        this.f_to_a = f_to_a;
    }

    public AT_HuanKuan_All_Fragment() {
    }

    /**
     * Both strings go into the arguments bundle, so they survive re-creation of the fragment.
     * initView reads them back with getString, which works because the stored values are Strings.
     */
    public static AT_HuanKuan_All_Fragment newInstance(String loanNo, String repayWay) {
        AT_HuanKuan_All_Fragment fragment = new AT_HuanKuan_All_Fragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("loanNo", loanNo);
        bundle.putSerializable("repayWay", repayWay);
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    protected int getLayoutResource() {
        return R.layout.at_huankuan_all;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Requires the arguments set by newInstance. The trial request always uses "clear",
        // whatever repayWay was passed in.
        loanNo = getArguments().getString("loanNo");
        repayWay = getArguments().getString("repayWay");
        Api_payTrial(loanNo, "clear");
        initall();
    }

    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    @OnClick(R.id.at_next)
    public void onclick(View view) {
        view.getId();
    }

    public void T_Dialog() {
        edText_dialog.show();
        // The listener is set on each call. onNext receives the code the user entered, and
        // onTextSend asks for a code sent to the phone in the trial response.
        edText_dialog.setmOnTextSendListener(new EdText_Dialog.OnTextSendListener() {
            @Override
            public void onNext(String msg) {
                Api_payApply("" + msg);
            }

            @Override
            public void onTextSend() {
                Api_Code("" + entry.getData().getRepayTrial().getPhone());
            }

            @Override
            public void dismiss() {

            }
        });
    }

    /**
     * 还款申请接口
     */
    public void Api_payApply(String code) {
        // Every value except the code comes from entry, so this needs a completed payTrial
        // response. Each request gets a fresh random key16. The ""+ concatenation turns a null
        // value into the text "null".
        ShowLoadDialog();
        Map<String, String> params = new HashMap<>();
        params.put("key16", Utils.getRandomValue());
        params.put("amount", entry.getData().getRepayTrial().getPrincipal() + "");
        params.put("authCode", code + "");
        params.put("authType", "repay");
        params.put("loanNo", entry.getData().getRepayTrial().getLoanNo() + "");
        params.put("repayWay", "clear" + "");
        params.put("totalAmount", entry.getData().getRepayTrial().getTotalAmount() + "");
        params.put("periods", entry.getData().getRepayTrial().getPeriod() + "");

        OkhttpUtil.okHttpPost("https://lender.example/cashLoanApi/repay/payApply", params, new CallBackUtil.CallBackString() {
            @Override
            public void onFailure(Call call, Exception e) {
                DismissLoadDialog();
                AT_Toast.AT_Toast("网络异常，请稍后重试");
            }

            @Override
            public void onResponse(String response) {
                DismissLoadDialog();
                // On success the loading dialog closes and AT_OK_Activity is started from the host
                // activity; the response body is not read.
                AT_OK_Activity.newInstance(getActivity());

            }

            @Override
            public void Errordata(String entity) {
                DismissLoadDialog();
                // The error body is parsed as an ErrorBean, and its message is shown as a toast.
                AT_Toast.AT_Toast("" + new Gson().fromJson(entity, ErrorBean.class).getMsg());
            }
        });
    }

    /**
     * 验证码接口
     */

    public void Api_Code(String phone) {
        // The phone and a fresh key16 are posted as form fields. All three outcomes only close the
        // loading dialog, so the user sees no result message.
        ShowLoadDialog();
        Map<String, String> params = new HashMap<>();
        String key16 = Utils.getRandomValue();
        AESUtil.encrypt(phone, key16);
        params.put("key16", key16);

        params.put("authType", "repay");
        params.put("phone", phone + "");
        OkhttpUtil.okHttpPost("https://lender.example/cashLoanApi/public/authCode", params, new CallBackUtil.CallBackString() {
            @Override
            public void onFailure(Call call, Exception e) {
                DismissLoadDialog();
            }

            @Override
            public void onResponse(String response) {
                DismissLoadDialog();
            }

            @Override
            public void Errordata(String entity) {
                DismissLoadDialog();
            }
        });
    }

    @SuppressLint("WrongConstant")
    public void initall() {
        // repayWay must be non-null here. Values other than "overdue" or "period" leave the row's
        // visibility as the layout defines it.
        if (repayWay.equals("overdue")) {
            at_huankuan_all_faxi.setVisibility(View.VISIBLE);
        }
        if (repayWay.equals("period")) {
            at_huankuan_all_faxi.setVisibility(View.GONE);
        }
    }

    @Override
    protected void lazyLoad() {
        super.lazyLoad();
        LogE.LogE("all+lazyLoad");
        // Sends whatever entry holds at this moment, which is the parsed trial only once payTrial
        // has responded. f_to_a must be set before this runs.
        f_to_a.onf_to_a(entry.getData().getRepayTrial().getCurrentPrincipal(),
                entry.getData().getRepayTrial().getTotalPrincipal(), entry, "" + "clear");

    }

    /**
     * Inside the callback, repayWay is this parameter and not the field. From initView it is
     * "clear", so the "clear" branch is the one that runs.
     */
    public void Api_payTrial(final String loanNo, final String repayWay) {
        Map<String, String> params = new HashMap<>();
        params.put("key16", Utils.getRandomValue());
        params.put("loanNo", loanNo + "");
        params.put("repayWay", repayWay + "");
        OkhttpUtil.okHttpPost("https://lender.example/cashLoanApi/repay/payTrial", params, new CallBackUtil.CallBackString() {
            @Override
            public void onFailure(Call call, Exception e) {
                DismissLoadDialog();
            }

            @Override
            public void onResponse(String response) {
                DismissLoadDialog();
                Gson gson = new Gson();
                // entry is replaced before the texts are set, so later readers see the same data
                // that is shown on screen.
                entry = gson.fromJson(response.toString(), AT_HuanKuan_Entry.class);
                // Both branches set the same three texts, each formatted by
                // StringUtil.num2thousand00 and ending in 元. Any other repayWay leaves the texts
                // unchanged but still replaces entry.
                if (repayWay.equals("overdue")) {
                    at_all_interest.setText(StringUtil.num2thousand00(entry.getData().getRepayTrial().getInterest()) + "元");
                    at_all_inpenalty.setText(StringUtil.num2thousand00(entry.getData().getRepayTrial().getInpenalty()) + "元");
                    at_all_totalAmount.setText(StringUtil.num2thousand00(entry.getData().getRepayTrial().getTotalAmount()) + "元");
                }
                if (repayWay.equals("clear")) {
                    at_all_interest.setText(StringUtil.num2thousand00(entry.getData().getRepayTrial().getInterest()) + "元");
                    at_all_inpenalty.setText(StringUtil.num2thousand00(entry.getData().getRepayTrial().getInpenalty()) + "元");
                    at_all_totalAmount.setText(StringUtil.num2thousand00(entry.getData().getRepayTrial().getTotalAmount()) + "元");
                }
            }

            @Override
            public void Errordata(String entity) {
                DismissLoadDialog();
            }
        });
    }
}
