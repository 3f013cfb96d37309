/*
 * Declares the back ImageView, the LoadRecyclerView and the title TextView of
 * activity_discover_pager, plus the static ways to obtain its binding. Each inflate or bind
 * overload passes this layout's id to ViewDataBinding. The overloads without a component argument
 * pass DataBindingUtil's default component.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import com.dalsalor.yiyuan.custom.LoadRecyclerView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norteria.yiyuan.R;

/**
 * Base binding for activity_discover_pager.
 */
public abstract class ActivityDiscoverPagerBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LoadRecyclerView rvDiscover;

  @NonNull
  public final TextView tvTitle;

  /**
   * The base class keeps the binding component, the root and the count of observed fields; the
   * three views are stored as given.
   */
  protected ActivityDiscoverPagerBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivBack, LoadRecyclerView rvDiscover, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.rvDiscover = rvDiscover;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ActivityDiscoverPagerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // When attachToRoot is true, the inflated tree is attached to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityDiscoverPagerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityDiscoverPagerBinding>inflateInternal(inflater, R.layout.activity_discover_pager, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityDiscoverPagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityDiscoverPagerBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and no attaching, so the caller adds the root to a container itself.
    return ViewDataBinding.<ActivityDiscoverPagerBinding>inflateInternal(inflater, R.layout.activity_discover_pager, null, false, component);
  }

  public static ActivityDiscoverPagerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityDiscoverPagerBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id makes ViewDataBinding build the binding class for activity_discover_pager, so
    // the cast holds when view is that layout's root.
    return (ActivityDiscoverPagerBinding) bind(component, view, R.layout.activity_discover_pager);
  }
}
