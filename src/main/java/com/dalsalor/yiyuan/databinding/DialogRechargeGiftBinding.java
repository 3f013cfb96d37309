/*
 * Declares the binding type for the recharge gift dialog: a value text, a cancel text and a
 * confirm text, plus a listener variable of type RechargeGiftDialog.Listener. The setter is
 * abstract, so the subclass decides how setting the listener wires the clicks; getListener returns
 * the stored reference. All inflate and bind overloads go through ViewDataBinding with this layout
 * id.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalsalor.yiyuan.dialog.RechargeGiftDialog;
import com.norteria.yiyuan.R;

/**
 * Base binding for dialog_recharge_gift.
 */
public abstract class DialogRechargeGiftBinding extends ViewDataBinding {
  @NonNull
  public final TextView value;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  /**
   * Null until setListener is called; while it is null, the subclass leaves the cancel and confirm
   * texts without click handlers.
   */
  @Nullable
  protected RechargeGiftDialog.Listener mListener;

  protected DialogRechargeGiftBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView value,
      TextView tvCancel, TextView tvConfirm) {
    super(_bindingComponent, _root, _localFieldCount);
    this.value = value;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
  }

  /**
   * Callers set the listener through this method; the subclass does not accept it through
   * setVariable.
   */
  public abstract void setListener(@Nullable RechargeGiftDialog.Listener listener);

  @Nullable
  public RechargeGiftDialog.Listener getListener() {
    return mListener;
  }

  @NonNull
  public static DialogRechargeGiftBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogRechargeGiftBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogRechargeGiftBinding>inflateInternal(inflater, R.layout.dialog_recharge_gift, root, attachToRoot, component);
  }

  @NonNull
  public static DialogRechargeGiftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Uses a null parent and attachToRoot false, so the returned root is detached.
   */
  @Deprecated
  @NonNull
  public static DialogRechargeGiftBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<DialogRechargeGiftBinding>inflateInternal(inflater, R.layout.dialog_recharge_gift, null, false, component);
  }

  public static DialogRechargeGiftBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogRechargeGiftBinding bind(@NonNull View view, @Nullable Object component) {
    // Narrows the library's result to this type.
    return (DialogRechargeGiftBinding) bind(component, view, R.layout.dialog_recharge_gift);
  }
}
