/*
 * Wires an AT_Message_Activity to the views in its layout. The constructor looks up ten text and
 * edit views by id and stores them in the activity's fields. It then attaches a debouncing click
 * listener to six more views, and every listener forwards to the activity's onclick. The binder
 * keeps its own reference to each clickable view so that unbind can later detach those listeners
 * and null every field it set. unbind can succeed only once.
 */
package com.example.cjn.atwlsh.Activity.ShouXin;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.cjn.atwlsh.R;

public class AT_Message_Activity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields this binder fills. unbind sets this to null, and that null is how a
   * second unbind call is detected.
   */
  private AT_Message_Activity target;

  /**
   * The activity has no field for any of these six clickable views, so this binder holds the only
   * references it uses to remove their listeners in unbind.
   */
  private View view2131165215;

  private View view2131165646;

  private View view2131165269;

  private View view2131165270;

  private View view2131165272;

  private View view2131165231;

  /**
   * Uses the window's decor view as the search root. It must therefore run after the activity's
   * content view is set, or the required lookups throw.
   */
  @UiThread
  public AT_Message_Activity_ViewBinding(AT_Message_Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AT_Message_Activity_ViewBinding(final AT_Message_Activity target, View source) {
    this.target = target;

    View view;
    target.at_title_tv = Utils.findRequiredViewAsType(source, R.id.at_title_tv, "field 'at_title_tv'", TextView.class);
    target.at_message_work = Utils.findRequiredViewAsType(source, R.id.at_message_work, "field 'at_message_work'", TextView.class);
    target.atmessage_work_name = Utils.findRequiredViewAsType(source, R.id.atmessage_work_name, "field 'atmessage_work_name'", EditText.class);
    target.at_message_work_address = Utils.findRequiredViewAsType(source, R.id.at_message_work_address, "field 'at_message_work_address'", TextView.class);
    target.at_message_work_alladd = Utils.findRequiredViewAsType(source, R.id.at_message_work_alladd, "field 'at_message_work_alladd'", EditText.class);
    target.at_message_home_address = Utils.findRequiredViewAsType(source, R.id.at_message_home_address, "field 'at_message_home_address'", TextView.class);
    target.at_message_home_alladd = Utils.findRequiredViewAsType(source, R.id.at_message_home_alladd, "field 'at_message_home_alladd'", EditText.class);
    target.at_message_lxr_name = Utils.findRequiredViewAsType(source, R.id.at_message_lxr_name, "field 'at_message_lxr_name'", EditText.class);
    target.at_message_gx = Utils.findRequiredViewAsType(source, R.id.at_message_gx, "field 'at_message_gx'", TextView.class);
    target.at_message_photo = Utils.findRequiredViewAsType(source, R.id.at_message_photo, "field 'at_message_photo'", EditText.class);
    // The local view variable is reused for each clickable view, so it is copied into its own
    // field before the next lookup overwrites it.
    view = Utils.findRequiredView(source, R.id.at_title_back, "method 'onclick'");
    view2131165215 = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession and passes the first
    // to doClick. All six listeners call the same onclick, which must tell the views apart by p0.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.at_message_work_click, "method 'onclick'");
    view2131165646 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.at_message_work_address_rl, "method 'onclick'");
    view2131165269 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.at_message_home_address_rl, "method 'onclick'");
    view2131165270 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.at_message_gx_rl, "method 'onclick'");
    view2131165272 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.at_next, "method 'onclick'");
    view2131165231 = view;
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
    // Taking target into a local and clearing this.target first makes any later call fail fast
    // with the exception, rather than working on already-cleared state.
    AT_Message_Activity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.at_title_tv = null;
    target.at_message_work = null;
    target.atmessage_work_name = null;
    target.at_message_work_address = null;
    target.at_message_work_alladd = null;
    target.at_message_home_address = null;
    target.at_message_home_alladd = null;
    target.at_message_lxr_name = null;
    target.at_message_gx = null;
    target.at_message_photo = null;

    // Removing each listener breaks the link from the view to the anonymous listener, which
    // captures target.
    view2131165215.setOnClickListener(null);
    view2131165215 = null;
    view2131165646.setOnClickListener(null);
    view2131165646 = null;
    view2131165269.setOnClickListener(null);
    view2131165269 = null;
    view2131165270.setOnClickListener(null);
    view2131165270 = null;
    view2131165272.setOnClickListener(null);
    view2131165272 = null;
    view2131165231.setOnClickListener(null);
    view2131165231 = null;
  }
}
