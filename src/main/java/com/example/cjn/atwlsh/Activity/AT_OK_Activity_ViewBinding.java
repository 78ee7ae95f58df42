/*
 * Connects AT_OK_Activity's back-home view to its onclick method when the activity is bound, and
 * disconnects it on unbind; only one view is looked up and no activity fields are written.
 */
package com.example.cjn.atwlsh.Activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.cjn.atwlsh.R;

/**
 * Sends the click of AT_OK_Activity's back-home button to onclick; the activity has no bound
 * fields.
 */
public class AT_OK_Activity_ViewBinding implements Unbinder {
  private AT_OK_Activity target;

  private View atOkBackView;

  @UiThread
  public AT_OK_Activity_ViewBinding(AT_OK_Activity target) {
    // The one-argument form searches the activity's whole window, starting at the decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AT_OK_Activity_ViewBinding(final AT_OK_Activity target, View source) {
    this.target = target;

    View view;
    // Fails with an exception naming onclick if the layout has no at_ok_back view.
    view = Utils.findRequiredView(source, R.id.at_ok_back, "method 'onclick'");
    atOkBackView = view;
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
    AT_OK_Activity target = this.target;
    // A second unbind throws instead of silently passing, because the view field is already null
    // by then.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    atOkBackView.setOnClickListener(null);
    atOkBackView = null;
  }
}
