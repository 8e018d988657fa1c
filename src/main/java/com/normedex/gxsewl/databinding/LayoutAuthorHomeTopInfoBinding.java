/*
 * Typed holder for the author top info panel. Besides fifteen view fields it carries one bindable
 * AuthorHomeInfoModel, which the implementing class turns into the avatar, name, id and follow
 * control. Callers hand over the model through setInfo, which a subclass implements to record it
 * in mInfo and schedule a rebind; getInfo only returns what was stored. Views are supplied once
 * through the protected constructor, and the static inflate and bind helpers route to
 * ViewDataBinding with this layout's resource id.
 */
package com.normedex.gxsewl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.alralin.mvvm.model.response.AuthorHomeInfoModel;
import com.alralin.utils.CustomImageView;
import com.normedex.gxsewl.R;

public abstract class LayoutAuthorHomeTopInfoBinding extends ViewDataBinding {
  /**
   * Backing store for the bindable info property. It is protected so the subclass setter can write
   * it, and it stays null until setInfo is called.
   */
  @Bindable
  protected AuthorHomeInfoModel mInfo;

  @NonNull
  public final CustomImageView authorInfoAvater;

  @NonNull
  public final TextView authorInfoFans;

  @NonNull
  public final TextView authorInfoFansTxt;

  @NonNull
  public final LinearLayout authorInfoFollow;

  @NonNull
  public final TextView authorInfoFollows;

  @NonNull
  public final TextView authorInfoFollowsTxt;

  @NonNull
  public final ImageView authorInfoGenre;

  @NonNull
  public final TextView authorInfoId;

  @NonNull
  public final TextView authorInfoLike;

  @NonNull
  public final TextView authorInfoLikeTxt;

  @NonNull
  public final TextView authorInfoName;

  @NonNull
  public final LinearLayout fansLl;

  @NonNull
  public final LinearLayout followsLl;

  @NonNull
  public final ConstraintLayout infoCl;

  @NonNull
  public final LinearLayout likeLl;

  /**
   * Parameters are sorted by field name. Because views are passed by position, a subclass's super
   * call must supply them in exactly this order.
   */
  protected LayoutAuthorHomeTopInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CustomImageView authorInfoAvater, TextView authorInfoFans, TextView authorInfoFansTxt,
      LinearLayout authorInfoFollow, TextView authorInfoFollows, TextView authorInfoFollowsTxt,
      ImageView authorInfoGenre, TextView authorInfoId, TextView authorInfoLike,
      TextView authorInfoLikeTxt, TextView authorInfoName, LinearLayout fansLl,
      LinearLayout followsLl, ConstraintLayout infoCl, LinearLayout likeLl) {
    super(_bindingComponent, _root, _localFieldCount);
    this.authorInfoAvater = authorInfoAvater;
    this.authorInfoFans = authorInfoFans;
    this.authorInfoFansTxt = authorInfoFansTxt;
    this.authorInfoFollow = authorInfoFollow;
    this.authorInfoFollows = authorInfoFollows;
    this.authorInfoFollowsTxt = authorInfoFollowsTxt;
    this.authorInfoGenre = authorInfoGenre;
    this.authorInfoId = authorInfoId;
    this.authorInfoLike = authorInfoLike;
    this.authorInfoLikeTxt = authorInfoLikeTxt;
    this.authorInfoName = authorInfoName;
    this.fansLl = fansLl;
    this.followsLl = followsLl;
    this.infoCl = infoCl;
    this.likeLl = likeLl;
  }

  /**
   * An implementation must store the model in mInfo for getInfo to see it. Null is accepted.
   */
  public abstract void setInfo(@Nullable AuthorHomeInfoModel Info);

  @Nullable
  public AuthorHomeInfoModel getInfo() {
    return mInfo;
  }

  /**
   * Root supplies the layout params; the tree is added to root only when attachToRoot is true.
   */
  @NonNull
  public static LayoutAuthorHomeTopInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.layout_author_home_top_info, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static LayoutAuthorHomeTopInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutAuthorHomeTopInfoBinding>inflateInternal(inflater, R.layout.layout_author_home_top_info, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attach, using the default component.
   */
  @NonNull
  public static LayoutAuthorHomeTopInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.layout_author_home_top_info, null, false, component)
   */
  @NonNull
  @Deprecated
  public static LayoutAuthorHomeTopInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutAuthorHomeTopInfoBinding>inflateInternal(inflater, R.layout.layout_author_home_top_info, null, false, component);
  }

  /**
   * For a view already inflated from this layout.
   */
  public static LayoutAuthorHomeTopInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static LayoutAuthorHomeTopInfoBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds because bind receives this layout's own id.
    return (LayoutAuthorHomeTopInfoBinding)bind(component, view, R.layout.layout_author_home_top_info);
  }
}
