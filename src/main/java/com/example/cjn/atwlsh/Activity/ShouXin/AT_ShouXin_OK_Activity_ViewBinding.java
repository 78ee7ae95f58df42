/*
 * Routes clicks on the OK screen's back and order buttons to the activity's onclick; no fields are
 * bound. The one-argument constructor searches from the window's decor view, and unbind detaches
 * both listeners once.
 */
package com.example.cjn.atwlsh.Activity.ShouXin;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.cjn.atwlsh.R;

public class AT_ShouXin_OK_Activity_ViewBinding implements Unbinder {
  private AT_ShouXin_OK_Activity target;

  /**
   * Kept so unbind can remove this button's listener.
   */
  private View view2131231250;

  private View view2131231252;

  @UiThread
  public AT_ShouXin_OK_Activity_ViewBinding(AT_ShouXin_OK_Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AT_ShouXin_OK_Activity_ViewBinding(final AT_ShouXin_OK_Activity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the layout lacks this id, naming the method in the message.
    view = Utils.findRequiredView(source, R.id.at_wxok_back, "method 'onclick'");
    view2131231250 = view;
    // DebouncingOnClickListener drops a click that comes too soon after another.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.at_wxok_order, "method 'onclick'");
    view2131231252 = view;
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
    AT_ShouXin_OK_Activity target = this.target;
    // A second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Detaching the listeners stops clicks from reaching a released activity.
    view2131231250.setOnClickListener(null);
    view2131231250 = null;
    view2131231252.setOnClickListener(null);
    view2131231252 = null;
  }
}
