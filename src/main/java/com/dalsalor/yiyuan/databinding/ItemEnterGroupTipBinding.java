/*
 * Abstract data-binding base for the item_enter_group_tip layout. Every factory ends in either
 * ViewDataBinding.inflateInternal or bind with that layout id. The shorter overloads add
 * DataBindingUtil's default component and delegate to the deprecated ones that take a component.
 * Subclasses supply the binding passes.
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
 * Base binding for item_enter_group_tip.
 */
public abstract class ItemEnterGroupTipBinding extends ViewDataBinding {
  protected ItemEnterGroupTipBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ItemEnterGroupTipBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Callers without a custom binding component use this overload; it fills in the default
    // component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemEnterGroupTipBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The inflated root is attached to root only when attachToRoot is true, so the binding's root
    // view is the layout's own top view either way.
    return ViewDataBinding.<ItemEnterGroupTipBinding>inflateInternal(inflater, R.layout.item_enter_group_tip, root, attachToRoot, component);
  }

  @NonNull
  public static ItemEnterGroupTipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemEnterGroupTipBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // The layout is inflated with no parent and without attaching, so the caller must add the root
    // view to a container itself.
    return ViewDataBinding.<ItemEnterGroupTipBinding>inflateInternal(inflater, R.layout.item_enter_group_tip, null, false, component);
  }

  public static ItemEnterGroupTipBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemEnterGroupTipBinding bind(@NonNull View view, @Nullable Object component) {
    // The framework resolves the binding for this layout id. The cast holds only if the view was
    // inflated from item_enter_group_tip.
    return (ItemEnterGroupTipBinding) bind(component, view, R.layout.item_enter_group_tip);
  }
}
