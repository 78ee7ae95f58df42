/*
 * Connects AT_Home_Fragment's view fields to views found under a root view, and sends clicks on
 * eight views to the fragment's single onclick(View) method. The constructor looks up each
 * required view by id and casts it to the field's declared type. For every clickable view it also
 * keeps its own reference, so unbind can detach the listener later. Some of those clickable views
 * have no field on the fragment at all. unbind reverses the whole wiring, and a second call
 * throws.
 */
package com.example.cjn.atwlsh.Fragment.Home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.cjn.atwlsh.R;
import com.example.cjn.atwlsh.View.TextSwitchView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class AT_Home_Fragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound; unbind sets it to null, and that null marks the binding as already
   * cleared.
   */
  private AT_Home_Fragment target;

  /**
   * Each of these View fields holds one clickable view, so unbind can remove its listener even
   * when the fragment has no field for that view.
   */
  private View view2131230858;

  private View view2131230847;

  private View view2131230830;

  private View view2131230841;

  private View view2131230833;

  private View view2131230844;

  private View view2131231233;

  private View view2131230829;

  /**
   * Must run on the UI thread. If an id is missing from source, Butter Knife's findRequiredView
   * fails, and the description string names the field or method in that error.
   */
  @UiThread
  public AT_Home_Fragment_ViewBinding(final AT_Home_Fragment target, View source) {
    this.target = target;

    View view;
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.srl_fresh, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    // This view is both a field and a click source, so it is fetched once as a plain View. It is
    // then cast for the field and also kept for listener removal.
    view = Utils.findRequiredView(source, R.id.at_home_title_text, "field 'at_home_title_text' and method 'onclick'");
    target.at_home_title_text = Utils.castView(view, R.id.at_home_title_text, "field 'at_home_title_text'", TextView.class);
    view2131230858 = view;
    // Butter Knife's DebouncingOnClickListener ignores repeated clicks that arrive in quick
    // succession. All eight listeners call the same onclick with the clicked view, so the fragment
    // must tell them apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    target.at_home_top_title = Utils.findRequiredViewAsType(source, R.id.at_home_top_title, "field 'at_home_top_title'", TextView.class);
    target.at_home_top_money = Utils.findRequiredViewAsType(source, R.id.at_home_top_money, "field 'at_home_top_money'", TextView.class);
    target.at_home_ll = Utils.findRequiredViewAsType(source, R.id.at_home_ll, "field 'at_home_ll'", LinearLayout.class);
    target.at_home_edui = Utils.findRequiredViewAsType(source, R.id.at_home_edui, "field 'at_home_edui'", TextView.class);
    target.at_home_btn1_text1 = Utils.findRequiredViewAsType(source, R.id.at_home_btn1_text1, "field 'at_home_btn1_text1'", TextView.class);
    target.at_home_btn1_text2 = Utils.findRequiredViewAsType(source, R.id.at_home_btn1_text2, "field 'at_home_btn1_text2'", TextView.class);
    view = Utils.findRequiredView(source, R.id.at_home_btn1_btn, "field 'at_home_btn1_btn' and method 'onclick'");
    target.at_home_btn1_btn = Utils.castView(view, R.id.at_home_btn1_btn, "field 'at_home_btn1_btn'", LinearLayout.class);
    view2131230830 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.at_home_btn2_btn, "field 'at_home_btn2_btn' and method 'onclick'");
    target.at_home_btn2_btn = Utils.castView(view, R.id.at_home_btn2_btn, "field 'at_home_btn2_btn'", RelativeLayout.class);
    view2131230833 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    target.at_home_btn2_text1 = Utils.findRequiredViewAsType(source, R.id.at_home_btn2_text1, "field 'at_home_btn2_text1'", TextView.class);
    target.at_home_btn2_text2 = Utils.findRequiredViewAsType(source, R.id.at_home_btn2_text2, "field 'at_home_btn2_text2'", TextView.class);
    target.at_home_btn2_tag = Utils.findRequiredViewAsType(source, R.id.at_home_btn2_tag, "field 'at_home_btn2_tag'", TextView.class);
    target.at_home_btn2_btn_ll = Utils.findRequiredViewAsType(source, R.id.at_home_btn2_btn_ll, "field 'at_home_btn2_btn_ll'", LinearLayout.class);
    target.at_home_sll = Utils.findRequiredViewAsType(source, R.id.at_home_sll, "field 'at_home_sll'", ScrollView.class);
    target.at_home_textlunbo = Utils.findRequiredViewAsType(source, R.id.at_home_textlunbo, "field 'at_home_textlunbo'", TextSwitchView.class);
    target.at_home_logn_recy = Utils.findRequiredViewAsType(source, R.id.at_home_logn_recy, "field 'at_home_logn_recy'", RecyclerView.class);
    target.at_home_tuijian = Utils.findRequiredViewAsType(source, R.id.at_home_tuijian, "field 'at_home_tuijian'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.at_home_daichao_isshow, "field 'at_home_daichao_isshow' and method 'onclick'");
    target.at_home_daichao_isshow = Utils.castView(view, R.id.at_home_daichao_isshow, "field 'at_home_daichao_isshow'", TextView.class);
    view2131230841 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    target.hj_home_top = Utils.findRequiredViewAsType(source, R.id.hj_home_top, "field 'hj_home_top'", RelativeLayout.class);
    target.hj_home_top1 = Utils.findRequiredViewAsType(source, R.id.hj_home_top1, "field 'hj_home_top1'", RelativeLayout.class);
    target.at_home_jiekuan1 = Utils.findRequiredViewAsType(source, R.id.at_home_jiekuan1, "field 'at_home_jiekuan1'", RelativeLayout.class);
    target.at_home_btn_bj2 = Utils.findRequiredViewAsType(source, R.id.at_home_btn_bj2, "field 'at_home_btn_bj2'", RelativeLayout.class);
    target.at_home_btn_bj1 = Utils.findRequiredViewAsType(source, R.id.at_home_btn_bj1, "field 'at_home_btn_bj1'", RelativeLayout.class);
    // Only the click handler is bound here; no fragment field receives this view, so the field
    // below is its only reference.
    view = Utils.findRequiredView(source, R.id.at_home_jkweb, "method 'onclick'");
    view2131230847 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.at_home_hkweb, "method 'onclick'");
    view2131230844 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.at_title_right_img, "method 'onclick'");
    view2131231233 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.at_home_banner, "method 'onclick'");
    view2131230829 = view;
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
    // The target is copied and cleared before the fields are reset. A second unbind therefore sees
    // null and throws IllegalStateException instead of clearing twice.
    AT_Home_Fragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fragment's fields stops it from keeping references to views of a layout that is
    // being torn down.
    target.smartRefreshLayout = null;
    target.at_home_title_text = null;
    target.at_home_top_title = null;
    target.at_home_top_money = null;
    target.at_home_ll = null;
    target.at_home_edui = null;
    target.at_home_btn1_text1 = null;
    target.at_home_btn1_text2 = null;
    target.at_home_btn1_btn = null;
    target.at_home_btn2_btn = null;
    target.at_home_btn2_text1 = null;
    target.at_home_btn2_text2 = null;
    target.at_home_btn2_tag = null;
    target.at_home_btn2_btn_ll = null;
    target.at_home_sll = null;
    target.at_home_textlunbo = null;
    target.at_home_logn_recy = null;
    target.at_home_tuijian = null;
    target.at_home_daichao_isshow = null;
    target.hj_home_top = null;
    target.hj_home_top1 = null;
    target.at_home_jiekuan1 = null;
    target.at_home_btn_bj2 = null;
    target.at_home_btn_bj1 = null;

    // Each listener captures target, so removing the listeners cuts the path from these views back
    // to the fragment.
    view2131230858.setOnClickListener(null);
    view2131230858 = null;
    view2131230830.setOnClickListener(null);
    view2131230830 = null;
    view2131230833.setOnClickListener(null);
    view2131230833 = null;
    view2131230841.setOnClickListener(null);
    view2131230841 = null;
    view2131230847.setOnClickListener(null);
    view2131230847 = null;
    view2131230844.setOnClickListener(null);
    view2131230844 = null;
    view2131231233.setOnClickListener(null);
    view2131231233 = null;
    view2131230829.setOnClickListener(null);
    view2131230829 = null;
  }
}
