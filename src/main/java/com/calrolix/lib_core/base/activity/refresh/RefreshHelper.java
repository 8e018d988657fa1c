/*
 * Builds a CustomRefreshLayout around an inflated page layout and sends its refresh and load-more
 * callbacks to the given listener.
 */
package com.calrolix.lib_core.base.activity.refresh;

import android.view.LayoutInflater;
import android.view.View;

import com.calrolix.lib_core.common.refresh.CustomRefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

/** Puts a page's layout into a CustomRefreshLayout that reports to the page. */
public final class RefreshHelper {
    private RefreshHelper() {
    }

    public static CustomRefreshLayout wrap(LayoutInflater inflater, int layoutId, OnRefreshLoadMoreListener listener) {
        CustomRefreshLayout refreshLayout = new CustomRefreshLayout(inflater.getContext());
        // Inflated against the refresh layout but not attached; setRefreshContent then makes it
        // the layout's content.
        View child = inflater.inflate(layoutId, refreshLayout, false);
        refreshLayout.setRefreshContent(child);
        refreshLayout.setOnRefreshLoadMoreListener(listener);
        return refreshLayout;
    }
}
