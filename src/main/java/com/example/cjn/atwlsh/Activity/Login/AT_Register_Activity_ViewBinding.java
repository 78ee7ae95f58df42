/*
 * Links the register activity's fields to views found by ID and sends taps on the code, login and
 * back views to its onclick method. The constructor keeps each clickable view in a field so that
 * unbind can remove its listener. unbind then clears the activity's fields and throws
 * IllegalStateException if it is called a second time.
 */
package com.example.cjn.atwlsh.Activity.Login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.cjn.atwlsh.R;

public class AT_Register_Activity_ViewBinding implements Unbinder {
  private AT_Register_Activity target;

  private View viewAtLoginCode;

  private View viewAtLogin;

  private View viewAtTitleBack;

  @UiThread
  public AT_Register_Activity_ViewBinding(AT_Register_Activity target) {
    // With no source view given, views are looked up under the window's decor view, so the content
    // view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AT_Register_Activity_ViewBinding(final AT_Register_Activity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the ID is missing or the view has another type, and the
    // message names the field.
    target.at_login_password_et = Utils.findRequiredViewAsType(source, R.id.at_login_password_et, "field 'at_login_password_et'", EditText.class);
    view = Utils.findRequiredView(source, R.id.at_login_code, "field 'at_login_code' and method 'onclick'");
    target.at_login_code = Utils.castView(view, R.id.at_login_code, "field 'at_login_code'", TextView.class);
    viewAtLoginCode = view;
    // ButterKnife's DebouncingOnClickListener ignores clicks that follow an accepted one until the
    // main thread re-enables it, so a fast double tap calls onclick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onclick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.at_login, "field 'at_login' and method 'onclick'");
    target.at_login = Utils.castView(view, R.id.at_login, "field 'at_login'", TextView.class);
    viewAtLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onclick(clicked);
      }
    });
    target.at_phone = Utils.findRequiredViewAsType(source, R.id.at_phone, "field 'at_phone'", TextView.class);
    target.at_login_chebox = Utils.findRequiredViewAsType(source, R.id.at_login_chebox, "field 'at_login_chebox'", CheckBox.class);
    target.at_xieyi_rl = Utils.findRequiredViewAsType(source, R.id.at_xieyi_rl, "field 'at_xieyi_rl'", RelativeLayout.class);
    target.at_xieyi_tv = Utils.findRequiredViewAsType(source, R.id.at_xieyi_tv, "field 'at_xieyi_tv'", TextView.class);
    // The back view is bound only for its click, and the activity has no field for it.
    view = Utils.findRequiredView(source, R.id.at_title_back, "method 'onclick'");
    viewAtTitleBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onclick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AT_Register_Activity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before anything else, so a second call hits the exception above.
    this.target = null;

    target.at_login_password_et = null;
    target.at_login_code = null;
    target.at_login = null;
    target.at_phone = null;
    target.at_login_chebox = null;
    target.at_xieyi_rl = null;
    target.at_xieyi_tv = null;

    viewAtLoginCode.setOnClickListener(null);
    viewAtLoginCode = null;
    viewAtLogin.setOnClickListener(null);
    viewAtLogin = null;
    viewAtTitleBack.setOnClickListener(null);
    viewAtTitleBack = null;
  }
}
