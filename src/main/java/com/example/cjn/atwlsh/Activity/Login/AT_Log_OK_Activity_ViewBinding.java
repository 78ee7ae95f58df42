/*
 * Binds clicks on the title-end view and the login view, both looked up under the activity's decor
 * view. Each forwards its debounced click to the activity's onclick, which tells them apart by
 * view id. No fields of the activity are set, so unbind only detaches the two listeners and clears
 * the held views.
 */
package com.example.cjn.atwlsh.Activity.Login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.cjn.atwlsh.R;

public class AT_Log_OK_Activity_ViewBinding implements Unbinder {
  private AT_Log_OK_Activity target;

  /**
   * Held only so unbind can remove this view's listener.
   */
  private View view2131296546;

  private View view2131296763;

  @UiThread
  public AT_Log_OK_Activity_ViewBinding(AT_Log_OK_Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AT_Log_OK_Activity_ViewBinding(final AT_Log_OK_Activity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing from the layout, so this must run after the
    // content view exists.
    view = Utils.findRequiredView(source, R.id.at_title_end, "method 'onclick'");
    view2131296546 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.at_login, "method 'onclick'");
    view2131296763 = view;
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
    AT_Log_OK_Activity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    view2131296546.setOnClickListener(null);
    view2131296546 = null;
    view2131296763.setOnClickListener(null);
    view2131296763 = null;
  }
}
