/*
 * Declares the binding type for the reserve bind-tip dialog: five views held as final fields and
 * two Boolean variables, bindPhone and hasBindWechat. The getters return the stored values while
 * the setters are abstract, so storing and refreshing on change belong to the subclass. Every
 * inflate and bind overload ends in ViewDataBinding with this layout id, using
 * DataBindingUtil.getDefaultComponent() where no component is passed.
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

import com.norteria.yiyuan.R;

/**
 * Base binding for dialog_reserve_bind_tip.
 */
public abstract class DialogReserveBindTipBinding extends ViewDataBinding {
  @NonNull
  public final TextView bindPhoneButton;

  @NonNull
  public final TextView closeButton;

  /**
   * Typed as a plain View, unlike the other four fields, so only View methods are available on it
   * without a cast.
   */
  @NonNull
  public final View setOnClickListener;

  @NonNull
  public final TextView tipText;

  @NonNull
  public final TextView wechatButton;

  /**
   * A boxed Boolean, so besides true and false it may be null, which is its value until a setter
   * stores something.
   */
  @Nullable
  protected Boolean mBindPhone;

  @Nullable
  protected Boolean mHasBindWechat;

  /**
   * The subclass must pass the views in this parameter order; _localFieldCount goes unchanged to
   * ViewDataBinding.
   */
  protected DialogReserveBindTipBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView bindPhoneButton, TextView closeButton, View setOnClickListener, TextView tipText, TextView wechatButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bindPhoneButton = bindPhoneButton;
    this.closeButton = closeButton;
    this.setOnClickListener = setOnClickListener;
    this.tipText = tipText;
    this.wechatButton = wechatButton;
  }

  public abstract void setBindPhone(@Nullable Boolean bindPhone);

  @Nullable
  public Boolean getBindPhone() {
    return mBindPhone;
  }

  public abstract void setHasBindWechat(@Nullable Boolean hasBindWechat);

  @Nullable
  public Boolean getHasBindWechat() {
    return mHasBindWechat;
  }

  /**
   * The overloads without a component argument fill in the default component; the deprecated ones
   * take it explicitly.
   */
  @NonNull
  public static DialogReserveBindTipBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogReserveBindTipBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogReserveBindTipBinding>inflateInternal(inflater, R.layout.dialog_reserve_bind_tip, root, attachToRoot, component);
  }

  @NonNull
  public static DialogReserveBindTipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogReserveBindTipBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<DialogReserveBindTipBinding>inflateInternal(inflater, R.layout.dialog_reserve_bind_tip, null, false, component);
  }

  public static DialogReserveBindTipBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogReserveBindTipBinding bind(@NonNull View view, @Nullable Object component) {
    // Delegates to ViewDataBinding.bind with this layout id and casts the result to this type.
    return (DialogReserveBindTipBinding) bind(component, view, R.layout.dialog_reserve_bind_tip);
  }
}
