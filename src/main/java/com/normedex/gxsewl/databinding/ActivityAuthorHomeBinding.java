/*
 * Abstract binding for the activity_author_home layout. It exposes six id-bearing child views as
 * final fields and holds one bindable AuthorHomeInfoModel. The static bind and inflate overloads
 * all end in ViewDataBinding.bind or inflateInternal with this layout id, which the mapper
 * resolves to case 1 and ActivityAuthorHomeBindingImpl. Overloads without a component argument
 * pass DataBindingUtil's default component. The subclass supplies setInfo, while getInfo just
 * returns the stored model.
 */
package com.normedex.gxsewl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.calrolix.lib_core.common.refresh.CustomRefreshLayout;
import com.flyco.tablayout.CommonTabLayout;
import com.alralin.mvvm.model.response.AuthorHomeInfoModel;
import com.alralin.mvvm.ui.theatre.view.AuthorHomeTopInfoView;
import com.normedex.gxsewl.R;

public abstract class ActivityAuthorHomeBinding extends ViewDataBinding {
  /**
   * Bindable variable with BR id info (1), set through the subclass's setInfo or setVariable.
   */
  @Bindable
  protected AuthorHomeInfoModel mInfo;
  
  public final RecyclerView authorPlayletRv;
  
  public final RecyclerView authorRv;
  
  public final ImageView imgBack;
  
  public final CustomRefreshLayout layoutRefresh;
  
  public final CommonTabLayout listTab;
  
  public final AuthorHomeTopInfoView topInfo;
  
  /**
   * The views arrive already cast by the subclass from its mapped-view array; paramInt is the
   * observed-field count forwarded to ViewDataBinding.
   */
  protected ActivityAuthorHomeBinding(Object paramObject, View paramView, int paramInt, RecyclerView paramRecyclerView1, RecyclerView paramRecyclerView2, ImageView paramImageView, CustomRefreshLayout paramCustomRefreshLayout, CommonTabLayout paramCommonTabLayout, AuthorHomeTopInfoView paramAuthorHomeTopInfoView) {
    super(paramObject, paramView, paramInt);
    this.authorPlayletRv = paramRecyclerView1;
    this.authorRv = paramRecyclerView2;
    this.imgBack = paramImageView;
    this.layoutRefresh = paramCustomRefreshLayout;
    this.listTab = paramCommonTabLayout;
    this.topInfo = paramAuthorHomeTopInfoView;
  }
  
  public static ActivityAuthorHomeBinding bind(View paramView) {
    return bind(paramView, DataBindingUtil.getDefaultComponent());
  }
  
  @Deprecated
  public static ActivityAuthorHomeBinding bind(View paramView, Object paramObject) {
    // The view must be the root of activity_author_home and carry its layout tag, or the mapper
    // throws.
    return (ActivityAuthorHomeBinding)bind(paramObject, paramView, R.layout.activity_author_home);
  }
  
  public static ActivityAuthorHomeBinding inflate(LayoutInflater paramLayoutInflater) {
    return inflate(paramLayoutInflater, DataBindingUtil.getDefaultComponent());
  }
  
  /**
   * paramBoolean follows LayoutInflater: true attaches the inflated root to paramViewGroup.
   */
  public static ActivityAuthorHomeBinding inflate(LayoutInflater paramLayoutInflater, ViewGroup paramViewGroup, boolean paramBoolean) {
    return inflate(paramLayoutInflater, paramViewGroup, paramBoolean, DataBindingUtil.getDefaultComponent());
  }
  
  @Deprecated
  public static ActivityAuthorHomeBinding inflate(LayoutInflater paramLayoutInflater, ViewGroup paramViewGroup, boolean paramBoolean, Object paramObject) {
    return (ActivityAuthorHomeBinding)ViewDataBinding.<ActivityAuthorHomeBinding>inflateInternal(paramLayoutInflater, R.layout.activity_author_home, paramViewGroup, paramBoolean, paramObject);
  }
  
  @Deprecated
  public static ActivityAuthorHomeBinding inflate(LayoutInflater paramLayoutInflater, Object paramObject) {
    // Inflates with no parent and no attaching, so the root's layout params are not resolved
    // against a container.
    return (ActivityAuthorHomeBinding)ViewDataBinding.<ActivityAuthorHomeBinding>inflateInternal(paramLayoutInflater, R.layout.activity_author_home, null, false, paramObject);
  }
  
  public AuthorHomeInfoModel getInfo() {
    return this.mInfo;
  }
  
  public abstract void setInfo(AuthorHomeInfoModel paramAuthorHomeInfoModel);
}
