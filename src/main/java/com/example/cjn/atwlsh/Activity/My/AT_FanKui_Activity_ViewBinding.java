/*
 * Binds AT_FanKui_Activity's title, submit view, counter and message field, and forwards submit
 * and back clicks to its onclick. at_my_fankui is both a field and a click target, so it is looked
 * up once and then cast. unbind clears all four fields and both listeners, and throws if called
 * twice.
 */
package com.example.cjn.atwlsh.Activity.My;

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
 * Binds the title, the submit button, the counter and the text field of AT_FanKui_Activity, and
 * sends the submit and back clicks to onclick.
 */
public class AT_FanKui_Activity_ViewBinding implements Unbinder {
  private AT_FanKui_Activity target;

  private View atMyFankuiView;

  private View atTitleBackView;

  @UiThread
  public AT_FanKui_Activity_ViewBinding(AT_FanKui_Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AT_FanKui_Activity_ViewBinding(final AT_FanKui_Activity target, View source) {
    this.target = target;

    View view;
    target.at_title_tv = Utils.findRequiredViewAsType(source, R.id.at_title_tv, "field 'at_title_tv'", TextView.class);
    // One lookup serves both roles: findRequiredView fails if the id is missing, and castView then
    // fails if the view is not a TextView.
    view = Utils.findRequiredView(source, R.id.at_my_fankui, "field 'at_my_fankui' and method 'onclick'");
    target.at_my_fankui = Utils.castView(view, R.id.at_my_fankui, "field 'at_my_fankui'", TextView.class);
    atMyFankuiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    // Field names differ from the ids: tvNumber reads tv_num and messageTextView reads
    // et_input_message, so a rename on either side must keep these pairs.
    target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNumber'", TextView.class);
    target.messageTextView = Utils.findRequiredViewAsType(source, R.id.et_input_message, "field 'messageTextView'", EditText.class);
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
    AT_FanKui_Activity target = this.target;
    // Guards against a second unbind, which would otherwise call setOnClickListener on the
    // already-nulled view fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.at_title_tv = null;
    target.at_my_fankui = null;
    target.tvNumber = null;
    target.messageTextView = null;

    atMyFankuiView.setOnClickListener(null);
    atMyFankuiView = null;
    atTitleBackView.setOnClickListener(null);
    atTitleBackView = null;
  }
}
