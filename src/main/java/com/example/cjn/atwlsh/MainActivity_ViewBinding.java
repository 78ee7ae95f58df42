/*
 * Wires MainActivity's tab layout into the activity's fields and sends taps on the four tab
 * containers to its onclick method. The constructor looks each view up by id in source and stores
 * it in the target's field. For the tab containers it also keeps the view here, so unbind can
 * detach the listener later. unbind undoes all of this exactly once: it nulls every field and
 * listener, and any later call throws.
 */
package com.example.cjn.atwlsh;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.cjn.atwlsh.R;

/**
 * Binds the tab shell of MainActivity: the fragment frame, the four tabs (each a click to onclick
 * with its icon and label) and the bar that holds them.
 */
public class MainActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity. It becomes null after unbind, which is how a repeated unbind is detected.
   */
  private MainActivity target;

  /**
   * The four tab containers are held here as well as in the target's fields, so unbind can still
   * remove their click listeners after those fields are nulled.
   */
  private View atHomeRlView;

  private View atLoanRlView;

  private View atShopRlView;

  private View atMyRlView;

  /**
   * Binds against the window's decor view, so the content view must already be set or the required
   * lookups fail.
   */
  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing from source. The quoted text only names the
    // field in that error.
    target.at_main_frame = Utils.findRequiredViewAsType(source, R.id.at_main_frame, "field 'at_main_frame'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.at_home_rl, "field 'at_home_rl' and method 'onclick'");
    target.at_home_rl = Utils.castView(view, R.id.at_home_rl, "field 'at_home_rl'", RelativeLayout.class);
    atHomeRlView = view;
    // DebouncingOnClickListener shares one enabled flag across every such listener and re-enables
    // it on the main thread. A second tap in the same moment, even on another tab, therefore does
    // not reach onclick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All four tabs call the same onclick with the tapped view, so onclick tells the tabs
        // apart by that view's id.
        target.onclick(p0);
      }
    });
    target.at_home_img = Utils.findRequiredViewAsType(source, R.id.at_home_img, "field 'at_home_img'", ImageView.class);
    target.at_home_tv = Utils.findRequiredViewAsType(source, R.id.at_home_tv, "field 'at_home_tv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.at_loan_rl, "field 'at_loan_rl' and method 'onclick'");
    target.at_loan_rl = Utils.castView(view, R.id.at_loan_rl, "field 'at_loan_rl'", RelativeLayout.class);
    atLoanRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    target.at_loan_img = Utils.findRequiredViewAsType(source, R.id.at_loan_img, "field 'at_loan_img'", ImageView.class);
    target.at_loan_tv = Utils.findRequiredViewAsType(source, R.id.at_loan_tv, "field 'at_loan_tv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.at_shop_rl, "field 'at_shop_rl' and method 'onclick'");
    target.at_shop_rl = Utils.castView(view, R.id.at_shop_rl, "field 'at_shop_rl'", RelativeLayout.class);
    atShopRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    target.at_shop_img = Utils.findRequiredViewAsType(source, R.id.at_shop_img, "field 'at_shop_img'", ImageView.class);
    target.at_shop_tv = Utils.findRequiredViewAsType(source, R.id.at_shop_tv, "field 'at_shop_tv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.at_my_rl, "field 'at_my_rl' and method 'onclick'");
    target.at_my_rl = Utils.castView(view, R.id.at_my_rl, "field 'at_my_rl'", RelativeLayout.class);
    atMyRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    target.at_my_img = Utils.findRequiredViewAsType(source, R.id.at_my_img, "field 'at_my_img'", ImageView.class);
    target.at_my_tv = Utils.findRequiredViewAsType(source, R.id.at_my_tv, "field 'at_my_tv'", TextView.class);
    target.at_buttn = Utils.findRequiredViewAsType(source, R.id.at_buttn, "field 'at_buttn'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    // A second unbind throws here instead of reaching views that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the binding counts as spent even if a later step throws.
    this.target = null;

    target.at_main_frame = null;
    target.at_home_rl = null;
    target.at_home_img = null;
    target.at_home_tv = null;
    target.at_loan_rl = null;
    target.at_loan_img = null;
    target.at_loan_tv = null;
    target.at_shop_rl = null;
    target.at_shop_img = null;
    target.at_shop_tv = null;
    target.at_my_rl = null;
    target.at_my_img = null;
    target.at_my_tv = null;
    target.at_buttn = null;

    // Removing the listeners drops the anonymous classes that capture target, so the views no
    // longer keep the activity reachable.
    atHomeRlView.setOnClickListener(null);
    atHomeRlView = null;
    atLoanRlView.setOnClickListener(null);
    atLoanRlView = null;
    atShopRlView.setOnClickListener(null);
    atShopRlView = null;
    atMyRlView.setOnClickListener(null);
    atMyRlView = null;
  }
}
