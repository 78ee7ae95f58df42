/*
 * Connects AT_Bang_Card_Activity to its layout. The constructor looks up each required view under
 * source and stores typed references in the activity's fields. It routes clicks on seven views to
 * the activity's single onclick method through debouncing listeners. Views that carry a listener
 * are also kept here so that unbind can detach them. The constructor needs the layout to be in
 * place already, and unbind may be called only once; it clears the activity's view fields and
 * every listener.
 */
package com.example.cjn.atwlsh.Activity.My;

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

public class AT_Bang_Card_Activity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; it is set to null by unbind, which is how a second unbind is detected.
   */
  private AT_Bang_Card_Activity target;

  /**
   * Views that carry a click listener, held only so unbind can remove it. Four of them are also
   * stored in activity fields; the other three live only here.
   */
  private View bangkaKahaoImgView;
  private View bangkaPhotoImgView;
  private View atNextView;
  private View bangkaCodeView;
  private View titleBackView;
  private View xieyiTv1View;
  private View zhichiYinhangView;

  @UiThread
  public AT_Bang_Card_Activity_ViewBinding(AT_Bang_Card_Activity target) {
    // Uses the window's decor view as the lookup root, so every id must be somewhere in the
    // activity's content hierarchy.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AT_Bang_Card_Activity_ViewBinding(final AT_Bang_Card_Activity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is absent or the view is not of the given class;
    // the quoted text only names the field in that error message.
    target.at_title_tv = Utils.findRequiredViewAsType(source, R.id.at_title_tv, "field 'at_title_tv'", TextView.class);
    target.at_bangka_titile = Utils.findRequiredViewAsType(source, R.id.at_bangka_titile, "field 'at_bangka_titile'", TextView.class);
    target.at_bangka_name = Utils.findRequiredViewAsType(source, R.id.at_bangka_name, "field 'at_bangka_name'", TextView.class);
    target.at_bangka_cord = Utils.findRequiredViewAsType(source, R.id.at_bangka_cord, "field 'at_bangka_cord'", TextView.class);
    target.at_bangka_kahao = Utils.findRequiredViewAsType(source, R.id.at_bangka_kahao, "field 'at_bangka_kahao'", EditText.class);
    // A view that is both a field and a click target is found once, cast for the field, remembered
    // for unbind, and then given its listener.
    view = Utils.findRequiredView(source, R.id.at_bangka_kahao_img, "field 'at_bangka_kahao_img' and method 'onclick'");
    target.at_bangka_kahao_img = Utils.castView(view, R.id.at_bangka_kahao_img, "field 'at_bangka_kahao_img'", ImageView.class);
    bangkaKahaoImgView = view;
    // DebouncingOnClickListener filters out rapid repeated clicks before it forwards the view to
    // onclick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    target.at_bangka_photo = Utils.findRequiredViewAsType(source, R.id.at_bangka_photo, "field 'at_bangka_photo'", EditText.class);
    view = Utils.findRequiredView(source, R.id.at_bangka_photo_img, "field 'at_bangka_photo_img' and method 'onclick'");
    target.at_bangka_photo_img = Utils.castView(view, R.id.at_bangka_photo_img, "field 'at_bangka_photo_img'", ImageView.class);
    bangkaPhotoImgView = view;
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
    bangkaCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    target.at_bangka_yanzhengma = Utils.findRequiredViewAsType(source, R.id.at_bangka_yanzhengma, "field 'at_bangka_yanzhengma'", EditText.class);
    // at_title_back, at_xieyi_tv1 and at_zhichi_yinhang have no activity field, so they are only
    // looked up and wired. onclick must tell all seven views apart by id.
    view = Utils.findRequiredView(source, R.id.at_title_back, "method 'onclick'");
    titleBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.at_xieyi_tv1, "method 'onclick'");
    xieyiTv1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.at_zhichi_yinhang, "method 'onclick'");
    zhichiYinhangView = view;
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
    AT_Bang_Card_Activity target = this.target;
    // A second call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every view field in the activity, so the activity holds no view references once it is
    // unbound.
    target.at_title_tv = null;
    target.at_bangka_titile = null;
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

    // Removing the listeners drops the anonymous classes that capture target, so these views no
    // longer reach the activity.
    bangkaKahaoImgView.setOnClickListener(null);
    bangkaKahaoImgView = null;
    bangkaPhotoImgView.setOnClickListener(null);
    bangkaPhotoImgView = null;
    atNextView.setOnClickListener(null);
    atNextView = null;
    bangkaCodeView.setOnClickListener(null);
    bangkaCodeView = null;
    titleBackView.setOnClickListener(null);
    titleBackView = null;
    xieyiTv1View.setOnClickListener(null);
    xieyiTv1View = null;
    zhichiYinhangView.setOnClickListener(null);
    zhichiYinhangView = null;
  }
}
