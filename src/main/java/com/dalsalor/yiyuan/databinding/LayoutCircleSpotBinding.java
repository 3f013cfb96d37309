/*
 * Abstract data-binding type for layout_circle_spot that exposes no views and no variables. Its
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
 * Base binding for layout_circle_spot.
 */
public abstract class LayoutCircleSpotBinding extends ViewDataBinding {
  /**
   * It only forwards to ViewDataBinding, and the concrete binding supplies the local field count.
   */
  protected LayoutCircleSpotBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static LayoutCircleSpotBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutCircleSpotBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot set to true the new views are added to root. A root on its own only lends
    // layout params.
    return ViewDataBinding.<LayoutCircleSpotBinding>inflateInternal(inflater, R.layout.layout_circle_spot, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutCircleSpotBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutCircleSpotBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent with attach set to false gives a detached tree with no parent layout params.
    return ViewDataBinding.<LayoutCircleSpotBinding>inflateInternal(inflater, R.layout.layout_circle_spot, null, false, component);
  }

  public static LayoutCircleSpotBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutCircleSpotBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of layout_circle_spot.
    return (LayoutCircleSpotBinding) bind(component, view, R.layout.layout_circle_spot);
  }
}
