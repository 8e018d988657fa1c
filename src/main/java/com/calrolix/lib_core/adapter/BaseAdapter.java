package com.calrolix.lib_core.adapter;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * A list adapter of one row layout (BaseRecyclerViewAdapterHelper 3): subclasses fill a row in
 * convert. A mutable list given (ArrayList) is the adapter's own, so a caller that refills it and
 * notifies sees the change; any other list is copied, so it may be read-only.
 */
public abstract class BaseAdapter<T> extends BaseQuickAdapter<T, BaseViewHolder> {

    public BaseAdapter(@LayoutRes int layoutResId, @Nullable List<T> data) {
        super(layoutResId, data instanceof ArrayList ? (ArrayList<T>) data : data == null ? new ArrayList<>() : new ArrayList<>(data));
    }

    @Override
    protected abstract void convert(BaseViewHolder holder, T item);
}
