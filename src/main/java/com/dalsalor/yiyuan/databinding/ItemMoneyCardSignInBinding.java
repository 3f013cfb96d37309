/*
 * Base type for the sign-in money-card item; it holds no view fields or variables, only static
 * inflate and bind entry points. The overloads without a component fill in DataBindingUtil's
 * default component and forward to the deprecated overloads. Those pass the
 * item_money_card_sign_in layout id to ViewDataBinding's internal inflate or bind.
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
 * Base binding for item_money_card_sign_in.
 */
public abstract class ItemMoneyCardSignInBinding extends ViewDataBinding {
  /**
   * The local field count goes straight to ViewDataBinding; the Impl passes 0, as it watches no
   * observable fields.
   */
  protected ItemMoneyCardSignInBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ItemMoneyCardSignInBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Supplies the default component so callers need not hold one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemMoneyCardSignInBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // LayoutInflater uses root for layout params and, when attachToRoot is true, also adds the new
    // view to it.
    return ViewDataBinding.<ItemMoneyCardSignInBinding>inflateInternal(inflater, R.layout.item_money_card_sign_in, root, attachToRoot, component);
  }

  @NonNull
  public static ItemMoneyCardSignInBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemMoneyCardSignInBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent and no attach, the inflated root gets no layout params from a parent here.
    return ViewDataBinding.<ItemMoneyCardSignInBinding>inflateInternal(inflater, R.layout.item_money_card_sign_in, null, false, component);
  }

  public static ItemMoneyCardSignInBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemMoneyCardSignInBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from item_money_card_sign_in.
    return (ItemMoneyCardSignInBinding) bind(component, view, R.layout.item_money_card_sign_in);
  }
}
