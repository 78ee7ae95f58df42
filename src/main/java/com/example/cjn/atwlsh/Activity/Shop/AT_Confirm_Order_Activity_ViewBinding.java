/*
 * Connects AT_Confirm_Order_Activity to its layout. The constructor fills six summary fields of
 * the activity: the title, two amounts, a picture, and the item and shop names. It then routes the
 * back and buy clicks to the activity's onclick. The two clickable views are kept so that unbind
 * can clear their listeners after it nulls the fields, and a second unbind throws.
 */
package com.example.cjn.atwlsh.Activity.Shop;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.cjn.atwlsh.R;

/**
 * Binds the order summary views of AT_Confirm_Order_Activity and sends the back and buy clicks to
 * onclick.
 */
public class AT_Confirm_Order_Activity_ViewBinding implements Unbinder {
  /**
   * Non-null between construction and unbind; null afterwards.
   */
  private AT_Confirm_Order_Activity target;

  private View atTitleBackView;

  private View atConfirmBuyView;

  @UiThread
  public AT_Confirm_Order_Activity_ViewBinding(AT_Confirm_Order_Activity target) {
    // The decor view is the root, so all eight ids are searched across the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AT_Confirm_Order_Activity_ViewBinding(final AT_Confirm_Order_Activity target, View source) {
    this.target = target;

    View view;
    // Each field lookup is required and type-checked, so a missing id or a view of the wrong class
    // stops the constructor.
    target.at_title_tv = Utils.findRequiredViewAsType(source, R.id.at_title_tv, "field 'at_title_tv'", TextView.class);
    target.at_confirm_allmoney = Utils.findRequiredViewAsType(source, R.id.at_confirm_allmoney, "field 'at_confirm_allmoney'", TextView.class);
    target.at_confirm_money = Utils.findRequiredViewAsType(source, R.id.at_confirm_money, "field 'at_confirm_money'", TextView.class);
    target.at_confirm_img = Utils.findRequiredViewAsType(source, R.id.at_confirm_img, "field 'at_confirm_img'", ImageView.class);
    target.at_item_name = Utils.findRequiredViewAsType(source, R.id.at_item_name, "field 'at_item_name'", TextView.class);
    target.at_shop_name = Utils.findRequiredViewAsType(source, R.id.at_shop_name, "field 'at_shop_name'", TextView.class);
    // The back and buy views share onclick, which tells them apart by the view id.
    view = Utils.findRequiredView(source, R.id.at_title_back, "method 'onclick'");
    atTitleBackView = view;
    // The debouncing listener drops a click that arrives before the previous one has been handled,
    // which keeps a quick double tap on buy to one call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.at_confirm_buy, "method 'onclick'");
    atConfirmBuyView = view;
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
    AT_Confirm_Order_Activity target = this.target;
    // Reading target into a local first lets the method null the field and still clear the
    // activity's views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields leaves the activity holding no views after unbind.
    target.at_title_tv = null;
    target.at_confirm_allmoney = null;
    target.at_confirm_money = null;
    target.at_confirm_img = null;
    target.at_item_name = null;
    target.at_shop_name = null;

    atTitleBackView.setOnClickListener(null);
    atTitleBackView = null;
    atConfirmBuyView.setOnClickListener(null);
    atConfirmBuyView = null;
  }
}
