/*
 * Supplies typed ways to get the binding for the game server list item layout, which declares no
 * views or variables of its own. Each inflate or bind overload without a component argument fills
 * in DataBindingUtil's default component and forwards to its twin that takes one. That twin hands
 * this layout's id to the ViewDataBinding helpers, which build the concrete binding.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norteria.yiyuan.R;

/**
 * Base binding for layout_game_server_list__item.
 */
public abstract class LayoutGameServerListItemBinding extends ViewDataBinding {
  /**
   * Forwards to ViewDataBinding; the local field count tells the base class how many observable
   * fields this binding may track.
   */
  protected LayoutGameServerListItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static LayoutGameServerListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters and the inflated view is not
    // added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutGameServerListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The layout id picks the binding, and the generic call returns it already typed for this
    // layout.
    return ViewDataBinding.<LayoutGameServerListItemBinding>inflateInternal(inflater, R.layout.layout_game_server_list__item, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutGameServerListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutGameServerListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is passed, so the root gets no layout parameters from a container and is attached
    // nowhere.
    return ViewDataBinding.<LayoutGameServerListItemBinding>inflateInternal(inflater, R.layout.layout_game_server_list__item, null, false, component);
  }

  public static LayoutGameServerListItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutGameServerListItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view was inflated from this layout; any other view yields a
    // different binding type.
    return (LayoutGameServerListItemBinding) bind(component, view, R.layout.layout_game_server_list__item);
  }
}
