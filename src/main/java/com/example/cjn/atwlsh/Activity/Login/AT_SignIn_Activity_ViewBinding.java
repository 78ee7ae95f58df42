/*
 * Connects AT_SignIn_Activity to its layout. Three views go into its fields, and four views (back,
 * sign-in, forgot password and code login) each forward clicks to onclick, which switches on the
 * view id. Every clickable view is kept in its own field so unbind can detach it; unbind runs at
 * most once and throws on a second call.
 */
package com.example.cjn.atwlsh.Activity.Login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.cjn.atwlsh.R;

/**
 * Binds the title, phone and password views of AT_SignIn_Activity and sends the back, sign-in,
 * forgot-password and SMS-login clicks to onclick.
 */
public class AT_SignIn_Activity_ViewBinding implements Unbinder {
  private AT_SignIn_Activity target;

  private View atTitleBackView;

  private View atLoginView;

  private View atSignWangjiView;

  private View atSignCodeView;

  @UiThread
  public AT_SignIn_Activity_ViewBinding(AT_SignIn_Activity target) {
    // The decor view is the root of the activity's window, so every id in the layout can be found
    // from it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AT_SignIn_Activity_ViewBinding(final AT_SignIn_Activity target, View source) {
    this.target = target;

    View view;
    target.at_title_tv = Utils.findRequiredViewAsType(source, R.id.at_title_tv, "field 'at_title_tv'", TextView.class);
    target.at_phone = Utils.findRequiredViewAsType(source, R.id.at_phone, "field 'at_phone'", TextView.class);
    // The password field must be an EditText; findRequiredViewAsType throws if the id is absent or
    // the view has another class.
    target.at_login_password_et = Utils.findRequiredViewAsType(source, R.id.at_login_password_et, "field 'at_login_password_et'", EditText.class);
    view = Utils.findRequiredView(source, R.id.at_title_back, "method 'onclick'");
    atTitleBackView = view;
    // Debouncing drops a quick second tap until a posted task re-enables clicks, so one tap on
    // sign-in starts one request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    // The sign-in button only triggers onclick; the password is read there, at tap time.
    view = Utils.findRequiredView(source, R.id.at_login, "method 'onclick'");
    atLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.at_sign_wangji, "method 'onclick'");
    atSignWangjiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.at_sign_code, "method 'onclick'");
    atSignCodeView = view;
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
    AT_SignIn_Activity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields and listeners drops every link between the activity and its views and
    // leaves this binding unusable.
    target.at_title_tv = null;
    target.at_phone = null;
    target.at_login_password_et = null;

    atTitleBackView.setOnClickListener(null);
    atTitleBackView = null;
    atLoginView.setOnClickListener(null);
    atLoginView = null;
    atSignWangjiView.setOnClickListener(null);
    atSignWangjiView = null;
    atSignCodeView.setOnClickListener(null);
    atSignCodeView = null;
  }
}
