/*
 * Wires AT_Shop_Item_Activity to its layout: the constructors look up four views under a root view
 * and store them in the activity's fields, and route clicks on the back view to the activity's
 * onclick. unbind undoes both steps, clearing the fields and the listener. It can run only once; a
 * second call throws.
 */
package com.example.cjn.atwlsh.Activity.Shop;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.cjn.atwlsh.R;

/**
 * Binds the title, the shop's picture and address, the item list, and the back button.
 */
public class AT_Shop_Item_Activity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; null after unbind, which is how a repeated unbind is detected.
   */
  private AT_Shop_Item_Activity target;

  /**
   * Keeps the back view so that unbind can remove the listener set on it.
   */
  private View view2131231231;

  @UiThread
  public AT_Shop_Item_Activity_ViewBinding(AT_Shop_Item_Activity target) {
    // Uses the window's decor view as the root, so the activity's layout must already be set, or
    // the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AT_Shop_Item_Activity_ViewBinding(final AT_Shop_Item_Activity target, View source) {
    this.target = target;

    View view;
    target.at_title_tv = Utils.findRequiredViewAsType(source, R.id.at_title_tv, "field 'at_title_tv'", TextView.class);
    target.at_shop_item_img = Utils.findRequiredViewAsType(source, R.id.at_shop_item_img, "field 'at_shop_item_img'", ImageView.class);
    target.at_shop_item_address = Utils.findRequiredViewAsType(source, R.id.at_shop_item_address, "field 'at_shop_item_address'", TextView.class);
    target.at_shop_item_recy = Utils.findRequiredViewAsType(source, R.id.at_shop_item_recy, "field 'at_shop_item_recy'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.at_title_back, "method 'onclick'");
    view2131231231 = view;
    // ButterKnife's debouncing listener drops clicks that arrive too close to the previous one, so
    // one tap calls onclick once.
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
    AT_Shop_Item_Activity target = this.target;
    // Clearing target first makes any later call take this branch.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.at_title_tv = null;
    target.at_shop_item_img = null;
    target.at_shop_item_address = null;
    target.at_shop_item_recy = null;

    view2131231231.setOnClickListener(null);
    view2131231231 = null;
  }
}
