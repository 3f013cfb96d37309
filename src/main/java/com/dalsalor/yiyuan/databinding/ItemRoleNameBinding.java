/*
 * Abstract data-binding base for the role name item. It holds two untyped variables, mIsLast and
 * mItem, which subclasses set and the getters return. All the static inflate and bind overloads
 * route to the library's inflateInternal or bind with the item_role_name layout, using
 * DataBindingUtil's default component when none is given. There are no view fields.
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
 * Base binding for item_role_name.
 */
public abstract class ItemRoleNameBinding extends ViewDataBinding {
  /**
   * Typed Object, so any value is accepted and code that reads it back must cast it.
   */
  @Nullable
  protected Object mIsLast;

  @Nullable
  protected Object mItem;

  /**
   * Passes the subclass's count of observable fields straight to the library.
   */
  protected ItemRoleNameBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setIsLast(@Nullable Object isLast);

  @Nullable
  public Object getIsLast() {
    return mIsLast;
  }

  public abstract void setItem(@Nullable Object item);

  @Nullable
  public Object getItem() {
    return mItem;
  }

  @NonNull
  public static ItemRoleNameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Fills in the default component and delegates to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemRoleNameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemRoleNameBinding>inflateInternal(inflater, R.layout.item_role_name, root, attachToRoot, component);
  }

  @NonNull
  public static ItemRoleNameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemRoleNameBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflated without a parent, so the root gets no parent-derived layout params until it is
    // added to one.
    return ViewDataBinding.<ItemRoleNameBinding>inflateInternal(inflater, R.layout.item_role_name, null, false, component);
  }

  public static ItemRoleNameBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemRoleNameBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view was inflated from item_role_name, so the library built this binding
    // type.
    return (ItemRoleNameBinding) bind(component, view, R.layout.item_role_name);
  }
}
