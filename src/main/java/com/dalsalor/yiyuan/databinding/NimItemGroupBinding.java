/*
 * Declares the abstract binding for the group item layout. It exposes the mapped RecyclerView and
 * keeps two variables, a divider visibility flag and a room name, whose setters a subclass
 * supplies. Every inflate overload ends in inflateInternal with the group layout id, and the
 * shorter forms only add the default binding component. bind casts the binding found for an
 * existing view.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.recyclerview.widget.RecyclerView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norteria.yiyuan.R;

/**
 * Base binding for nim_item_group.
 */
public abstract class NimItemGroupBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @Nullable
  protected Boolean mDividerVisible;

  @Nullable
  protected Object mRoomName;

  protected NimItemGroupBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    // Supplied by the subclass, which takes it from slot 1 of its mapped views.
    this.recyclerView = recyclerView;
  }

  public abstract void setDividerVisible(@Nullable Boolean dividerVisible);

  @Nullable
  public Boolean getDividerVisible() {
    return mDividerVisible;
  }

  public abstract void setRoomName(@Nullable Object roomName);

  @Nullable
  public Object getRoomName() {
    return mRoomName;
  }

  @NonNull
  public static NimItemGroupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static NimItemGroupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<NimItemGroupBinding>inflateInternal(inflater, R.layout.nim_item_group, root, attachToRoot, component);
  }

  @NonNull
  public static NimItemGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static NimItemGroupBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<NimItemGroupBinding>inflateInternal(inflater, R.layout.nim_item_group, null, false, component);
  }

  public static NimItemGroupBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NimItemGroupBinding bind(@NonNull View view, @Nullable Object component) {
    return (NimItemGroupBinding) bind(component, view, R.layout.nim_item_group);
  }
}
