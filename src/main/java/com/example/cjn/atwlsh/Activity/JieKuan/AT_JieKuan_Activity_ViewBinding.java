/*
 * Connects AT_JieKuan_Activity's layout to the activity: it fills 21 view fields on the activity
 * and sends clicks on nine views to the activity's single onclick method. The constructor looks up
 * every id under one root view and casts it to the field's type. It also keeps its own reference
 * to each clickable view, because seven of those views have no field on the activity and their
 * listeners must still be removed later. unbind reverses all of this. It is meant to run exactly
 * once, after binding; a second call throws.
 */
package com.example.cjn.atwlsh.Activity.JieKuan;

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

public class AT_JieKuan_Activity_ViewBinding implements Unbinder {
  /**
   * Kept only so unbind can clear the activity's fields; a null value marks the bindings as
   * already cleared.
   */
  private AT_JieKuan_Activity target;

  /**
   * Each of these nine references holds a view whose click listener unbind must detach.
   */
  private View atTitleRightImgView;

  private View atMainHuankuanView;

  private View atTitleBackView;

  private View atjiekuanTimeLlView;

  private View atjiekuanBuyLlView;

  private View atjiekuanHuanLlView;

  private View atjiekuanJihuaLlView;

  private View atXieyiTv1View;

  private View atBangkaView;

