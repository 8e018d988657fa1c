/*
 * Abstract binding for activity_author_home_dynamic. It exposes a back ImageView and a FrameLayout
 * and holds one bindable AuthorHomeInfoModel. The static bind and inflate overloads all end in
 * ViewDataBinding.bind or inflateInternal with this layout id, using DataBindingUtil's default
 * component when none is given. The concrete ActivityAuthorHomeDynamicBindingImpl supplies setInfo
 * and the view lookup.
 */
package com.normedex.gxsewl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.alralin.mvvm.model.response.AuthorHomeInfoModel;
import com.normedex.gxsewl.R;

public abstract class ActivityAuthorHomeDynamicBinding extends ViewDataBinding {
  @Bindable
  protected AuthorHomeInfoModel mInfo;
  
  public final ImageView back;
  
  public final FrameLayout fl;
  
  /**
   * The views are injected already resolved by the subclass; paramInt is the observed-field count
   * forwarded to the base class.
   */
  protected ActivityAuthorHomeDynamicBinding(Object paramObject, View paramView, int paramInt, ImageView paramImageView, FrameLayout paramFrameLayout) {
    super(paramObject, paramView, paramInt);
    this.back = paramImageView;
    this.fl = paramFrameLayout;
  }
  
  public static ActivityAuthorHomeDynamicBinding bind(View paramView) {
    return bind(paramView, DataBindingUtil.getDefaultComponent());
  }
  
  @Deprecated
  public static ActivityAuthorHomeDynamicBinding bind(View paramView, Object paramObject) {
    // paramView must be this layout's root with a matching tag, or the mapper rejects it.
    return (ActivityAuthorHomeDynamicBinding)bind(paramObject, paramView, R.layout.activity_author_home_dynamic);
  }
  
  public static ActivityAuthorHomeDynamicBinding inflate(LayoutInflater paramLayoutInflater) {
    return inflate(paramLayoutInflater, DataBindingUtil.getDefaultComponent());
  }
  
  public static ActivityAuthorHomeDynamicBinding inflate(LayoutInflater paramLayoutInflater, ViewGroup paramViewGroup, boolean paramBoolean) {
    return inflate(paramLayoutInflater, paramViewGroup, paramBoolean, DataBindingUtil.getDefaultComponent());
  }
  
  @Deprecated
  public static ActivityAuthorHomeDynamicBinding inflate(LayoutInflater paramLayoutInflater, ViewGroup paramViewGroup, boolean paramBoolean, Object paramObject) {
    return (ActivityAuthorHomeDynamicBinding)ViewDataBinding.<ActivityAuthorHomeDynamicBinding>inflateInternal(paramLayoutInflater, R.layout.activity_author_home_dynamic, paramViewGroup, paramBoolean, paramObject);
  }
  
  @Deprecated
  public static ActivityAuthorHomeDynamicBinding inflate(LayoutInflater paramLayoutInflater, Object paramObject) {
    // Inflates without a parent and without attaching, so the caller must add the binding's root
    // to a container.
    return (ActivityAuthorHomeDynamicBinding)ViewDataBinding.<ActivityAuthorHomeDynamicBinding>inflateInternal(paramLayoutInflater, R.layout.activity_author_home_dynamic, null, false, paramObject);
  }
  
  public AuthorHomeInfoModel getInfo() {
    return this.mInfo;
  }
  
  public abstract void setInfo(AuthorHomeInfoModel paramAuthorHomeInfoModel);
}
