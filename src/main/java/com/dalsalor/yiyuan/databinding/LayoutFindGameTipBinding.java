/*
 * Declares the data-binding type for layout_find_game_tip, which exposes no child views or
 * variables beyond the root. Each inflate overload ends in ViewDataBinding.inflateInternal with
 * that layout id, and each bind overload ends in ViewDataBinding.bind. The component-free
 * overloads pass DataBindingUtil's default component, and the deprecated ones take the component
 * from the caller.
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
 * Base binding for layout_find_game_tip.
 */
public abstract class LayoutFindGameTipBinding extends ViewDataBinding {
  protected LayoutFindGameTipBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static LayoutFindGameTipBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default component; the inflated view joins root only when attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutFindGameTipBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutFindGameTipBinding>inflateInternal(inflater, R.layout.layout_find_game_tip, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutFindGameTipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutFindGameTipBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<LayoutFindGameTipBinding>inflateInternal(inflater, R.layout.layout_find_game_tip, null, false, component);
  }

  public static LayoutFindGameTipBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutFindGameTipBinding bind(@NonNull View view, @Nullable Object component) {
    // The library resolves the implementation from the layout id, so the cast holds for a view
    // inflated from layout_find_game_tip.
    return (LayoutFindGameTipBinding) bind(component, view, R.layout.layout_find_game_tip);
  }
}
