/*
 * Connects AT_Reset_Password_Activity's annotated fields and its onclick handler to views found
 * under a root view, and undoes this in unbind. The constructor looks up each required view by id
 * and casts it to the field's type. The six clickable views get a DebouncingOnClickListener that
 * forwards to target.onclick, and are also kept here so unbind can detach those listeners. unbind
 * nulls the activity's view fields and the listeners, and throws if called a second time.
 */
package com.example.cjn.atwlsh.Activity.My;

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

public class AT_Reset_Password_Activity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; a null value marks the bindings as already
   * released.
   */
  private AT_Reset_Password_Activity target;

  /**
   * Own references to every view given a click listener, needed because at_title_back and
   * at_wangjimima have no field on the activity.
   */
  private View at_password_et1_clickView;

  private View at_password_et2_clickView;

  private View at_password_et3_clickView;

  private View at_tuichuView;

  private View at_title_backView;

  private View at_wangjimimaView;

  @UiThread
  public AT_Reset_Password_Activity_ViewBinding(AT_Reset_Password_Activity target) {
    // Uses the window's decor view as the root, so every view in the activity's layout can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AT_Reset_Password_Activity_ViewBinding(final AT_Reset_Password_Activity target,
      View source) {
    this.target = target;

    // Reused for each view that gets both a field and a click listener, or only a listener.
    View view;
    // The quoted text only names the target in the exception ButterKnife throws when the id is
    // missing or the view is not an EditText.
    target.at_password_et1 = Utils.findRequiredViewAsType(source, R.id.at_password_et1, "field 'at_password_et1'", EditText.class);
    target.at_password_et1_right = Utils.findRequiredViewAsType(source, R.id.at_password_et1_right, "field 'at_password_et1_right'", RelativeLayout.class);
    // Clickable views are looked up first and cast separately, so the same View object can be
    // stored and given a listener.
    view = Utils.findRequiredView(source, R.id.at_password_et1_click, "field 'at_password_et1_click' and method 'onclick'");
    target.at_password_et1_click = Utils.castView(view, R.id.at_password_et1_click, "field 'at_password_et1_click'", ImageView.class);
    at_password_et1_clickView = view;
    // The debouncing listener ignores further clicks until the main thread has handled the current
    // one, so a quick double tap calls onclick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    target.at_password_et1_chebox = Utils.findRequiredViewAsType(source, R.id.at_password_et1_chebox, "field 'at_password_et1_chebox'", CheckBox.class);
    target.at_password_et2 = Utils.findRequiredViewAsType(source, R.id.at_password_et2, "field 'at_password_et2'", EditText.class);
    target.at_password_et2_right = Utils.findRequiredViewAsType(source, R.id.at_password_et2_right, "field 'at_password_et2_right'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.at_password_et2_click, "field 'at_password_et2_click' and method 'onclick'");
    target.at_password_et2_click = Utils.castView(view, R.id.at_password_et2_click, "field 'at_password_et2_click'", ImageView.class);
    at_password_et2_clickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    target.at_password_et2_chebox = Utils.findRequiredViewAsType(source, R.id.at_password_et2_chebox, "field 'at_password_et2_chebox'", CheckBox.class);
    target.at_password_et3 = Utils.findRequiredViewAsType(source, R.id.at_password_et3, "field 'at_password_et3'", EditText.class);
    target.at_password_et3_right = Utils.findRequiredViewAsType(source, R.id.at_password_et3_right, "field 'at_password_et3_right'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.at_password_et3_click, "field 'at_password_et3_click' and method 'onclick'");
    target.at_password_et3_click = Utils.castView(view, R.id.at_password_et3_click, "field 'at_password_et3_click'", ImageView.class);
    at_password_et3_clickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    target.at_password_et3_chebox = Utils.findRequiredViewAsType(source, R.id.at_password_et3_chebox, "field 'at_password_et3_chebox'", CheckBox.class);
    // The submit button is bound like the clear icons: cast to TextView and routed to onclick.
    view = Utils.findRequiredView(source, R.id.at_tuichu, "field 'at_tuichu' and method 'onclick'");
    target.at_tuichu = Utils.castView(view, R.id.at_tuichu, "field 'at_tuichu'", TextView.class);
    at_tuichuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    target.at_topll = Utils.findRequiredViewAsType(source, R.id.at_topll, "field 'at_topll'", LinearLayout.class);
    target.at_top_ll = Utils.findRequiredViewAsType(source, R.id.at_top_ll, "field 'at_top_ll'", ImageView.class);
    // The back and forgot-password views only get a listener; the activity has no field for them.
    view = Utils.findRequiredView(source, R.id.at_title_back, "method 'onclick'");
    at_title_backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.at_wangjimima, "method 'onclick'");
    at_wangjimimaView = view;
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
    AT_Reset_Password_Activity target = this.target;
    // A second unbind hits this check because target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields are nulled, so the instance counts as unbound even
    // if a later step throws.
    this.target = null;

    target.at_password_et1 = null;
    target.at_password_et1_right = null;
    target.at_password_et1_click = null;
    target.at_password_et1_chebox = null;
    target.at_password_et2 = null;
    target.at_password_et2_right = null;
    target.at_password_et2_click = null;
    target.at_password_et2_chebox = null;
    target.at_password_et3 = null;
    target.at_password_et3_right = null;
    target.at_password_et3_click = null;
    target.at_password_et3_chebox = null;
    target.at_tuichu = null;
    target.at_topll = null;
    target.at_top_ll = null;

    // Removing each listener drops the view's reference to this binding's listener, and through it
    // to the activity.
    at_password_et1_clickView.setOnClickListener(null);
    at_password_et1_clickView = null;
    at_password_et2_clickView.setOnClickListener(null);
    at_password_et2_clickView = null;
    at_password_et3_clickView.setOnClickListener(null);
    at_password_et3_clickView = null;
    at_tuichuView.setOnClickListener(null);
    at_tuichuView = null;
    at_title_backView.setOnClickListener(null);
    at_title_backView = null;
    at_wangjimimaView.setOnClickListener(null);
    at_wangjimimaView = null;
  }
}
