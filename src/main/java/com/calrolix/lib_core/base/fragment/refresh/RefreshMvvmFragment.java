/*
 * Page base that wraps the subclass layout in a CustomRefreshLayout through RefreshHelper and
 * registers itself as that layout's refresh and load-more listener. Both callbacks are empty here;
 * subclasses override them and call finishRefresh or finishLoadMore when their data is ready.
 * Those helpers need the view to exist, because mRefreshLayout is set only in createPageView.
 */
package com.calrolix.lib_core.base.fragment.refresh;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.calrolix.lib_core.base.activity.refresh.RefreshHelper;
import com.calrolix.lib_core.base.fragment.BaseMvvmFragment;
import com.calrolix.lib_core.base.mvvm.BaseViewModel;
import com.calrolix.lib_core.common.refresh.CustomRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

/**
 * A page whose layout (getChildViewLayoutId) sits in a pull-to-refresh / load-more layout.
 */
public abstract class RefreshMvvmFragment<VM extends BaseViewModel> extends BaseMvvmFragment<VM>
        implements OnRefreshLoadMoreListener {

    protected CustomRefreshLayout mRefreshLayout;

    protected abstract int getChildViewLayoutId();

    @Override
    protected int getLayoutRes() {
        // The base inflation is bypassed by createPageView below, which inflates
        // getChildViewLayoutId itself inside the refresh layout.
        return getChildViewLayoutId();
    }

    @Override
    protected View createPageView(LayoutInflater inflater, ViewGroup container) {
        mRefreshLayout = RefreshHelper.wrap(inflater, getChildViewLayoutId(), this);
        return mRefreshLayout;
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
    }

    public void finishRefresh() {
        mRefreshLayout.finishRefresh();
    }

    public void finishLoadMore() {
        mRefreshLayout.finishLoadMore();
    }

    public void setEnableLoadMore(boolean enable) {
        mRefreshLayout.setEnableLoadMore(enable);
    }
}
