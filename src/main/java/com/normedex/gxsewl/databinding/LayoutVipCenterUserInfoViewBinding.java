/*
 * Typed holder for the VIP center user panel. It has six view fields and two bindable inputs, a
 * UserInfo and an int show type. Callers push data through setUserInfo and setShowType, which a
 * subclass implements. The getters only return the protected fields, so an implementation must
 * store into them. Views arrive once through the protected constructor, and the static inflate and
 * bind helpers route to ViewDataBinding with this layout's resource id.
 */
package com.normedex.gxsewl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calrolix.lib_core.storage.UserInfo;
import com.alralin.utils.CustomImageView;
import com.normedex.gxsewl.R;

public abstract class LayoutVipCenterUserInfoViewBinding extends ViewDataBinding {
  /**
   * Holds the user passed to setUserInfo; it is null until that call.
   */
  @Bindable
  protected UserInfo mUserInfo;

  /**
   * Being an int, it is 0 until setShowType is called and can never be null.
   */
  @Bindable
  protected int mShowType;

  @NonNull
  public final TextView vipUserInfoExpire;

  @NonNull
  public final CustomImageView vipUserInfoHead;

  @NonNull
  public final TextView vipUserInfoJump;

  @NonNull
  public final TextView vipUserInfoNickname;

  @NonNull
  public final TextView vipUserInfoRecord;

  @NonNull
  public final ImageView vipUserInfoSign;

  /**
   * Views are passed by position in field-name order, so a subclass's super call must match this
   * order exactly.
   */
  protected LayoutVipCenterUserInfoViewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView vipUserInfoExpire, CustomImageView vipUserInfoHead,
      TextView vipUserInfoJump, TextView vipUserInfoNickname, TextView vipUserInfoRecord,
      ImageView vipUserInfoSign) {
    super(_bindingComponent, _root, _localFieldCount);
    this.vipUserInfoExpire = vipUserInfoExpire;
    this.vipUserInfoHead = vipUserInfoHead;
    this.vipUserInfoJump = vipUserInfoJump;
    this.vipUserInfoNickname = vipUserInfoNickname;
    this.vipUserInfoRecord = vipUserInfoRecord;
    this.vipUserInfoSign = vipUserInfoSign;
  }

  /**
   * Null is accepted, and getUserInfo then returns null.
   */
  public abstract void setUserInfo(@Nullable UserInfo UserInfo);

  @Nullable
  public UserInfo getUserInfo() {
    return mUserInfo;
  }

  /**
   * Any int is accepted; the shown code sets no range.
   */
  public abstract void setShowType(int ShowType);

  /**
   * Returns the last stored value, or 0 if none was set.
   */
  public int getShowType() {
    return mShowType;
  }

  /**
   * Root supplies the layout params; the tree is added to root only when attachToRoot is true.
   */
  @NonNull
  public static LayoutVipCenterUserInfoViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.layout_vip_center_user_info_view, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static LayoutVipCenterUserInfoViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutVipCenterUserInfoViewBinding>inflateInternal(inflater, R.layout.layout_vip_center_user_info_view, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attach, using the default component.
   */
  @NonNull
  public static LayoutVipCenterUserInfoViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.layout_vip_center_user_info_view, null, false, component)
   */
  @NonNull
  @Deprecated
  public static LayoutVipCenterUserInfoViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutVipCenterUserInfoViewBinding>inflateInternal(inflater, R.layout.layout_vip_center_user_info_view, null, false, component);
  }

  /**
   * For a view already inflated from this layout, using the default component.
   */
  public static LayoutVipCenterUserInfoViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static LayoutVipCenterUserInfoViewBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds because the layout id passed is this class's own.
    return (LayoutVipCenterUserInfoViewBinding)bind(component, view, R.layout.layout_vip_center_user_info_view);
  }
}
