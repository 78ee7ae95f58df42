/*
 * Binds an AT_BangKa_Activity to its layout: it looks up each required view by id, stores twelve
 * of them in the activity's fields, and routes clicks on seven views to the activity's single
 * onclick method. The constructor must run after the activity's content view is set. After that
 * the activity can read its fields, until unbind clears them. A binding can be unbound only once,
 * because unbind nulls target and a second call throws.
 */
package com.example.cjn.atwlsh.Activity.ShouXin;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.cjn.atwlsh.R;

public class AT_BangKa_Activity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind, which sets it to null; that null is how a repeated
   * unbind is detected.
   */
  private AT_BangKa_Activity target;

  /**
   * These seven fields keep each view that got a click listener, so unbind can detach it. Three of
   * them (title back, xieyi tv1, zhichi yinhang) are click-only and have no matching activity
   * field.
   */
  private View atBangkaKahaoImgView;
  private View atBangkaPhotoImgView;
  private View atNextView;
  private View atBangkaCodeView;
  private View atTitleBackView;
  private View atXieyiTv1View;
  private View atZhichiYinhangView;

  @UiThread
  public AT_BangKa_Activity_ViewBinding(AT_BangKa_Activity target) {
    // Uses the window's decor view as the search root, so lookups cover the whole activity
    // hierarchy. If the layout is not yet set, the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AT_BangKa_Activity_ViewBinding(final AT_BangKa_Activity target, View source) {
    this.target = target;

    View view;
    target.at_title_tv = Utils.findRequiredViewAsType(source, R.id.at_title_tv, "field 'at_title_tv'", TextView.class);
    target.at_bangka_name = Utils.findRequiredViewAsType(source, R.id.at_bangka_name, "field 'at_bangka_name'", TextView.class);
    target.at_bangka_cord = Utils.findRequiredViewAsType(source, R.id.at_bangka_cord, "field 'at_bangka_cord'", TextView.class);
    target.at_bangka_kahao = Utils.findRequiredViewAsType(source, R.id.at_bangka_kahao, "field 'at_bangka_kahao'", EditText.class);
    // A view that is both a field and a click target is found once as a plain View, then cast. The
    // same instance is kept in atBangkaKahaoImgView for later listener removal. The quoted text
    // only appears in the error raised when the id is missing or the type does not match.
    view = Utils.findRequiredView(source, R.id.at_bangka_kahao_img, "field 'at_bangka_kahao_img' and method 'onclick'");
    target.at_bangka_kahao_img = Utils.castView(view, R.id.at_bangka_kahao_img, "field 'at_bangka_kahao_img'", ImageView.class);
    atBangkaKahaoImgView = view;
    // Every listener in this constructor forwards to the same target.onclick, so that method has
    // to tell its callers apart by the clicked view's id. The debouncing wrapper drops a rapid
    // repeat tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    target.at_bangka_photo = Utils.findRequiredViewAsType(source, R.id.at_bangka_photo, "field 'at_bangka_photo'", EditText.class);
    view = Utils.findRequiredView(source, R.id.at_bangka_photo_img, "field 'at_bangka_photo_img' and method 'onclick'");
    target.at_bangka_photo_img = Utils.castView(view, R.id.at_bangka_photo_img, "field 'at_bangka_photo_img'", ImageView.class);
    atBangkaPhotoImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.at_next, "field 'at_next' and method 'onclick'");
    target.at_next = Utils.castView(view, R.id.at_next, "field 'at_next'", TextView.class);
    atNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    target.at_bangka_chebox = Utils.findRequiredViewAsType(source, R.id.at_bangka_chebox, "field 'at_bangka_chebox'", CheckBox.class);
    target.at_xieyi_rl = Utils.findRequiredViewAsType(source, R.id.at_xieyi_rl, "field 'at_xieyi_rl'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.at_bangka_code, "field 'at_bangka_code' and method 'onclick'");
    target.at_bangka_code = Utils.castView(view, R.id.at_bangka_code, "field 'at_bangka_code'", TextView.class);
    atBangkaCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    target.at_bangka_yanzhengma = Utils.findRequiredViewAsType(source, R.id.at_bangka_yanzhengma, "field 'at_bangka_yanzhengma'", EditText.class);
    // Only a listener is attached here; no activity field receives this view.
    view = Utils.findRequiredView(source, R.id.at_title_back, "method 'onclick'");
    atTitleBackView = view;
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
    view = Utils.findRequiredView(source, R.id.at_zhichi_yinhang, "method 'onclick'");
    atZhichiYinhangView = view;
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
    // Copying to a local and nulling the field before any cleanup makes a second unbind throw
    // IllegalStateException instead of clearing twice.
    AT_BangKa_Activity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these fields stops the activity from holding on to views after unbinding.
    target.at_title_tv = null;
    target.at_bangka_name = null;
    target.at_bangka_cord = null;
    target.at_bangka_kahao = null;
    target.at_bangka_kahao_img = null;
    target.at_bangka_photo = null;
    target.at_bangka_photo_img = null;
    target.at_next = null;
    target.at_bangka_chebox = null;
    target.at_xieyi_rl = null;
    target.at_bangka_code = null;
    target.at_bangka_yanzhengma = null;

    // The anonymous listeners capture target. Removing them breaks the path from these views back
    // to the activity, and nulling the fields drops this binding's own references.
    atBangkaKahaoImgView.setOnClickListener(null);
    atBangkaKahaoImgView = null;
    atBangkaPhotoImgView.setOnClickListener(null);
    atBangkaPhotoImgView = null;
    atNextView.setOnClickListener(null);
    atNextView = null;
    atBangkaCodeView.setOnClickListener(null);
    atBangkaCodeView = null;
    atTitleBackView.setOnClickListener(null);
    atTitleBackView = null;
    atXieyiTv1View.setOnClickListener(null);
    atXieyiTv1View = null;
    atZhichiYinhangView.setOnClickListener(null);
    atZhichiYinhangView = null;
  }
}
