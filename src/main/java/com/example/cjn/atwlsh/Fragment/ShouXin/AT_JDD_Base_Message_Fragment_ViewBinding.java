/*
 * ButterKnife binding. The constructor looks up five picker labels, three EditTexts with their
 * clear ImageViews, and five picker rows, and routes all eight clickable views to target.onclick
 * through DebouncingOnClickListener. Each clickable view is also kept in a field of this binding
 * so that unbind can detach its listener; the labels and text fields are only assigned to the
 * fragment. unbind nulls the fragment's fields first, then detaches and drops the click listeners.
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

/**
 * Binds the picker labels, the three text fields and their clear buttons of
 * AT_JDD_Base_Message_Fragment, and sends the picker rows and clear buttons to onclick.
 */
public class AT_JDD_Base_Message_Fragment_ViewBinding implements Unbinder {
  private AT_JDD_Base_Message_Fragment target;

  /**
   * Kept only so unbind can remove the click listener; the fragment holds the same view as
   * at_message_work_alladd_x.
   */
  private View atMessageWorkAlladdXView;

  private View atMessageWorkQqXView;

  private View atMessageWorkWxXView;

  /**
   * The five row views have no fragment field, so these references are the only way unbind can
   * reach them.
   */
  private View atJddMessageHunyinClickView;

  private View atJddMessageXueliClickView;

  private View atJddMessageXueweiClickView;

  private View atJddMessageJuzhuClickView;

  private View atJddMessageAdderssClickView;

  @UiThread
  public AT_JDD_Base_Message_Fragment_ViewBinding(final AT_JDD_Base_Message_Fragment target, View source) {
    this.target = target;

    // view is reused for each clickable lookup, and each value is copied into its own field before
    // the next lookup overwrites it.
    View view;
    target.at_jdd_message_hunyin_text = Utils.findRequiredViewAsType(source, R.id.at_jdd_message_hunyin_text, "field 'at_jdd_message_hunyin_text'", TextView.class);
    target.at_jdd_message_xueli_text = Utils.findRequiredViewAsType(source, R.id.at_jdd_message_xueli_text, "field 'at_jdd_message_xueli_text'", TextView.class);
    target.at_jdd_message_xuewei_text = Utils.findRequiredViewAsType(source, R.id.at_jdd_message_xuewei_text, "field 'at_jdd_message_xuewei_text'", TextView.class);
    target.at_jdd_message_juzhu_text = Utils.findRequiredViewAsType(source, R.id.at_jdd_message_juzhu_text, "field 'at_jdd_message_juzhu_text'", TextView.class);
    target.at_jdd_message_adderss_text = Utils.findRequiredViewAsType(source, R.id.at_jdd_message_adderss_text, "field 'at_jdd_message_adderss_text'", TextView.class);
    target.at_message_work_alladd = Utils.findRequiredViewAsType(source, R.id.at_message_work_alladd, "field 'at_message_work_alladd'", EditText.class);
    // findRequiredView followed by castView is used here because the same View is needed both as
    // an ImageView field and as a click target. The description string names both uses in the
    // failure message.
    view = Utils.findRequiredView(source, R.id.at_message_work_alladd_x, "field 'at_message_work_alladd_x' and method 'onclick'");
    target.at_message_work_alladd_x = Utils.castView(view, R.id.at_message_work_alladd_x, "field 'at_message_work_alladd_x'", ImageView.class);
    atMessageWorkAlladdXView = view;
    // DebouncingOnClickListener shares one enabled flag across all bound views and re-enables it
    // by a post to the main thread. A click that arrives before that post has run is ignored, so a
    // fast double tap calls onclick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // onclick receives the tapped view, so it has to tell the clear buttons and the rows apart
        // by id.
        target.onclick(p0);
      }
    });
    target.at_message_work_qq = Utils.findRequiredViewAsType(source, R.id.at_message_work_qq, "field 'at_message_work_qq'", EditText.class);
    view = Utils.findRequiredView(source, R.id.at_message_work_qq_x, "field 'at_message_work_qq_x' and method 'onclick'");
    target.at_message_work_qq_x = Utils.castView(view, R.id.at_message_work_qq_x, "field 'at_message_work_qq_x'", ImageView.class);
    atMessageWorkQqXView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    target.at_message_work_wx = Utils.findRequiredViewAsType(source, R.id.at_message_work_wx, "field 'at_message_work_wx'", EditText.class);
    view = Utils.findRequiredView(source, R.id.at_message_work_wx_x, "field 'at_message_work_wx_x' and method 'onclick'");
    target.at_message_work_wx_x = Utils.castView(view, R.id.at_message_work_wx_x, "field 'at_message_work_wx_x'", ImageView.class);
    atMessageWorkWxXView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    // Rows are looked up only for "method 'onclick'", with no field; a missing id throws
    // IllegalStateException naming onclick.
    view = Utils.findRequiredView(source, R.id.at_jdd_message_hunyin_click, "method 'onclick'");
    atJddMessageHunyinClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.at_jdd_message_xueli_click, "method 'onclick'");
    atJddMessageXueliClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.at_jdd_message_xuewei_click, "method 'onclick'");
    atJddMessageXueweiClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.at_jdd_message_juzhu_click, "method 'onclick'");
    atJddMessageJuzhuClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.at_jdd_message_adderss_click, "method 'onclick'");
    atJddMessageAdderssClickView = view;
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
    AT_JDD_Base_Message_Fragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fragment's view fields are cleared first, and the listeners are detached after.
    target.at_jdd_message_hunyin_text = null;
    target.at_jdd_message_xueli_text = null;
    target.at_jdd_message_xuewei_text = null;
    target.at_jdd_message_juzhu_text = null;
    target.at_jdd_message_adderss_text = null;
    target.at_message_work_alladd = null;
    target.at_message_work_alladd_x = null;
    target.at_message_work_qq = null;
    target.at_message_work_qq_x = null;
    target.at_message_work_wx = null;
    target.at_message_work_wx_x = null;

    // setOnClickListener(null) removes the listener, so the view no longer reaches the fragment
    // through it; the field is then nulled.
    atMessageWorkAlladdXView.setOnClickListener(null);
    atMessageWorkAlladdXView = null;
    atMessageWorkQqXView.setOnClickListener(null);
    atMessageWorkQqXView = null;
    atMessageWorkWxXView.setOnClickListener(null);
    atMessageWorkWxXView = null;
    atJddMessageHunyinClickView.setOnClickListener(null);
    atJddMessageHunyinClickView = null;
    atJddMessageXueliClickView.setOnClickListener(null);
    atJddMessageXueliClickView = null;
    atJddMessageXueweiClickView.setOnClickListener(null);
    atJddMessageXueweiClickView = null;
    atJddMessageJuzhuClickView.setOnClickListener(null);
    atJddMessageJuzhuClickView = null;
    atJddMessageAdderssClickView.setOnClickListener(null);
    atJddMessageAdderssClickView = null;
  }
}
