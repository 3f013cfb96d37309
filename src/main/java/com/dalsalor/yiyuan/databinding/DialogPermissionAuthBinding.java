/*
 * Declares the data-binding base for the permission auth dialog, which has no child views or
 * variables, only its root. Every static inflate and bind method passes
 * R.layout.dialog_permission_auth to ViewDataBinding and casts the result to this type. The
 * overloads without a component use DataBindingUtil's default.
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
 * Base binding for dialog_permission_auth.
 */
public abstract class DialogPermissionAuthBinding extends ViewDataBinding {
  /**
   * Passes _localFieldCount on as the number of observable fields ViewDataBinding tracks.
   */
  protected DialogPermissionAuthBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static DialogPermissionAuthBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // The default component is null unless one was set through DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogPermissionAuthBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout and binds it in one call.
    return ViewDataBinding.<DialogPermissionAuthBinding>inflateInternal(inflater, R.layout.dialog_permission_auth, root, attachToRoot, component);
  }

  @NonNull
  public static DialogPermissionAuthBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogPermissionAuthBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With a null parent and false, the returned root is not attached anywhere.
    return ViewDataBinding.<DialogPermissionAuthBinding>inflateInternal(inflater, R.layout.dialog_permission_auth, null, false, component);
  }

  public static DialogPermissionAuthBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogPermissionAuthBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the ViewDataBinding that the static bind builds for this layout id.
    return (DialogPermissionAuthBinding) bind(component, view, R.layout.dialog_permission_auth);
  }
}
