/*
 * Concrete binding for activity_author_home_dynamic. It maps the root FrameLayout and two child
 * views by id and passes the children to the parent class. Construction clears the root's layout
 * tag, registers the binding on the root and calls invalidateAll, which sets the mask to 2 and
 * requests a rebind. executeBindings just resets the mask to 0, and setInfo only stores the model.
 */
package com.normedex.gxsewl.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.alralin.mvvm.model.response.AuthorHomeInfoModel;
import com.normedex.gxsewl.R;

public class ActivityAuthorHomeDynamicBindingImpl extends ActivityAuthorHomeDynamicBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  
  private static final SparseIntArray sViewsWithIds;
  
  static {
    sIncludes = null;
    SparseIntArray sparseIntArray = new SparseIntArray();
    sViewsWithIds = sparseIntArray;
    // Slot 1 is fl_ and slot 2 is back. The constructor passes slot 2 first because the parent
    // takes the ImageView before the FrameLayout.
    sparseIntArray.put(R.id.fl_, 1);
    sViewsWithIds.put(R.id.back, 2);
  }
  
  private long mDirtyFlags = -1L;
  
  private final FrameLayout mboundView0;
  
  public ActivityAuthorHomeDynamicBindingImpl(DataBindingComponent paramDataBindingComponent, View paramView) {
    // 3 slots: the root plus the two ids above.
    this(paramDataBindingComponent, paramView, mapBindings(paramDataBindingComponent, paramView, 3, sIncludes, sViewsWithIds));
  }
  
  private ActivityAuthorHomeDynamicBindingImpl(DataBindingComponent paramDataBindingComponent, View paramView, Object[] paramArrayOfObject) {
    super(paramDataBindingComponent, paramView, 0, (ImageView)paramArrayOfObject[2], (FrameLayout)paramArrayOfObject[1]);
    FrameLayout frameLayout = (FrameLayout)paramArrayOfObject[0];
    this.mboundView0 = frameLayout;
    frameLayout.setTag(null);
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
      this.mDirtyFlags = 2L;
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
  
  public void setInfo(AuthorHomeInfoModel paramAuthorHomeInfoModel) {
    this.mInfo = paramAuthorHomeInfoModel;
  }
  
  /**
   * Accepts only id 1, BR.info; any other id returns false and leaves the state unchanged.
   */
  public boolean setVariable(int paramInt, Object paramObject) {
    if (1 == paramInt) {
      setInfo((AuthorHomeInfoModel)paramObject);
    } else {
      return false;
    } 
    return true;
  }
}
