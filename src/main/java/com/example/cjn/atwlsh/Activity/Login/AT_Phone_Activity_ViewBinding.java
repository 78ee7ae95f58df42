/*
 * Connects AT_Phone_Activity's annotated fields and its onclick handler to views in the layout.
 * The constructor looks up each view by id and stores four of them in the activity's fields. It
 * attaches a DebouncingOnClickListener to three of them (next, clear and back), each forwarding to
 * target.onclick. Those three views are also kept here so unbind can detach them. unbind may run
 * only once: it clears the target, the activity's fields and the listeners, and a second call
 * throws.
 */
package com.example.cjn.atwlsh.Activity.Login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.cjn.atwlsh.R;

public class AT_Phone_Activity_ViewBinding implements Unbinder {
  private AT_Phone_Activity target;

  private View view2131230969;

  private View view2131231100;

  private View view2131231231;

  @UiThread
  public AT_Phone_Activity_ViewBinding(AT_Phone_Activity target) {
    // Uses the window's decor view as the search root, so lookups cover the whole activity
    // content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AT_Phone_Activity_ViewBinding(final AT_Phone_Activity target, View source) {
    this.target = target;

    View view;
    // A required lookup fails with an exception that names the field if the id is missing or has
    // the wrong type.
    target.at_login_phone_et = Utils.findRequiredViewAsType(source, R.id.at_login_phone_et, "field 'at_login_phone_et'", EditText.class);
    // One view serves both as a field and as a click source, so it is looked up once, cast, and
    // then kept for unbind.
    view = Utils.findRequiredView(source, R.id.at_login, "field 'at_login' and method 'onclick'");
    target.at_login = Utils.castView(view, R.id.at_login, "field 'at_login'", TextView.class);
    view2131230969 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    target.at_phone_time = Utils.findRequiredViewAsType(source, R.id.at_phone_time, "field 'at_phone_time'", TextView.class);
    view = Utils.findRequiredView(source, R.id.at_phone_clear, "field 'at_phone_clear' and method 'onclick'");
    target.at_phone_clear = Utils.castView(view, R.id.at_phone_clear, "field 'at_phone_clear'", RelativeLayout.class);
    view2131231100 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    // The back button has no activity field and is reachable only through this binding's own
    // reference.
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
    AT_Phone_Activity target = this.target;
    // Guards against a second unbind, since the target was already set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.at_login_phone_et = null;
    target.at_login = null;
    target.at_phone_time = null;
    target.at_phone_clear = null;

    // Removing the listeners stops views that outlive the binding from calling onclick on a
    // released activity.
    view2131230969.setOnClickListener(null);
    view2131230969 = null;
    view2131231100.setOnClickListener(null);
    view2131231100 = null;
    view2131231231.setOnClickListener(null);
    view2131231231 = null;
  }
}
