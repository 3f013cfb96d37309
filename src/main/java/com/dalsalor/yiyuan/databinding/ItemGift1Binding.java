/*
 * Declares the binding type for item_gift1. It exposes actionButton and a GiftEntity variable,
 * plus inflate and bind factories. Factories without a component default to DataBindingUtil's
 * component and forward to overloads that pass R.layout.item_gift1 to ViewDataBinding. The
 * subclass implements setEntity, and getEntity returns whatever the entity field holds.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import com.dalsalor.yiyuan.bean.gift.GiftEntity;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norteria.yiyuan.R;

/**
 * Base binding for item_gift1.
 */
public abstract class ItemGift1Binding extends ViewDataBinding {
  @NonNull
  public final TextView actionButton;

  /**
   * Read by getEntity and left to the subclass's setEntity to fill.
   */
  @Nullable
  protected GiftEntity entity;

  protected ItemGift1Binding(Object _bindingComponent, View _root, int _localFieldCount, TextView actionButton) {
    super(_bindingComponent, _root, _localFieldCount);
    // actionButton is the only view this base class keeps a field for.
    this.actionButton = actionButton;
  }

  /**
   * Implementations must write the entity field, or getEntity keeps returning the old value.
   */
  public abstract void setEntity(@Nullable GiftEntity entity);

  @Nullable
  public GiftEntity getEntity() {
    return entity;
  }

  @NonNull
  public static ItemGift1Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemGift1Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the new view to root. With false, root only lends layout params.
    return ViewDataBinding.<ItemGift1Binding>inflateInternal(inflater, R.layout.item_gift1, root, attachToRoot, component);
  }

  @NonNull
  public static ItemGift1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemGift1Binding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so the view is inflated without a container's layout params.
    return ViewDataBinding.<ItemGift1Binding>inflateInternal(inflater, R.layout.item_gift1, null, false, component);
  }

  public static ItemGift1Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemGift1Binding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from item_gift1.
    return (ItemGift1Binding) bind(component, view, R.layout.item_gift1);
  }
}
