package com.selbenex.evzh.charging.ui.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.viewbinding.ViewBinding;

import com.common.arch.base.BaseVMActivity;
import com.common.arch.base.BaseViewModel;
import com.selbenex.evzh.charging.dialog.LoadingDialog;

import kotlin.jvm.functions.Function1;

/**
 * The screens' base activity: after the binding is set as content, it applies the status bar, then
 * calls the set-up steps in order (intent, views, data, ui state, services, work, privacy), and
 * shows or dismisses the loading dialog. Screens hand their view model out as a BaseViewModel
 * (getViewModel), so each may keep its own typed viewModel property.
 */
public abstract class EvBaseActivity<VB extends ViewBinding, VM extends BaseViewModel> extends BaseVMActivity<VB, BaseViewModel> {
    private LoadingDialog loadingDialog;

    public EvBaseActivity(Function1<? super LayoutInflater, ? extends VB> inflate) {
        super(inflate);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (isImmersive()) {
            // Content draws behind the status bar.
            getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        }
        if (getStatusBarColor() != 0) {
            getWindow().setStatusBarColor(ContextCompat.getColor(this, getStatusBarColor()));
        }
        parseIntent();
        readIntentExtras();
        initView();
        initData();
        initUiState();
        initService();
        initWork();
        checkPrivacy();
    }

    public boolean isImmersive() {
        return false;
    }

    /**
     * A colour resource for the status bar; 0 keeps the theme's.
     */
    public int getStatusBarColor() {
        return 0;
    }

    public void parseIntent() {
    }

    public void readIntentExtras() {
    }

    public void initView() {
    }

    public void initData() {
    }

    public void initUiState() {
    }

    public void initService() {
    }

    public void initWork() {
    }

    public void checkPrivacy() {
    }

    public void showLoading(String message) {
        dismissLoading();
        loadingDialog = new LoadingDialog(message);
        loadingDialog.show(getSupportFragmentManager(), "loading");
    }

    public void dismissLoading() {
        if (loadingDialog != null) {
            loadingDialog.dismissAllowingStateLoss();
            loadingDialog = null;
        }
    }
}
