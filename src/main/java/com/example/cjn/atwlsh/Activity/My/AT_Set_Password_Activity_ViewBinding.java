/*
 * Binds AT_Set_Password_Activity to its layout. The constructor fills the title text view and
 * sends clicks on the back view and on the at_more_login_pass view to the activity's one onclick
 * method. It keeps both clickable views so that unbind can detach their listeners, and unbind may
 * run only once.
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

public class AT_Set_Password_Activity_ViewBinding implements Unbinder {
  private AT_Set_Password_Activity target;

  private View view2131231231;

  private View view2131231016;

  /**
   * Views are looked up from the window's decor view, so the activity's content view must already
   * be set; each required lookup throws if its id is missing or has another type.
   */
  @UiThread
  public AT_Set_Password_Activity_ViewBinding(AT_Set_Password_Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AT_Set_Password_Activity_ViewBinding(final AT_Set_Password_Activity target, View source) {
    this.target = target;

    View view;
    target.at_title_tv = Utils.findRequiredViewAsType(source, R.id.at_title_tv, "field 'at_title_tv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.at_title_back, "method 'onclick'");
    view2131231231 = view;
    // Both views call the same onclick, which must tell them apart by view id. The debouncing
    // listener drops a second click that arrives before the first has been delivered.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.at_more_login_pass, "method 'onclick'");
    view2131231016 = view;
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
    AT_Set_Password_Activity target = this.target;
    // A second unbind throws instead of quietly clearing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.at_title_tv = null;

    // Removing the listeners means the views no longer hold the anonymous listeners, which refer
    // to the activity.
    view2131231231.setOnClickListener(null);
    view2131231231 = null;
    view2131231016.setOnClickListener(null);
    view2131231016 = null;
  }
}
