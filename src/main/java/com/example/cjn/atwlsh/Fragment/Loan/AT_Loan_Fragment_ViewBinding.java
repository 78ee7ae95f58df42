/*
 * Connects the fragment's view fields to views looked up by id in the inflated layout and attaches
 * click listeners that route two views to target.onclick; unbind undoes all of this. Each lookup
 * is required, so a missing id makes binding throw instead of leaving a field null. unbind works
 * once: after it clears target, a second call throws IllegalStateException.
 */
package com.example.cjn.atwlsh.Fragment.Loan;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.cjn.atwlsh.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class AT_Loan_Fragment_ViewBinding implements Unbinder {
  private AT_Loan_Fragment target;

  /**
   * Clicked views are kept so unbind can remove their listeners.
   */
  private View view2131231233;

  private View view2131230829;

  @UiThread
  public AT_Loan_Fragment_ViewBinding(final AT_Loan_Fragment target, View source) {
    this.target = target;

    View view;
    target.at_home_title_text = Utils.findRequiredViewAsType(source, R.id.at_home_title_text, "field 'at_home_title_text'", TextView.class);
    target.at_logn_nomore = Utils.findRequiredViewAsType(source, R.id.at_logn_nomore, "field 'at_logn_nomore'", TextView.class);
    target.at_home_sll = Utils.findRequiredViewAsType(source, R.id.at_home_sll, "field 'at_home_sll'", ScrollView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.srl_fresh, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.at_logn_recy = Utils.findRequiredViewAsType(source, R.id.at_logn_recy, "field 'at_logn_recy'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.at_title_right_img, "method 'onclick'");
    view2131231233 = view;
    // DebouncingOnClickListener drops rapid repeat clicks before forwarding to onclick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onclick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.at_home_banner, "method 'onclick'");
    view2131230829 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onclick(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AT_Loan_Fragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields stops the fragment from holding on to views after they are gone.
    target.at_home_title_text = null;
    target.at_logn_nomore = null;
    target.at_home_sll = null;
    target.smartRefreshLayout = null;
    target.at_logn_recy = null;

    view2131231233.setOnClickListener(null);
    view2131231233 = null;
    view2131230829.setOnClickListener(null);
    view2131230829 = null;
  }
}
