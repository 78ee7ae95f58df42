/*
 * Binds AT_Order_JiLu_Activity to its layout. It fills the title, the RecyclerView and the two
 * LinearLayout containers that initView switches between, and sends back-view clicks to onclick.
 * unbind, allowed once, nulls those four fields and removes the back listener.
 */
package com.example.cjn.atwlsh.Activity.Order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.cjn.atwlsh.R;

public class AT_Order_JiLu_Activity_ViewBinding implements Unbinder {
  private AT_Order_JiLu_Activity target;

  private View view2131231231;

  /**
   * Resolves views from the decor view, so the content view must be set first; a missing or
   * mistyped required view throws.
   */
  @UiThread
  public AT_Order_JiLu_Activity_ViewBinding(AT_Order_JiLu_Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AT_Order_JiLu_Activity_ViewBinding(final AT_Order_JiLu_Activity target, View source) {
    this.target = target;

    View view;
    target.at_title_tv = Utils.findRequiredViewAsType(source, R.id.at_title_tv, "field 'at_title_tv'", TextView.class);
    target.at_order_jelu_reyc = Utils.findRequiredViewAsType(source, R.id.at_order_jelu_reyc, "field 'at_order_jelu_reyc'", RecyclerView.class);
    target.at_order_nolist = Utils.findRequiredViewAsType(source, R.id.at_order_nolist, "field 'at_order_nolist'", LinearLayout.class);
    target.at_new_list = Utils.findRequiredViewAsType(source, R.id.at_new_list, "field 'at_new_list'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.at_title_back, "method 'onclick'");
    view2131231231 = view;
    // The debouncing listener ignores a second click that arrives before the first has been
    // delivered.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AT_Order_JiLu_Activity target = this.target;
    // Prevents clearing the bindings twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.at_title_tv = null;
    target.at_order_jelu_reyc = null;
    target.at_order_nolist = null;
    target.at_new_list = null;

    // Detaching the listener stops the back view from holding a listener that refers to the
    // activity.
    view2131231231.setOnClickListener(null);
    view2131231231 = null;
  }
}
