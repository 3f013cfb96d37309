/*
 * Abstract data-binding base for the role select item. It holds one untyped variable, mItem, which
 * the subclass's setItem writes and getItem returns. Its static factories inflate or bind the
 * item_role_select layout through the library, using DataBindingUtil's default component when none
 * is given.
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
 * Base binding for item_role_select.
 */
public abstract class ItemRoleSelectBinding extends ViewDataBinding {
  /**
   * Untyped, so readers must cast; it stays null until the subclass stores something.
   */
  @Nullable
  protected Object mItem;

  protected ItemRoleSelectBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    // Passes the subclass's count of observable fields straight to the library.
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setItem(@Nullable Object item);

  @Nullable
  public Object getItem() {
    return mItem;
  }

  @NonNull
  public static ItemRoleSelectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Fills in the default component and delegates to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemRoleSelectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The layout id decides which binding the library builds, and the cast assumes it is this
    // type.
    return ViewDataBinding.<ItemRoleSelectBinding>inflateInternal(inflater, R.layout.item_role_select, root, attachToRoot, component);
  }

  @NonNull
  public static ItemRoleSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemRoleSelectBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so parent-derived layout params are not applied.
    return ViewDataBinding.<ItemRoleSelectBinding>inflateInternal(inflater, R.layout.item_role_select, null, false, component);
  }

  public static ItemRoleSelectBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemRoleSelectBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on view coming from item_role_select.
    return (ItemRoleSelectBinding) bind(component, view, R.layout.item_role_select);
  }
}
