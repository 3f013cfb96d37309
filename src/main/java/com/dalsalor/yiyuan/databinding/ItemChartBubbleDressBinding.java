/*
 * Abstract base for the item_chart_bubble_dress data binding, with no view fields and only static
 * factories. Each inflate overload ends in ViewDataBinding.inflateInternal with
 * R.layout.item_chart_bubble_dress. Each bind overload ends in ViewDataBinding.bind with that
 * layout id, which lets the library pick the concrete binding. Overloads without a component fall
 * back to DataBindingUtil.getDefaultComponent().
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
 * Base binding for item_chart_bubble_dress.
 */
public abstract class ItemChartBubbleDressBinding extends ViewDataBinding {
  /**
   * ViewDataBinding uses this local field count to size its tracking of observed fields.
   */
  protected ItemChartBubbleDressBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ItemChartBubbleDressBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemChartBubbleDressBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemChartBubbleDressBinding>inflateInternal(inflater, R.layout.item_chart_bubble_dress, root, attachToRoot, component);
  }

  @NonNull
  public static ItemChartBubbleDressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemChartBubbleDressBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With a null parent and no attach, the caller gets a detached root and must add it to a
    // parent.
    return ViewDataBinding.<ItemChartBubbleDressBinding>inflateInternal(inflater, R.layout.item_chart_bubble_dress, null, false, component);
  }

  public static ItemChartBubbleDressBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemChartBubbleDressBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is valid only when the view came from item_chart_bubble_dress, since that layout id
    // decides which binding class is built.
    return (ItemChartBubbleDressBinding) bind(component, view, R.layout.item_chart_bubble_dress);
  }
}
