/*
 * Gives callers a typed way in to the layout_level_system data binding, exposing its dismiss_view
 * child as a plain View. An overload either supplies DataBindingUtil's default component and
 * forwards, or passes the layout id to ViewDataBinding. ViewDataBinding builds the concrete
 * subclass, which fills dismissView.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norteria.yiyuan.R;

/**
 * Base binding for layout_level_system.
 */
public abstract class LayoutLevelSystemBinding extends ViewDataBinding {
  /**
   * Set once in the constructor from the view the subclass mapped for dismiss_view. Because it is
   * typed as View, any view class in the layout fits.
   */
  @NonNull
  public final View dismissView;

  protected LayoutLevelSystemBinding(Object _bindingComponent, View _root, int _localFieldCount, View dismissView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dismissView = dismissView;
  }

  @NonNull
  public static LayoutLevelSystemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutLevelSystemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutLevelSystemBinding>inflateInternal(inflater, R.layout.layout_level_system, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutLevelSystemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutLevelSystemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent with attach false returns the root unattached.
    return ViewDataBinding.<LayoutLevelSystemBinding>inflateInternal(inflater, R.layout.layout_level_system, null, false, component);
  }

  public static LayoutLevelSystemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutLevelSystemBinding bind(@NonNull View view, @Nullable Object component) {
    // The view should be the root of an inflated layout_level_system, and the base result is cast
    // to this type.
    return (LayoutLevelSystemBinding) bind(component, view, R.layout.layout_level_system);
  }
}
