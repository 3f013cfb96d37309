/*
 * Abstract data-binding type for layout_recent_update that holds three of its views: an ImageView,
 * a LinearLayout and a TextView. A subclass passes those views into the constructor after mapping
 * them. The static factories either inflate the layout through inflateInternal or wrap an already
 * inflated view with bind, filling in the default binding component when none is given. No
 * variables are declared, so callers set the views' contents themselves.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norteria.yiyuan.R;

/**
 * Base type for the layout_recent_update data binding: the date row above a run of recently updated games.
 */
public abstract class LayoutRecentUpdateBinding extends ViewDataBinding {
  @NonNull
  public final ImageView gameSortDivider;
  @NonNull
  public final LinearLayout llTop;
  @NonNull
  public final TextView tvUpTime;

  /**
   * Views arrive already found by the subclass; this constructor only stores them, so the fields
   * stay fixed for the binding's life.
   */
  protected LayoutRecentUpdateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView gameSortDivider,
      LinearLayout llTop,
      TextView tvUpTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.gameSortDivider = gameSortDivider;
    this.llTop = llTop;
    this.tvUpTime = tvUpTime;
  }

  @NonNull
  public static LayoutRecentUpdateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // The default component is null unless the app installed one with
    // DataBindingUtil.setDefaultComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutRecentUpdateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the view is added to root; either way a non-null root supplies layout
    // params for the inflated view.
    return ViewDataBinding.<LayoutRecentUpdateBinding>inflateInternal(inflater, R.layout.layout_recent_update, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutRecentUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutRecentUpdateBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<LayoutRecentUpdateBinding>inflateInternal(inflater, R.layout.layout_recent_update, null, false, component);
  }

  public static LayoutRecentUpdateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutRecentUpdateBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id picks which binding the library builds for view, and the cast narrows it back
    // to this type.
    return (LayoutRecentUpdateBinding)bind(component, view, R.layout.layout_recent_update);
  }
}
