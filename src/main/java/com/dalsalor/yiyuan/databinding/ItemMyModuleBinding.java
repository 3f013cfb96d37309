/*
 * Base type for the my-module item, exposing a single RecyclerView field, rv, plus static inflate
 * and bind helpers. The helpers without a component add DataBindingUtil's default one and forward
 * to the deprecated overloads. Those pass the item_my_module layout id to ViewDataBinding.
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
 * Base binding for item_my_module.
 */
public abstract class ItemMyModuleBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rv;

  /**
   * rv comes from the subclass's view mapping and is stored final.
   */
  protected ItemMyModuleBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView rv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rv = rv;
  }

  @NonNull
  public static ItemMyModuleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Default component filled in; root and attachToRoot pass through.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemMyModuleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // root lends layout params and, with attachToRoot true, becomes the parent.
    return ViewDataBinding.<ItemMyModuleBinding>inflateInternal(inflater, R.layout.item_my_module, root, attachToRoot, component);
  }

  @NonNull
  public static ItemMyModuleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemMyModuleBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent and no attach, so the caller adds the returned root view itself.
    return ViewDataBinding.<ItemMyModuleBinding>inflateInternal(inflater, R.layout.item_my_module, null, false, component);
  }

  public static ItemMyModuleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemMyModuleBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from item_my_module.
    return (ItemMyModuleBinding) bind(component, view, R.layout.item_my_module);
  }
}
