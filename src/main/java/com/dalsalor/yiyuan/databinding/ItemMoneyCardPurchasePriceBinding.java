/*
 * Holds direct references to the views of the money-card purchase price row, along with the
 * MoneyCardPurchaseBean bound to it. A caller gets an instance from one of the inflate methods,
 * which inflate the layout and return it typed as this class. Data is then supplied with
 * setPurchaseBean, which the concrete subclass implements to push the bean into the views.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalsalor.yiyuan.bean.moneycard.MoneyCardPurchaseBean;
import com.norteria.yiyuan.R;

public abstract class ItemMoneyCardPurchasePriceBinding extends ViewDataBinding {
  @NonNull
  public final Space spacer;

  @NonNull
  public final TextView originalPriceText;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView discountText;

  @NonNull
  public final TextView subText;

  @NonNull
  public final TextView buyText;

  @NonNull
  public final View divider;

  /**
   * The layout expressions read this bean. Its setter is declared abstract below, so the concrete
   * subclass decides how an assignment refreshes the views.
   */
  @Bindable
  public MoneyCardPurchaseBean mPurchaseBean;

  public ItemMoneyCardPurchasePriceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Space spacer, TextView originalPriceText, TextView priceText, TextView titleText,
      TextView discountText, TextView subText, TextView buyText, View divider) {
    // Passes the root view and the count of observed local fields to ViewDataBinding, which sizes
    // its observer slots from that count. The view fields are assigned afterwards.
    super(_bindingComponent, _root, _localFieldCount);
    this.spacer = spacer;
    this.originalPriceText = originalPriceText;
    this.priceText = priceText;
    this.titleText = titleText;
    this.discountText = discountText;
    this.subText = subText;
    this.buyText = buyText;
    this.divider = divider;
  }

  public abstract void setPurchaseBean(@Nullable MoneyCardPurchaseBean purchaseBean);

  @NonNull
  public static ItemMoneyCardPurchasePriceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the process-wide default binding component, which is null when none was registered with
    // DataBindingUtil.setDefaultComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemMoneyCardPurchasePriceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.item_money_card_purchase_price. With attachToRoot true and a non-null
    // root, the new view is added to root; otherwise root only supplies layout parameters.
    return ViewDataBinding.<ItemMoneyCardPurchasePriceBinding>inflateInternal(inflater, R.layout.item_money_card_purchase_price, root, attachToRoot, component);
  }
}
