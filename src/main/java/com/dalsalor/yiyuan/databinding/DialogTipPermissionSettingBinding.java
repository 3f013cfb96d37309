/*
 * Abstract data-binding base for dialog_tip_permission_setting that declares no view fields, so
 * callers reach only the root, through the inherited getRoot. Its static methods either inflate
 * the layout through ViewDataBinding.inflateInternal or wrap an existing view through
 * ViewDataBinding.bind. The overloads without a component argument use DataBindingUtil's default
 * component.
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
 * Base binding for dialog_tip_permission_setting.
 */
public abstract class DialogTipPermissionSettingBinding extends ViewDataBinding {
  /**
   * No child views are passed up, because the layout exposes none. The subclass keeps the root
   * itself.
   */
  protected DialogTipPermissionSettingBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static DialogTipPermissionSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogTipPermissionSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Uses the same layout id that bind checks below, so the inflate and bind paths must stay on
    // one resource.
    return ViewDataBinding.<DialogTipPermissionSettingBinding>inflateInternal(inflater, R.layout.dialog_tip_permission_setting, root, attachToRoot, component);
  }

  @NonNull
  public static DialogTipPermissionSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogTipPermissionSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With a null parent and no attachment, the caller must add the returned root to a container.
    return ViewDataBinding.<DialogTipPermissionSettingBinding>inflateInternal(inflater, R.layout.dialog_tip_permission_setting, null, false, component);
  }

  public static DialogTipPermissionSettingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogTipPermissionSettingBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view was built from this layout.
    return (DialogTipPermissionSettingBinding) bind(component, view, R.layout.dialog_tip_permission_setting);
  }
}
