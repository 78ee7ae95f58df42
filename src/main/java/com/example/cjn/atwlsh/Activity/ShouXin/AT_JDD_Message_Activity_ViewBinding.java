/*
 * Binds the message screen's views into fields of the given AT_JDD_Message_Activity, using
 * ButterKnife's Utils lookups. It also routes clicks on the detail-next and title-back views to
 * the activity's onclick method. The constructor must run after the layout is set, because every
 * lookup is required. unbind reverses the binding once, clearing the fields and removing the
 * listeners.
 */
package com.example.cjn.atwlsh.Activity.ShouXin;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.cjn.atwlsh.R;
import com.shizhefei.view.indicator.FixedIndicatorView;

public class AT_JDD_Message_Activity_ViewBinding implements Unbinder {
  /**
   * Activity that receives the bindings; it is null after unbind, which is how a second unbind is
   * detected.
   */
  private AT_JDD_Message_Activity target;

  /**
   * Kept only so that unbind can detach its click listener.
   */
  private View atOrderXqNextView;

  private View atTitleBackView;

  @UiThread
  public AT_JDD_Message_Activity_ViewBinding(AT_JDD_Message_Activity target) {
    // With no explicit root, the window's decor view is searched, so any view in the activity's
    // content can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AT_JDD_Message_Activity_ViewBinding(final AT_JDD_Message_Activity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is absent or the view is not of the given type, so the
    // layout and the field types must match.
    target.at_title_tv = Utils.findRequiredViewAsType(source, R.id.at_title_tv, "field 'at_title_tv'", TextView.class);
    target.at_order_title = Utils.findRequiredViewAsType(source, R.id.at_order_title, "field 'at_order_title'", FixedIndicatorView.class);
    target.at_order_vp = Utils.findRequiredViewAsType(source, R.id.at_order_vp, "field 'at_order_vp'", ViewPager.class);
    target.at_jdd_ok1 = Utils.findRequiredViewAsType(source, R.id.at_jdd_ok1, "field 'at_jdd_ok1'", ImageView.class);
    target.at_jdd_ok2 = Utils.findRequiredViewAsType(source, R.id.at_jdd_ok2, "field 'at_jdd_ok2'", ImageView.class);
    target.at_jdd_ok3 = Utils.findRequiredViewAsType(source, R.id.at_jdd_ok3, "field 'at_jdd_ok3'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.at_order_xq_next, "field 'at_order_xq_next' and method 'onclick'");
    target.at_order_xq_next = Utils.castView(view, R.id.at_order_xq_next, "field 'at_order_xq_next'", TextView.class);
    atOrderXqNextView = view;
    // The debouncing listener drops a click that arrives while an earlier one is being handled, so
    // a double tap calls onclick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    // The back view gets only a listener; no field in the activity holds it.
    view = Utils.findRequiredView(source, R.id.at_title_back, "method 'onclick'");
    atTitleBackView = view;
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
    AT_JDD_Message_Activity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.at_title_tv = null;
    target.at_order_title = null;
    target.at_order_vp = null;
    target.at_jdd_ok1 = null;
    target.at_jdd_ok2 = null;
    target.at_jdd_ok3 = null;
    target.at_order_xq_next = null;

    // Listeners are removed because they hold the activity through target.
    atOrderXqNextView.setOnClickListener(null);
    atOrderXqNextView = null;
    atTitleBackView.setOnClickListener(null);
    atTitleBackView = null;
  }
}
