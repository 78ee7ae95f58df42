/*
 * Binds AT_Card_Activity's title, add button, card list and empty placeholder from the given root.
 * Clicks on the add button and the back button go to the activity's onclick through debouncing
 * listeners. Both clickable views are kept so that unbind can detach their listeners and null the
 * activity's fields; calling unbind a second time throws.
 */
package com.example.cjn.atwlsh.Activity.My;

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

public class AT_Card_Activity_ViewBinding implements Unbinder {
  private AT_Card_Activity target;

  private View hjTitleWhiteRightView;
  private View titleBackView;

  @UiThread
  public AT_Card_Activity_ViewBinding(AT_Card_Activity target) {
    // Views are looked up under the window's decor view, so the activity's layout must already be
    // set or the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AT_Card_Activity_ViewBinding(final AT_Card_Activity target, View source) {
    this.target = target;

    View view;
    target.at_title_tv = Utils.findRequiredViewAsType(source, R.id.at_title_tv, "field 'at_title_tv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.hj_title_white_right, "field 'hj_title_white_right' and method 'onclick'");
    target.hj_title_white_right = Utils.castView(view, R.id.hj_title_white_right, "field 'hj_title_white_right'", TextView.class);
    hjTitleWhiteRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    target.at_order_jelu_reyc = Utils.findRequiredViewAsType(source, R.id.at_order_jelu_reyc, "field 'at_order_jelu_reyc'", RecyclerView.class);
    target.at_card_nolist = Utils.findRequiredViewAsType(source, R.id.at_card_nolist, "field 'at_card_nolist'", LinearLayout.class);
    // at_title_back has no field in the activity; it is wired only so that onclick can close the
    // screen.
    view = Utils.findRequiredView(source, R.id.at_title_back, "method 'onclick'");
    titleBackView = view;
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
    AT_Card_Activity target = this.target;
    // A second unbind throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.at_title_tv = null;
    target.hj_title_white_right = null;
    target.at_order_jelu_reyc = null;
    target.at_card_nolist = null;

    // Detaching the listeners stops these views from keeping the activity reachable after unbind.
    hjTitleWhiteRightView.setOnClickListener(null);
    hjTitleWhiteRightView = null;
    titleBackView.setOnClickListener(null);
    titleBackView = null;
  }
}
