/*
 * Connects AT_ShouQuan_Web_Activity's title, WebView and next button fields to views in its
 * layout, and routes clicks on the next and title back buttons to the activity's onclick. The
 * one-argument constructor uses the window's decor view as the root to search. Both listeners are
 * DebouncingOnClickListener, which drops a click that comes too soon after another. unbind clears
 * the fields and the listeners once.
 */
package com.example.cjn.atwlsh.Activity.ShouXin;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.cjn.atwlsh.R;

public class AT_ShouQuan_Web_Activity_ViewBinding implements Unbinder {
  private AT_ShouQuan_Web_Activity target;

  /**
   * Keeps the next button view so unbind can detach its listener.
   */
  private View view2131231048;

  private View view2131231231;

  @UiThread
  public AT_ShouQuan_Web_Activity_ViewBinding(AT_ShouQuan_Web_Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AT_ShouQuan_Web_Activity_ViewBinding(final AT_ShouQuan_Web_Activity target, View source) {
    this.target = target;

    View view;
    target.at_title_tv = Utils.findRequiredViewAsType(source, R.id.at_title_tv, "field 'at_title_tv'", TextView.class);
    target.at_web = Utils.findRequiredViewAsType(source, R.id.at_web, "field 'at_web'", WebView.class);
    // at_next is found once as a plain View and used for both the field and the click listener,
    // which is why the description names both.
    view = Utils.findRequiredView(source, R.id.at_next, "field 'at_next' and method 'onclick'");
    target.at_next = Utils.castView(view, R.id.at_next, "field 'at_next'", TextView.class);
    view2131231048 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    // The title back button is bound only for its click and has no field.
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
    AT_ShouQuan_Web_Activity target = this.target;
    // unbind may run only once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.at_title_tv = null;
    target.at_web = null;
    target.at_next = null;

    // Detaching the listeners stops clicks from reaching an activity whose fields are now null.
    view2131231048.setOnClickListener(null);
    view2131231048 = null;
    view2131231231.setOnClickListener(null);
    view2131231231 = null;
  }
}
