/*
 * Connects AT_Help_Activity to its layout. The constructor puts the title text view into the
 * activity's at_title_tv field, then finds four clickable views and makes each click call the
 * activity's onclick with the clicked view. The clickable views are kept in fields only so that
 * unbind can take their listeners off again. Every lookup is required, so the layout must already
 * be set when the constructor runs, and unbind may run only once.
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
 * Binds the title of AT_Help_Activity and sends the back, guide and feedback clicks to onclick.
 */
public class AT_Help_Activity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; null means the bindings were already released.
   */
  private AT_Help_Activity target;

  private View atTitleBackView;

  private View atHelpJkView;

  private View atHelpHkView;

  private View atHelpFankuiView;

  @UiThread
  public AT_Help_Activity_ViewBinding(AT_Help_Activity target) {
    // The window's decor view is the root, so the lookups cover the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AT_Help_Activity_ViewBinding(final AT_Help_Activity target, View source) {
    this.target = target;

    View view;
    target.at_title_tv = Utils.findRequiredViewAsType(source, R.id.at_title_tv, "field 'at_title_tv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.at_title_back, "method 'onclick'");
    atTitleBackView = view;
    // The debouncing listener ignores a click that comes in before the previous one has been
    // handled, so a double tap calls onclick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.at_help_jk, "method 'onclick'");
    atHelpJkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.at_help_hk, "method 'onclick'");
    atHelpHkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.at_help_fankui, "method 'onclick'");
    atHelpFankuiView = view;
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
    AT_Help_Activity target = this.target;
    // A second unbind throws, because the first one already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.at_title_tv = null;

    // Clearing each listener ends the anonymous listener's hold on the activity it captured as
    // target.
    atTitleBackView.setOnClickListener(null);
    atTitleBackView = null;
    atHelpJkView.setOnClickListener(null);
    atHelpJkView = null;
    atHelpHkView.setOnClickListener(null);
    atHelpHkView = null;
    atHelpFankuiView.setOnClickListener(null);
    atHelpFankuiView = null;
  }
}
