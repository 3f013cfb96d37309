/*
 * Abstract base for the data binding of the chart kit layout. Its inflate and bind overloads all
 * end in ViewDataBinding.inflateInternal or bind with this layout's resource id, and the result is
 * cast to this type.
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
 * Base binding for nim_chart_kit.
 */
public abstract class NimChartKitBinding extends ViewDataBinding {
  protected NimChartKitBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static NimChartKitBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Fills in the default binding component, so callers need not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static NimChartKitBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<NimChartKitBinding>inflateInternal(inflater, R.layout.nim_chart_kit, root, attachToRoot, component);
  }

  @NonNull
  public static NimChartKitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static NimChartKitBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With a null parent and false, the inflated view is returned detached and without parent
    // layout params.
    return ViewDataBinding.<NimChartKitBinding>inflateInternal(inflater, R.layout.nim_chart_kit, null, false, component);
  }

  public static NimChartKitBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NimChartKitBinding bind(@NonNull View view, @Nullable Object component) {
    // bind uses the layout id to decide which binding to build, so the cast holds only for a view
    // inflated from nim_chart_kit.
    return (NimChartKitBinding) bind(component, view, R.layout.nim_chart_kit);
  }
}
