/*
 * Declares the data-binding type for the layout_div_e0e0e0 layout, which exposes no child views or
 * variables beyond the root. Every inflate and bind overload resolves to
 * ViewDataBinding.inflateInternal or bind with that layout id. The overloads without a component
 * argument pass DataBindingUtil's default component, and the deprecated ones let the caller supply
 * it.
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
 * Base binding for layout_div_e0e0e0.
 */
public abstract class LayoutDivE0e0e0Binding extends ViewDataBinding {
  protected LayoutDivE0e0e0Binding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static LayoutDivE0e0e0Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates with the default component; attachToRoot true adds the inflated view to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutDivE0e0e0Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutDivE0e0e0Binding>inflateInternal(inflater, R.layout.layout_div_e0e0e0, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutDivE0e0e0Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutDivE0e0e0Binding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<LayoutDivE0e0e0Binding>inflateInternal(inflater, R.layout.layout_div_e0e0e0, null, false, component);
  }

  public static LayoutDivE0e0e0Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutDivE0e0e0Binding bind(@NonNull View view, @Nullable Object component) {
    // The library picks the subclass from the layout id, so this cast holds for views inflated
    // from this layout.
    return (LayoutDivE0e0e0Binding) bind(component, view, R.layout.layout_div_e0e0e0);
  }
}
