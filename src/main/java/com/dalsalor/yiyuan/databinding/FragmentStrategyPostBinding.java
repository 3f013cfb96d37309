/*
 * Gives the fragment_strategy_post layout its inflate and bind entry points. Every overload ends
 * in the base class's inflateInternal or bind with R.layout.fragment_strategy_post. The overloads
 * without a component argument fill in DataBindingUtil.getDefaultComponent(). The class declares
 * no view fields or variables of its own, so a binding of this layout exposes only what
 * ViewDataBinding provides.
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
 * Base binding for fragment_strategy_post.
 */
public abstract class FragmentStrategyPostBinding extends ViewDataBinding {
  protected FragmentStrategyPostBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static FragmentStrategyPostBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentStrategyPostBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // attachToRoot is passed through unchanged, so with true the inflated view is added to root,
    // and root must then be non-null.
    return ViewDataBinding.<FragmentStrategyPostBinding>inflateInternal(inflater, R.layout.fragment_strategy_post, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentStrategyPostBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentStrategyPostBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes a null parent and false for attaching. The root's layout parameters are therefore not
    // resolved against any parent, and the caller has to add the view to a tree itself.
    return ViewDataBinding.<FragmentStrategyPostBinding>inflateInternal(inflater, R.layout.fragment_strategy_post, null, false, component);
  }

  public static FragmentStrategyPostBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentStrategyPostBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentStrategyPostBinding) bind(component, view, R.layout.fragment_strategy_post);
  }
}
