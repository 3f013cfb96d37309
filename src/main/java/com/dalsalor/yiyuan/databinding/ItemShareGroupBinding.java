/*
 * Abstract data-binding base for item_share_group that holds a single untyped groupInfo variable
 * and no view fields. The inflate and bind overloads without a component fall back to
 * DataBindingUtil's default component. The overloads that take a component hand the layout id to
 * ViewDataBinding, which creates the concrete binding. getGroupInfo reads back whatever the
 * subclass's setGroupInfo stored.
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
 * Base binding for item_share_group.
 */
public abstract class ItemShareGroupBinding extends ViewDataBinding {
  /**
   * Set only through setGroupInfo, and null until then.
   */
  @Nullable
  protected Object mGroupInfo;

  protected ItemShareGroupBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Each concrete subclass decides how the value is stored and whether any view is refreshed.
   */
  public abstract void setGroupInfo(@Nullable Object groupInfo);

  @Nullable
  public Object getGroupInfo() {
    return mGroupInfo;
  }

  @NonNull
  public static ItemShareGroupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemShareGroupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // root is attached only when attachToRoot is true; either way the binding returned wraps the
    // inflated layout.
    return ViewDataBinding.<ItemShareGroupBinding>inflateInternal(inflater, R.layout.item_share_group, root, attachToRoot, component);
  }

  @NonNull
  public static ItemShareGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemShareGroupBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemShareGroupBinding>inflateInternal(inflater, R.layout.item_share_group, null, false, component);
  }

  public static ItemShareGroupBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemShareGroupBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the binding that the library resolves for item_share_group, so the view passed in must
    // come from that layout.
    return (ItemShareGroupBinding) bind(component, view, R.layout.item_share_group);
  }
}
