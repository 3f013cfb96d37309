/*
 * Gives typed inflate and bind entry points for the game share layout; the abstract type declares
 * no views or variables. Overloads without a component argument take DataBindingUtil's default
 * component and forward to the overloads that accept one, which pass this layout's id to the
 * ViewDataBinding helpers.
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
 * Base binding for layout_game_share.
 */
public abstract class LayoutGameShareBinding extends ViewDataBinding {
  /**
   * Forwards to ViewDataBinding, which uses the local field count to size its tracking of observed
   * fields.
   */
  protected LayoutGameShareBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static LayoutGameShareBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutGameShareBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The layout id decides which binding comes back, typed here as this class.
    return ViewDataBinding.<LayoutGameShareBinding>inflateInternal(inflater, R.layout.layout_game_share, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutGameShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutGameShareBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent, so the view is neither attached nor given container layout
    // parameters.
    return ViewDataBinding.<LayoutGameShareBinding>inflateInternal(inflater, R.layout.layout_game_share, null, false, component);
  }

  public static LayoutGameShareBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutGameShareBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view that was inflated from this layout.
    return (LayoutGameShareBinding) bind(component, view, R.layout.layout_game_share);
  }
}
