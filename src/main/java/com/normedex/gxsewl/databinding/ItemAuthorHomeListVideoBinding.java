package com.normedex.gxsewl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.normedex.gxsewl.R;

/**
 * Binding for item_author_home_list_video. Only itemCover is exposed, because it is the only view
 * this binding looks up by id.
 */
public abstract class ItemAuthorHomeListVideoBinding extends ViewDataBinding {
  @NonNull
  public final ShapeableImageView itemCover;

  protected ItemAuthorHomeListVideoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ShapeableImageView itemCover) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemCover = itemCover;
  }

  /**
   * Uses the app-wide default component. With attachToRoot false, root only supplies layout params
   * and the view is not added to it.
   */
  @NonNull
  public static ItemAuthorHomeListVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.item_author_home_list_video, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ItemAuthorHomeListVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemAuthorHomeListVideoBinding>inflateInternal(inflater, R.layout.item_author_home_list_video, root, attachToRoot, component);
  }

  @NonNull
  public static ItemAuthorHomeListVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.item_author_home_list_video, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ItemAuthorHomeListVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemAuthorHomeListVideoBinding>inflateInternal(inflater, R.layout.item_author_home_list_video, null, false, component);
  }

  /**
   * The view must come from item_author_home_list_video, because the lookup is keyed by that
   * layout id.
   */
  public static ItemAuthorHomeListVideoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static ItemAuthorHomeListVideoBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only for views of this layout, so a view inflated from another layout must
    // not be passed here.
    return (ItemAuthorHomeListVideoBinding)bind(component, view, R.layout.item_author_home_list_video);
  }
}
