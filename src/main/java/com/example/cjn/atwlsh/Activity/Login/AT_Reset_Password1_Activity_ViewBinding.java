/*
 * Wires AT_Reset_Password1_Activity to its layout. The constructor finds each bound view in the
 * source view, stores it in the activity's package-visible fields, and gives the three clickable
 * views listeners that forward to the activity's onclick. unbind reverses this by nulling those
 * fields and removing the listeners, and it can run only once per binding.
 */
package com.example.cjn.atwlsh.Activity.Login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.cjn.atwlsh.R;

/**
 * Keeps the target and the three clickable views so unbind can detach their listeners later.
 */
public class AT_Reset_Password1_Activity_ViewBinding implements Unbinder {
  private AT_Reset_Password1_Activity target;

  private View at_login_view;

  private View at_login_code_view;

  private View at_title_back_view;

  @UiThread
  public AT_Reset_Password1_Activity_ViewBinding(AT_Reset_Password1_Activity target) {
    // With no source given, views are looked up from the window's decor view, so the layout must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AT_Reset_Password1_Activity_ViewBinding(final AT_Reset_Password1_Activity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws an exception naming the field if the id is missing from the
    // layout or has another view type.
    target.at_login_password_et = Utils.findRequiredViewAsType(source, R.id.at_login_password_et, "field 'at_login_password_et'", EditText.class);
    target.at_phone = Utils.findRequiredViewAsType(source, R.id.at_phone, "field 'at_phone'", TextView.class);
    view = Utils.findRequiredView(source, R.id.at_login, "field 'at_login' and method 'onclick'");
    target.at_login = Utils.castView(view, R.id.at_login, "field 'at_login'", TextView.class);
    at_login_view = view;
    // DebouncingOnClickListener drops a second click that arrives right after the first, which
    // limits duplicate requests from double taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.at_login_code, "field 'at_login_code' and method 'onclick'");
    target.at_login_code = Utils.castView(view, R.id.at_login_code, "field 'at_login_code'", TextView.class);
    at_login_code_view = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    target.at_phone_time = Utils.findRequiredViewAsType(source, R.id.at_phone_time, "field 'at_phone_time'", TextView.class);
    target.at_sign_yan = Utils.findRequiredViewAsType(source, R.id.at_sign_yan, "field 'at_sign_yan'", LinearLayout.class);
    target.at_topll = Utils.findRequiredViewAsType(source, R.id.at_topll, "field 'at_topll'", LinearLayout.class);
    target.at_top_ll = Utils.findRequiredViewAsType(source, R.id.at_top_ll, "field 'at_top_ll'", ImageView.class);
    // The back button has no field in the activity; it is kept here only so its listener can be
    // removed in unbind.
    view = Utils.findRequiredView(source, R.id.at_title_back, "method 'onclick'");
    at_title_back_view = view;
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
    AT_Reset_Password1_Activity target = this.target;
    // A second unbind hits the nulled target and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.at_login_password_et = null;
    target.at_phone = null;
    target.at_login = null;
    target.at_login_code = null;
    target.at_phone_time = null;
    target.at_sign_yan = null;
    target.at_topll = null;
    target.at_top_ll = null;

    // The listeners hold the target, so removing them lets the activity be released after
    // unbinding.
    at_login_view.setOnClickListener(null);
    at_login_view = null;
    at_login_code_view.setOnClickListener(null);
    at_login_code_view = null;
    at_title_back_view.setOnClickListener(null);
    at_title_back_view = null;
  }
}
