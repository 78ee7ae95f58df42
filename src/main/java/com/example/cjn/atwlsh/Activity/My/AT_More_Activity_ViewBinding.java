/*
 * Connects AT_More_Activity to its layout. The constructor puts the title text view into the
 * activity's at_title_tv field and routes clicks on four views to the activity's onclick. Those
 * views are kept in fields only so that unbind can remove the listeners. Each lookup is required,
 * so the activity's layout must be in place first, and the binding can be released only once.
 */
package com.example.cjn.atwlsh.Activity.My;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.cjn.atwlsh.R;

/**
 * Binds the title of AT_More_Activity and sends the back, password, feedback and logout clicks to
 * onclick.
 */
public class AT_More_Activity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses null to detect a second call.
   */
  private AT_More_Activity target;

  private View atTitleBackView;

  private View atMorePasswordView;

  private View atMoreFankuiView;

  private View atMoreTuichuView;

  @UiThread
  public AT_More_Activity_ViewBinding(AT_More_Activity target) {
    // Searches the whole window through the decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AT_More_Activity_ViewBinding(final AT_More_Activity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType also checks that the view is a TextView; the description string names
    // the field in the error it reports.
    target.at_title_tv = Utils.findRequiredViewAsType(source, R.id.at_title_tv, "field 'at_title_tv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.at_title_back, "method 'onclick'");
    atTitleBackView = view;
    // All four views share the same onclick, which branches on the view id. The debouncing
    // listener drops a click that arrives before the previous one has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.at_more_password, "method 'onclick'");
    atMorePasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.at_more_fankui, "method 'onclick'");
    atMoreFankuiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.at_more_tuichu, "method 'onclick'");
    atMoreTuichuView = view;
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
    AT_More_Activity target = this.target;
    // Throws on a repeated unbind, because target was set to null by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.at_title_tv = null;

    // Removing the listeners drops the references they hold to the activity through the captured
    // target.
    atTitleBackView.setOnClickListener(null);
    atTitleBackView = null;
    atMorePasswordView.setOnClickListener(null);
    atMorePasswordView = null;
    atMoreFankuiView.setOnClickListener(null);
    atMoreFankuiView = null;
    atMoreTuichuView.setOnClickListener(null);
    atMoreTuichuView = null;
  }
}
