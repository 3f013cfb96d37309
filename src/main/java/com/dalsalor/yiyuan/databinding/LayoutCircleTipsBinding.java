/*
 * Abstract data-binding type for layout_circle_tips that exposes no views and no variables. Its
 * inflate and bind overloads pass the layout id to the ViewDataBinding helpers, and the shorter
 * forms fill in DataBindingUtil's default component. The library then returns the concrete binding
 * for that layout.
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
 * Base binding for layout_circle_tips.
 */
public abstract class LayoutCircleTipsBinding extends ViewDataBinding {
  /**
   * It forwards the component, the root and the local field count to ViewDataBinding unchanged.
   */
  protected LayoutCircleTipsBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static LayoutCircleTipsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutCircleTipsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot set to true the inflated views are added to root. Otherwise root only
    // lends layout params.
    return ViewDataBinding.<LayoutCircleTipsBinding>inflateInternal(inflater, R.layout.layout_circle_tips, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutCircleTipsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutCircleTipsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent gives a detached tree with no parent layout params.
    return ViewDataBinding.<LayoutCircleTipsBinding>inflateInternal(inflater, R.layout.layout_circle_tips, null, false, component);
  }

  public static LayoutCircleTipsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutCircleTipsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of layout_circle_tips.
    return (LayoutCircleTipsBinding) bind(component, view, R.layout.layout_circle_tips);
  }
}
