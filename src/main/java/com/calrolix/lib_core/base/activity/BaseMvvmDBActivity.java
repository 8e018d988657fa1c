package com.calrolix.lib_core.base.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calrolix.lib_core.base.mvvm.BaseViewModel;

/**
 * A screen whose layout is a data-binding layout: mBinding holds its binding, made from
 * getLayoutId() before initBinding and initView run.
 */
public abstract class BaseMvvmDBActivity<VM extends BaseViewModel, DB extends ViewDataBinding> extends BaseMvvmActivity<VM> {

    protected DB mBinding;

    protected abstract void initBinding();

    @Override
    protected View createPageView(LayoutInflater inflater, ViewGroup root) {
        mBinding = DataBindingUtil.inflate(inflater, getLayoutId(), root, false);
        return mBinding.getRoot();
    }

    @Override
    void onContentCreated() {
        super.onContentCreated();
        initBinding();
    }
}
