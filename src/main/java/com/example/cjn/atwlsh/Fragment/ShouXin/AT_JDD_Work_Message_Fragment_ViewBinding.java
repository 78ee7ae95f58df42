/*
 * Binds the work-information fragment's layout views to its fields and sends clicks from seven
 * views to the fragment's single onclick method, then undoes all of this on unbind. The
 * constructor searches the source view by resource id, casts the views that need a typed field,
 * and stores each clickable view in a private field after attaching a debouncing listener that
 * forwards to target.onclick. unbind clears the fragment's fields and detaches every listener
 * through those stored views. It must therefore run after the constructor, and only once.
 */
package com.example.cjn.atwlsh.Fragment.ShouXin;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.cjn.atwlsh.R;

public class AT_JDD_Work_Message_Fragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; a null value is how unbind detects that it has
   * already run.
   */
  private AT_JDD_Work_Message_Fragment target;

  /**
   * Holds the clear icon for the unit name so that unbind can remove its listener; the six fields
   * below do the same job for their own clickable views.
   */
  private View view2131230905;

  private View view2131230907;

  private View view2131231006;

  private View view2131230908;

  private View view2131230910;

  private View view2131230912;

  private View view2131230902;

  /**
   * Must run on the UI thread; source is the root view searched for every id, and a required id
   * that is absent makes the library's lookup fail with the quoted field or method description.
   */
  @UiThread
  public AT_JDD_Work_Message_Fragment_ViewBinding(final AT_JDD_Work_Message_Fragment target,
      View source) {
    this.target = target;

    // Reused for each clickable view, because the same view object is both stored in a private
    // field and given a listener.
    View view;
    target.at_jdd_work_hangye_text = Utils.findRequiredViewAsType(source, R.id.at_jdd_work_hangye_text, "field 'at_jdd_work_hangye_text'", TextView.class);
    target.at_jdd_work_dw_name = Utils.findRequiredViewAsType(source, R.id.at_jdd_work_dw_name, "field 'at_jdd_work_dw_name'", EditText.class);
    // One lookup serves both the typed field and the click binding; castView then checks that the
    // view really is an ImageView.
    view = Utils.findRequiredView(source, R.id.at_jdd_work_dw_name_x, "field 'at_jdd_work_dw_name_x' and method 'onclick'");
    target.at_jdd_work_dw_name_x = Utils.castView(view, R.id.at_jdd_work_dw_name_x, "field 'at_jdd_work_dw_name_x'", ImageView.class);
    view2131230905 = view;
    // A debouncing listener ignores rapid repeat taps, so quick double clicks reach onclick only
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // All seven listeners call the same method, so onclick has to tell the sources apart from
        // the clicked view it receives.
        target.onclick(clicked);
      }
    });
    target.at_jdd_work_dw_phone = Utils.findRequiredViewAsType(source, R.id.at_jdd_work_dw_phone, "field 'at_jdd_work_dw_phone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.at_jdd_work_dw_phone_x, "field 'at_jdd_work_dw_phone_x' and method 'onclick'");
    target.at_jdd_work_dw_phone_x = Utils.castView(view, R.id.at_jdd_work_dw_phone_x, "field 'at_jdd_work_dw_phone_x'", ImageView.class);
    view2131230907 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onclick(clicked);
      }
    });
    target.at_jdd_work_ruzhi_time_text = Utils.findRequiredViewAsType(source, R.id.at_jdd_work_ruzhi_time_text, "field 'at_jdd_work_ruzhi_time_text'", TextView.class);
    target.at_jdd_work_zhiwu_text = Utils.findRequiredViewAsType(source, R.id.at_jdd_work_zhiwu_text, "field 'at_jdd_work_zhiwu_text'", TextView.class);
    target.at_jdd_work_adderss_text = Utils.findRequiredViewAsType(source, R.id.at_jdd_work_adderss_text, "field 'at_jdd_work_adderss_text'", TextView.class);
    target.at_message_work_alladd = Utils.findRequiredViewAsType(source, R.id.at_message_work_alladd, "field 'at_message_work_alladd'", EditText.class);
    view = Utils.findRequiredView(source, R.id.at_message_work_alladd_x, "field 'at_message_work_alladd_x' and method 'onclick'");
    target.at_message_work_alladd_x = Utils.castView(view, R.id.at_message_work_alladd_x, "field 'at_message_work_alladd_x'", ImageView.class);
    view2131231006 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onclick(clicked);
      }
    });
    // The hangye, ruzhi_time, zhiwu and adderss rows have no field on the fragment; only these
    // private fields keep them reachable for unbind.
    view = Utils.findRequiredView(source, R.id.at_jdd_work_hangye, "method 'onclick'");
    view2131230908 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onclick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.at_jdd_work_ruzhi_time, "method 'onclick'");
    view2131230910 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onclick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.at_jdd_work_zhiwu, "method 'onclick'");
    view2131230912 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onclick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.at_jdd_work_adderss, "method 'onclick'");
    view2131230902 = view;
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
    AT_JDD_Work_Message_Fragment target = this.target;
    // A second unbind throws here instead of dereferencing views that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops the fragment's references to layout views so they are no longer reachable through the
    // fragment after unbinding.
    target.at_jdd_work_hangye_text = null;
    target.at_jdd_work_dw_name = null;
    target.at_jdd_work_dw_name_x = null;
    target.at_jdd_work_dw_phone = null;
    target.at_jdd_work_dw_phone_x = null;
    target.at_jdd_work_ruzhi_time_text = null;
    target.at_jdd_work_zhiwu_text = null;
    target.at_jdd_work_adderss_text = null;
    target.at_message_work_alladd = null;
    target.at_message_work_alladd_x = null;

    // Listeners are removed through the stored views because four of these views have no fragment
    // field to reach them by.
    view2131230905.setOnClickListener(null);
    view2131230905 = null;
    view2131230907.setOnClickListener(null);
    view2131230907 = null;
    view2131231006.setOnClickListener(null);
    view2131231006 = null;
    view2131230908.setOnClickListener(null);
    view2131230908 = null;
    view2131230910.setOnClickListener(null);
    view2131230910 = null;
    view2131230912.setOnClickListener(null);
    view2131230912 = null;
    view2131230902.setOnClickListener(null);
    view2131230902 = null;
  }
}
