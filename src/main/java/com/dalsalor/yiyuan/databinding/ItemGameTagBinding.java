/*
 * Abstract data-binding base for item_game_tag that holds one OrderType variable and no views
 * found by ID. Subclasses implement setItem to store mItem and trigger a rebind, while getItem
 * returns the stored value. The static factories inflate or bind the layout through the
 * ViewDataBinding helpers, and the short overloads supply DataBindingUtil.getDefaultComponent().
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalsalor.yiyuan.bean.details.OrderType;
import com.norteria.yiyuan.R;

/**
 * Base binding for item_game_tag.
 */
public abstract class ItemGameTagBinding extends ViewDataBinding {
  /**
   * Null until a subclass's setItem stores a value; getItem returns it unchanged.
   */
  @Nullable
  protected OrderType mItem;

  /**
   * Takes no views, so the tag text is reached only through a subclass field.
   */
  protected ItemGameTagBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setItem(@Nullable OrderType item);

  @Nullable
  public OrderType getItem() {
    return mItem;
  }

  @NonNull
  public static ItemGameTagBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemGameTagBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemGameTagBinding>inflateInternal(inflater, R.layout.item_game_tag, root, attachToRoot, component);
  }

  @NonNull
  public static ItemGameTagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemGameTagBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemGameTagBinding>inflateInternal(inflater, R.layout.item_game_tag, null, false, component);
  }

  public static ItemGameTagBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemGameTagBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from item_game_tag.
    return (ItemGameTagBinding) bind(component, view, R.layout.item_game_tag);
  }
}
