package com.calrolix.lib_core.base.activity;

import com.calrolix.lib_core.base.mvvm.BaseViewModel;
import com.calrolix.lib_core.base.mvvm.ViewModelCreator;

/**
 * A screen with its view model (the type argument), made before initView; the view model's
 * showLoading / hideLoading show and hide the screen's loading dialog.
 */
public abstract class BaseMvvmActivity<VM extends BaseViewModel> extends BaseConfigActivity {

    protected VM mViewModel;

    protected abstract void initObserver();

    @Override
    void onContentCreated() {
        mViewModel = ViewModelCreator.create(this);
        if (mViewModel != null) {
            mViewModel.getLoadingState().observe(this, show -> {
                if (Boolean.TRUE.equals(show)) showLoadingDialog();
                else hideLoadingDialog();
            });
        }
    }

    @Override
    void afterInit() {
        initObserver();
    }
}
