/*
 * Runs the home tab of a loan app: a pull-to-refresh scroll page whose top card and main button
 * change with the identity type from the refresh endpoint, plus a list of recommended loan-market
 * items. initView calls initAll, which wires scroll tracking, the list adapter and the refresh
 * listener, then fires the loan-market and reject requests and, when logged in, the home refresh.
 * The refresh, loan-market, reject and check callbacks parse JSON with Gson into fields that the
 * click handlers read later. The main button first passes through a location-permission and
 * location step (checkPerm1, map, locationUpdates, Api_version) and then Bottoom1_Click, which
 * branches on the last parsed identity type. Screens share state through fields and static
 * Constant flags such as Home_loanMarket, APP_GPS, APP_ShouXin and APP_Latitude.
 */
package com.example.cjn.atwlsh.Fragment.Home;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.support.annotation.RequiresApi;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.cjn.atwlsh.Activity.AT_Web_Activity;
import com.example.cjn.atwlsh.Activity.Home.AT_Home_Reject_Activity;
import com.example.cjn.atwlsh.Activity.HuanKuan.AT_My_JieKuan_Activity;
import com.example.cjn.atwlsh.Activity.JieKuan.AT_JieKuan_Activity;
import com.example.cjn.atwlsh.Activity.Loan.AT_Loan_Web_Activity;
import com.example.cjn.atwlsh.Activity.Login.AT_Phone_Activity;
import com.example.cjn.atwlsh.Activity.ShouXin.AT_JDD_Message_Activity;
import com.example.cjn.atwlsh.Adapter.AT_Home_Loan_Adapter;
import com.example.cjn.atwlsh.App;
import com.example.cjn.atwlsh.Base.BaseFragment;
import com.example.cjn.atwlsh.Constant;
import com.example.cjn.atwlsh.Entry.AT_Home_Entry;
import com.example.cjn.atwlsh.Entry.AT_Home_check_Entry;
import com.example.cjn.atwlsh.Entry.AT_Loan_Entry;
import com.example.cjn.atwlsh.Entry.AT_Login_Entry;
import com.example.cjn.atwlsh.Entry.One_Token_Entry;
import com.example.cjn.atwlsh.MainActivity;
import com.example.cjn.atwlsh.OKHttpUtils.CallBackUtil;
import com.example.cjn.atwlsh.OKHttpUtils.ErrorBean;
import com.example.cjn.atwlsh.OKHttpUtils.OkhttpUtil;
import com.example.cjn.atwlsh.R;
import com.example.cjn.atwlsh.Utils.AT_Next_ChannelNo;
import com.example.cjn.atwlsh.Utils.AT_Toast;
import com.example.cjn.atwlsh.Utils.DisplayUtil;
import com.example.cjn.atwlsh.Utils.IP;
import com.example.cjn.atwlsh.Utils.LogE;
import com.example.cjn.atwlsh.Utils.OnMultiClickUtils;
import com.example.cjn.atwlsh.Utils.StringUtil;
import com.example.cjn.atwlsh.Utils.U_Login;
import com.example.cjn.atwlsh.Utils.Utils;
import com.example.cjn.atwlsh.Utils.CS;
import com.example.cjn.atwlsh.View.CENTER_Dialog;
import com.example.cjn.atwlsh.View.TextSwitchView;
import com.example.cjn.atwlsh.View.ViewUtils;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.HashMap;

import okhttp3.Call;

import pub.devrel.easypermissions.EasyPermissions;

public class AT_Home_Fragment extends BaseFragment {
    /**
     * Request code passed with the location permission request in checkPerm1. Because
     * ActivityCompat.requestPermissions is given the activity, the grant result is delivered to
     * the host activity rather than to this fragment.
     */
    public static final int Int_DingWei = 10002;

