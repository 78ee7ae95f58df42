/*
 * Lists shops page by page in a SmartRefreshLayout inside a ScrollView. initView styles the status
 * bar, wires the listeners in initAll, clears the pending-refresh flag and loads page 1. A
 * pull-down resets page to 1 and a pull-up increments it; each response either replaces or extends
 * the shared list before handing it to the adapter. onResume and onHiddenChanged check
 * Constant.shop_SuaXin, and isTop tracks whether the ScrollView is at its top.
 */
package com.example.cjn.atwlsh.Fragment.Shop;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ScrollView;

import butterknife.BindView;

import com.example.cjn.atwlsh.Activity.Shop.AT_Shop_Item_Activity;
import com.example.cjn.atwlsh.Adapter.AT_Shop_Adapter;
import com.example.cjn.atwlsh.Base.BaseFragment;
import com.example.cjn.atwlsh.Constant;
import com.example.cjn.atwlsh.Entry.AT_Shop_Entry;
import com.example.cjn.atwlsh.OKHttpUtils.API;
import com.example.cjn.atwlsh.OKHttpUtils.CallBackUtil;
import com.example.cjn.atwlsh.OKHttpUtils.ErrorBean;
import com.example.cjn.atwlsh.OKHttpUtils.OkhttpUtil;
import com.example.cjn.atwlsh.R;
import com.example.cjn.atwlsh.Utils.AT_Toast;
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

/**
 * 本地购: the shops of index/localShopInfo, a page at a time, in a pull-to-refresh list; a tap
 * opens the shop. Constant.shop_SuaXin == 1 asks for one reload when the tab is shown.
 */
