/*
 * Connects AT_ZhiChiYinHang_Activity's title and RecyclerView fields to views in its layout and
 * routes clicks on the title back button to onclick. The one-argument constructor searches from
 * the window's decor view. unbind nulls the fields and detaches the listener, and may run only
 * once.
 */
package com.example.cjn.atwlsh.Activity.ShouXin;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.cjn.atwlsh.R;

public class AT_ZhiChiYinHang_Activity_ViewBinding implements Unbinder {
  private AT_ZhiChiYinHang_Activity target;

  /**
   * Keeps the title back view so unbind can detach its listener.
   */
  private View view2131231231;

  @UiThread
  public AT_ZhiChiYinHang_Activity_ViewBinding(AT_ZhiChiYinHang_Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AT_ZhiChiYinHang_Activity_ViewBinding(final AT_ZhiChiYinHang_Activity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type, naming the
    // field in the message.
    target.at_title_tv = Utils.findRequiredViewAsType(source, R.id.at_title_tv, "field 'at_title_tv'", TextView.class);
    target.at_order_jelu_reyc = Utils.findRequiredViewAsType(source, R.id.at_order_jelu_reyc, "field 'at_order_jelu_reyc'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.at_title_back, "method 'onclick'");
    view2131231231 = view;
    // DebouncingOnClickListener drops a click that comes too soon after another.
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
    AT_ZhiChiYinHang_Activity target = this.target;
    // A second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.at_title_tv = null;
    target.at_order_jelu_reyc = null;

    // Removing the listener stops clicks from reaching an activity whose fields are now null.
    view2131231231.setOnClickListener(null);
    view2131231231 = null;
  }
}
