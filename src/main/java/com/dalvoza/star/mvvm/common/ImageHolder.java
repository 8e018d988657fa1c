/*
 * Wraps an item view that must itself be a SimpleDraweeView; any other view type throws
 * ClassCastException in the constructor.
 */
package com.dalvoza.star.mvvm.common;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;

public class ImageHolder extends RecyclerView.ViewHolder {
    public SimpleDraweeView imageView;

    public ImageHolder(View itemView) {
        super(itemView);
        imageView = (SimpleDraweeView) itemView;
    }
}
