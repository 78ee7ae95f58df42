/*
 * Binds the views of AT_FaceID_Activity's layout to the activity's fields and sends clicks on
 * at_login and at_title_back to its onclick method. The constructor looks up each required view
 * under the given root. unbind undoes this: it clears the fields and detaches the two listeners
 * whose views it kept.
 */
package com.example.cjn.atwlsh.Activity.ShouXin;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.cjn.atwlsh.R;

public class AT_FaceID_Activity_ViewBinding implements Unbinder {
  private AT_FaceID_Activity target;

  private View view7f0800f9;

  private View view7f0801ff;

  @UiThread
  public AT_FaceID_Activity_ViewBinding(AT_FaceID_Activity target) {
    // With only the activity given, the lookup root is the window's decor view, so the activity's
    // content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AT_FaceID_Activity_ViewBinding(final AT_FaceID_Activity target, View source) {
    this.target = target;

    View view;
    target.at_title_tv = Utils.findRequiredViewAsType(source, R.id.at_title_tv, "field 'at_title_tv'", TextView.class);
    target.at_face_name = Utils.findRequiredViewAsType(source, R.id.at_face_name, "field 'at_face_name'", TextView.class);
    target.at_xieyi_tv = Utils.findRequiredViewAsType(source, R.id.at_xieyi_tv, "field 'at_xieyi_tv'", TextView.class);
    target.at_login_chebox = Utils.findRequiredViewAsType(source, R.id.at_login_chebox, "field 'at_login_chebox'", CheckBox.class);
    target.at_xieyi_rl = Utils.findRequiredViewAsType(source, R.id.at_xieyi_rl, "field 'at_xieyi_rl'", RelativeLayout.class);
    // at_login is both a field and a click target, so it is looked up once as a plain View and
    // then cast for the field. It is also kept in view7f0800f9 so unbind can detach its listener.
    view = Utils.findRequiredView(source, R.id.at_login, "field 'at_login' and method 'onclick'");
    target.at_login = Utils.castView(view, R.id.at_login, "field 'at_login'", TextView.class);
    view7f0800f9 = view;
    // The ButterKnife debouncing listener ignores rapid repeat taps, so a double tap reaches
    // onclick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    target.at_faceimg = Utils.findRequiredViewAsType(source, R.id.at_faceimg, "field 'at_faceimg'", ImageView.class);
    // at_title_back has no field on the activity; only its view is kept, in view7f0801ff, for
    // later listener removal.
    view = Utils.findRequiredView(source, R.id.at_title_back, "method 'onclick'");
    view7f0801ff = view;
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
    AT_FaceID_Activity target = this.target;
    // A second unbind finds target already null and throws, so bindings are released at most once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.at_title_tv = null;
    target.at_face_name = null;
    target.at_xieyi_tv = null;
    target.at_login_chebox = null;
    target.at_xieyi_rl = null;
    target.at_login = null;
    target.at_faceimg = null;

    // Detaching the listeners stops the views from holding the anonymous classes that capture the
    // activity.
    view7f0800f9.setOnClickListener(null);
    view7f0800f9 = null;
    view7f0801ff.setOnClickListener(null);
    view7f0801ff = null;
  }
}
