/*
 * Connects AT_My_JieKuan_Activity to its layout. Six views are written into the activity's fields,
 * and the back and repay views send their clicks to the single onclick method, which tells them
 * apart by id. unbind reverses both steps and throws if the bindings were already cleared.
 */
package com.example.cjn.atwlsh.Activity.HuanKuan;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.cjn.atwlsh.R;

/**
 * Binds the title, the no-loan text, the loan panel with its amount, status and plan list of
 * AT_My_JieKuan_Activity, and sends the back and repay clicks to onclick.
 */
public class AT_My_JieKuan_Activity_ViewBinding implements Unbinder {
  private AT_My_JieKuan_Activity target;

  private View atTitleBackView;

  private View atMyjkAllView;

  @UiThread
  public AT_My_JieKuan_Activity_ViewBinding(AT_My_JieKuan_Activity target) {
    // With no source given, lookups start at the window's decor view, so the whole activity layout
    // is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AT_My_JieKuan_Activity_ViewBinding(final AT_My_JieKuan_Activity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view is not of the stated class; the quoted
    // text names the field in that message.
    target.at_title_tv = Utils.findRequiredViewAsType(source, R.id.at_title_tv, "field 'at_title_tv'", TextView.class);
    target.at_myjk_nolist = Utils.findRequiredViewAsType(source, R.id.at_myjk_nolist, "field 'at_myjk_nolist'", TextView.class);
    target.at_myjk_sv = Utils.findRequiredViewAsType(source, R.id.at_myjk_sv, "field 'at_myjk_sv'", ScrollView.class);
    target.at_myjk_money = Utils.findRequiredViewAsType(source, R.id.at_myjk_money, "field 'at_myjk_money'", TextView.class);
    target.at_myjk_status = Utils.findRequiredViewAsType(source, R.id.at_myjk_status, "field 'at_myjk_status'", TextView.class);
    target.at_myjk_recy = Utils.findRequiredViewAsType(source, R.id.at_myjk_recy, "field 'at_myjk_recy'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.at_title_back, "method 'onclick'");
    atTitleBackView = view;
    // Debounced: while one click is being handled, further clicks are dropped until a posted task
    // re-enables them, so a fast double tap reaches onclick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    // The same local variable is reused for the second button; the field atMyjkAllView keeps that
    // view so unbind can detach it.
    view = Utils.findRequiredView(source, R.id.at_myjk_all, "method 'onclick'");
    atMyjkAllView = view;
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
    AT_My_JieKuan_Activity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields and listeners drops the references between the activity and its views.
    target.at_title_tv = null;
    target.at_myjk_nolist = null;
    target.at_myjk_sv = null;
    target.at_myjk_money = null;
    target.at_myjk_status = null;
    target.at_myjk_recy = null;

    atTitleBackView.setOnClickListener(null);
    atTitleBackView = null;
    atMyjkAllView.setOnClickListener(null);
    atMyjkAllView = null;
  }
}
