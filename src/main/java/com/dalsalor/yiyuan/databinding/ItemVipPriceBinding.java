/*
 * Abstract data-binding base for item_vip_price. It exposes the row's LinearLayout and its name
 * and price TextViews, and it holds two variables, isTop and item. The setters are abstract and
 * the getters read the protected fields directly. The static factories inflate or bind with the
 * item_vip_price layout id, and the concrete subclass comes back from ViewDataBinding.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norteria.yiyuan.R;

/**
 * Base binding for item_vip_price.
 */
public abstract class ItemVipPriceBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout itemLayout;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView priceText;

  /**
   * Boxed, so it can be null. ItemVipPriceBindingImpl stores it without using it in any binding.
   */
  @Nullable
  protected Boolean mIsTop;

  /**
   * Typed as Object. ItemVipPriceBindingImpl reads level and condition from it only when it is a
   * GameInfoResult.DataBean.VipListBean.
   */
  @Nullable
  protected Object mItem;

  /**
   * The three views come from the subclass's bindings array, in slot order 1, 2, 3.
   */
  protected ItemVipPriceBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout itemLayout, TextView nameText, TextView priceText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemLayout = itemLayout;
    this.nameText = nameText;
    this.priceText = priceText;
  }

  /**
   * The getter below returns whatever this setter last stored, and null before that.
   */
  public abstract void setIsTop(@Nullable Boolean isTop);

  @Nullable
  public Boolean getIsTop() {
    return mIsTop;
  }

  /**
   * In ItemVipPriceBindingImpl, calling this sets a dirty bit and requests a rebind, so the two
   * text views refresh on the next pass.
   */
  public abstract void setItem(@Nullable Object item);

  @Nullable
  public Object getItem() {
    return mItem;
  }

  @NonNull
  public static ItemVipPriceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemVipPriceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With a non-null root and attachToRoot false, root only supplies layout parameters for the
    // new view.
    return ViewDataBinding.<ItemVipPriceBinding>inflateInternal(inflater, R.layout.item_vip_price, root, attachToRoot, component);
  }

  @NonNull
  public static ItemVipPriceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemVipPriceBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemVipPriceBinding>inflateInternal(inflater, R.layout.item_vip_price, null, false, component);
  }

  public static ItemVipPriceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemVipPriceBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an item_vip_price layout, because the binding class is chosen
    // from that layout id.
    return (ItemVipPriceBinding) bind(component, view, R.layout.item_vip_price);
  }
}
