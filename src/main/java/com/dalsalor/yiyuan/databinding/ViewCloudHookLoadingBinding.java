/*
 * Abstract data binding for the view_cloud_hook_loading layout, with no child views and only
 * static factories. Calls without a component pass DataBindingUtil's default component to the
 * deprecated overloads. These give this layout's resource id to ViewDataBinding.inflateInternal or
 * bind, and the library creates the concrete subclass.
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
 * Base binding for view_cloud_hook_loading.
 */
public abstract class ViewCloudHookLoadingBinding extends ViewDataBinding {
  /**
   * The constructor only forwards to ViewDataBinding; the subclass gives 0 local fields because it
   * observes none.
   */
  protected ViewCloudHookLoadingBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ViewCloudHookLoadingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewCloudHookLoadingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // attachToRoot is passed on unchanged, so when it is true the inflated view is already added
    // to root on return.
    return ViewDataBinding.<ViewCloudHookLoadingBinding>inflateInternal(inflater, R.layout.view_cloud_hook_loading, root, attachToRoot, component);
  }

  @NonNull
  public static ViewCloudHookLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewCloudHookLoadingBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so the view is inflated detached and gets no layout params from a
    // container.
    return ViewDataBinding.<ViewCloudHookLoadingBinding>inflateInternal(inflater, R.layout.view_cloud_hook_loading, null, false, component);
  }

  public static ViewCloudHookLoadingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewCloudHookLoadingBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of an inflated view_cloud_hook_loading.
    return (ViewCloudHookLoadingBinding) bind(component, view, R.layout.view_cloud_hook_loading);
  }
}