    /**
     * Takes no arguments and sets no arguments Bundle; all state is loaded by network calls once
     * the view exists.
     */
    public static AT_Home_Fragment newInstance() {
        return new AT_Home_Fragment();
    }
    /**
     * These fields are filled by ButterKnife from the layout returned by getLayoutResource, so
     * they are only usable after binding, which is why every method touching them runs from
     * initView or later callbacks.
     */
    @BindView(R.id.srl_fresh)
    SmartRefreshLayout smartRefreshLayout;
    /**
     * at_home_btn_bj1 and at_home_btn_bj2 are alternate backgrounds; every branch of the
     * Api_loanMarket callbacks makes exactly one of the two visible, bj1 when the recommendation
     * list is non-empty and bj2 otherwise.
     */
    @BindView(R.id.at_home_btn_bj1)
    RelativeLayout at_home_btn_bj1;
    @BindView(R.id.at_home_btn_bj2)
    RelativeLayout at_home_btn_bj2;
    @BindView(R.id.hj_home_top)
    RelativeLayout hj_home_top;
    @BindView(R.id.hj_home_top1)
    RelativeLayout hj_home_top1;
    @BindView(R.id.at_home_title_text)
    TextView at_home_title_text;
    @BindView(R.id.at_home_top_money)
    TextView at_home_top_money;
    @BindView(R.id.at_home_top_title)
    TextView at_home_top_title;
    @BindView(R.id.at_home_edui)
    TextView at_home_edui;
    @BindView(R.id.at_home_textlunbo)
    TextSwitchView at_home_textlunbo;
    @BindView(R.id.at_home_btn1_btn)
    LinearLayout at_home_btn1_btn;
    /**
     * Entry to the loan-market tab; its visibility follows Constant.LoanShow in initAll and again
     * on each later onResume. Its click casts the host to MainActivity, so this fragment must be
     * hosted there.
     */
    @BindView(R.id.at_home_daichao_isshow)
    TextView at_home_daichao_isshow;
    /**
     * Card whose top margin and padding are rewritten by Api_loanMarket: a negative 58dp margin
     * with zero padding pulls it up when the recommendation block at_home_tuijian is hidden, and
     * margin 0 with 12dp top padding restores it when the block shows.
     */
    @BindView(R.id.at_home_jiekuan1)
    RelativeLayout at_home_jiekuan1;
    @BindView(R.id.at_home_tuijian)
    LinearLayout at_home_tuijian;
    @BindView(R.id.at_home_ll)
    LinearLayout at_home_ll;
    @BindView(R.id.at_home_btn1_text1)
    TextView at_home_btn1_text1;
    @BindView(R.id.at_home_btn1_text2)
    TextView at_home_btn1_text2;
    @BindView(R.id.at_home_btn2_tag)
    TextView at_home_btn2_tag;
    @BindView(R.id.at_home_btn2_text1)
    TextView at_home_btn2_text1;
    @BindView(R.id.at_home_btn2_text2)
    TextView at_home_btn2_text2;
    @BindView(R.id.at_home_logn_recy)
    RecyclerView at_home_logn_recy;
    @BindView(R.id.at_home_sll)
    ScrollView at_home_sll;
    @BindView(R.id.at_home_btn2_btn)
    RelativeLayout at_home_btn2_btn;
    @BindView(R.id.at_home_btn2_btn_ll)
    LinearLayout at_home_btn2_btn_ll;
    /**
     * One dialog field shared by Homeyqi, HomeZuiXiao, Dialog_ShouXin and DingWeiDialog. Each
     * builder assigns a new dialog here, and the dismiss buttons dismiss whichever dialog the
     * field holds when they are clicked.
     */
    CENTER_Dialog center_dialog;
    /**
     * Created in initAll and filled by Api_loanMarket through setmList; item positions index the
     * list held in entry.
     */
    AT_Home_Loan_Adapter adapter;
    public onItemClick onItemClick;

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_home;
    }

    /**
     * Requires API 23 because initAll uses View.setOnScrollChangeListener. The status bar is reset
     * to a light font here and again whenever the fragment is shown in onHiddenChanged; the header
     * views are sized only after initAll has set up the page.
     */
    @Override
    @RequiresApi(api = Build.VERSION_CODES.M)
    protected void initView(Bundle savedInstanceState) {
        LogE.LogE("initView——Home_Fragment");
        ImmersionBar.with(getActivity()).reset()
                .statusBarDarkFont(false)
                .init();
        initAll();
        ViewUtils.heitht(getActivity(), hj_home_top);
        ViewUtils.topMaragin(getActivity(), hj_home_top1);
    }

    public void To_Top() {
        // fullScroll with FOCUS_UP jumps the ScrollView to its top edge; the same call is used
        // before every programmatic refresh so the refresh header is visible.
        at_home_sll.fullScroll(View.FOCUS_UP);//滚动到顶部

    }

    public void To_Refresh() {
        // autoRefresh runs the header animation and invokes the OnRefreshListener set in initAll,
        // so this reloads both the home data and the loan-market list.
        smartRefreshLayout.autoRefresh();
    }

    /**
     * True when the ScrollView offset is 0. The scroll listener keeps it current in both
     * directions; initAll and onHiddenChanged only ever set it to true.
     */
    public boolean isTop = false;

    @SuppressLint("WrongConstant")
    @RequiresApi(api = Build.VERSION_CODES.M)
    public void initAll() {
        // Only sets the flag on an unscrolled page; a non-zero offset here leaves the previous
        // value until the first scroll event.
        if (at_home_sll.getScrollY() == 0) {
            isTop = true;
        }
        // Scroll offset is read from the view itself rather than from the scrollY argument, so the
        // flag reflects the position at callback time.
        at_home_sll.setOnScrollChangeListener(new View.OnScrollChangeListener() {
            @Override
            public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                if (at_home_sll.getScrollY() == 0) {
                    isTop = true;
                } else {
                    isTop = false;
                }
            }
        });
        if (Constant.LoanShow) {
            at_home_daichao_isshow.setVisibility(View.VISIBLE);
        } else {
            at_home_daichao_isshow.setVisibility(View.GONE);
        }
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        at_home_logn_recy.setLayoutManager(manager);
        adapter = new AT_Home_Loan_Adapter(getActivity());
        at_home_logn_recy.setAdapter(adapter);
        // Item clicks read entry, the last parsed home loan-market response, so a position maps to
        // the same element the adapter was given. When logged in, the click is recorded and then
        // the item is opened. When logged out with SYcode 1022, the loading dialog appears only if
        // the multi-click guard allows it; any other code opens the phone login screen with "0".
        adapter.setonItemClick(new AT_Home_Loan_Adapter.onItemClick() {
            @Override
            public void onItemClick(int position) {
                if (U_Login.Initent_Login(getActivity())) {
                    // Each value is built with string concatenation, so a null field arrives in
                    // Api_clickLoanMarket as the text "null".
                    Api_clickLoanMarket("" + entry.getData().getLoanMarket().get(position).getLoanMarketId(), "" + entry.getData().getLoanMarket().get(position).getDcPath(), "" + entry.getData().getLoanMarket().get(position).getDcName(), "" + entry.getData().getLoanMarket().get(position).getAndroidStatus());
                } else {
                    if (Constant.SYcode == 1022) {
                        if (OnMultiClickUtils.isMultiClickClick(App.getIntance())) {
                            ShowLoadDialog();
                        }
                    } else {
                        AT_Phone_Activity.newInstance(getActivity(), "0");
                    }
                }
            }
        });
        // Both loan-market requests are sent unconditionally and run asynchronously, so their
        // responses can arrive in any order relative to the home refresh; Constant.Home_loanMarket
        // is false or stale until the reject response lands.
        Api_loanMarket();
        Api_reject();
        at_home_title_text.setText("微笑e生活");
        //第一步先请求授信、贷超接口，在请求首页接口
        if (U_Login.Initent_Login(getActivity())) {
            Api_refresh();
            smartRefreshLayout.setEnableRefresh(true);
        } else {
            smartRefreshLayout.setEnableRefresh(false);
        }
        // Makes the first onResume after initAll skip its refresh, so the page does not request
        // the home data twice on creation.
        onlyone = true;
        //设置 Header 为 Material 样式
        smartRefreshLayout.setRefreshHeader(new MaterialHeader(getActivity()).setShowBezierWave(true));
        //禁用加载更多
        smartRefreshLayout.setEnableLoadmore(false);
        // A pull reloads the home data and the loan-market list, but finishRefresh is called only
        // from the Api_refresh callbacks, so the header stops when the home data returns, whatever
        // the loan-market request is still doing.
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                LogE.LogCs("下拉刷新");
                Api_refresh();
                Api_loanMarket();
            }
        });

        // The ticker cycles through the fixed strings in mRes, each held for 3000 ms.
        at_home_textlunbo.setResources(mRes);
        at_home_textlunbo.setTextStillTime(3000);
    }

    /**
     * Pre-check before borrowing, reached only from Bottoom1_Click for identity type 6 with a
     * usable amount of at least 1000. On success it opens the borrow screen with the usable amount
     * from the last home response and the parsed check entry as a Serializable extra; on a server
     * error it shows the returned message; on a transport failure it only closes the loading
     * dialog.
     */
    public void Api_check() {
        ShowLoadDialog();
        HashMap<String, String> map = new HashMap<>();
        map.put("key16", Utils.getRandomValue());
        OkhttpUtil.okHttpPost("https://www.loan-app.example/smileCashLoanApi/cashloan/check", map, new CallBackUtil.CallBackString() {
            @Override
            public void onFailure(Call call, Exception e) {
                DismissLoadDialog();
            }

            @Override
            public void onResponse(String response) {
                LogE.LogCs("借款预检测" + response);
                DismissLoadDialog();
                Gson gson = new Gson();
                at_home_check_entry = gson.fromJson(response.toString(), AT_Home_check_Entry.class);
                Bundle bundle = new Bundle();
                // Reads at_home_entry, so Api_refresh must have parsed a response before this
                // runs; concatenation turns a null amount into "null".
                bundle.putString("at_home_money", "" + at_home_entry.getData().getCreditInfo().getUsableAmount());
                bundle.putSerializable("at_check_entry", at_home_check_entry);
                Intent intent = new Intent(getActivity(), AT_JieKuan_Activity.class);
                intent.putExtras(bundle);
                startActivity(intent);
                getActivity().overridePendingTransition(R.anim.in_from_right, R.anim.out_from_left);

            }

            @Override
            public void Errordata(String response) {
                DismissLoadDialog();
                Gson gson = new Gson();
                errorBean = gson.fromJson(response.toString(), ErrorBean.class);
                AT_Toast.AT_Toast("" + errorBean.getMsg());
            }
        });
    }

    /**
     * Dialog for a user with an overdue loan: the first button opens the my-loans screen and the
     * second dismisses the dialog. Outside taps do not close it.
     */
    public void Homeyqi() {
        View view = View.inflate(getActivity(), R.layout.at_home_yuqi, null);
        view.findViewById(R.id.at_bay_btn1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), AT_My_JieKuan_Activity.class);
                startActivity(intent);
                getActivity().overridePendingTransition(R.anim.in_from_right, R.anim.out_from_left);
            }
        });
        view.findViewById(R.id.at_bay_btn2).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                center_dialog.dismiss();
            }
        });
        center_dialog = new CENTER_Dialog(getActivity());
        center_dialog.setContentView(view);
        center_dialog.setCanceledOnTouchOutside(false);
        center_dialog.show();
    }

    /**
     * Dialog shown when the usable amount is below 1000; it uses the same two-button wiring as the
     * overdue dialog with a different layout.
     */
    public void HomeZuiXiao() {
        View view = View.inflate(getActivity(), R.layout.at_home_zuixiao, null);
        view.findViewById(R.id.at_bay_btn1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), AT_My_JieKuan_Activity.class);
                startActivity(intent);
                getActivity().overridePendingTransition(R.anim.in_from_right, R.anim.out_from_left);
            }
        });
        view.findViewById(R.id.at_bay_btn2).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                center_dialog.dismiss();
            }
        });
        center_dialog = new CENTER_Dialog(getActivity());
        center_dialog.setContentView(view);
        center_dialog.setCanceledOnTouchOutside(false);
        center_dialog.show();
    }

    /**
     * ButterKnife routes all eight bound ids here. gzh_dialog is not declared in this class, so it
     * is inherited from the base fragment.
     */
    @OnClick({R.id.at_home_btn1_btn, R.id.at_home_btn2_btn, R.id.at_title_right_img, R.id.at_home_jkweb, R.id.at_home_hkweb, R.id.at_home_daichao_isshow, R.id.at_home_banner, R.id.at_home_title_text})
    public void onclick(View view) {
        switch (view.getId()) {
            case R.id.at_title_right_img:
                gzh_dialog.show();
                break;
            case R.id.at_home_banner:
                Bundle bundle = new Bundle();
                bundle.putString("url", "https://www.fin-site.example/otherpage/#/pages/index/follow");
                bundle.putString("title", "关注微信公众号");
                Intent intent = new Intent(getActivity(), AT_Web_Activity.class);
                intent.putExtras(bundle);
                startActivity(intent);
                getActivity().overridePendingTransition(R.anim.in_from_right, R.anim.out_from_left);
                break;
            case R.id.at_home_title_text:
                startActivity(new Intent(getActivity(), AT_JDD_Message_Activity.class));
                getActivity().overridePendingTransition(R.anim.in_from_right, R.anim.out_from_left);
                break;
            case R.id.at_home_btn1_btn:
                if (U_Login.Initent_Login(getActivity())) {
                    // "0" marks that no location fix has been stored yet, so the permission and
                    // location flow runs first; once locationUpdates stores a real latitude, later
                    // clicks go straight to Bottoom1_Click.
                    if (Constant.APP_Latitude.equals("0")) {
                        checkPerm1();//判断是否添加权限
                    } else {
                        Bottoom1_Click();
                    }
                } else {
                    // Logged-out handling matches the list-item click, except that the login
                    // screen receives "0" under the key login_my_phone in a Bundle.
                    if (Constant.SYcode == 1022) {
                        if (OnMultiClickUtils.isMultiClickClick(App.getIntance())) {
                            ShowLoadDialog();
                        }
                    } else {
                        Bundle bundle1 = new Bundle();
                        Intent intent1 = new Intent(getActivity(), AT_Phone_Activity.class);
                        bundle1.putString("login_my_phone", "0");
                        intent1.putExtras(bundle1);
                        startActivity(intent1);
                        getActivity().overridePendingTransition(R.anim.in_from_right, R.anim.out_from_left);
                    }
                }
                break;
            case R.id.at_home_btn2_btn:
                startActivity(new Intent(getActivity(), AT_My_JieKuan_Activity.class));
                getActivity().overridePendingTransition(R.anim.in_from_right, R.anim.out_from_left);
                break;
            case R.id.at_home_hkweb:
                Bundle bundle_hk = new Bundle();
                bundle_hk.putString("url", "https://www.loan-app.example/otherpage/#/pages/index/reimbursement");
                bundle_hk.putString("title", "还款指南");
                Intent intent_hk = new Intent(getActivity(), AT_Web_Activity.class);
                intent_hk.putExtras(bundle_hk);
                startActivity(intent_hk);
                getActivity().overridePendingTransition(R.anim.in_from_right, R.anim.out_from_left);
                break;
            case R.id.at_home_jkweb:
                Bundle bundle_jk = new Bundle();
                bundle_jk.putString("url", "https://www.loan-app.example/otherpage/#/pages/index/borrowing");
                bundle_jk.putString("title", "借款指南");
                Intent intent_jk = new Intent(getActivity(), AT_Web_Activity.class);
                intent_jk.putExtras(bundle_jk);
                startActivity(intent_jk);
                getActivity().overridePendingTransition(R.anim.in_from_right, R.anim.out_from_left);
                break;
            case R.id.at_home_daichao_isshow:
                ((MainActivity) getActivity()).Junp_Loan();//跳转到贷超页面
                break;
        }
    }

    /**
     * Single-button dialog shown for rejected, grace or blacklisted users when the reject
     * loan-market list is empty. The button only dismisses it, and outside taps do not close it.
     */
    public void Dialog_ShouXin() {
        View view = View.inflate(getActivity(), R.layout.at_home_jujue, null);
        TextView textView = (TextView) view.findViewById(R.id.at_bay_btn1);
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                center_dialog.dismiss();
            }
        });
        center_dialog = new CENTER_Dialog(getActivity());
        center_dialog.setContentView(view);
        center_dialog.setCanceledOnTouchOutside(false);
        center_dialog.show();
    }

    //点击贷款列表记录接口
    public void Api_clickLoanMarket(String id, final String url, String myname, final String type) {
        // Records the click with the item id and the stored client IP, and navigates only after a
        // successful response. A type of exactly "app" opens the URL in the in-app loan web
        // screen; any other value, including "null", passes it to downloadByBrowser, which is
        // inherited. A transport failure or server error leaves the user on the list.
        ShowLoadDialog();
        HashMap<String, String> map = new HashMap<>();
        map.put("key16", Utils.getRandomValue());
        map.put("loanMarketId", "" + id);
        map.put("ip", "" + Constant.IP);
        OkhttpUtil.okHttpPost("https://www.loan-app.example/smileCashLoanApi/cashloan/clickLoanMarket", map, new CallBackUtil.CallBackString() {
            @Override
            public void onFailure(Call call, Exception e) {
                DismissLoadDialog();
            }

            @Override
            public void onResponse(String resultResponse) {
                DismissLoadDialog();
                if (type.equals("app")) {
                    Bundle bundle = new Bundle();
                    bundle.putString("url", "" + url);
                    bundle.putString("title", "" + myname);
                    Intent intent = new Intent(getActivity(), AT_Loan_Web_Activity.class);
                    intent.putExtras(bundle);
                    startActivity(intent);
                    getActivity().overridePendingTransition(R.anim.in_from_right, R.anim.out_from_left);
                } else {
                    downloadByBrowser("" + url);
                }
            }

            @Override
            public void Errordata(String response) {
                DismissLoadDialog();
                // Also stops any running refresh or load-more animation, so a pull started earlier
                // does not stay spinning after this error.
                smartRefreshLayout.finishRefresh();
                smartRefreshLayout.finishLoadmore();
                LogE.LogE("请求失败: " + response);
                Gson gson = new Gson();
                errorBean = gson.fromJson(response.toString(), ErrorBean.class);
                AT_Toast.AT_Toast("" + errorBean.getMsg());
            }
        });
    }

    /**
     * Holds the last reject-list response; only the size of its list is read, to set
     * Constant.Home_loanMarket.
     */
    AT_Loan_Entry at_loan_entry = new AT_Loan_Entry();
    //拒贷接口
    public void Api_reject() {
        // Fetches the loan-market list of type "reject" and records in Constant.Home_loanMarket
        // whether it has any entries. A transport failure or server error sets the flag to false,
        // so Bottoom1_Click then shows Dialog_ShouXin instead of opening the reject screen.
        HashMap<String, String> map = new HashMap<>();
        map.put("key16", Utils.getRandomValue());
        map.put("type", "reject");
        OkhttpUtil.okHttpPost("https://www.loan-app.example/smileCashLoanApi/cashloan/loanMarket", map, new CallBackUtil.CallBackString() {
            @SuppressLint("WrongConstant")
            @Override
            public void onFailure(Call call, Exception e) {
                Constant.Home_loanMarket = false;
            }

            @SuppressLint("WrongConstant")
            @Override
            public void onResponse(String response) {
                LogE.LogCs("拒贷" + response);
                Gson gson = new Gson();
                at_loan_entry = gson.fromJson(response.toString(), AT_Loan_Entry.class);
                if (at_loan_entry.getData().getLoanMarket().size() > 0) {
                    Constant.Home_loanMarket = true;
                } else {
                    Constant.Home_loanMarket = false;
                }
            }

            @SuppressLint("WrongConstant")
            @Override
            public void Errordata(String response) {
                Constant.Home_loanMarket = false;
            }
        });
    }

    /**
     * Each of these fields is replaced wholesale by the next Gson parse of its endpoint, so
     * readers always see the most recent response, or the empty default before the first one.
     */
    AT_Home_check_Entry at_home_check_entry = new AT_Home_check_Entry();
    AT_Home_Entry at_home_entry = new AT_Home_Entry();
    public AT_Login_Entry at_login_entry = new AT_Login_Entry();
    ErrorBean errorBean = new ErrorBean();
    public AT_Loan_Entry entry = new AT_Loan_Entry();

    //贷超接口
    public void Api_loanMarket() {
        // Loads the home recommendation list (type "home") and rearranges the layout around it.
        // Only a successful response with at least one item shows the block, with margin 0, a 12dp
        // top padding and background bj1. A transport failure, a server error or an empty list all
        // hide the block, apply the negative 58dp margin and switch to bj2, so the collapsed
        // layout is the fallback for every failed case.
        HashMap<String, String> map = new HashMap<>();
        map.put("key16", Utils.getRandomValue());
        map.put("type", "home");
        OkhttpUtil.okHttpPost("https://www.loan-app.example/smileCashLoanApi/cashloan/loanMarket", map, new CallBackUtil.CallBackString() {
            @SuppressLint("WrongConstant")
            @Override
            public void onFailure(Call call, Exception e) {
                at_home_tuijian.setVisibility(View.GONE);
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) at_home_jiekuan1.getLayoutParams();
                layoutParams.topMargin = DisplayUtil.dp2px(-58);
                at_home_jiekuan1.setLayoutParams(layoutParams);
                at_home_jiekuan1.setPadding(0, 0, 0, 0);
                at_home_btn_bj2.setVisibility(View.VISIBLE);
                at_home_btn_bj1.setVisibility(View.GONE);
            }

            @SuppressLint("WrongConstant")
            @Override
            public void onResponse(String response) {
                LogE.LogCs("首页代超数据   " + response);
                Gson gson = new Gson();
                entry = gson.fromJson(response.toString(), AT_Loan_Entry.class);
                // The adapter receives the list before the size check, so an empty list also
                // clears any previously shown items.
                adapter.setmList(entry.getData().getLoanMarket());
                if (entry.getData().getLoanMarket().size() > 0) {
                    at_home_tuijian.setVisibility(View.VISIBLE);
                    RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) at_home_jiekuan1.getLayoutParams();
                    layoutParams.topMargin = 0;
                    at_home_jiekuan1.setLayoutParams(layoutParams);
                    at_home_jiekuan1.setPadding(0, DisplayUtil.dp2px(12), 0, 0);
                    at_home_btn_bj2.setVisibility(View.GONE);
                    at_home_btn_bj1.setVisibility(View.VISIBLE);
                } else {
                    at_home_tuijian.setVisibility(View.GONE);
                    RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) at_home_jiekuan1.getLayoutParams();
                    layoutParams.topMargin = DisplayUtil.dp2px(-58);
                    at_home_jiekuan1.setLayoutParams(layoutParams);
                    at_home_jiekuan1.setPadding(0, 0, 0, 0);
                    at_home_btn_bj2.setVisibility(View.VISIBLE);
                    at_home_btn_bj1.setVisibility(View.GONE);
                }
            }

            @SuppressLint("WrongConstant")
            @Override
            public void Errordata(String response) {
                LogE.LogE("请求失败: " + response);
                Gson gson = new Gson();
                // The error body is parsed as ErrorBean and its message is shown as a toast before
                // the layout collapses.
                errorBean = gson.fromJson(response.toString(), ErrorBean.class);
                AT_Toast.AT_Toast("" + errorBean.getMsg());
                at_home_tuijian.setVisibility(View.GONE);
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) at_home_jiekuan1.getLayoutParams();
                layoutParams.topMargin = DisplayUtil.dp2px(-58);
                at_home_jiekuan1.setLayoutParams(layoutParams);
                at_home_jiekuan1.setPadding(0, 0, 0, 0);
                at_home_btn_bj2.setVisibility(View.VISIBLE);
                at_home_btn_bj1.setVisibility(View.GONE);
            }
        });
    }

    //第一个按钮点击事件
    public void Bottoom1_Click() {
        // Sends the device report through Api_version without waiting for it, then acts on the
        // identity type from the last home response. Types 2, 4, 12 and 13 go to the next step
        // through AT_Next_ChannelNo. Types 3, 5 and 11 trigger a refresh with a toast. Type 6
        // checks the loan state and amount. Types 7 to 10 open the reject screen or a dialog. Any
        // other value does nothing. The checks are independent ifs, but each value matches at most
        // one.
        LogE.LogCs("第一个按钮点击事件");
        Api_version();//请求启动页接口

        if (at_home_entry.getData().getIdentityType().equals("2")) {//授信
//授信 去下个页面借款
            AT_Next_ChannelNo.Next(getActivity(), "" + at_home_entry.getData().getNext(), "" + at_home_entry.getData().getChannelNo(), "" + at_home_entry.getData().getDownload());
        }
        if (at_home_entry.getData().getIdentityType().equals("3")) {//匹配中
//刷新页面获取结果
            smartRefreshLayout.setEnableRefresh(true);
            at_home_sll.fullScroll(View.FOCUS_UP);//滚动到顶部
            smartRefreshLayout.autoRefresh();
            AT_Toast.AT_Toast("正在为您匹配产品，请稍后");
        }
        if (at_home_entry.getData().getIdentityType().equals("4") || at_home_entry.getData().getIdentityType().equals("12") || at_home_entry.getData().getIdentityType().equals("13")) {//授信失败
//授信失败  去下个页面借款
            AT_Next_ChannelNo.Next(getActivity(), "" + at_home_entry.getData().getNext(), "" + at_home_entry.getData().getChannelNo(), "" + at_home_entry.getData().getDownload());
        }
        if (at_home_entry.getData().getIdentityType().equals("5")) {
//额度审核中
            smartRefreshLayout.setEnableRefresh(true);
            at_home_sll.fullScroll(View.FOCUS_UP);//滚动到顶部
            smartRefreshLayout.autoRefresh();
            AT_Toast.AT_Toast("额度审核中，请稍后");
        }
        if (at_home_entry.getData().getIdentityType().equals("6")) {//额度成功
//借款
            if (at_home_entry.getData().getLoanInfo().getIsLoan().equals("20")) {//有逾期
                Homeyqi();
            } else if (at_home_entry.getData().getLoanInfo().getIsLoan().equals("30")) {//处理中
                AT_Toast.AT_Toast("您尚有待结清借款，请还款后再借款");
            } else {
                // The usable amount's whole part, a null or empty one counting as 0. Below 1000 the
                // minimum-amount dialog shows instead of the pre-check.
                String usable = at_home_entry.getData().getCreditInfo().getUsableAmount();
                if (Integer.parseInt(StringUtil.num2thousand(TextUtils.isEmpty(usable) ? "0" : usable)) < 1000) {
                    HomeZuiXiao();
                } else {
                    Api_check();
                }
            }
        }
        if (at_home_entry.getData().getIdentityType().equals("7")) {//拒贷
            // Constant.Home_loanMarket comes from Api_reject; it is true only if the reject list
            // had entries, and the same choice is repeated for types 8, 9 and 10.
            if (Constant.Home_loanMarket) {
                startActivity(new Intent(getActivity(), AT_Home_Reject_Activity.class));
                getActivity().overridePendingTransition(R.anim.in_from_right, R.anim.out_from_left);
            } else {
                Dialog_ShouXin();
            }
        }
        if (at_home_entry.getData().getIdentityType().equals("8")) {//宽限
            if (Constant.Home_loanMarket) {
                startActivity(new Intent(getActivity(), AT_Home_Reject_Activity.class));
                getActivity().overridePendingTransition(R.anim.in_from_right, R.anim.out_from_left);
            } else {
                Dialog_ShouXin();
            }
        }
        if (at_home_entry.getData().getIdentityType().equals("9")) {//黑名单-24h
            if (Constant.Home_loanMarket) {
                startActivity(new Intent(getActivity(), AT_Home_Reject_Activity.class));
                getActivity().overridePendingTransition(R.anim.in_from_right, R.anim.out_from_left);
            } else {
                Dialog_ShouXin();
            }
        }
        if (at_home_entry.getData().getIdentityType().equals("10")) {//黑名单
            if (Constant.Home_loanMarket) {
                startActivity(new Intent(getActivity(), AT_Home_Reject_Activity.class));
                getActivity().overridePendingTransition(R.anim.in_from_right, R.anim.out_from_left);
            } else {
                Dialog_ShouXin();
            }
        }
        if (at_home_entry.getData().getIdentityType().equals("11")) {
//放款中
            smartRefreshLayout.setEnableRefresh(true);
            at_home_sll.fullScroll(View.FOCUS_UP);//滚动到顶部
            smartRefreshLayout.autoRefresh();
            AT_Toast.AT_Toast("放款中，请稍后");
        }
    }

    //首页刷新接口
    public void Api_refresh() {
        // Reloads the home state for a logged-in user and redraws the top card and buttons by
        // identity type. Types 2, 3, 4 and 5 show the fixed maximum "200,000" with different
        // button text, type 6 shows the user's own amounts, and types 7 to 10 show a button for
        // viewing the application result. Any other type leaves the views as they were. Every
        // outcome stops the refresh header.
        HashMap<String, String> map = new HashMap<>();
        map.put("key16", Utils.getRandomValue());
        OkhttpUtil.okHttpPost("https://www.loan-app.example/smileCashLoanApi/customer/refresh", map, new CallBackUtil.CallBackString() {
            @Override
            public void onFailure(Call call, Exception e) {
                // The transport-failure path also closes a loading dialog, in case one was open
                // when the refresh started.
                DismissLoadDialog();
                smartRefreshLayout.finishRefresh();
            }

            @SuppressLint("WrongConstant")
            @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
            @Override
            public void onResponse(String response) {
                LogE.LogCs("首页数据请求：" + response);
                smartRefreshLayout.finishRefresh();
                Gson gson = new Gson();
                at_home_entry = gson.fromJson(response.toString(), AT_Home_Entry.class);
                // Channel number and next step are copied into Constant for every identity type
                // before branching; Bottoom1_Click reads the same values from at_home_entry
                // directly.
                Constant.ChannelNo = at_home_entry.getData().getChannelNo();
                Constant.next = at_home_entry.getData().getNext();
                if (at_home_entry.getData().getIdentityType().equals("2")) {//授信
                    LogE.LogCs("22222");
                    at_home_top_title.setText("最高可借额度(元)");
                    at_home_top_money.setText("200,000");
                    at_home_ll.setVisibility(View.VISIBLE);
                    at_home_edui.setVisibility(View.GONE);
                    at_home_btn1_btn.setVisibility(View.VISIBLE);
                    at_home_btn1_btn.setBackground(getActivity().getResources().getDrawable(R.drawable.at_cff9901_5dp, null));
                    at_home_btn1_text1.setText("立即申请额度");
                    at_home_btn1_text1.setTextColor(ContextCompat.getColor(getActivity(), R.color.cffffff));
                    at_home_btn1_text2.setVisibility(View.GONE);
                    at_home_btn2_btn.setVisibility(View.GONE);
                }
                // Types 3 and 5 use the lighter background and a second text line asking the user
                // to tap to refresh; tapping runs Bottoom1_Click, which triggers autoRefresh for
                // these types.
                if (at_home_entry.getData().getIdentityType().equals("3")) {//匹配中
                    LogE.LogCs("33333");
                    at_home_top_title.setText("最高可借额度(元)");
                    at_home_top_money.setText("200,000");
                    at_home_ll.setVisibility(View.VISIBLE);
                    at_home_edui.setVisibility(View.GONE);
                    at_home_btn1_btn.setVisibility(View.VISIBLE);
                    at_home_btn1_btn.setBackground(getActivity().getResources().getDrawable(R.drawable.at_cffa825_5dp, null));
                    at_home_btn1_text1.setText("匹配中");
                    at_home_btn1_text1.setTextColor(ContextCompat.getColor(getActivity(), R.color.cFFEACC));
                    at_home_btn1_text2.setVisibility(View.VISIBLE);
                    at_home_btn1_text2.setText("点击刷新匹配结果");
                    at_home_btn1_text2.setTextColor(ContextCompat.getColor(getActivity(), R.color.cFFEACC));
                    at_home_btn2_btn.setVisibility(View.GONE);
                }
                if (at_home_entry.getData().getIdentityType().equals("4")) {//授信失败
                    LogE.LogCs("44444");
                    at_home_top_title.setText("最高可借额度(元)");
                    at_home_top_money.setText("200,000");
                    at_home_ll.setVisibility(View.VISIBLE);
                    at_home_edui.setVisibility(View.GONE);
                    at_home_btn1_btn.setVisibility(View.VISIBLE);
                    at_home_btn1_btn.setBackground(getActivity().getResources().getDrawable(R.drawable.at_cff9901_5dp, null));
                    at_home_btn1_text1.setText("继续申请额度");
                    at_home_btn1_text1.setTextColor(ContextCompat.getColor(getActivity(), R.color.cffffff));
                    at_home_btn1_text2.setVisibility(View.GONE);
                    at_home_btn2_btn.setVisibility(View.GONE);
                }
                if (at_home_entry.getData().getIdentityType().equals("5")) {//审核中
                    LogE.LogCs("55555");
                    at_home_top_title.setText("最高可借额度(元)");
                    at_home_top_money.setText("200,000");
                    at_home_ll.setVisibility(View.VISIBLE);
                    at_home_edui.setVisibility(View.GONE);
                    at_home_btn1_btn.setVisibility(View.VISIBLE);
                    at_home_btn1_btn.setBackground(getActivity().getResources().getDrawable(R.drawable.at_cffa825_5dp, null));
                    at_home_btn1_text1.setText("审核中");
                    at_home_btn1_text1.setTextColor(ContextCompat.getColor(getActivity(), R.color.cFFEACC));
                    at_home_btn1_text2.setVisibility(View.VISIBLE);
                    at_home_btn1_text2.setText("点击刷新匹配结果");
                    at_home_btn1_text2.setTextColor(ContextCompat.getColor(getActivity(), R.color.cFFEACC));
                    at_home_btn2_btn.setVisibility(View.GONE);
                }
                // Type 6 shows the usable amount as the headline and the total credit line below
                // it, then stores both formatted strings and the credit status in Constant for use
                // elsewhere.
                if (at_home_entry.getData().getIdentityType().equals("6")) {//额度成功
                    LogE.LogCs("66666");
                    at_home_top_title.setText("您还可以借(元)");
                    String money = "0";
                    // A null or empty usable amount is shown as the formatted "0.00". The isLoan
                    // checks below treat a null or empty raw value like "0.00" to decide whether the
                    // borrow button shows.
                    if (at_home_entry.getData().getCreditInfo().getUsableAmount() != null && !at_home_entry.getData().getCreditInfo().getUsableAmount().equals("")) {//USABLE可用估信金额
                        money = StringUtil.num2thousand00(at_home_entry.getData().getCreditInfo().getUsableAmount());
                    } else {
                        money = StringUtil.num2thousand00("0.00");
                    }
                    at_home_top_money.setText("" + money);
                    // The total line is formatted by the same helper as the headline amount; the
                    // credit amount is passed without the empty check applied to the usable
                    // amount.
                    String money1 = StringUtil.num2thousand00(at_home_entry.getData().getCreditInfo().getCreditAmount());//CREDIT授信总额度
                    if (at_home_entry.getData().getCreditInfo().getRate().equals("0") || at_home_entry.getData().getCreditInfo().getRate().equals("0.0000")) {
                        at_home_edui.setText("总额度" + money1 + "元");
                    } else {
                        at_home_edui.setText("总额度" + money1 + "元");
                    }
                    at_home_ll.setVisibility(View.GONE);
                    at_home_edui.setVisibility(View.VISIBLE);
                    Constant.CreditStatus = at_home_entry.getData().getCreditInfo().getCreditStatus();//授信状态
                    Constant.Money = money;
                    Constant.Allmoney = money1;
                    at_home_btn1_text1.setText("立即借款");
                    at_home_btn1_text2.setVisibility(View.GONE);
                    at_home_btn1_btn.setBackground(getActivity().getResources().getDrawable(R.drawable.at_cff9901_5dp, null));
                    at_home_btn1_text1.setTextColor(ContextCompat.getColor(getActivity(), R.color.cffffff));
                    // The repayment line needs both a due date and an amount; with a date and
                    // "500" it reads the date, then " 应还500元". If either is empty the line is
                    // hidden.
                    if (!TextUtils.isEmpty(at_home_entry.getData().getLoanInfo().getRepayDate()) && !TextUtils.isEmpty(at_home_entry.getData().getLoanInfo().getAmount())) {
                        at_home_btn2_text2.setVisibility(View.VISIBLE);
                        at_home_btn2_text2.setText(at_home_entry.getData().getLoanInfo().getRepayDate() + " 应还" + at_home_entry.getData().getLoanInfo().getAmount() + "元");
                    } else {
                        at_home_btn2_text2.setVisibility(View.GONE);
                    }
                    // isLoan drives the two buttons: "10" shows only borrow, "20" always shows
                    // repay with its tag, "30" and "40" hide the tag. Borrow appears with "20" or
                    // "40" only when the usable amount is non-empty and not exactly the string
                    // "0.00". Any other value leaves the button visibility from the previous draw.
                    if (at_home_entry.getData().getLoanInfo().getIsLoan().equals("10")) {//贷款列表没有  --处理
                        at_home_btn1_btn.setVisibility(View.VISIBLE);
                        at_home_btn2_btn.setVisibility(View.GONE);
                    }
                    if (at_home_entry.getData().getLoanInfo().getIsLoan().equals("20")) {//有逾期  --处理
                        if (!TextUtils.isEmpty(at_home_entry.getData().getCreditInfo().getUsableAmount()) && !at_home_entry.getData().getCreditInfo().getUsableAmount().equals("0.00")) {
                            at_home_btn1_btn.setVisibility(View.VISIBLE);
                            at_home_btn2_btn.setVisibility(View.VISIBLE);
                            at_home_btn2_tag.setVisibility(View.VISIBLE);
                        } else {
                            at_home_btn1_btn.setVisibility(View.GONE);
                            at_home_btn2_btn.setVisibility(View.VISIBLE);
                            at_home_btn2_tag.setVisibility(View.VISIBLE);
                        }
                    }
                    // With a usable amount present, borrow stays visible alongside repay only for
                    // one specific channel number; for every other channel only repay shows.
                    if (at_home_entry.getData().getLoanInfo().getIsLoan().equals("30")) {//处理中
                        at_home_btn2_tag.setVisibility(View.GONE);
                        if (TextUtils.isEmpty(at_home_entry.getData().getCreditInfo().getUsableAmount()) || at_home_entry.getData().getCreditInfo().getUsableAmount().equals("0.00")) {
                            at_home_btn1_btn.setVisibility(View.GONE);
                            at_home_btn2_btn.setVisibility(View.VISIBLE);
                        } else {
                            if (at_home_entry.getData().getChannelNo().equals("acetech")) {
                                at_home_btn1_btn.setVisibility(View.VISIBLE);
                                at_home_btn2_btn.setVisibility(View.VISIBLE);
                            } else {
                                at_home_btn1_btn.setVisibility(View.GONE);
                                at_home_btn2_btn.setVisibility(View.VISIBLE);
                            }
                        }
                    }
                    if (at_home_entry.getData().getLoanInfo().getIsLoan().equals("40")) {//宽限
                        at_home_btn2_tag.setVisibility(View.GONE);
                        if (!TextUtils.isEmpty(at_home_entry.getData().getCreditInfo().getUsableAmount()) && !at_home_entry.getData().getCreditInfo().getUsableAmount().equals("0.00")) {
                            at_home_btn1_btn.setVisibility(View.VISIBLE);
                            at_home_btn2_btn.setVisibility(View.VISIBLE);
                        } else {
                            at_home_btn1_btn.setVisibility(View.GONE);
                            at_home_btn2_btn.setVisibility(View.VISIBLE);
                        }
                    }
                }

                // All four reject-like types share one layout; the difference between them is
                // handled at click time in Bottoom1_Click.
                if (at_home_entry.getData().getIdentityType().equals("7") || at_home_entry.getData().getIdentityType().equals("8") || at_home_entry.getData().getIdentityType().equals("9") || at_home_entry.getData().getIdentityType().equals("10")) {
                    LogE.LogCs("78910");
                    at_home_top_title.setText("最高可借额度(元)");
                    at_home_top_money.setText("200,000");
                    at_home_ll.setVisibility(View.VISIBLE);
                    at_home_edui.setVisibility(View.GONE);
                    at_home_btn1_btn.setVisibility(View.VISIBLE);
                    at_home_btn1_btn.setBackground(getActivity().getResources().getDrawable(R.drawable.at_cff9901_5dp, null));
                    at_home_btn1_text1.setText("查看申请结果");
                    at_home_btn1_text1.setTextColor(ContextCompat.getColor(getActivity(), R.color.cffffff));
                    at_home_btn1_text2.setVisibility(View.GONE);
                    at_home_btn2_btn.setVisibility(View.GONE);
                }
            }

            @Override
            public void Errordata(String response) {
                smartRefreshLayout.finishRefresh();
            }
        });
    }

    /**
     * Counts location lookups that returned no fix, across all calls; from the second miss onward
     * each further miss sends Api_version without coordinates. It is never reset.
     */
    int add = 0;


    //定位弹窗
    public void DingWeiDialog() {
        // Shown when the GPS provider is off. The first button opens the system location settings.
        // The second sets Constant.APP_GPS and continues with Bottoom1_Click, so later clicks with
        // the permission granted skip the location lookup entirely.
        View view = View.inflate(getActivity(), R.layout.at_home_dingwei, null);
        view.findViewById(R.id.at_bay_btn1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                center_dialog.dismiss();
                Intent intent = new Intent();
                intent.setAction(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                getActivity().startActivity(intent);
            }
        });
        view.findViewById(R.id.at_bay_btn2).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                center_dialog.dismiss();
                Constant.APP_GPS = true;
                Bottoom1_Click();
            }
        });
        center_dialog = new CENTER_Dialog(getActivity());
        center_dialog.setContentView(view);
        center_dialog.setCanceledOnTouchOutside(false);
        center_dialog.show();
    }

    /**
     * Fine and coarse location are requested together; EasyPermissions.hasPermissions returns true
     * only if both are granted.
     */
    String LOCATION_parames[] = {
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION};

    /**
     * With both permissions, APP_GPS decides between proceeding at once and running the location
     * lookup in map. Without them, the first attempt sets Constant.APP_ShouXin and asks the
     * system, and every later attempt proceeds to Bottoom1_Click without location. The flag is
     * static, so the prompt is requested once per process.
     */
    public void checkPerm1() {
        if (EasyPermissions.hasPermissions(getActivity(), LOCATION_parames)) {
            LogE.LogCs("已经获取到了权限");
            if (Constant.APP_GPS) {
                Bottoom1_Click();
            } else {
                map();
            }

        } else {
            LogE.LogCs("没有权限");
            if (Constant.APP_ShouXin) {
                Bottoom1_Click();
            } else {
                Constant.APP_ShouXin = true;
                ActivityCompat.requestPermissions(getActivity(), LOCATION_parames, Int_DingWei);
            }
        }

    }

    /**
     * Parses resultCode as JSON into One_Token_Entry and hands its token to Api_passLogin with the
     * given activity; the request code and elapsed cost are only part of the signature.
     */
    private void startResultActivity(Activity activity, int requestCode, String resultCode, long cost) {
        LogE.LogE("登录成功");
        LogE.LogE("一键登录成功返回");
        Gson gson = new Gson();
        One_Token_Entry one_token_entry = new One_Token_Entry();
        one_token_entry = gson.fromJson(resultCode.toString(), One_Token_Entry.class);
        Api_passLogin(activity, one_token_entry.getToken());
    }

    //登录接口
    public void Api_passLogin(Activity activity, String token) {
        // Logs in with a one-time token. On success it writes six profile values through
        // App.editor and commits them, marks the user as logged in and flags the home page for
        // refresh. realCertify becomes "11" only when the real-name, face, bank-card and contact
        // certifications are all "11", otherwise "00". Transport failures and server errors are
        // ignored.
        HashMap<String, String> map = new HashMap<>();
        map.put("key16", Utils.getRandomValue());
        map.put("phoneChannelCode", Utils.getFlavor(activity));
        map.put("registerSource", "android");
        map.put("deviceCode", "android");
        map.put("token", token);
        OkhttpUtil.okHttpPost("https://www.loan-app.example/smileCashLoanApi/customer/passLogin", map, new CallBackUtil.CallBackString() {
            @Override
            public void onFailure(Call call, Exception e) {
            }

            @Override
            public void onResponse(String response) {
                Gson gson = new Gson();
                at_login_entry = gson.fromJson(response.toString(), AT_Login_Entry.class);
                App.editor.putString("face", "" + at_login_entry.getData().getBaseInfo().getFace());//face
                App.editor.putString("phone", "" + at_login_entry.getData().getBaseInfo().getPhone());//phone
                App.editor.putString("nickName", "" + at_login_entry.getData().getBaseInfo().getNickName());//nickName
                App.editor.putString("accessToken", "" + at_login_entry.getData().getBaseInfo().getAccessToken());//accessToken
                App.editor.putString("idCard", "" + at_login_entry.getData().getBaseInfo().getIdCard());//idCard
                App.editor.putString("custName", "" + at_login_entry.getData().getBaseInfo().getCustName());//custName
                App.editor.commit();
                Constant.isLogin = 1;
                Constant.Mian = 1;
                Constant.Home_ShuaXin = true;
                Constant.registerSource = at_login_entry.getData().getBaseInfo().getRegisterSource();
                if (at_login_entry.getData().getCertifyInfo().getRealCertify().equals("11") && at_login_entry.getData().getCertifyInfo().getFaceCertify().equals("11") && at_login_entry.getData().getCertifyInfo().getBankcardCertify().equals("11") && at_login_entry.getData().getCertifyInfo().getContactCertify().equals("11")) {
                    Constant.realCertify = "11";//信息认证
                } else {
                    Constant.realCertify = "00";//信息认证
                }
            }

            @Override
            public void Errordata(String response) {

            }
        });
    }


    public void setonItemClick(onItemClick onItemClick) {
        this.onItemClick = onItemClick;
    }

    /**
     * Set true at the end of initAll and cleared by the first onResume, so the creation pass does
     * not refresh twice.
     */
    public boolean onlyone = false;//只加载一次

    /**
     * Requires API 21 for getDrawable with a theme argument. After the skipped first call, each
     * resume reapplies the loan-market entry visibility. A logged-in user gets a scroll-to-top and
     * autoRefresh, which reloads both the home data and the list. A logged-out user gets the
     * default apply card, the same layout as identity type 2.
     */
    @SuppressLint("WrongConstant")
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    public void onResume() {
        super.onResume();
        LogE.LogCs("测试点击回顶——首页111");

        if (onlyone) {
            onlyone = false;
        } else {
            if (Constant.LoanShow) {
                at_home_daichao_isshow.setVisibility(View.VISIBLE);
            } else {
                at_home_daichao_isshow.setVisibility(View.GONE);
            }
            if (U_Login.Initent_Login(getActivity())) {
                smartRefreshLayout.setEnableRefresh(true);
                at_home_sll.fullScroll(View.FOCUS_UP);//滚动到顶部
                smartRefreshLayout.autoRefresh();
            } else {
                smartRefreshLayout.setEnableRefresh(false);
                at_home_top_title.setText("最高可借额度(元)");
                at_home_top_money.setText("200,000");
                at_home_ll.setVisibility(View.VISIBLE);
                at_home_edui.setVisibility(View.GONE);
                at_home_btn1_btn.setVisibility(View.VISIBLE);
                at_home_btn1_btn.setBackground(getActivity().getResources().getDrawable(R.drawable.at_cff9901_5dp, null));
                at_home_btn1_text1.setText("立即申请额度");
                at_home_btn1_text1.setTextColor(ContextCompat.getColor(getActivity(), R.color.cffffff));
                at_home_btn1_text2.setVisibility(View.GONE);
                at_home_btn2_btn.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Static text cycled by the ticker set up in initAll.
     */
    String[] mRes = {"北京用户张**成功提现23,000.00元", "郑州用户王**成功提现10,000.00元", "广州用户欧**成功提现5,000.00元", "北京用户孙**成功提现20,000.00元"
            , "包头用户李**成功提现28,000.00元", "太原用户张**成功提现21,000.00元", "北京用户郑**成功提现8,000.00元", "上海用户崔**成功提现20,000.00元"
            , "上海用户刘**成功提现36,000.00元", "郑州用户陈**成功提现50,000.00元", "池州用户张**成功提现10,000.00元", "牡丹江用户刘**成功提现26,000.00元"
            , "深圳用户张**成功提现15,000.00元", "沈阳用户李**成功提现42,000.00元", "北京用户张**成功提现58,000.00元", "福州用户张**成功提现19,000.00元"};

    /**
     * Tracks visibility in Constant.Home_IsShow when the host hides or shows this fragment. On
     * show it resets Constant.at_top to 0, refreshes isTop and reapplies the same status-bar style
     * as initView.
     */
    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (hidden) {
            Constant.Home_IsShow = false;
            LogE.LogCs("测试点击回顶——首页222");
        } else {
            Constant.Home_IsShow = true;
            if (at_home_sll.getScrollY() == 0) {
                isTop = true;
            }
            Constant.at_top = 0;
            LogE.LogCs("测试点击回顶——首页333");
            ImmersionBar.with(getActivity()).reset()
                    .statusBarDarkFont(false)
                    .init();

        }
    }

    /**
     * Each lazy load also resets Constant.at_top to 0, matching the reset done when the fragment
     * is shown again.
     */
    @Override
    protected void lazyLoad() {
        super.lazyLoad();
        LogE.LogCs("测试点击回顶——首页444");
        Constant.at_top = 0;
    }

    //启动页接口
    public void Api_version() {
        // Next_api is set from the "ip" value before the request is sent, whatever its outcome.
        HashMap map = new HashMap<>();
        // Sends the device and location report: flavor, version, device and network identifiers,
        // root and emulator checks, coordinates and battery level from Constant. Latitude and
        // longitude are "0" until locationUpdates stores a fix. Any successful response sets
        // APP_GPS, which makes checkPerm1 skip map and go straight to Bottoom1_Click; a failure or
        // error only closes the loading dialog.
        map.put("key16", Utils.getRandomValue());
        map.put("phoneType", Utils.getFlavor(getActivity()));
        map.put("versionCode", Utils.getVerName());
        map.put("deviceId", CS.getDeviceId());
        map.put("macAddress", CS.getMac());
        map.put("operater", CS.getNetworkOperatorName());
        map.put("manufacturer", Build.BRAND + "_" + Build.MODEL);
        map.put("resolution", CS.DPI());
        map.put("clientOs", "Android");
        map.put("clientOsVersion", Build.VERSION.RELEASE);
        map.put("ip", Constant.IP);
        map.put("bssid", CS.getWifiMacAddress());
        map.put("innerIp", IP.getClientIp(getActivity()));
        map.put("networkType", CS.isWifiOrGPRS(getActivity()));
        map.put("hasRoot", CS.isRoot());
        map.put("isEmulator", CS.MoNiQi(getActivity()));
        map.put("latitude", Constant.APP_Latitude);
        map.put("longitude", Constant.APP_Longitude);
        map.put("batteryLevel", Constant.APP_DianLiang);
        if (map.get("ip").equals("")) {
            Constant.Next_api = false;
        } else {
            Constant.Next_api = true;
        }
        OkhttpUtil.okHttpPost("https://www.loan-app.example/smileShopApi/appconfig/version", map, new CallBackUtil.CallBackString() {
            @Override
            public void onFailure(Call call, Exception e) {
                DismissLoadDialog();
            }

            @Override
            public void onResponse(String response) {
                LogE.LogCs("首页再次请求启动页接口" + response.toString());
                // Set on any successful response, whatever its body contains.
                Constant.APP_GPS = true;//代表已经拿到了数据
            }

            @Override
            public void Errordata(String response) {
                DismissLoadDialog();
            }
        });
    }


    //判断GPS是否打开并获取定位
    public void map() {
        // Uses the application-context LocationManager. If the GPS provider is off it shows
        // DingWeiDialog; if it is on but neither location permission is granted it returns
        // silently. Otherwise it tries the last known GPS fix, then the last known network fix.
        // Worked case: with both null, locationUpdates runs twice with null, add goes 1 then 2,
        // and the second call sends Api_version without coordinates.
        LocationManager locationManager = (LocationManager) App.getIntance().getSystemService(Context.LOCATION_SERVICE);
        boolean isOpen = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        if (isOpen) {
            LogE.LogCs("GPS 打开了");
            if (ActivityCompat.checkSelfPermission(getActivity(), android.Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(getActivity(), android.Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                return;
            }
            // The network listener is registered only until the first non-null fix sets address;
            // after that, calls rely on the last-known lookups below. Each call made before any
            // fix registers another listener, which removes itself at its first update.
            if (!address) {
                LogE.LogCs(" address " + address);
                locationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER,
                        1000, 100, new LocationListener() {
                            @Override
                            public void onLocationChanged(Location location) {
                                // Unregistering before handling makes the listener deliver at most
                                // one fix. If a last-known fix was already used, this later fix
                                // overwrites the coordinates and sends Api_version a second time.
                                locationManager.removeUpdates(this);
                                locationUpdates(location);
                            }

                            @Override
                            public void onStatusChanged(String provider, int status, Bundle extras) {

                            }

                            @Override
                            public void onProviderEnabled(String provider) {

                            }

                            @Override
                            public void onProviderDisabled(String provider) {

                            }
                        });
            }

            Location location = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
            // Called even when the GPS result is null, so the miss counter and the toast apply to
            // this attempt too.
            locationUpdates(location);
            if (location == null) {
                LogE.LogCs("网络定位");
                location = locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
                locationUpdates(location);
            }
        } else {
            DingWeiDialog();
            LogE.LogCs("GPS 没打开");
        }
    }

    /**
     * Public and never reset to false here, so once any fix arrives, no further network listener
     * is registered for the life of this fragment instance.
     */
    public boolean address = false;

    /**
     * A non-null fix stores latitude and longitude as their String.valueOf text, for example 39.9
     * becomes "39.9", which makes APP_Latitude differ from "0" so the next main-button click goes
     * straight to Bottoom1_Click. It then sends Api_version. A null fix shows a waiting toast and
     * counts toward the two-miss limit in add.
     */
    public void locationUpdates(Location location) {
        if (location != null) {
            Constant.APP_Latitude = String.valueOf(location.getLatitude()); // 纬度
            Constant.APP_Longitude = String.valueOf(location.getLongitude()); // 经度
            address = true;
            LogE.LogCs("经度" + location.getLongitude());
            LogE.LogCs("纬度" + location.getLatitude());
            LogE.LogCs("精确度" + location.getAccuracy());
            // Only the report is sent here; the user has to tap the main button again to reach
            // Bottoom1_Click.
            Api_version();
        } else {
            LogE.LogCs("没有获取到GPS信息");
            AT_Toast.AT_Toast("获取定位中请稍后");
            add = add + 1;
            if (add >= 2) {
                Api_version();
            }
        }
    }

    public interface onItemClick {
        void onItemClick();
    }
}
