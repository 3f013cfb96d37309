/*
 * Declares the abstract binding for the group member item, which exposes its name TextView and has
 * no variables. Every inflate overload ends in inflateInternal with the member layout id, and the
 * shorter ones add the default binding component. bind casts the binding the library finds for an
 * existing view, and a subclass supplies the concrete view lookup.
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
 * Base binding for nim_item_group_member.
 */
public abstract class NimItemGroupMemberBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView tvName;

  protected NimItemGroupMemberBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    // Set once here and final, so the field always points at the view mapped when the binding was
    // built.
    this.tvName = tvName;
  }

  @NonNull
  public static NimItemGroupMemberBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Gives the same result as the four-argument form called with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static NimItemGroupMemberBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<NimItemGroupMemberBinding>inflateInternal(inflater, R.layout.nim_item_group_member, root, attachToRoot, component);
  }

  @NonNull
  public static NimItemGroupMemberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static NimItemGroupMemberBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With a null root no parent layout parameters are applied and the view is left unattached.
    return ViewDataBinding.<NimItemGroupMemberBinding>inflateInternal(inflater, R.layout.nim_item_group_member, null, false, component);
  }

  public static NimItemGroupMemberBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NimItemGroupMemberBinding bind(@NonNull View view, @Nullable Object component) {
    return (NimItemGroupMemberBinding) bind(component, view, R.layout.nim_item_group_member);
  }
}
