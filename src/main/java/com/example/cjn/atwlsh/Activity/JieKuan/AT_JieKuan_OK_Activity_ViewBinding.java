/*
 * Attaches a debounced click listener to each of the three views of AT_JieKuan_OK_Activity's
 * layout. Every listener forwards to the activity's onclick, and no activity fields are set.
 * unbind detaches the listeners, and only one call is allowed.
 */
package com.example.cjn.atwlsh.Activity.JieKuan;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.cjn.atwlsh.R;

public class AT_JieKuan_OK_Activity_ViewBinding implements Unbinder {
  private AT_JieKuan_OK_Activity target;

  private View atWxokBackView;

  private View atWxokOrder1View;

  private View atWxokOrderView;

  @UiThread
  public AT_JieKuan_OK_Activity_ViewBinding(AT_JieKuan_OK_Activity target) {
    // Uses the window's decor view as the search root, so the activity's content must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AT_JieKuan_OK_Activity_ViewBinding(final AT_JieKuan_OK_Activity target, View source) {
    this.target = target;

    View view;
    // Each id must exist in the layout; the lookup raises an error whose message quotes the
    // description string.
    view = Utils.findRequiredView(source, R.id.at_wxok_back, "method 'onclick'");
    atWxokBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.at_wxok_order1, "method 'onclick'");
    atWxokOrder1View = view;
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
    // A second unbind throws; clearing the listeners afterwards drops the anonymous listeners that
    // hold the activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    atWxokBackView.setOnClickListener(null);
    atWxokBackView = null;
    atWxokOrder1View.setOnClickListener(null);
    atWxokOrder1View = null;
    atWxokOrderView.setOnClickListener(null);
    atWxokOrderView = null;
  }
}
