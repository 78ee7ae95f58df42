/*
 * Connects four view fields of AT_HuanKuan_All_Fragment and sends clicks on at_next to its
 * onclick. unbind clears those fields, removes the listener and throws if called a second time.
 */
package com.example.cjn.atwlsh.Fragment.HuanKuan;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.cjn.atwlsh.R;

public class AT_HuanKuan_All_Fragment_ViewBinding implements Unbinder {
  private AT_HuanKuan_All_Fragment target;

  /**
   * The at_next view, kept only so unbind can remove its click listener; the fragment has no field
   * for it.
   */
  private View view2131231048;

  @UiThread
  public AT_HuanKuan_All_Fragment_ViewBinding(final AT_HuanKuan_All_Fragment target,
      View source) {
    this.target = target;

    View view;
    target.at_huankuan_all_faxi = Utils.findRequiredViewAsType(source, R.id.at_huankuan_all_faxi, "field 'at_huankuan_all_faxi'", RelativeLayout.class);
    target.at_all_interest = Utils.findRequiredViewAsType(source, R.id.at_all_interest, "field 'at_all_interest'", TextView.class);
    target.at_all_inpenalty = Utils.findRequiredViewAsType(source, R.id.at_all_inpenalty, "field 'at_all_inpenalty'", TextView.class);
    target.at_all_totalAmount = Utils.findRequiredViewAsType(source, R.id.at_all_totalAmount, "field 'at_all_totalAmount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.at_next, "method 'onclick'");
    view2131231048 = view;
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
    // Clearing target first makes a repeated unbind fail with IllegalStateException.
    AT_HuanKuan_All_Fragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.at_huankuan_all_faxi = null;
    target.at_all_interest = null;
    target.at_all_inpenalty = null;
    target.at_all_totalAmount = null;

    // Removing the listener drops its captured reference to the fragment.
    view2131231048.setOnClickListener(null);
    view2131231048 = null;
  }
}
