/*
 * Shows a paged list of loan market entries inside a pull-to-refresh layout and a scroll view,
 * loading each page with a POST request and appending it to one list that the adapter displays.
 * initView sets up the status bar, then initAll wires the scroll, refresh, load-more and
 * item-click listeners and creates the adapter, and only after that does the first request run, so
 * its response finds an adapter ready. Refresh resets page to 1 and clears the list, load-more
 * increments page, and both go through Api_allLoanMarket. Tapping an entry while logged in reports
 * the click, then opens an in-app web page or hands the link to the browser. Api_passLogin stores
 * profile fields in preferences and sets flags in Constant.
 */
package com.example.cjn.atwlsh.Fragment.Loan;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.cjn.atwlsh.Activity.AT_Web_Activity;
import com.example.cjn.atwlsh.Activity.Loan.AT_Loan_Web_Activity;
import com.example.cjn.atwlsh.Activity.Login.AT_Phone_Activity;
import com.example.cjn.atwlsh.Adapter.AT_Loan_Adapter;
import com.example.cjn.atwlsh.App;
import com.example.cjn.atwlsh.Base.BaseFragment;
import com.example.cjn.atwlsh.Constant;
import com.example.cjn.atwlsh.Entry.AT_Loan_Entry;
import com.example.cjn.atwlsh.Entry.AT_Login_Entry;
import com.example.cjn.atwlsh.Entry.Beam_Xbanner;
import com.example.cjn.atwlsh.Entry.One_Token_Entry;
import com.example.cjn.atwlsh.OKHttpUtils.CallBackUtil;
import com.example.cjn.atwlsh.OKHttpUtils.ErrorBean;
import com.example.cjn.atwlsh.OKHttpUtils.OkhttpUtil;
import com.example.cjn.atwlsh.R;
import com.example.cjn.atwlsh.Utils.AT_Toast;
import com.example.cjn.atwlsh.Utils.LogE;
import com.example.cjn.atwlsh.Utils.OnMultiClickUtils;
import com.example.cjn.atwlsh.Utils.U_Login;
import com.example.cjn.atwlsh.Utils.Utils;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

