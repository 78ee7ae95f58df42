/*
 * Binds the reset screen's views with Butter Knife. The constructor looks up each annotated view
 * in the source view, casts it to the field's type and assigns it into the activity. It also
 * attaches debounced click listeners that forward to the activity's onclick. The four clickable
 * views are kept in fields so unbind can detach their listeners. unbind nulls every bound field
 * and clears target, so a second call throws IllegalStateException.
 */
package com.example.cjn.atwlsh.Activity.Login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.cjn.atwlsh.R;

public class AT_Reset_Password2_Activity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, and used as the marker that bindings are still
   * active.
   */
  private AT_Reset_Password2_Activity target;

  /**
   * Kept only so unbind can remove this view's click listener.
   */
  private View atLoginView;

  private View atSignPassClickView;

  private View atSignPassClick2View;

  private View atTitleBackView;

  @UiThread
  public AT_Reset_Password2_Activity_ViewBinding(AT_Reset_Password2_Activity target) {
    // Uses the window's decor view as the source, so the layout must already be set when this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AT_Reset_Password2_Activity_ViewBinding(final AT_Reset_Password2_Activity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails when the id is missing or the view has another type. The quoted
    // text names the field in that error.
    target.at_topll = Utils.findRequiredViewAsType(source, R.id.at_topll, "field 'at_topll'", LinearLayout.class);
    target.at_login_right = Utils.findRequiredViewAsType(source, R.id.at_login_right, "field 'at_login_right'", RelativeLayout.class);
    target.at_login_password_et_pass = Utils.findRequiredViewAsType(source, R.id.at_login_password_et_pass, "field 'at_login_password_et_pass'", EditText.class);
    target.at_sign_chebox = Utils.findRequiredViewAsType(source, R.id.at_sign_chebox, "field 'at_sign_chebox'", CheckBox.class);
    target.at_login_right2 = Utils.findRequiredViewAsType(source, R.id.at_login_right2, "field 'at_login_right2'", RelativeLayout.class);
    target.at_login_password_et_pass2 = Utils.findRequiredViewAsType(source, R.id.at_login_password_et_pass2, "field 'at_login_password_et_pass2'", EditText.class);
    target.at_sign_chebox2 = Utils.findRequiredViewAsType(source, R.id.at_sign_chebox2, "field 'at_sign_chebox2'", CheckBox.class);
    // Looked up as a plain View first because the same view also needs a click listener before
    // being cast into the field.
    view = Utils.findRequiredView(source, R.id.at_login, "field 'at_login' and method 'onclick'");
    target.at_login = Utils.castView(view, R.id.at_login, "field 'at_login'", TextView.class);
    atLoginView = view;
    // The debouncing listener ignores a click that follows another too closely, then forwards the
    // view to onclick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.at_sign_pass_click, "field 'at_sign_pass_click' and method 'onclick'");
    target.at_sign_pass_click = Utils.castView(view, R.id.at_sign_pass_click, "field 'at_sign_pass_click'", ImageView.class);
    atSignPassClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.at_sign_pass_click2, "field 'at_sign_pass_click2' and method 'onclick'");
    target.at_sign_pass_click2 = Utils.castView(view, R.id.at_sign_pass_click2, "field 'at_sign_pass_click2'", ImageView.class);
    atSignPassClick2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    target.at_top_ll = Utils.findRequiredViewAsType(source, R.id.at_top_ll, "field 'at_top_ll'", ImageView.class);
    // at_title_back has no field in the activity, only the click method, so just its View is kept
    // here.
    view = Utils.findRequiredView(source, R.id.at_title_back, "method 'onclick'");
    atTitleBackView = view;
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
    AT_Reset_Password2_Activity target = this.target;
    // Reading and then nulling target makes a repeated unbind throw instead of touching views
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.at_topll = null;
    target.at_login_right = null;
    target.at_login_password_et_pass = null;
    target.at_sign_chebox = null;
    target.at_login_right2 = null;
    target.at_login_password_et_pass2 = null;
    target.at_sign_chebox2 = null;
    target.at_login = null;
    target.at_sign_pass_click = null;
    target.at_sign_pass_click2 = null;
    target.at_top_ll = null;

    // Listeners are removed before the references are dropped, so these views no longer call into
    // the activity.
    atLoginView.setOnClickListener(null);
    atLoginView = null;
    atSignPassClickView.setOnClickListener(null);
    atSignPassClickView = null;
    atSignPassClick2View.setOnClickListener(null);
    atSignPassClick2View = null;
    atTitleBackView.setOnClickListener(null);
    atTitleBackView = null;
  }
}
