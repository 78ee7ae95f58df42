/*
 * Finds the title text view and the web view under the activity's decor view, or under a given
 * root, and stores them in the activity's fields. It also routes debounced clicks on the back view
 * to the activity's onclick. Each lookup is required and throws when the id is absent, so the
 * binding must be made after the content view is set. unbind() reverses all of this.
 */
package com.example.cjn.atwlsh.Activity.Loan;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.cjn.atwlsh.R;

public class AT_Loan_Web_Activity_ViewBinding implements Unbinder {
  private AT_Loan_Web_Activity target;

  private View view2131296763;

  @UiThread
  public AT_Loan_Web_Activity_ViewBinding(AT_Loan_Web_Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AT_Loan_Web_Activity_ViewBinding(final AT_Loan_Web_Activity target, View source) {
    this.target = target;

    View view;
    target.at_title_tv = Utils.findRequiredViewAsType(source, R.id.at_title_tv, "field 'at_title_tv'", TextView.class);
    target.at_web = Utils.findRequiredViewAsType(source, R.id.at_web, "field 'at_web'", WebView.class);
    view = Utils.findRequiredView(source, R.id.at_title_back, "method 'onclick'");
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
    AT_Loan_Web_Activity target = this.target;
    // Clearing target first means a second unbind finds null and throws, instead of running the
    // teardown again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.at_title_tv = null;
    target.at_web = null;

    // Removing the listener drops the anonymous listener's reference to the activity it captured.
    view2131296763.setOnClickListener(null);
    view2131296763 = null;
  }
}