public class AT_Loan_Fragment extends BaseFragment{
    @BindView(R.id.at_home_title_text)
    TextView at_home_title_text;
    @BindView(R.id.at_logn_nomore)
    TextView at_logn_nomore;
    @BindView(R.id.at_home_sll)
    ScrollView at_home_sll;
    @BindView(R.id.srl_fresh)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.at_logn_recy)
    RecyclerView at_logn_recy;
    AT_Loan_Adapter adapter;
    /**
     * Page number sent with each list request; refresh resets it to 1 and load-more increments it
     * before requesting, so after the first page the first load-more asks for page 2.
     */
    int page = 1;
    /**
     * True while the scroll view sits at scroll offset 0; kept current by the scroll listener and
     * rechecked when the fragment is shown again.
     */
    public boolean isTop= false;
    List<Beam_Xbanner> imgesUrl = new ArrayList();
    public static AT_Loan_Fragment newInstance(){
        AT_Loan_Fragment fragment =  new AT_Loan_Fragment();
        return fragment;
    }
    /**
     * Holds the most recently parsed list response; each successful load replaces it.
     */
    public AT_Loan_Entry entry = new AT_Loan_Entry();
    /**
     * Collects entries across all loaded pages; the adapter is given this same list and item
     * clicks index into it, so a clicked position maps to the entry shown at that row.
     */
    List<AT_Loan_Entry.DataBean.LoanMarketBean> list = new ArrayList<>();
    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_logn;
    }

    /**
     * 点击回到顶部
     */
    public void To_Top(){
        // Scrolls the scroll view back to its top edge.
        at_home_sll.fullScroll(View.FOCUS_UP);
    }
    /**
     * 点击进行强制刷新
     */
    public void To_Refresh(){
        // Starts the refresh animation programmatically, which runs the onRefresh listener and
        // reloads the list from page 1.
        smartRefreshLayout.autoRefresh();
    }
    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    protected void initView(Bundle savedInstanceState) {
        //设置标题栏的颜色隐藏
        ImmersionBar.with(getActivity())
                .keyboardEnable(false)
                .statusBarDarkFont(true,0.2f)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.cffffff)
                .init();
        at_home_title_text.setText("借款");
        lunBo();
        initAll();
        // Runs after initAll, because the response callback calls adapter.setmList and the adapter
        // is only created there.
        Api_allLoanMarket();//获取借款数据
    }
    @RequiresApi(api = Build.VERSION_CODES.M)
    public void initAll(){
        // Sets the starting value, since the scroll listener only fires once the offset changes.
        if( at_home_sll.getScrollY()==0){
            isTop= true;
        }
        // View.setOnScrollChangeListener needs API 23, which is why initAll and initView carry
        // @RequiresApi(M).
        at_home_sll.setOnScrollChangeListener(new View.OnScrollChangeListener() {
            @Override
            public void onScrollChange(View view, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                if ( at_home_sll.getScrollY()==0){//判断当滚动到顶部时运行。
                    isTop = true;
                }else {
                    isTop = false;
                }
            }
        });
        smartRefreshLayout.setRefreshHeader(new MaterialHeader(getActivity()).setShowBezierWave(true));
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @SuppressLint("WrongConstant")
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Hide the footer, reset the page and clear the list (the adapter shows the
                // cleared list) before the request, so the response rebuilds the list from page 1.
                at_logn_nomore.setVisibility(View.GONE);    //加载更多变换隐藏
                page=1;
                list.clear();
                adapter.setmList(list);
                smartRefreshLayout.resetNoMoreData();
                Api_allLoanMarket();
            }
        });
        smartRefreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // Advances the page before requesting, so the response is appended after the
                // entries already in the list.
                page++;
                Api_allLoanMarket();
            }
        });

        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        at_logn_recy.setLayoutManager(manager);
        adapter = new AT_Loan_Adapter(getActivity());
        at_logn_recy.setAdapter(adapter);
        // The "" + prefix turns each field into a String, and a null field becomes the text "null"
        // rather than throwing.
        adapter.setonItemClick(new AT_Loan_Adapter.onItemClick() {
            @Override
            public void onItemClick(int position) {
                LogE.LogCs("按钮点击事件");
                if (U_Login.Initent_Login(getActivity())){
                    Api_clickLoanMarket(""+list.get(position).getLoanMarketId(),
                            ""+list.get(position).getDcPath(),
                            ""+list.get(position).getDcName(),
                            ""+list.get(position).getAndroidStatus());
                }else {
                    //未登陆
                    if (Constant.SYcode==1022){
                        // When not logged in and Constant.SYcode equals 1022, the loading dialog
                        // is shown only if OnMultiClickUtils.isMultiClickClick lets the click
                        // through; any other code opens the phone login screen tagged "loan".
                        if (OnMultiClickUtils.isMultiClickClick(App.getIntance())) {
                            ShowLoadDialog();
                        }
                    }else {
                        AT_Phone_Activity.newInstance(getActivity(),"loan");
                    }
                }
            }
        });
    }

    public void lunBo(){
    }
    @OnClick({
            R.id.at_title_right_img,
            R.id.at_home_banner
            })
    public void onclick(View view){
        // The banner opens AT_Web_Activity with url and title extras and a slide-in animation; the
        // title-bar image shows a dialog instead.
        switch (view.getId()){
            case R.id.at_home_banner://微信公众号
                Bundle  bundle=new Bundle();
                bundle.putString("url","https://web.loanapp.example/otherpage/#/pages/index/follow");
                bundle.putString("title","关注微信公众号");
                Intent intent = new Intent(getActivity(),AT_Web_Activity.class);
                intent.putExtras(bundle);
                startActivity(intent);
                getActivity().overridePendingTransition(R.anim.in_from_right, R.anim.out_from_left);
                break;
            case R.id.at_title_right_img://弹出微信公众号

                gzh_dialog.show();
                break;
        }
    }

    /**
     * 获取信息
     */
    ErrorBean errorBean = new ErrorBean();
    /**
     * Sends key16, type "loan" and the current page, and handles both refresh and load-more.
     * Example: page 1 returns 10 entries with isLast 0, so the list holds 10 and the footer stays
     * hidden; load-more then requests page 2, which returns 5 with isLast 1, so the list holds 15,
     * the footer shows and load-more is disabled until a refresh resets it.
     */
    public void Api_allLoanMarket() {
        HashMap<String, String> map = new HashMap<>();
        map.put("key16", Utils.getRandomValue());
        map.put("type", "loan");
        map.put("page", "" + page);
        OkhttpUtil.okHttpPost("https://api.loanapp.example/smileCashLoanApi/cashloan/loanMarket", map, new CallBackUtil.CallBackString() {
            @Override
            public void onFailure(Call call, Exception e) {
                // Both indicators are finished on every outcome, because the same request serves
                // refresh and load-more and the callback cannot tell which started it.
                smartRefreshLayout.finishRefresh();                 //加载完成
                smartRefreshLayout.finishLoadmore();
            }
            @SuppressLint("WrongConstant")
            @Override
            public void onResponse(String response) {
                smartRefreshLayout.finishRefresh();                 //加载完成
                smartRefreshLayout.finishLoadmore();
                LogE.LogCs("借款数据"+response);
                Gson gson = new Gson();
                entry = gson.fromJson(response.toString(),AT_Loan_Entry.class);
                // Appends rather than replaces, relying on onRefresh having cleared the list
                // before a page-1 reload.
                list.addAll(entry.getData().getLoanMarket());
                adapter.setmList(list);
                if (entry.getData().getIsLast()==1){ //无更多数据停止刷新
                    at_logn_nomore.setVisibility(View.VISIBLE);
                    smartRefreshLayout.finishLoadmoreWithNoMoreData();
                }else {
                    at_logn_nomore.setVisibility(View.GONE);    //加载更多变换隐藏
                }
            }
            @Override
            public void Errordata(String error) {
                smartRefreshLayout.finishRefresh();                 //加载完成
                smartRefreshLayout.finishLoadmore();
                LogE.LogE("请求失败: "+error);
                Gson gson = new Gson();
                // The error text is parsed as an ErrorBean JSON body and its msg is shown as a
                // toast.
                errorBean = gson.fromJson(error.toString(), ErrorBean.class);
                AT_Toast.AT_Toast(""+errorBean.getMsg());
            }
        });
    }
    /**
     * 上报借款产品点击，成功后打开对应页面
     */
    public void Api_clickLoanMarket(String loanMarketId,String url,String name,String type) {
        // The loading dialog opens before the request and each of the three callbacks dismisses
        // it.
        ShowLoadDialog();
        HashMap<String, String> map = new HashMap<>();
        map.put("key16", Utils.getRandomValue());
        map.put("loanMarketId", ""+loanMarketId);
        map.put("ip", ""+Constant.IP);
        OkhttpUtil.okHttpPost("https://api.loanapp.example/smileCashLoanApi/cashloan/clickLoanMarket", map, new CallBackUtil.CallBackString() {
            @Override
            public void onFailure(Call call, Exception e) {
                DismissLoadDialog();
            }
            @Override
            public void onResponse(String response) {
                DismissLoadDialog();
                // Only androidStatus "app" opens AT_Loan_Web_Activity with the entry's path and
                // name; any other value, including the text "null", passes the path to
                // downloadByBrowser.
                if (type.equals("app")) {
                    Bundle bundle = new Bundle();
                    bundle.putString("url", "" + url);
                    bundle.putString("title", "" + name);
                    Intent intent = new Intent(getActivity(), AT_Loan_Web_Activity.class);
                    intent.putExtras(bundle);
                    startActivity(intent);
                    getActivity().overridePendingTransition(R.anim.in_from_right, R.anim.out_from_left);
                } else {
                    downloadByBrowser("" + url);
                }
            }

            @Override
            public void Errordata(String error) {
                DismissLoadDialog();
                smartRefreshLayout.finishRefresh();                 //加载完成
                smartRefreshLayout.finishLoadmore();
                LogE.LogE("请求失败: " + error);
                Gson gson = new Gson();
                errorBean = gson.fromJson(error.toString(), ErrorBean.class);
                AT_Toast.AT_Toast("" + errorBean.getMsg());
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
    }
    /**
     * 一键登陆成功的回调
     */
    private void startResultActivity(Activity activity, int requestCode, String data, long consumeTime) {
        LogE.LogE("登录成功");
        LogE.LogE("一键登录成功返回");
        One_Token_Entry entry = new One_Token_Entry();
        // Parses the returned data as One_Token_Entry and forwards its token to Api_passLogin.
        entry = new Gson().fromJson(data.toString(),One_Token_Entry.class);
        Api_passLogin(activity,entry.getToken());
    }

    /**
     * 一键登陆登陆
     */
    public AT_Login_Entry at_login_entry = new AT_Login_Entry();
    /**
     * Posts the token with a channel code taken from the build flavor; the failure and error
     * callbacks do nothing.
     */
    public void Api_passLogin(Activity activity,String token){
        HashMap<String, String> map = new HashMap<>();
        map.put("key16", Utils.getRandomValue());
        map.put("phoneChannelCode", Utils.getFlavor(activity));
        map.put("registerSource", "android");
        map.put("deviceCode", "android");
        map.put("token",token);
        OkhttpUtil.okHttpPost("https://api.loanapp.example/smileCashLoanApi/customer/passLogin", map, new CallBackUtil.CallBackString() {
            @Override
            public void onFailure(Call call, Exception e) {

            }

            @Override
            public void onResponse(String response) {
                Gson gson = new Gson();
                at_login_entry = gson.fromJson(response.toString(), AT_Login_Entry.class);
                App.editor.putString("face", "" + at_login_entry.getData().getBaseInfo().getFace());
                App.editor.putString("phone", "" + at_login_entry.getData().getBaseInfo().getPhone());
                App.editor.putString("nickName", "" + at_login_entry.getData().getBaseInfo().getNickName());
                App.editor.putString("accessToken", "" + at_login_entry.getData().getBaseInfo().getAccessToken());
                App.editor.putString("idCard", "" + at_login_entry.getData().getBaseInfo().getIdCard());
                App.editor.putString("custName", "" + at_login_entry.getData().getBaseInfo().getCustName());
                // commit writes the six profile values synchronously before the login flags in
                // Constant are set.
                App.editor.commit();
                Constant.isLogin = 1;
                Constant.Mian = 1;
                Constant.login_loan = 1;
                Constant.Home_ShuaXin = true;
                Constant.registerSource = at_login_entry.getData().getBaseInfo().getRegisterSource();
                // realCertify becomes "11" only when all four certify fields equal "11"; any other
                // combination gives "00".
                if (at_login_entry.getData().getCertifyInfo().getRealCertify().equals("11") &&
                        at_login_entry.getData().getCertifyInfo().getFaceCertify().equals("11") &&
                        at_login_entry.getData().getCertifyInfo().getBankcardCertify().equals("11") &&
                        at_login_entry.getData().getCertifyInfo().getContactCertify().equals("11")) {
                    Constant.realCertify = "11";
                } else {
                    Constant.realCertify = "00";
                }
            }

            @Override
            public void Errordata(String error) {

            }
        });
    }

    @Override
    protected void lazyLoad() {
        super.lazyLoad();
        // Sets Constant.at_top to 3 each time lazy loading runs; onHiddenChanged sets the same
        // value when the fragment is shown again.
        Constant.at_top = 3;
    }
    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    public void onHiddenChanged(boolean hidden) {//显示和隐藏
        super.onHiddenChanged(hidden);
        // When the fragment is shown again, isTop is rechecked, at_top is set to 3 and the status
        // bar is re-applied, this time with keyboardEnable true instead of the false used in
        // initView.
        if(hidden){
            LogE.LogCs("测试点击回顶——首页222");
        }else{//显示恢复会用 回调
            // Only sets isTop to true here; a false value is left to the scroll listener.
            if ( at_home_sll.getScrollY()==0){
                isTop= true;
            }
            Constant.at_top = 3;
            LogE.LogCs("测试点击回顶——首页333");
            //设置标题栏的颜色隐藏
            ImmersionBar.with(getActivity())
                    .keyboardEnable(true)
                    .statusBarDarkFont(true,0.2f)
                    .fitsSystemWindows(true)
                    .statusBarColor(R.color.cffffff)
                    .init();
        }
    }
}
