/*
 * Connects the login form's views to AT_Longin_Activity: six views go into the activity's fields,
 * and five views forward debounced clicks to its single onclick method. The code-request view and
 * the login button are both stored and clickable, so each is looked up once and then cast. unbind
 * nulls every field and detaches every listener, and it can run only once.
 */
package com.example.cjn.atwlsh.Activity.Login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.cjn.atwlsh.R;

public class AT_Longin_Activity_ViewBinding implements Unbinder {
  private AT_Longin_Activity target;

  /**
   * Each of these is held only so that unbind can remove that view's listener.
   */
  private View view2131296546;

  private View view2131296515;

  private View view2131296473;

  private View view2131296763;

  private View view2131296678;

  @UiThread
  public AT_Longin_Activity_ViewBinding(AT_Longin_Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AT_Longin_Activity_ViewBinding(final AT_Longin_Activity target, View source) {
    this.target = target;

    View view;
    target.at_title_tv = Utils.findRequiredViewAsType(source, R.id.at_title_tv, "field 'at_title_tv'", TextView.class);
    target.at_login_phone_et = Utils.findRequiredViewAsType(source, R.id.at_login_phone_et, "field 'at_login_phone_et'", EditText.class);
    // A single lookup serves both the field and the click listener. The description string names
    // what was expected if the id is missing or the view has the wrong type.
    view = Utils.findRequiredView(source, R.id.at_login_code, "field 'at_login_code' and method 'onclick'");
    target.at_login_code = Utils.castView(view, R.id.at_login_code, "field 'at_login_code'", TextView.class);
    view2131296515 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    // Fields without a click handler need only the typed lookup.
    target.at_login_password_et = Utils.findRequiredViewAsType(source, R.id.at_login_password_et, "field 'at_login_password_et'", EditText.class);
    target.at_login_chebox = Utils.findRequiredViewAsType(source, R.id.at_login_chebox, "field 'at_login_chebox'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.at_login, "field 'at_login' and method 'onclick'");
    target.at_login = Utils.castView(view, R.id.at_login, "field 'at_login'", TextView.class);
    view2131296473 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.at_title_back, "method 'onclick'");
    view2131296763 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.at_log_tv, "method 'onclick'");
    view2131296546 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cs_intent1, "method 'onclick'");
    view2131296678 = view;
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
    AT_Longin_Activity target = this.target;
    // Clearing target first makes a second unbind throw, instead of nulling again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields leaves the activity with no references to the views.
    target.at_title_tv = null;
    target.at_login_phone_et = null;
    target.at_login_code = null;
    target.at_login_password_et = null;
    target.at_login_chebox = null;
    target.at_login = null;

    // Each listener is removed because it captured the activity.
    view2131296515.setOnClickListener(null);
    view2131296515 = null;
    view2131296473.setOnClickListener(null);
    view2131296473 = null;
    view2131296763.setOnClickListener(null);
    view2131296763 = null;
    view2131296546.setOnClickListener(null);
    view2131296546 = null;
    view2131296678.setOnClickListener(null);
    view2131296678 = null;
  }
}
