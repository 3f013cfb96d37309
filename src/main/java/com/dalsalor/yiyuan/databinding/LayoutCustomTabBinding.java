/*
 * Declares the data-binding type for the custom tab layout, exposing its one TextView, text1,
 * while a subclass supplies the binding logic. Every inflate and bind overload ends in
 * ViewDataBinding.inflateInternal or bind with the layout_custom_tab id. The shorter overloads
 * fill in DataBindingUtil's default component, and the deprecated ones take a component directly.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norteria.yiyuan.R;

/**
 * Base binding for layout_custom_tab.
 */
public abstract class LayoutCustomTabBinding extends ViewDataBinding {
  @NonNull
  public final TextView text1;

  /**
   * The subclass calls this with the view it has already found for text1. _localFieldCount is the
   * number of observable fields the binding tracks.
   */
  protected LayoutCustomTabBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView text1) {
    super(_bindingComponent, _root, _localFieldCount);
    this.text1 = text1;
  }

  @NonNull
  public static LayoutCustomTabBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutCustomTabBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutCustomTabBinding>inflateInternal(inflater, R.layout.layout_custom_tab, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutCustomTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutCustomTabBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<LayoutCustomTabBinding>inflateInternal(inflater, R.layout.layout_custom_tab, null, false, component);
  }

  public static LayoutCustomTabBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutCustomTabBinding bind(@NonNull View view, @Nullable Object component) {
    // The library picks the implementation from the layout id, so this cast holds for views
    // inflated from layout_custom_tab.
    return (LayoutCustomTabBinding) bind(component, view, R.layout.layout_custom_tab);
  }
}
