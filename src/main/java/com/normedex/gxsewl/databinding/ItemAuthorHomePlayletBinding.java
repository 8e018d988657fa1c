/*
 * Typed holder for the playlet item layout. It exposes the cover image, the title, number,
 * synopsis and jump text views and the tag row as final fields, which a subclass fills once
 * through the protected constructor. Every static inflate and bind method funnels into
 * ViewDataBinding's inflateInternal or bind with this layout's resource id. The shorter overloads
 * supply DataBindingUtil's default component and delegate to the longer ones.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.normedex.gxsewl.R;

public abstract class ItemAuthorHomePlayletBinding extends ViewDataBinding {
  @NonNull
  public final ImageView itemCover;

  @NonNull
  public final TextView itemJump;

  @NonNull
  public final TextView itemNum;

  @NonNull
  public final TextView itemSynopsis;

  @NonNull
  public final TextView itemTitle;

  @NonNull
  public final LinearLayout tagLl;

  /**
   * The views arrive already found and cast, so this constructor only stores them;
   * _localFieldCount goes straight to ViewDataBinding.
   */
  protected ItemAuthorHomePlayletBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView itemCover, TextView itemJump, TextView itemNum, TextView itemSynopsis,
      TextView itemTitle, LinearLayout tagLl) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemCover = itemCover;
    this.itemJump = itemJump;
    this.itemNum = itemNum;
    this.itemSynopsis = itemSynopsis;
    this.itemTitle = itemTitle;
    this.tagLl = tagLl;
  }

  /**
   * Root supplies the layout params; only when attachToRoot is true is the new tree also added to
   * root.
   */
  @NonNull
  public static ItemAuthorHomePlayletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.item_author_home_playlet, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ItemAuthorHomePlayletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The explicit type argument fixes the return type; the layout id decides which binding class
    // is built.
    return ViewDataBinding.<ItemAuthorHomePlayletBinding>inflateInternal(inflater, R.layout.item_author_home_playlet, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the tree is detached and gets no parent layout params.
   */
  @NonNull
  public static ItemAuthorHomePlayletBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.item_author_home_playlet, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ItemAuthorHomePlayletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemAuthorHomePlayletBinding>inflateInternal(inflater, R.layout.item_author_home_playlet, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout, using the default component.
   */
  public static ItemAuthorHomePlayletBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static ItemAuthorHomePlayletBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds because bind is given this layout's own id.
    return (ItemAuthorHomePlayletBinding)bind(component, view, R.layout.item_author_home_playlet);
  }
}
