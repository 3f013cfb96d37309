/*
 * Abstract base for the item_head_frame_dress binding; it exposes no views or variables of its
 * own. Each static inflate and bind overload resolves to ViewDataBinding with this layout's id.
 * The overloads without a component argument pass DataBindingUtil's default component.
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
 * Base binding for item_head_frame_dress.
 */
public abstract class ItemHeadFrameDressBinding extends ViewDataBinding {
  protected ItemHeadFrameDressBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ItemHeadFrameDressBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Passes the default component on; inflateInternal builds the tree and returns the binding for
    // this layout.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemHeadFrameDressBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemHeadFrameDressBinding>inflateInternal(inflater, R.layout.item_head_frame_dress, root, attachToRoot, component);
  }

  @NonNull
  public static ItemHeadFrameDressBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attach.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemHeadFrameDressBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With a null parent and false, the root is created detached.
    return ViewDataBinding.<ItemHeadFrameDressBinding>inflateInternal(inflater, R.layout.item_head_frame_dress, null, false, component);
  }

  public static ItemHeadFrameDressBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemHeadFrameDressBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for this layout id on an already inflated view; the cast holds only
    // when the view came from item_head_frame_dress.
    return (ItemHeadFrameDressBinding) bind(component, view, R.layout.item_head_frame_dress);
  }
}
