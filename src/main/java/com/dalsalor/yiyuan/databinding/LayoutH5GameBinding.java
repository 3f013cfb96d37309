/*
 * Gives typed inflate and bind entry points for the H5 game layout, whose abstract binding
 * declares no views or variables. Overloads without a component argument supply DataBindingUtil's
 * default component and forward to the overloads that take one, which hand this layout's id to the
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
 * Base binding for layout_h5_game.
 */
public abstract class LayoutH5GameBinding extends ViewDataBinding {
  /**
   * Forwards to ViewDataBinding, which sizes its observed-field tracking from the local field
   * count.
   */
  protected LayoutH5GameBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static LayoutH5GameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutH5GameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The layout id selects the binding, returned typed as this class.
    return ViewDataBinding.<LayoutH5GameBinding>inflateInternal(inflater, R.layout.layout_h5_game, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutH5GameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutH5GameBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent, so the view is neither attached nor given container layout parameters.
    return ViewDataBinding.<LayoutH5GameBinding>inflateInternal(inflater, R.layout.layout_h5_game, null, false, component);
  }

  public static LayoutH5GameBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutH5GameBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from the H5 game layout.
    return (LayoutH5GameBinding) bind(component, view, R.layout.layout_h5_game);
  }
}
