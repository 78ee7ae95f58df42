/*
 * Connects AT_My_Fragment to its inflated layout. The constructor finds each required view by id,
 * stores seven of them into the fragment's fields, and gives eight clickable views a debouncing
 * listener that forwards to the fragment's onclick. The clickable views are kept in private fields
 * so that unbind can detach their listeners later. unbind nulls the fragment's view fields and
 * this object's references, and may run only once: a second call throws IllegalStateException.
 */
package com.example.cjn.atwlsh.Fragment.My;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.cjn.atwlsh.R;

public class AT_My_Fragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; null marks the bindings as cleared.
   */
  private AT_My_Fragment target;

  private View userimgView;
  private View titleRightImgView;
  private View orderView;
  private View helpView;
  private View aboutView;
  private View moreView;
  private View jiluView;
  private View kefuView;

  @UiThread
  public AT_My_Fragment_ViewBinding(final AT_My_Fragment target, View source) {
    this.target = target;

    View view;
    // at_my_userimg serves both a field and the click method, so it is looked up once and both
    // uses share it. The description string is used in the error if the id is missing from the
    // layout.
    view = Utils.findRequiredView(source, R.id.at_my_userimg, "field 'at_my_userimg' and method 'onclick'");
    target.at_my_userimg = Utils.castView(view, R.id.at_my_userimg, "field 'at_my_userimg'", ImageView.class);
    userimgView = view;
    // The debouncing listener drops further clicks until its reset runs on the main thread, so a
    // quick double tap calls onclick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    // Finds and casts in one step; a view of a different type fails with the given description.
    target.at_my_userphone = Utils.findRequiredViewAsType(source, R.id.at_my_userphone, "field 'at_my_userphone'", TextView.class);
    target.at_my_time = Utils.findRequiredViewAsType(source, R.id.at_my_time, "field 'at_my_time'", TextView.class);
    target.at_my_kall = Utils.findRequiredViewAsType(source, R.id.at_my_kall, "field 'at_my_kall'", RelativeLayout.class);
    target.at_my_allmoney = Utils.findRequiredViewAsType(source, R.id.at_my_allmoney, "field 'at_my_allmoney'", TextView.class);
    target.at_my_money = Utils.findRequiredViewAsType(source, R.id.at_my_money, "field 'at_my_money'", TextView.class);
    target.text111 = Utils.findRequiredViewAsType(source, R.id.text111, "field 'text111'", TextView.class);
    // This view is only a click target, so no fragment field is assigned.
    view = Utils.findRequiredView(source, R.id.at_title_right_img, "method 'onclick'");
    titleRightImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.at_my_order, "method 'onclick'");
    orderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.at_my_help, "method 'onclick'");
    helpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.at_my_about, "method 'onclick'");
    aboutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.at_my_more, "method 'onclick'");
    moreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.at_my_jilu, "method 'onclick'");
    jiluView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.at_my_kefu, "method 'onclick'");
    kefuView = view;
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
    AT_My_Fragment target = this.target;
    // The null target is what makes a second unbind fail instead of clearing the bindings again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, fragment code that reads these fields gets null rather than views from a
    // discarded layout.
    target.at_my_userimg = null;
    target.at_my_userphone = null;
    target.at_my_time = null;
    target.at_my_kall = null;
    target.at_my_allmoney = null;
    target.at_my_money = null;
    target.text111 = null;

    // Removing each listener drops the views' references back to the fragment through the
    // anonymous click handlers.
    userimgView.setOnClickListener(null);
    userimgView = null;
    titleRightImgView.setOnClickListener(null);
    titleRightImgView = null;
    orderView.setOnClickListener(null);
    orderView = null;
    helpView.setOnClickListener(null);
    helpView = null;
    aboutView.setOnClickListener(null);
    aboutView = null;
    moreView.setOnClickListener(null);
    moreView = null;
    jiluView.setOnClickListener(null);
    jiluView = null;
    kefuView.setOnClickListener(null);
    kefuView = null;
  }
}
