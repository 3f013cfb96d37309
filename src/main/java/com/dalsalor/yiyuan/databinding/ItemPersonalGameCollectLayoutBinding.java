/*
 * Declares the abstract data-binding type for item_personal_game_collect_layout. It holds a
 * divider view and the binding of an included layout, so callers reach both without lookups.
 * Instances come only from the static inflate and bind overloads, which all pass this layout's
 * resource id to ViewDataBinding. The shorter forms supply DataBindingUtil's default component.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norteria.yiyuan.R;

/**
 * Base binding for item_personal_game_collect_layout.
 */
public abstract class ItemPersonalGameCollectLayoutBinding extends ViewDataBinding {
  /**
   * Typed as a plain View, so only View methods such as setVisibility are available without a
   * cast.
   */
  @NonNull
  public final View dividerView;

  /**
   * This is the included layout's binding, not a view: its own fields give the inner views, and
   * its getRoot gives the included root.
   */
  @NonNull
  public final LayoutPersonalBaseGameEvaluateBinding includeCollectGameLayout;

  /**
   * The subclass takes both references from its mapped array, and they are fixed here for the
   * binding's lifetime.
   */
  protected ItemPersonalGameCollectLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, View dividerView, LayoutPersonalBaseGameEvaluateBinding includeCollectGameLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dividerView = dividerView;
    this.includeCollectGameLayout = includeCollectGameLayout;
  }

  @NonNull
  public static ItemPersonalGameCollectLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemPersonalGameCollectLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Every inflate path with a parent ends here, with this layout's id choosing the generated
    // implementation.
    return ViewDataBinding.<ItemPersonalGameCollectLayoutBinding>inflateInternal(inflater, R.layout.item_personal_game_collect_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ItemPersonalGameCollectLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemPersonalGameCollectLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemPersonalGameCollectLayoutBinding>inflateInternal(inflater, R.layout.item_personal_game_collect_layout, null, false, component);
  }

  /**
   * The view must be a root inflated from item_personal_game_collect_layout, or no binding of this
   * type can be produced for it.
   */
  public static ItemPersonalGameCollectLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemPersonalGameCollectLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemPersonalGameCollectLayoutBinding) bind(component, view, R.layout.item_personal_game_collect_layout);
  }
}
