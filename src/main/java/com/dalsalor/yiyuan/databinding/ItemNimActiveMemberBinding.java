/*
 * Base binding for item_nim_active_member that holds one untyped item and no view fields. The
 * subclass implements setItem, and getItem returns the stored value. The inflate and bind
 * overloads reach the data binding library with this layout id, filling in the default component
 * when none is given.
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
 * Base binding for item_nim_active_member.
 */
public abstract class ItemNimActiveMemberBinding extends ViewDataBinding {
  @Nullable
  protected Object mItem;

  /**
   * With no view fields, only the root and field count reach the library here.
   */
  protected ItemNimActiveMemberBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setItem(@Nullable Object item);

  @Nullable
  public Object getItem() {
    return mItem;
  }

  @NonNull
  public static ItemNimActiveMemberBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With a parent and attachToRoot false, the root takes the parent's layout params but is not
    // added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemNimActiveMemberBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemNimActiveMemberBinding>inflateInternal(inflater, R.layout.item_nim_active_member, root, attachToRoot, component);
  }

  @NonNull
  public static ItemNimActiveMemberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemNimActiveMemberBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemNimActiveMemberBinding>inflateInternal(inflater, R.layout.item_nim_active_member, null, false, component);
  }

  public static ItemNimActiveMemberBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemNimActiveMemberBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of this layout for the cast to hold.
    return (ItemNimActiveMemberBinding) bind(component, view, R.layout.item_nim_active_member);
  }
}
