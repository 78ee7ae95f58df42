/*
 * The base for every activity. onCreate sets the subclass's layout, binds its fields with
 * ButterKnife and creates the three dialogs, and only then calls initView, so subclass setup can
 * use both the bound views and the dialogs. The loading dialog is private and is reached only
 * through ShowLoadDialog, ShowLoadDialogtext and DismissLoadDialog. Permission results are
 * forwarded to EasyPermissions, which reports back through the two empty callbacks that subclasses
 * override.
 */
package com.example.cjn.atwlsh.Base;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.inputmethod.InputMethodManager;

import com.example.cjn.atwlsh.OKHttpUtils.ErrorBean;
import com.example.cjn.atwlsh.View.AT_GZH_Dialog;
import com.example.cjn.atwlsh.View.AT_Load_Dialog;
import com.example.cjn.atwlsh.View.AT_SX_Back_Dialog;

import java.util.List;

import butterknife.ButterKnife;
import pub.devrel.easypermissions.EasyPermissions;

/**
 * Every screen: sets getLayoutId(), binds its views, then runs initView(). Offers the loading
 * dialog, the leave-this-step dialog and the official-account dialog.
 */
public abstract class BaseActivity extends AppCompatActivity implements EasyPermissions.PermissionCallbacks {

    public ErrorBean errorBean = new ErrorBean();
    public AT_SX_Back_Dialog at_sx_back_dialog;
    public AT_GZH_Dialog gzh_dialog;
    private AT_Load_Dialog load_dialog;

    public abstract int getLayoutId();

    public abstract void initView();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        // Binding must come after setContentView, because it looks up views in the layout just
        // set.
        ButterKnife.bind(this);
        load_dialog = new AT_Load_Dialog(this);
        at_sx_back_dialog = new AT_SX_Back_Dialog(this);
        gzh_dialog = new AT_GZH_Dialog(this);
        initView();
    }

    public void ShowLoadDialog() {
        ShowLoadDialogtext("加载中...");
    }

    public void ShowLoadDialogtext(String text) {
        // The text is updated even when the dialog is already up. In that case show is skipped, so
        // a second call does not show the dialog twice.
        load_dialog.setText(text);
        if (!load_dialog.isShowing()) {
            load_dialog.show();
        }
    }

    public void DismissLoadDialog() {
        // Does nothing when the dialog is not showing.
        if (load_dialog.isShowing()) {
            load_dialog.dismiss();
        }
    }

    public void hideInput() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Hands the result to EasyPermissions with this activity as the callbacks object, which
        // then calls onPermissionsGranted or onPermissionsDenied.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
    }
}
