/*
 * Abstract binding for item_author_home_dynamic. It exposes a cover image, a like icon and a
 * like-count text view, and declares no bindable variables. The inflate overloads go through
 * ViewDataBinding.inflateInternal and the bind overloads through ViewDataBinding.bind, each with
 * this layout id and the default component when none is passed. The mapper builds
 * ItemAuthorHomeDynamicBindingImpl for it.
 */
package com.normedex.gxsewl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.normedex.gxsewl.R;

public abstract class ItemAuthorHomeDynamicBinding extends ViewDataBinding {
  public final ImageView itemCover;
  
  public final ImageView itemIvLike;
  
  public final TextView itemLikeNum;
  
  protected ItemAuthorHomeDynamicBinding(Object paramObject, View paramView, int paramInt, ImageView paramImageView1, ImageView paramImageView2, TextView paramTextView) {
    super(paramObject, paramView, paramInt);
    this.itemCover = paramImageView1;
    this.itemIvLike = paramImageView2;
    this.itemLikeNum = paramTextView;
  }
  
  public static ItemAuthorHomeDynamicBinding inflate(LayoutInflater paramLayoutInflater) {
    return inflate(paramLayoutInflater, DataBindingUtil.getDefaultComponent());
  }
  
  /**
   * With paramBoolean true, the inflated root is attached to paramViewGroup; with false, the
   * parent only supplies layout params.
   */
  public static ItemAuthorHomeDynamicBinding inflate(LayoutInflater paramLayoutInflater, ViewGroup paramViewGroup, boolean paramBoolean) {
    return inflate(paramLayoutInflater, paramViewGroup, paramBoolean, DataBindingUtil.getDefaultComponent());
  }
  
  @Deprecated
  public static ItemAuthorHomeDynamicBinding inflate(LayoutInflater paramLayoutInflater, ViewGroup paramViewGroup, boolean paramBoolean, Object paramObject) {
    return (ItemAuthorHomeDynamicBinding)ViewDataBinding.<ItemAuthorHomeDynamicBinding>inflateInternal(paramLayoutInflater, R.layout.item_author_home_dynamic, paramViewGroup, paramBoolean, paramObject);
  }
  
  @Deprecated
  public static ItemAuthorHomeDynamicBinding inflate(LayoutInflater paramLayoutInflater, Object paramObject) {
    return (ItemAuthorHomeDynamicBinding)ViewDataBinding.<ItemAuthorHomeDynamicBinding>inflateInternal(paramLayoutInflater, R.layout.item_author_home_dynamic, null, false, paramObject);
  }
  
  public static ItemAuthorHomeDynamicBinding bind(View paramView) {
    return bind(paramView, DataBindingUtil.getDefaultComponent());
  }
  
  @Deprecated
  public static ItemAuthorHomeDynamicBinding bind(View paramView, Object paramObject) {
    // Fails in the mapper if paramView's tag is not "layout/item_author_home_dynamic_0".
    return (ItemAuthorHomeDynamicBinding)bind(paramObject, paramView, R.layout.item_author_home_dynamic);
  }
}
