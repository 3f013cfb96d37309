/*
 * Declares the data-binding type for layout_div_f4f4f5, a layout that exposes only its root view
 * and no variables. The inflate overloads feed ViewDataBinding.inflateInternal with that layout
 * id, and the bind overloads feed ViewDataBinding.bind. The variants without a component use
 * DataBindingUtil's default, and the deprecated ones take the component as an argument.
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
 * Base binding for layout_div_f4f4f5.
 */
public abstract class LayoutDivF4f4f5Binding extends ViewDataBinding {
  protected LayoutDivF4f4f5Binding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static LayoutDivF4f4f5Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Supplies the default component; root lends layout params and receives the view only when
    // attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutDivF4f4f5Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutDivF4f4f5Binding>inflateInternal(inflater, R.layout.layout_div_f4f4f5, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutDivF4f4f5Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutDivF4f4f5Binding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<LayoutDivF4f4f5Binding>inflateInternal(inflater, R.layout.layout_div_f4f4f5, null, false, component);
  }

  public static LayoutDivF4f4f5Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutDivF4f4f5Binding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the library choosing the implementation that matches layout_div_f4f4f5's
    // id.
    return (LayoutDivF4f4f5Binding) bind(component, view, R.layout.layout_div_f4f4f5);
  }
}
