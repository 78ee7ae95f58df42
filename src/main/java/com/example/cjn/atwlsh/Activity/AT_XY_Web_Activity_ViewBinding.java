/*
 * Connects AT_XY_Web_Activity to its layout: fills the target's at_title_tv and at_web fields by
 * id and sends debounced clicks on at_title_back to target.onclick(View). This requires the target
 * to expose those two fields and that method. unbind() detaches the click listener and clears both
 * fields.
 */
package com.example.cjn.atwlsh.Activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.cjn.atwlsh.R;

public class AT_XY_Web_Activity_ViewBinding implements Unbinder {
  private AT_XY_Web_Activity target;

  private View view2131231231;

  @UiThread
  public AT_XY_Web_Activity_ViewBinding(AT_XY_Web_Activity target) {
    // Searches the window's decor view, so the layout must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AT_XY_Web_Activity_ViewBinding(final AT_XY_Web_Activity target, View source) {
    this.target = target;

    View view;
    target.at_title_tv = Utils.findRequiredViewAsType(source, R.id.at_title_tv, "field 'at_title_tv'", TextView.class);
    target.at_web = Utils.findRequiredViewAsType(source, R.id.at_web, "field 'at_web'", WebView.class);
    view = Utils.findRequiredView(source, R.id.at_title_back, "method 'onclick'");
    view2131231231 = view;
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
    AT_XY_Web_Activity target = this.target;
    // target is set to null before the fields are cleared, so a repeat call throws here instead of
    // clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.at_title_tv = null;
    target.at_web = null;

    view2131231231.setOnClickListener(null);
    view2131231231 = null;
  }
}