  @UiThread
  public AT_JieKuan_Activity_ViewBinding(AT_JieKuan_Activity target) {
    // Searches the whole window's decor view, so the activity's content view must already be set,
    // or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AT_JieKuan_Activity_ViewBinding(final AT_JieKuan_Activity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType finds and casts in one step. A missing id or a wrong type raises an
    // error whose message quotes the given description, here the field name.
    target.at_title_tv = Utils.findRequiredViewAsType(source, R.id.at_title_tv, "field 'at_title_tv'", TextView.class);
    // Views bound both to a field and to onclick are looked up once and then cast, so the field
    // and the listener share the same View instance.
    view = Utils.findRequiredView(source, R.id.at_title_right_img, "field 'at_title_right_img' and method 'onclick'");
    target.at_title_right_img = Utils.castView(view, R.id.at_title_right_img, "field 'at_title_right_img'", ImageView.class);
    atTitleRightImgView = view;
    // ButterKnife's debouncing listener drops a click that arrives before the previous debounced
    // click's re-enable has run, so a quick double tap reaches onclick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener forwards the clicked view to the same onclick, which must tell the
        // sources apart by view id.
        target.onclick(p0);
      }
    });
    target.at_jiekuan_money = Utils.findRequiredViewAsType(source, R.id.at_jiekuan_money, "field 'at_jiekuan_money'", EditText.class);
    target.at_jiekuan_zhanghu = Utils.findRequiredViewAsType(source, R.id.at_jiekuan_zhanghu, "field 'at_jiekuan_zhanghu'", TextView.class);
    target.at_jiekuan_huantv = Utils.findRequiredViewAsType(source, R.id.at_jiekuan_huantv, "field 'at_jiekuan_huantv'", TextView.class);
    target.at_jiekuan_huantv1 = Utils.findRequiredViewAsType(source, R.id.at_jiekuan_huantv1, "field 'at_jiekuan_huantv1'", TextView.class);
    target.at_jiekuan_buytv = Utils.findRequiredViewAsType(source, R.id.at_jiekuan_buytv, "field 'at_jiekuan_buytv'", TextView.class);
    target.at_jiekuan_timetv = Utils.findRequiredViewAsType(source, R.id.at_jiekuan_timetv, "field 'at_jiekuan_timetv'", TextView.class);
    target.at_jiekuan_allmoney = Utils.findRequiredViewAsType(source, R.id.at_jiekuan_allmoney, "field 'at_jiekuan_allmoney'", TextView.class);
    target.at_jiekuan_jh_tv1 = Utils.findRequiredViewAsType(source, R.id.at_jiekuan_jh_tv1, "field 'at_jiekuan_jh_tv1'", TextView.class);
    target.at_jiekuan_jh_tv2 = Utils.findRequiredViewAsType(source, R.id.at_jiekuan_jh_tv2, "field 'at_jiekuan_jh_tv2'", TextView.class);
    target.at_jiekuan_jh_tv3 = Utils.findRequiredViewAsType(source, R.id.at_jiekuan_jh_tv3, "field 'at_jiekuan_jh_tv3'", TextView.class);
    target.at_jiekuan_jh_tv4 = Utils.findRequiredViewAsType(source, R.id.at_jiekuan_jh_tv4, "field 'at_jiekuan_jh_tv4'", TextView.class);
    target.at_jiekuan_zhanghu_no = Utils.findRequiredViewAsType(source, R.id.at_jiekuan_zhanghu_no, "field 'at_jiekuan_zhanghu_no'", TextView.class);
    target.at_jiekuan_zhanghu_img = Utils.findRequiredViewAsType(source, R.id.at_jiekuan_zhanghu_img, "field 'at_jiekuan_zhanghu_img'", ImageView.class);
    target.at_jiekuan_zhanghu_ll = Utils.findRequiredViewAsType(source, R.id.at_jiekuan_zhanghu_ll, "field 'at_jiekuan_zhanghu_ll'", LinearLayout.class);
    target.at_jiekuan_zhanghu_log = Utils.findRequiredViewAsType(source, R.id.at_jiekuan_zhanghu_log, "field 'at_jiekuan_zhanghu_log'", ImageView.class);
    target.at_bangka_chebox = Utils.findRequiredViewAsType(source, R.id.at_bangka_chebox, "field 'at_bangka_chebox'", CheckBox.class);
    target.at_xieyi_rl = Utils.findRequiredViewAsType(source, R.id.at_xieyi_rl, "field 'at_xieyi_rl'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.at_main_huankuan, "field 'at_main_huankuan' and method 'onclick'");
    target.at_main_huankuan = Utils.castView(view, R.id.at_main_huankuan, "field 'at_main_huankuan'", TextView.class);
    atMainHuankuanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    target.at_jiekuan_minmoney = Utils.findRequiredViewAsType(source, R.id.at_jiekuan_minmoney, "field 'at_jiekuan_minmoney'", TextView.class);
    // From here on the ids are bound only to onclick and get no field, so only the private
    // reference below tracks them.
    view = Utils.findRequiredView(source, R.id.at_title_back, "method 'onclick'");
    atTitleBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.atjiekuan_time_ll, "method 'onclick'");
    atjiekuanTimeLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.atjiekuan_buy_ll, "method 'onclick'");
    atjiekuanBuyLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.atjiekuan_huan_ll, "method 'onclick'");
    atjiekuanHuanLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.atjiekuan_jihua_ll, "method 'onclick'");
    atjiekuanJihuaLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.at_xieyi_tv1, "method 'onclick'");
    atXieyiTv1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.at_bangka, "method 'onclick'");
    atBangkaView = view;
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
    // The activity is copied into a local before the field is nulled, so the clearing steps below
    // still reach it.
    AT_JieKuan_Activity target = this.target;
    // A repeated unbind fails fast instead of dereferencing views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Once these fields are nulled, any later access to them from the activity throws a
    // NullPointerException.
    target.at_title_tv = null;
    target.at_title_right_img = null;
    target.at_jiekuan_money = null;
    target.at_jiekuan_zhanghu = null;
    target.at_jiekuan_huantv = null;
    target.at_jiekuan_huantv1 = null;
    target.at_jiekuan_buytv = null;
    target.at_jiekuan_timetv = null;
    target.at_jiekuan_allmoney = null;
    target.at_jiekuan_jh_tv1 = null;
    target.at_jiekuan_jh_tv2 = null;
    target.at_jiekuan_jh_tv3 = null;
    target.at_jiekuan_jh_tv4 = null;
    target.at_jiekuan_zhanghu_no = null;
    target.at_jiekuan_zhanghu_img = null;
    target.at_jiekuan_zhanghu_ll = null;
    target.at_jiekuan_zhanghu_log = null;
    target.at_bangka_chebox = null;
    target.at_xieyi_rl = null;
    target.at_main_huankuan = null;
    target.at_jiekuan_minmoney = null;

    // Each anonymous listener captures the activity, so removing it breaks the reference from the
    // view back to the activity before the view reference is dropped.
    atTitleRightImgView.setOnClickListener(null);
    atTitleRightImgView = null;
    atMainHuankuanView.setOnClickListener(null);
    atMainHuankuanView = null;
    atTitleBackView.setOnClickListener(null);
    atTitleBackView = null;
    atjiekuanTimeLlView.setOnClickListener(null);
    atjiekuanTimeLlView = null;
    atjiekuanBuyLlView.setOnClickListener(null);
    atjiekuanBuyLlView = null;
    atjiekuanHuanLlView.setOnClickListener(null);
    atjiekuanHuanLlView = null;
    atjiekuanJihuaLlView.setOnClickListener(null);
    atjiekuanJihuaLlView = null;
    atXieyiTv1View.setOnClickListener(null);
    atXieyiTv1View = null;
    atBangkaView.setOnClickListener(null);
    atBangkaView = null;
  }
}
