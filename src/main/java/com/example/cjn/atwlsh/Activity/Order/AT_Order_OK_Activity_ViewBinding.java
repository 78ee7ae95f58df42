/*
 * Connects AT_Order_OK_Activity to its layout. It routes clicks on three views to the activity's
 * onclick, which tells them apart by id. The activity has no bound fields, so the views are kept
 * here only so that unbind can clear their listeners, and unbind may run only once.
 */
package com.example.cjn.atwlsh.Activity.Order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.cjn.atwlsh.R;

/**
 * Sends the clicks of the three views of AT_Order_OK_Activity to onclick; the activity has no bound
 * fields.
 */
public class AT_Order_OK_Activity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor; null marks a binding that has already been released.
   */
  private AT_Order_OK_Activity target;

  private View atWxokBackView;

  private View atWxokBacksView;

  private View atWxokOrderView;

  @UiThread
  public AT_Order_OK_Activity_ViewBinding(AT_Order_OK_Activity target) {
    // Uses the decor view as the root, so the three ids are searched across the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AT_Order_OK_Activity_ViewBinding(final AT_Order_OK_Activity target, View source) {
    this.target = target;

    View view;
    // Each lookup is required, so a layout without this id makes the constructor throw.
    view = Utils.findRequiredView(source, R.id.at_wxok_back, "method 'onclick'");
    atWxokBackView = view;
    // The debouncing listener drops a click that arrives before the previous one has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.at_wxok_backs, "method 'onclick'");
    atWxokBacksView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.at_wxok_order, "method 'onclick'");
    atWxokOrderView = view;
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
    AT_Order_OK_Activity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only listeners are cleared here; there are no activity fields to null.
    atWxokBackView.setOnClickListener(null);
    atWxokBackView = null;
    atWxokBacksView.setOnClickListener(null);
    atWxokBacksView = null;
    atWxokOrderView.setOnClickListener(null);
    atWxokOrderView = null;
  }
}
