/*
 * Binds AT_Order_Activity to its layout. It fills the title text view, the FixedIndicatorView and
 * the ViewPager fields, and sends clicks on the back view to onclick. The back view is kept so
 * that unbind can remove its listener; unbind clears all three fields and may run only once.
 */
package com.example.cjn.atwlsh.Activity.Order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.cjn.atwlsh.R;
import com.shizhefei.view.indicator.FixedIndicatorView;

public class AT_Order_Activity_ViewBinding implements Unbinder {
  private AT_Order_Activity target;

  private View view2131231231;

  /**
   * Uses the window's decor view as the root, so the content view must be set first; each required
   * lookup throws if a view is absent or of the wrong type.
   */
  @UiThread
  public AT_Order_Activity_ViewBinding(AT_Order_Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AT_Order_Activity_ViewBinding(final AT_Order_Activity target, View source) {
    this.target = target;

    View view;
    target.at_title_tv = Utils.findRequiredViewAsType(source, R.id.at_title_tv, "field 'at_title_tv'", TextView.class);
    target.at_order_title = Utils.findRequiredViewAsType(source, R.id.at_order_title, "field 'at_order_title'", FixedIndicatorView.class);
    target.at_order_vp = Utils.findRequiredViewAsType(source, R.id.at_order_vp, "field 'at_order_vp'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.at_title_back, "method 'onclick'");
    view2131231231 = view;
    // The debouncing listener drops a repeat click that comes before the first has been delivered.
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
    AT_Order_Activity target = this.target;
    // Guards against a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.at_title_tv = null;
    target.at_order_title = null;
    target.at_order_vp = null;

    view2131231231.setOnClickListener(null);
    view2131231231 = null;
  }
}
