/*
 * Binds AT_FaceID_Ok_Activity's four view fields and sends clicks on at_login, at_title_back and
 * at_faceid_ok_xieyi to its onclick switch. Each click view is kept in its own field so unbind can
 * detach the listener. unbind also nulls the activity's fields, and a second call throws.
 */
package com.example.cjn.atwlsh.Activity.ShouXin;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.cjn.atwlsh.R;

public class AT_FaceID_Ok_Activity_ViewBinding implements Unbinder {
  private AT_FaceID_Ok_Activity target;

  private View view7f0800f9;

  private View view7f0801ff;

  private View view7f080058;

  @UiThread
  public AT_FaceID_Ok_Activity_ViewBinding(AT_FaceID_Ok_Activity target) {
    // The single-argument form uses the window's decor view as the root, so it needs the layout to
    // be set already.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AT_FaceID_Ok_Activity_ViewBinding(final AT_FaceID_Ok_Activity target, View source) {
    this.target = target;

    View view;
    target.at_title_tv = Utils.findRequiredViewAsType(source, R.id.at_title_tv, "field 'at_title_tv'", TextView.class);
    target.at_login_chebox = Utils.findRequiredViewAsType(source, R.id.at_login_chebox, "field 'at_login_chebox'", CheckBox.class);
    target.at_xieyi_rl = Utils.findRequiredViewAsType(source, R.id.at_xieyi_rl, "field 'at_xieyi_rl'", RelativeLayout.class);
    // at_login serves as a field and a click target, so it is found once and then cast. This
    // avoids a second lookup.
    view = Utils.findRequiredView(source, R.id.at_login, "field 'at_login' and method 'onclick'");
    target.at_login = Utils.castView(view, R.id.at_login, "field 'at_login'", TextView.class);
    view7f0800f9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    // The title back view and the agreement link exist only as click targets; the activity keeps
    // no field for them.
    view = Utils.findRequiredView(source, R.id.at_title_back, "method 'onclick'");
    view7f0801ff = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.at_faceid_ok_xieyi, "method 'onclick'");
    view7f080058 = view;
    // The debouncing listener drops quick repeat taps, so the agreement sheet is not shown twice
    // from one double tap.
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
    AT_FaceID_Ok_Activity target = this.target;
    // Clearing target first makes any later unbind call fail with this exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.at_title_tv = null;
    target.at_login_chebox = null;
    target.at_xieyi_rl = null;
    target.at_login = null;

    // Removing the listeners releases the anonymous classes that capture the activity, so the
    // views no longer reference it.
    view7f0800f9.setOnClickListener(null);
    view7f0800f9 = null;
    view7f0801ff.setOnClickListener(null);
    view7f0801ff = null;
    view7f080058.setOnClickListener(null);
    view7f080058 = null;
  }
}
