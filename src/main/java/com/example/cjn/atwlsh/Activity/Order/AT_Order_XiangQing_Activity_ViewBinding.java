/*
 * Connects an order-details activity to its layout. The two-argument constructor looks up each
 * view by resource id in a source tree, casts it to the field's declared type and stores it in the
 * activity's fields. It also wraps eight clickable views in debounced listeners that all call the
 * activity's single onclick(View) handler. The one-argument constructor uses the window's decor
 * view as that tree. Clickable views are also kept in this object's own fields, because unbind()
 * needs them to detach the listeners after it has nulled the activity's fields. unbind() may run
 * only once per binding; a second call throws.
 */
package com.example.cjn.atwlsh.Activity.Order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.cjn.atwlsh.R;

public class AT_Order_XiangQing_Activity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind(); a null here is how unbind() detects a second
   * call.
   */
  private AT_Order_XiangQing_Activity target;

  /**
   * Kept only so unbind() can remove this view's click listener; the seven view fields below serve
   * the same purpose for their own views.
   */
  private View atTitleRightImgView;

  private View atOrderMendianRlView;

  private View atOrderXqNextView;

  private View atTitleBackView;

  private View atOrderXqPhoneView;

  private View atOrderSqZkView;

  private View atOrderJiluView;

  private View atOrderXqAdderssView;

  @UiThread
  public AT_Order_XiangQing_Activity_ViewBinding(AT_Order_XiangQing_Activity target) {
    // The decor view spans the whole window, so the activity's content layout must already be set
    // when this runs, or the required lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AT_Order_XiangQing_Activity_ViewBinding(final AT_Order_XiangQing_Activity target,
      View source) {
    this.target = target;

    View view;
    // The required lookup throws IllegalStateException if the id is absent from the tree or the
    // view is not of the given class; the quoted text names the field in that message.
    target.at_title_tv = Utils.findRequiredViewAsType(source, R.id.at_title_tv, "field 'at_title_tv'", TextView.class);
    // For clickable views the lookup and the cast are split, so the raw View can be kept for
    // listener removal while the cast copy goes into the activity field; the description names
    // both uses for the error message.
    view = Utils.findRequiredView(source, R.id.at_title_right_img, "field 'at_title_right_img' and method 'onclick'");
    target.at_title_right_img = Utils.castView(view, R.id.at_title_right_img, "field 'at_title_right_img'", ImageView.class);
    atTitleRightImgView = view;
    // The debouncing listener drops clicks that arrive before it re-enables itself, so a quick
    // double tap reaches onclick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener in this constructor forwards to this same handler, so onclick must tell
        // the eight views apart by their id.
        target.onclick(p0);
      }
    });
    target.at_order_xq_item_mame = Utils.findRequiredViewAsType(source, R.id.at_order_xq_item_mame, "field 'at_order_xq_item_mame'", TextView.class);
    target.at_order_xq_shop_mame = Utils.findRequiredViewAsType(source, R.id.at_order_xq_shop_mame, "field 'at_order_xq_shop_mame'", TextView.class);
    target.at_order_xq_money = Utils.findRequiredViewAsType(source, R.id.at_order_xq_money, "field 'at_order_xq_money'", TextView.class);
    target.at_order_xiangqing_time = Utils.findRequiredViewAsType(source, R.id.at_order_xiangqing_time, "field 'at_order_xiangqing_time'", TextView.class);
    view = Utils.findRequiredView(source, R.id.at_order_mendian_rl, "field 'at_order_mendian_rl' and method 'onclick'");
    target.at_order_mendian_rl = Utils.castView(view, R.id.at_order_mendian_rl, "field 'at_order_mendian_rl'", RelativeLayout.class);
    atOrderMendianRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    target.at_order_mendian_size = Utils.findRequiredViewAsType(source, R.id.at_order_mendian_size, "field 'at_order_mendian_size'", TextView.class);
    target.at_order_liet_shop_name = Utils.findRequiredViewAsType(source, R.id.at_order_liet_shop_name, "field 'at_order_liet_shop_name'", TextView.class);
    target.at_order_list_shop_adderss = Utils.findRequiredViewAsType(source, R.id.at_order_list_shop_adderss, "field 'at_order_list_shop_adderss'", TextView.class);
    target.at_order_xq_cishu = Utils.findRequiredViewAsType(source, R.id.at_order_xq_cishu, "field 'at_order_xq_cishu'", TextView.class);
    target.at_shop_xiangqing_jieshao_recy = Utils.findRequiredViewAsType(source, R.id.at_shop_xiangqing_jieshao_recy, "field 'at_shop_xiangqing_jieshao_recy'", RecyclerView.class);
    target.at_order_guze_recy = Utils.findRequiredViewAsType(source, R.id.at_order_guze_recy, "field 'at_order_guze_recy'", RecyclerView.class);
    target.at_order_sqzk_text = Utils.findRequiredViewAsType(source, R.id.at_order_sqzk_text, "field 'at_order_sqzk_text'", TextView.class);
    target.at_order_sqzk_img = Utils.findRequiredViewAsType(source, R.id.at_order_sqzk_img, "field 'at_order_sqzk_img'", ImageView.class);
    target.at_order_bottom = Utils.findRequiredViewAsType(source, R.id.at_order_bottom, "field 'at_order_bottom'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.at_order_xq_next, "field 'at_order_xq_next' and method 'onclick'");
    target.at_order_xq_next = Utils.castView(view, R.id.at_order_xq_next, "field 'at_order_xq_next'", TextView.class);
    atOrderXqNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    target.at_order_xq_guoqi = Utils.findRequiredViewAsType(source, R.id.at_order_xq_guoqi, "field 'at_order_xq_guoqi'", ImageView.class);
    target.at_order_xq_shiyong = Utils.findRequiredViewAsType(source, R.id.at_order_xq_shiyong, "field 'at_order_xq_shiyong'", ImageView.class);
    // at_title_back and the four views after it get only a listener and no activity field, so this
    // object's view field is the only reference to them kept here.
    view = Utils.findRequiredView(source, R.id.at_title_back, "method 'onclick'");
    atTitleBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.at_order_xq_phone, "method 'onclick'");
    atOrderXqPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.at_order_sq_zk, "method 'onclick'");
    atOrderSqZkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.at_order_jilu, "method 'onclick'");
    atOrderJiluView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.at_order_xq_adderss, "method 'onclick'");
    atOrderXqAdderssView = view;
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
    AT_Order_XiangQing_Activity target = this.target;
    // A second unbind() finds target already null and throws instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.at_title_tv = null;
    target.at_title_right_img = null;
    target.at_order_xq_item_mame = null;
    target.at_order_xq_shop_mame = null;
    target.at_order_xq_money = null;
    target.at_order_xiangqing_time = null;
    target.at_order_mendian_rl = null;
    target.at_order_mendian_size = null;
    target.at_order_liet_shop_name = null;
    target.at_order_list_shop_adderss = null;
    target.at_order_xq_cishu = null;
    target.at_shop_xiangqing_jieshao_recy = null;
    target.at_order_guze_recy = null;
    target.at_order_sqzk_text = null;
    target.at_order_sqzk_img = null;
    target.at_order_bottom = null;
    target.at_order_xq_next = null;
    target.at_order_xq_guoqi = null;
    target.at_order_xq_shiyong = null;

    // The view fields are still non-null here because only the constructor assigns them and only
    // this method clears them; removing each listener drops its reference to the activity.
    atTitleRightImgView.setOnClickListener(null);
    atTitleRightImgView = null;
    atOrderMendianRlView.setOnClickListener(null);
    atOrderMendianRlView = null;
    atOrderXqNextView.setOnClickListener(null);
    atOrderXqNextView = null;
    atTitleBackView.setOnClickListener(null);
    atTitleBackView = null;
    atOrderXqPhoneView.setOnClickListener(null);
    atOrderXqPhoneView = null;
    atOrderSqZkView.setOnClickListener(null);
    atOrderSqZkView = null;
    atOrderJiluView.setOnClickListener(null);
    atOrderJiluView = null;
    atOrderXqAdderssView.setOnClickListener(null);
    atOrderXqAdderssView = null;
  }
}
