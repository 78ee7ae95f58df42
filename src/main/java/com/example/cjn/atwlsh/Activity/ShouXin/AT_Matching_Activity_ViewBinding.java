/*
 * Connects the at_jump_main view to AT_Matching_Activity.onclick through a debouncing listener and
 * removes that listener on unbind. The one-argument constructor searches the window's decor view,
 * and unbind may be called only once.
 */
package com.example.cjn.atwlsh.Activity.ShouXin;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.cjn.atwlsh.R;

public class AT_Matching_Activity_ViewBinding implements Unbinder {
  private AT_Matching_Activity target;

  private View atJumpMainView;

  @UiThread
  public AT_Matching_Activity_ViewBinding(AT_Matching_Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AT_Matching_Activity_ViewBinding(final AT_Matching_Activity target, View source) {
    this.target = target;

    View view;
    // Throws if the layout lacks at_jump_main, so the activity's content must be set before
    // binding.
    view = Utils.findRequiredView(source, R.id.at_jump_main, "method 'onclick'");
    atJumpMainView = view;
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
    AT_Matching_Activity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind call throw.
    this.target = null;

    atJumpMainView.setOnClickListener(null);
    atJumpMainView = null;
  }
}
