/*
 * Fills AT_Home_Reject_Activity's title and list fields from its layout and forwards back-button
 * clicks to onclick. unbind clears those fields and the listener, and may run only once.
 */
package com.example.cjn.atwlsh.Activity.Home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.cjn.atwlsh.R;

/**
 * Binds the title and the product list of AT_Home_Reject_Activity, and sends the back click to
 * onclick.
 */
public class AT_Home_Reject_Activity_ViewBinding implements Unbinder {
  private AT_Home_Reject_Activity target;

  private View atTitleBackView;

  @UiThread
  public AT_Home_Reject_Activity_ViewBinding(AT_Home_Reject_Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AT_Home_Reject_Activity_ViewBinding(final AT_Home_Reject_Activity target, View source) {
    this.target = target;

    View view;
    target.at_title_tv = Utils.findRequiredViewAsType(source, R.id.at_title_tv, "field 'at_title_tv'", TextView.class);
    // The field at_reject_recy is read from the view with id at_order_jelu_reyc; the names differ,
    // so renaming either one must keep this pairing.
    target.at_reject_recy = Utils.findRequiredViewAsType(source, R.id.at_order_jelu_reyc, "field 'at_reject_recy'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.at_title_back, "method 'onclick'");
    atTitleBackView = view;
    // The debouncing listener ignores further clicks until the current one is handled and a posted
    // task re-enables clicks, so a double tap reaches onclick once.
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
    AT_Home_Reject_Activity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views, and any later use of them
    // fails immediately.
    target.at_title_tv = null;
    target.at_reject_recy = null;

    atTitleBackView.setOnClickListener(null);
    atTitleBackView = null;
  }
}
