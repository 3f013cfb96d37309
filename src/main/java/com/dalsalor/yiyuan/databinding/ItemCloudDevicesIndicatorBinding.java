/*
 * Typed binding for item_cloud_devices_indicator that holds one nullable Boolean, the checked
 * state that the subclass turns into the selected state of the indicator. The static inflate
 * overloads inflate the layout, optionally into a parent, while bind attaches to a view inflated
 * elsewhere. Both pass this layout id to the library, which builds the concrete subclass. Callers
 * set the state with setChecked and read it back with getChecked.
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
 * Base binding for item_cloud_devices_indicator.
 */
public abstract class ItemCloudDevicesIndicatorBinding extends ViewDataBinding {
  /**
   * Null until setChecked is called. The subclass unboxes it with safeUnbox, so a null value shows
   * as not selected.
   */
  @Nullable
  protected Boolean mChecked;

  protected ItemCloudDevicesIndicatorBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setChecked(@Nullable Boolean checked);

  @Nullable
  public Boolean getChecked() {
    return mChecked;
  }

  @NonNull
  public static ItemCloudDevicesIndicatorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemCloudDevicesIndicatorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemCloudDevicesIndicatorBinding>inflateInternal(inflater, R.layout.item_cloud_devices_indicator, root, attachToRoot, component);
  }

  @NonNull
  public static ItemCloudDevicesIndicatorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemCloudDevicesIndicatorBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so the root gets no layout params until it is added to one.
    return ViewDataBinding.<ItemCloudDevicesIndicatorBinding>inflateInternal(inflater, R.layout.item_cloud_devices_indicator, null, false, component);
  }

  public static ItemCloudDevicesIndicatorBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemCloudDevicesIndicatorBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemCloudDevicesIndicatorBinding) bind(component, view, R.layout.item_cloud_devices_indicator);
  }
}