public class AT_Shops_Fragment extends BaseFragment {
    @BindView(R.id.srl_fresh)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.at_shop_sll)
    ScrollView at_shop_sll;
    @BindView(R.id.at_shop_recy)
    RecyclerView at_shop_recy;
    AT_Shop_Adapter adapter;
    /**
     * page is 1-based. A refresh sets it to 1 and a load-more increments it before the request,
     * and the response handler tests it to choose between replacing and appending.
     */
    int page = 1;
    /**
     * True while the ScrollView sits at its top; MainActivity then refreshes on a tap of the tab.
     */
    public boolean isTop = false;
    /**
     * entry holds only the last parsed page, while list accumulates shops across pages and is what
     * taps index into.
     */
    AT_Shop_Entry entry = new AT_Shop_Entry();
    List<AT_Shop_Entry.DataBean.ShopBean> list = new ArrayList<>();
    ErrorBean errorBean = new ErrorBean();

    public static AT_Shops_Fragment newInstance() {
        AT_Shops_Fragment fragment = new AT_Shops_Fragment();
        return fragment;
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_shop;
    }

    /**
     * 点击回到顶部
     */
    public void To_Top() {
        at_shop_sll.fullScroll(View.FOCUS_UP);
    }

    /**
     * 点击进行强制刷新
     */
    public void To_Refresh() {
        // autoRefresh plays the header animation and fires onRefresh, the same path as a
        // pull-down, so page goes back to 1.
        smartRefreshLayout.autoRefresh();
    }

    /**
     * API 23 is required because initAll uses View.setOnScrollChangeListener, which was added in
     * that level.
     */
    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    protected void initView(Bundle savedInstanceState) {
        // 0.2f is the darkening alpha ImmersionBar applies when the device cannot switch the
        // status bar to a dark font.
        ImmersionBar.with(getActivity())
                .keyboardEnable(false)
                .statusBarDarkFont(true, 0.2f)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.cffffff)
                .init();
        initAll();
        // This first load also answers a pending refresh request.
        Constant.shop_SuaXin = -1;
        Api_localShopInfo();
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    public void initAll() {
        // Seeds isTop from the starting scroll position; the listener below keeps it current
        // afterwards.
        if (at_shop_sll.getScrollY() == 0) {
            isTop = true;
        }
        at_shop_sll.setOnScrollChangeListener(new View.OnScrollChangeListener() {
            @Override
            public void onScrollChange(View view, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                isTop = at_shop_sll.getScrollY() == 0;
            }
        });
        smartRefreshLayout.setRefreshHeader(new MaterialHeader(getActivity()).setShowBezierWave(true));
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                page = 1;
                // resetNoMoreData re-enables load-more after an earlier page reported isLast == 1.
                // Without it, a refresh would leave the list unable to load past page 1.
                smartRefreshLayout.resetNoMoreData();
                Api_localShopInfo();
            }
        });
        smartRefreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // At page 2, a pull-up asks for page 3, and the response is appended because page
                // is not 1.
                page++;
                Api_localShopInfo();
            }
        });
        at_shop_recy.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new AT_Shop_Adapter(getActivity());
        at_shop_recy.setAdapter(adapter);
        adapter.setonItemClick(new AT_Shop_Adapter.onItemClick() {
            @Override
            public void onItemClick(int position) {
                Bundle bundle = new Bundle();
                // Appending "" turns a null id or url into the text "null" instead of putting null
                // into the bundle.
                bundle.putString("shopId", list.get(position).getShopId() + "");
                bundle.putString("remarkUrl", list.get(position).getRemarkUrl() + "");
                Intent intent = new Intent(getActivity(), AT_Shop_Item_Activity.class);
                intent.putExtras(bundle);
                startActivity(intent);
                getActivity().overridePendingTransition(R.anim.in_from_right, R.anim.out_from_left);
            }
        });
    }

    /**
     * Another screen set Constant.shop_SuaXin = 1: reload the shops once, when this tab shows.
     */
    public void Shop_ShuaXin() {
        // isHidden() blocks a reload while another tab covers this fragment. The flag then stays 1
        // until the tab is shown and onHiddenChanged calls this again.
        if (Constant.shop_SuaXin == 1 && !isHidden()) {
            // Clearing the flag before refreshing means that when both onResume and
            // onHiddenChanged call in, only the first call reloads.
            Constant.shop_SuaXin = -1;
            To_Top();
            To_Refresh();
        }
    }

    public void Api_localShopInfo() {
        HashMap<String, String> map = new HashMap<>();
        map.put("key16", Utils.getRandomValue());
        map.put("page", "" + page);
        OkhttpUtil.okHttpPost(API.localShopInfo, map, new CallBackUtil.CallBackString() {
            @Override
            public void onFailure(Call call, Exception e) {
                // Both finish calls run in every branch, because the callback does not record
                // whether a refresh or a load-more started the request.
                smartRefreshLayout.finishRefresh();
                smartRefreshLayout.finishLoadmore();
            }

            @Override
            public void onResponse(String response) {
                smartRefreshLayout.finishRefresh();
                smartRefreshLayout.finishLoadmore();
                entry = new Gson().fromJson(response, AT_Shop_Entry.class);
                // Page 1 starts the list afresh; later pages are appended.
                if (page == 1) {
                    list.clear();
                }
                // Example: page 1 with 10 shops and then page 2 with 10 gives 20 rows; a refresh
                // then clears the list and refills it with page 1's 10.
                list.addAll(entry.getData().getShopList());
                adapter.setmList(list);
                // Load-more stays off until resetNoMoreData runs in onRefresh. Any other value,
                // including 0 from a missing key, leaves it on.
                if (entry.getData().getIsLast() == 1) {
                    smartRefreshLayout.finishLoadmoreWithNoMoreData();
                }
            }

            @Override
            public void Errordata(String error) {
                smartRefreshLayout.finishRefresh();
                smartRefreshLayout.finishLoadmore();
                // The error body is parsed into ErrorBean and its msg is toasted; a null msg shows
                // as the text "null".
                errorBean = new Gson().fromJson(error, ErrorBean.class);
                AT_Toast.AT_Toast("" + errorBean.getMsg());
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // onResume covers coming back to this screen from another activity; onHiddenChanged covers
        // switching between tabs.
        Shop_ShuaXin();
    }

    @Override
    protected void lazyLoad() {
        super.lazyLoad();
        Constant.at_top = 1;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            // This only ever sets isTop to true; when the view is scrolled, the scroll listener's
            // last value stands.
            if (at_shop_sll.getScrollY() == 0) {
                isTop = true;
            }
            Constant.at_top = 1;
            ImmersionBar.with(getActivity())
                    .keyboardEnable(true)
                    .statusBarDarkFont(true, 0.2f)
                    .fitsSystemWindows(true)
                    .statusBarColor(R.color.cffffff)
                    .init();
            Shop_ShuaXin();
        }
    }
}
