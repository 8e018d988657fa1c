/*
 * Concrete binding for activity_author_home. It finds the root ConstraintLayout and six child
 * views by id, hands the children to the abstract parent and tracks pending work in a flag mask.
 * The constructor maps the views, clears the root tag, registers the binding on the root and calls
 * invalidateAll, which sets the mask and requests a rebind. executeBindings only clears the mask,
 * so no view is written from the model here. setInfo and setVariable just store the model and do
 * not request a rebind.
 */
package com.normedex.gxsewl.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.calrolix.lib_core.common.refresh.CustomRefreshLayout;
import com.flyco.tablayout.CommonTabLayout;
import com.alralin.mvvm.model.response.AuthorHomeInfoModel;
import com.alralin.mvvm.ui.theatre.view.AuthorHomeTopInfoView;
import com.normedex.gxsewl.R;

public class ActivityAuthorHomeBindingImpl extends ActivityAuthorHomeBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  
  private static final SparseIntArray sViewsWithIds;
  
  static {
    sIncludes = null;
    // Slot numbers in the mapped-view array: slot 0 is the root and these ids fill 1 to 6, the
    // slots the private constructor reads.
    SparseIntArray sparseIntArray = new SparseIntArray();
    sViewsWithIds = sparseIntArray;
    sparseIntArray.put(R.id.img_back, 1);
    sViewsWithIds.put(R.id.top_info, 2);
    sViewsWithIds.put(R.id.list_tab, 3);
    sViewsWithIds.put(R.id.layout_refresh, 4);
    sViewsWithIds.put(R.id.author_rv, 5);
    sViewsWithIds.put(R.id.author_playlet_rv, 6);
  }
  
  /**
   * Starts with every bit set so a binding is pending from creation; invalidateAll replaces it
   * with 2 and executeBindings with 0, and nonzero means pending.
   */
  private long mDirtyFlags = -1L;
  
  private final ConstraintLayout mboundView0;
  
  public ActivityAuthorHomeBindingImpl(DataBindingComponent paramDataBindingComponent, View paramView) {
    // 7 is the size of the mapped array: the root plus the six ids in sViewsWithIds.
    this(paramDataBindingComponent, paramView, mapBindings(paramDataBindingComponent, paramView, 7, sIncludes, sViewsWithIds));
  }
  
  private ActivityAuthorHomeBindingImpl(DataBindingComponent paramDataBindingComponent, View paramView, Object[] paramArrayOfObject) {
    // Zero observed fields are tracked. Slots are passed in the parent's parameter order, so slot
    // 6 becomes authorPlayletRv and slot 5 authorRv.
    super(paramDataBindingComponent, paramView, 0, (RecyclerView)paramArrayOfObject[6], (RecyclerView)paramArrayOfObject[5], (ImageView)paramArrayOfObject[1], (CustomRefreshLayout)paramArrayOfObject[4], (CommonTabLayout)paramArrayOfObject[3], (AuthorHomeTopInfoView)paramArrayOfObject[2]);
    ConstraintLayout constraintLayout = (ConstraintLayout)paramArrayOfObject[0];
    this.mboundView0 = constraintLayout;
    // Clears the layout tag the mapper already checked, before setRootTag ties the root to this
    // binding.
    constraintLayout.setTag(null);
    setRootTag(paramView);
    invalidateAll();
  }
  
  /**
   * Reads the mask under the same lock its writers use.
   */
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
    // No observable fields are tracked, so a change notification never triggers a rebind.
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
  
  public boolean setVariable(int paramInt, Object paramObject) {
    // Only id 1 (BR.info) is accepted. A value of another type throws ClassCastException, a null
    // stores null, and other ids return false.
    if (1 == paramInt) {
      setInfo((AuthorHomeInfoModel)paramObject);
    } else {
      return false;
    } 
    return true;
  }
}
