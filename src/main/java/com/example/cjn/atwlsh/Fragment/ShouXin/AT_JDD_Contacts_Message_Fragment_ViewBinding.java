/*
 * Wires AT_JDD_Contacts_Message_Fragment's annotated fields to views found under a source view and
 * routes clicks on the four clear icons to its onclick. The constructor looks up each view by id,
 * casting it to the declared type, and keeps the clickable views so unbind can later detach their
 * listeners. unbind may run only once; afterwards the fragment's view fields are null.
 */
package com.example.cjn.atwlsh.Fragment.ShouXin;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.cjn.atwlsh.R;

public class AT_JDD_Contacts_Message_Fragment_ViewBinding implements Unbinder {
  /**
   * Fragment being bound; unbind sets this to null, which also marks the binding as cleared.
   */
  private AT_JDD_Contacts_Message_Fragment target;

  /**
   * Clickable views are kept only so unbind can remove their listeners.
   */
  private View view2131230999;

  private View view2131230997;

  private View view2131230988;

  private View view2131230990;

  /**
   * Must run on the UI thread. A required lookup throws, naming the field, when an id is absent
   * from source or its view has another type, so a layout mismatch shows up here rather than as a
   * later null.
   */
  @UiThread
  public AT_JDD_Contacts_Message_Fragment_ViewBinding(final AT_JDD_Contacts_Message_Fragment target,
      View source) {
    this.target = target;

    View view;
    target.at_message_home_name = Utils.findRequiredViewAsType(source, R.id.at_message_home_name, "field 'at_message_home_name'", EditText.class);
    view = Utils.findRequiredView(source, R.id.at_message_home_name_x, "field 'at_message_home_name_x' and method 'onclick'");
    target.at_message_home_name_x = Utils.castView(view, R.id.at_message_home_name_x, "field 'at_message_home_name_x'", ImageView.class);
    view2131230997 = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so a double tap
    // clears the field once; the clicked view goes to onclick, which switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    target.at_message_home_phone = Utils.findRequiredViewAsType(source, R.id.at_message_home_phone, "field 'at_message_home_phone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.at_message_home_phone_x, "field 'at_message_home_phone_x' and method 'onclick'");
    target.at_message_home_phone_x = Utils.castView(view, R.id.at_message_home_phone_x, "field 'at_message_home_phone_x'", ImageView.class);
    view2131230999 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    target.at_message_friend_name = Utils.findRequiredViewAsType(source, R.id.at_message_friend_name, "field 'at_message_friend_name'", EditText.class);
    view = Utils.findRequiredView(source, R.id.at_message_friend_name_x, "field 'at_message_friend_name_x' and method 'onclick'");
    target.at_message_friend_name_x = Utils.castView(view, R.id.at_message_friend_name_x, "field 'at_message_friend_name_x'", ImageView.class);
    view2131230988 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    target.at_message_friend_phone = Utils.findRequiredViewAsType(source, R.id.at_message_friend_phone, "field 'at_message_friend_phone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.at_message_friend_phone_x, "field 'at_message_friend_phone_x' and method 'onclick'");
    target.at_message_friend_phone_x = Utils.castView(view, R.id.at_message_friend_phone_x, "field 'at_message_friend_phone_x'", ImageView.class);
    view2131230990 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    // The grids get no click handler here; their item taps go through the fragment's adapters.
    target.at_jdd_recy1 = Utils.findRequiredViewAsType(source, R.id.at_jdd_recy1, "field 'at_jdd_recy1'", RecyclerView.class);
    target.at_jdd_recy2 = Utils.findRequiredViewAsType(source, R.id.at_jdd_recy2, "field 'at_jdd_recy2'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copying to a local before clearing lets a second call be detected: this.target is then null
    // and the call throws IllegalStateException.
    AT_JDD_Contacts_Message_Fragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, fragment code that still runs and touches these fields, such as a text watcher
    // changing an icon's visibility, will dereference null.
    target.at_message_home_name = null;
    target.at_message_home_name_x = null;
    target.at_message_home_phone = null;
    target.at_message_home_phone_x = null;
    target.at_message_friend_name = null;
    target.at_message_friend_name_x = null;
    target.at_message_friend_phone = null;
    target.at_message_friend_phone_x = null;
    target.at_jdd_recy1 = null;
    target.at_jdd_recy2 = null;

    // The click listeners capture target, so removing them releases the fragment from these views.
    view2131230997.setOnClickListener(null);
    view2131230997 = null;
    view2131230999.setOnClickListener(null);
    view2131230999 = null;
    view2131230988.setOnClickListener(null);
    view2131230988 = null;
    view2131230990.setOnClickListener(null);
    view2131230990 = null;
  }
}
