/*
 * Dialog base that builds its view model from its own type argument and shows the model's loading
 * state as a loading dialog. onBaseViewCreated creates the model and links loadingState to the
 * dialog for the lifetime of the view; afterInit then hands over to the subclass's initObserver.
 */
package com.calrolix.lib_core.base.dialog;

import com.calrolix.lib_core.base.mvvm.BaseViewModel;
import com.calrolix.lib_core.base.mvvm.ViewModelCreator;
import com.calrolix.lib_core.dialog.LoadingDialog;

/**
 * A dialog with its view model (the type argument); the view model's showLoading / hideLoading
 * show and hide a loading dialog over it.
 */
public abstract class BaseMvvmDialogFragment<VM extends BaseViewModel> extends BaseDialogFragment {

    protected VM mViewModel;
    private LoadingDialog mLoadingDialog;

    protected abstract void initObserver();

    @Override
    void onBaseViewCreated() {
        // Null when no type argument in the class chain is a BaseViewModel; the observer is then
        // skipped and mViewModel stays null.
        mViewModel = ViewModelCreator.create(this);
        if (mViewModel != null) {
            mViewModel.getLoadingState().observe(getViewLifecycleOwner(), show -> {
                if (Boolean.TRUE.equals(show)) showLoadingDialog();
                else hideLoadingDialog();
            });
        }
    }

    @Override
    void afterInit() {
        initObserver();
    }

    @Override
    public void onDestroyView() {
        // Dismissed before the view goes, so the dialog does not outlive the screen it covers.
        hideLoadingDialog();
        super.onDestroyView();
    }

    public void showLoadingDialog() {
        if (mContext == null) return;
        if (mLoadingDialog == null) mLoadingDialog = new LoadingDialog(mContext);
        if (!mLoadingDialog.isShowing()) mLoadingDialog.show();
    }

    public void hideLoadingDialog() {
        if (mLoadingDialog != null && mLoadingDialog.isShowing()) mLoadingDialog.dismiss();
    }
}
