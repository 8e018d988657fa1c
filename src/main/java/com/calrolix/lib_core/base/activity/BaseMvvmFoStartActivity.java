package com.calrolix.lib_core.base.activity;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.calrolix.lib_core.base.mvvm.BaseViewModel;
import com.calrolix.lib_core.base.mvvm.ViewModelCreator;

/**
 * Base of the launch screen: only its view model, no layout or title bar of its own (the
 * subclass sets its content in onCreate).
 */
public abstract class BaseMvvmFoStartActivity<VM extends BaseViewModel> extends AppCompatActivity {

    protected VM mViewModel;

    protected abstract void initObserver();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mViewModel = ViewModelCreator.create(this);
        initObserver();
    }
}
