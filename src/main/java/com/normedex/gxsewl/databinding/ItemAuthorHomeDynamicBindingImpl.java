/*
 * Concrete binding for item_author_home_dynamic. It maps the root ConstraintLayout and three child
 * views, forwards the children to the parent and keeps a pending-bindings mask. With no variables,
 * invalidateAll sets the mask to 1 and executeBindings clears it without touching any view.
 */
package com.normedex.gxsewl.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.normedex.gxsewl.R;

public class ItemAuthorHomeDynamicBindingImpl extends ItemAuthorHomeDynamicBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  
  private static final SparseIntArray sViewsWithIds;
  
  static {
    sIncludes = null;
    SparseIntArray sparseIntArray = new SparseIntArray();
    sViewsWithIds = sparseIntArray;
    // Slots 1 to 3 follow the parent's parameter order: cover, like icon, like count.
    sparseIntArray.put(R.id.item_cover, 1);
    sViewsWithIds.put(R.id.item_iv_like, 2);
    sViewsWithIds.put(R.id.item_like_num, 3);
  }
  
  private long mDirtyFlags = -1L;
  
  private final ConstraintLayout mboundView0;
  
  public ItemAuthorHomeDynamicBindingImpl(DataBindingComponent paramDataBindingComponent, View paramView) {
    // 4 slots: the root plus three ids.
    this(paramDataBindingComponent, paramView, mapBindings(paramDataBindingComponent, paramView, 4, sIncludes, sViewsWithIds));
  }
  
  private ItemAuthorHomeDynamicBindingImpl(DataBindingComponent paramDataBindingComponent, View paramView, Object[] paramArrayOfObject) {
    super(paramDataBindingComponent, paramView, 0, (ImageView)paramArrayOfObject[1], (ImageView)paramArrayOfObject[2], (TextView)paramArrayOfObject[3]);
    ConstraintLayout constraintLayout = (ConstraintLayout)paramArrayOfObject[0];
    this.mboundView0 = constraintLayout;
    // Removes the already-checked layout tag before setRootTag ties the root to this binding.
    constraintLayout.setTag(null);
    setRootTag(paramView);
    invalidateAll();
  }
  
  public boolean hasPendingBindings() {
    synchronized (this) {
      boolean bool;
      if (this.mDirtyFlags != 0L) {
        bool = true;
      } else {
        bool = false;
      } 
      return bool;
    } 
  }
  
  public void invalidateAll() {
    synchronized (this) {
      this.mDirtyFlags = 1L;
    } 
    requestRebind();
  }
  
  protected boolean onFieldChange(int paramInt1, Object paramObject, int paramInt2) {
    return false;
  }
  
  protected void executeBindings() {
    synchronized (this) {
      this.mDirtyFlags = 0L;
      return;
    } 
  }
  
  public boolean setVariable(int paramInt, Object paramObject) {
    // Returns true for every id without storing anything, since this binding declares no
    // variables.
    return true;
  }
}
