/*
 * Connects an AT_PhotoID_Activity to its layout by filling 22 of the activity's view fields and
 * attaching click listeners to eight views. Seven of the clickable views are also stored in
 * activity fields. For those, one lookup yields a view that is cast into the field and also kept
 * by the binder. The title back view has no activity field. All eight listeners route clicks to
 * the single onclick method. unbind reverses the work exactly once: it nulls each field it set,
 * detaches each listener and drops its own references.
 */
package com.example.cjn.atwlsh.Activity.ShouXin;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.cjn.atwlsh.R;

public class AT_PhotoID_Activity_ViewBinding implements Unbinder {
    /**
     * Bound activity, cleared by unbind. A null value means the bindings are already gone, and a
     * repeat unbind then throws.
     */
    private AT_PhotoID_Activity target;

    /**
     * Binder-owned references to the eight clickable views, kept so unbind can remove their
     * listeners even after the activity fields are nulled.
     */
    private View view2131165253;

    private View view2131165259;

    private View view2131165260;

    private View view2131165281;

    private View view2131165276;

    private View view2131165275;

    private View view2131165278;

    private View view2131165215;

    /**
     * Searches the window's decor view, so it assumes the activity's content view is already in
     * place. Otherwise the first required lookup throws.
     */
    @UiThread
    public AT_PhotoID_Activity_ViewBinding(AT_PhotoID_Activity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AT_PhotoID_Activity_ViewBinding(final AT_PhotoID_Activity target, View source) {
        this.target = target;

        View view;
        // Each required lookup throws IllegalStateException, naming the quoted field, if the id is
        // absent from source or the view is not an instance of the given class.
        target.at_title_tv = Utils.findRequiredViewAsType(source, R.id.at_title_tv, "field 'at_title_tv'", TextView.class);
        target.at_photoid_sfz_img1 = Utils.findRequiredViewAsType(source, R.id.at_photoid_sfz_img1, "field 'at_photoid_sfz_img1'", ImageView.class);
        target.at_photoid_sfz_img2 = Utils.findRequiredViewAsType(source, R.id.at_photoid_sfz_img2, "field 'at_photoid_sfz_img2'", ImageView.class);
        target.at_photo_img1 = Utils.findRequiredViewAsType(source, R.id.at_photo_img1, "field 'at_photo_img1'", RelativeLayout.class);
        target.at_photo_sfz_zheng_img = Utils.findRequiredViewAsType(source, R.id.at_photo_sfz_zheng_img, "field 'at_photo_sfz_zheng_img'", ImageView.class);
        target.at_photo_img2 = Utils.findRequiredViewAsType(source, R.id.at_photo_img2, "field 'at_photo_img2'", RelativeLayout.class);
        target.at_photo_sfz_fan_img = Utils.findRequiredViewAsType(source, R.id.at_photo_sfz_fan_img, "field 'at_photo_sfz_fan_img'", ImageView.class);
        // The description names both the field and the method, so a missing-view error reports
        // both uses of this id.
        view = Utils.findRequiredView(source, R.id.at_photoid_tijiao, "field 'at_photoid_tijiao' and method 'onclick'");
        // castView only type-checks the view already found. The activity field and view2131165253
        // therefore refer to the same object, and unbind clears both.
        target.at_photoid_tijiao = Utils.castView(view, R.id.at_photoid_tijiao, "field 'at_photoid_tijiao'", TextView.class);
        view2131165253 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onclick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.at_photoid_sfz_1, "field 'at_photoid_sfz_1' and method 'onclick'");
        target.at_photoid_sfz_1 = Utils.castView(view, R.id.at_photoid_sfz_1, "field 'at_photoid_sfz_1'", RelativeLayout.class);
        view2131165259 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onclick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.at_photoid_sfz_2, "field 'at_photoid_sfz_2' and method 'onclick'");
        target.at_photoid_sfz_2 = Utils.castView(view, R.id.at_photoid_sfz_2, "field 'at_photoid_sfz_2'", RelativeLayout.class);
        view2131165260 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onclick(p0);
            }
        });
        // The edit text here has no listener, while the image found next is both stored and
        // clickable. The same paired pattern repeats for the coard, addss and jg rows below.
        target.at_photo_name_edtext = Utils.findRequiredViewAsType(source, R.id.at_photo_name_edtext, "field 'at_photo_name_edtext'", EditText.class);
        view = Utils.findRequiredView(source, R.id.at_photo_name_img, "field 'at_photo_name_img' and method 'onclick'");
        target.at_photo_name_img = Utils.castView(view, R.id.at_photo_name_img, "field 'at_photo_name_img'", ImageView.class);
        view2131165281 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onclick(p0);
            }
        });
        target.at_photo_coard_edtext = Utils.findRequiredViewAsType(source, R.id.at_photo_coard_edtext, "field 'at_photo_coard_edtext'", EditText.class);
        view = Utils.findRequiredView(source, R.id.at_photo_coard_img, "field 'at_photo_coard_img' and method 'onclick'");
        target.at_photo_coard_img = Utils.castView(view, R.id.at_photo_coard_img, "field 'at_photo_coard_img'", ImageView.class);
        view2131165276 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onclick(p0);
            }
        });
        target.at_photo_addss_edtext = Utils.findRequiredViewAsType(source, R.id.at_photo_addss_edtext, "field 'at_photo_addss_edtext'", EditText.class);
        view = Utils.findRequiredView(source, R.id.at_photo_addss_img, "field 'at_photo_addss_img' and method 'onclick'");
        target.at_photo_addss_img = Utils.castView(view, R.id.at_photo_addss_img, "field 'at_photo_addss_img'", ImageView.class);
        view2131165275 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onclick(p0);
            }
        });
        target.at_photo_jg_edtext = Utils.findRequiredViewAsType(source, R.id.at_photo_jg_edtext, "field 'at_photo_jg_edtext'", EditText.class);
        view = Utils.findRequiredView(source, R.id.at_photo_jg_img, "field 'at_photo_jg_img' and method 'onclick'");
        target.at_photo_jg_img = Utils.castView(view, R.id.at_photo_jg_img, "field 'at_photo_jg_img'", ImageView.class);
        view2131165278 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onclick(p0);
            }
        });
        target.at_photo_confirm_validdate_tv1 = Utils.findRequiredViewAsType(source, R.id.at_photo_confirm_validdate_tv1, "field 'at_photo_confirm_validdate_tv1'", TextView.class);
        target.at_photo_confirm_validdate_tv2 = Utils.findRequiredViewAsType(source, R.id.at_photo_confirm_validdate_tv2, "field 'at_photo_confirm_validdate_tv2'", TextView.class);
        target.at_photo_zheng_text1 = Utils.findRequiredViewAsType(source, R.id.at_photo_zheng_text1, "field 'at_photo_zheng_text1'", LinearLayout.class);
        target.at_photo_fan_text1 = Utils.findRequiredViewAsType(source, R.id.at_photo_fan_text1, "field 'at_photo_fan_text1'", LinearLayout.class);
        // Only the binder holds this view. The activity has no field for it, but its clicks still
        // reach onclick.
        view = Utils.findRequiredView(source, R.id.at_title_back, "method 'onclick'");
        view2131165215 = view;
        // This is the eighth listener to forward to onclick. Because one method serves every
        // clickable view, onclick must branch on p0.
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
        // The target is copied to a local, and this.target is cleared before any work. That order
        // makes a second unbind throw straight away instead of touching null fields.
        AT_PhotoID_Activity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // All 22 activity fields set by the constructor are nulled, including the seven that share
        // an object with a binder field.
        target.at_title_tv = null;
        target.at_photoid_sfz_img1 = null;
        target.at_photoid_sfz_img2 = null;
        target.at_photo_img1 = null;
        target.at_photo_sfz_zheng_img = null;
        target.at_photo_img2 = null;
        target.at_photo_sfz_fan_img = null;
        target.at_photoid_tijiao = null;
        target.at_photoid_sfz_1 = null;
        target.at_photoid_sfz_2 = null;
        target.at_photo_name_edtext = null;
        target.at_photo_name_img = null;
        target.at_photo_coard_edtext = null;
        target.at_photo_coard_img = null;
        target.at_photo_addss_edtext = null;
        target.at_photo_addss_img = null;
        target.at_photo_jg_edtext = null;
        target.at_photo_jg_img = null;
        target.at_photo_confirm_validdate_tv1 = null;
        target.at_photo_confirm_validdate_tv2 = null;
        target.at_photo_zheng_text1 = null;
        target.at_photo_fan_text1 = null;

        // All eight listeners are removed. Each view would otherwise keep a listener that captures
        // target, and with it the activity.
        view2131165253.setOnClickListener(null);
        view2131165253 = null;
        view2131165259.setOnClickListener(null);
        view2131165259 = null;
        view2131165260.setOnClickListener(null);
        view2131165260 = null;
        view2131165281.setOnClickListener(null);
        view2131165281 = null;
        view2131165276.setOnClickListener(null);
        view2131165276 = null;
        view2131165275.setOnClickListener(null);
        view2131165275 = null;
        view2131165278.setOnClickListener(null);
        view2131165278 = null;
        view2131165215.setOnClickListener(null);
        view2131165215 = null;
    }
}
