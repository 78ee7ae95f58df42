/*
 * Both helpers read the height from ImmersionBar and write it into the view's existing layout
 * params: heitht sets the height, topMaragin the top margin.
 */
package com.example.cjn.atwlsh.View;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.gyf.immersionbar.ImmersionBar;

/**
 * Fits views under the transparent status bar: a spacer as tall as the status bar, or a view
 * moved down by it.
 */
public class ViewUtils {

    public static int statusBarHeight(Activity activity) {
        return ImmersionBar.getStatusBarHeight(activity);
    }

    public static void heitht(Activity activity, View view) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        params.height = statusBarHeight(activity);
        view.setLayoutParams(params);
    }

    public static void topMaragin(Activity activity, View view) {
        // The cast needs the view's parent to give it margin-capable layout params.
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        params.topMargin = statusBarHeight(activity);
        view.setLayoutParams(params);
    }
}
