/*
 * The base for every fragment. onCreateView inflates the layout, binds views with ButterKnife and
 * makes the loading and account dialogs, then calls initView. lazyLoad is driven by checkLazyLoad,
 * which is reached from onResume and, once resumed, from setUserVisibleHint. It therefore fires at
 * the first moment the fragment is both resumed and visible.
 */
package com.example.cjn.atwlsh.Base;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;

import com.example.cjn.atwlsh.View.AT_GZH_Dialog;
import com.example.cjn.atwlsh.View.AT_Load_Dialog;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Every tab and page: inflates getLayoutResource(), binds its views, runs initView(), and calls
 * lazyLoad() once, when the fragment is first shown to the user.
 */
public abstract class BaseFragment extends Fragment {

    public AT_GZH_Dialog gzh_dialog;
    private AT_Load_Dialog load_dialog;
    private Unbinder unbinder;
    /**
     * Set when lazyLoad first runs and never cleared, not even in onDestroyView, so a fragment
     * whose view is rebuilt does not load again.
     */
    private boolean loaded;

    protected abstract int getLayoutResource();

    protected abstract void initView(Bundle savedInstanceState);

    /** Runs once, the first time the fragment is visible to the user. */
    protected void lazyLoad() {
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutResource(), container, false);
        unbinder = ButterKnife.bind(this, view);
        load_dialog = new AT_Load_Dialog(getActivity());
        gzh_dialog = new AT_GZH_Dialog(getActivity());
        initView(savedInstanceState);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        checkLazyLoad();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Before resume the hint is only recorded. onResume picks it up later, so a hint that
        // arrives early is not lost.
        if (isResumed()) {
            checkLazyLoad();
        }
    }

    private void checkLazyLoad() {
        // All three conditions must hold: not yet loaded, marked visible by the hint, and not
        // hidden by a fragment transaction. For example, an off-screen pager page has a false hint
        // and waits.
        if (!loaded && getUserVisibleHint() && !isHidden()) {
            loaded = true;
            lazyLoad();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the ButterKnife bindings made in onCreateView, because the view they point to
        // is being discarded.
        unbinder.unbind();
    }

    public void ShowLoadDialog() {
        load_dialog.setText("加载中...");
        if (!load_dialog.isShowing()) {
            load_dialog.show();
        }
    }

    public void DismissLoadDialog() {
        if (load_dialog.isShowing()) {
            load_dialog.dismiss();
        }
    }

    public void hideInput() {
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(getActivity().getWindow().getDecorView().getWindowToken(), 0);
    }

    /** Opens url in the phone's browser. */
    public void downloadByBrowser(String url) {
        // If no installed app handles ACTION_VIEW for this url, startActivity throws
        // ActivityNotFoundException.
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }
}
