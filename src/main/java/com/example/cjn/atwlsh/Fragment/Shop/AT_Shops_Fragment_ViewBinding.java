/*
 * ButterKnife binding for the shop tab. The constructor fetches the refresh layout, the ScrollView
 * and the RecyclerView from source by id and assigns them to the fragment's fields. unbind clears
 * those fields and its own target.
 */
package com.example.cjn.atwlsh.Fragment.Shop;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ScrollView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.cjn.atwlsh.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Binds the shop tab's refresh layout, its ScrollView and the shop list.
 */
public class AT_Shops_Fragment_ViewBinding implements Unbinder {
  private AT_Shops_Fragment target;

  @UiThread
  public AT_Shops_Fragment_ViewBinding(AT_Shops_Fragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view's class differs, for example if srl_fresh
    // were not a SmartRefreshLayout.
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.srl_fresh, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.at_shop_sll = Utils.findRequiredViewAsType(source, R.id.at_shop_sll, "field 'at_shop_sll'", ScrollView.class);
    target.at_shop_recy = Utils.findRequiredViewAsType(source, R.id.at_shop_recy, "field 'at_shop_recy'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AT_Shops_Fragment target = this.target;
    // A repeated unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.smartRefreshLayout = null;
    target.at_shop_sll = null;
    target.at_shop_recy = null;
  }
}
