/*
 * ButterKnife binding. The constructor looks up both views in source by id and writes them into
 * the fragment's fields, and unbind clears them.
 */
package com.example.cjn.atwlsh.Fragment.Order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.cjn.atwlsh.R;

/**
 * Binds the order list and its empty text.
 */
public class AT_Order_Fragment_ViewBinding implements Unbinder {
  private AT_Order_Fragment target;

  @UiThread
  public AT_Order_Fragment_ViewBinding(AT_Order_Fragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type, so the
    // layout must contain both views with these classes.
    target.at_order_recy = Utils.findRequiredViewAsType(source, R.id.at_order_recy, "field 'at_order_recy'", RecyclerView.class);
    target.at_order_nodata = Utils.findRequiredViewAsType(source, R.id.at_order_nodata, "field 'at_order_nodata'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AT_Order_Fragment target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.at_order_recy = null;
    target.at_order_nodata = null;
  }
}
