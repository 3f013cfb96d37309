/*
 * Abstract data-binding type for layout_trans_recycler_view_item that exposes one ImageView and
 * holds a userInfo variable typed as Object. The subclass supplies the mapped image view through
 * the constructor. It also decides in setUserInfo how the value is stored and announced, while
 * getUserInfo only reads back the protected field. The static inflate and bind factories delegate
 * to ViewDataBinding with this layout's id, using the default component when none is passed.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norteria.yiyuan.R;

/**
 * Base binding for layout_trans_recycler_view_item.
 */
public abstract class LayoutTransRecyclerViewItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView avatarImage;

  /**
   * Written by the subclass's setUserInfo; null until a value is set.
   */
  @Nullable
  protected Object mUserInfo;

  protected LayoutTransRecyclerViewItemBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView avatarImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatarImage = avatarImage;
  }

  /**
   * The subclass is responsible for assigning mUserInfo here, since getUserInfo reads only that
   * field.
   */
  public abstract void setUserInfo(@Nullable Object userInfo);

  @Nullable
  public Object getUserInfo() {
    return mUserInfo;
  }

  @NonNull
  public static LayoutTransRecyclerViewItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutTransRecyclerViewItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutTransRecyclerViewItemBinding>inflateInternal(inflater, R.layout.layout_trans_recycler_view_item, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutTransRecyclerViewItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutTransRecyclerViewItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the returned binding's root is not
    // attached anywhere.
    return ViewDataBinding.<LayoutTransRecyclerViewItemBinding>inflateInternal(inflater, R.layout.layout_trans_recycler_view_item, null, false, component);
  }

  public static LayoutTransRecyclerViewItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutTransRecyclerViewItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id decides which binding the library builds for view; the cast narrows it to this
    // type.
    return (LayoutTransRecyclerViewItemBinding) bind(component, view, R.layout.layout_trans_recycler_view_item);
  }
}
