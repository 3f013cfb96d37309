/*
 * Declares the binding type for the protocol-update dialog: a content text view and agree and
 * disagree buttons, held as final fields set once by the constructor. Every inflate overload
 * funnels into ViewDataBinding.inflateInternal with this layout, and both bind overloads go into
 * the library's bind with the same layout id. The overloads without a component argument supply
 * DataBindingUtil.getDefaultComponent().
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norteria.yiyuan.R;

/**
 * Base binding for dialog_protocol_update.
 */
public abstract class DialogProtocolUpdateBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvContent;

  @NonNull
  public final Button agreeButton;

  @NonNull
  public final Button disagreeButton;

  /**
   * _localFieldCount is passed straight to ViewDataBinding; the concrete subclass must supply the
   * views in exactly this parameter order.
   */
  protected DialogProtocolUpdateBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView tvContent, Button agreeButton, Button disagreeButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvContent = tvContent;
    this.agreeButton = agreeButton;
    this.disagreeButton = disagreeButton;
  }

  @NonNull
  public static DialogProtocolUpdateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogProtocolUpdateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogProtocolUpdateBinding>inflateInternal(inflater, R.layout.dialog_protocol_update, root, attachToRoot, component);
  }

  /**
   * Creates a detached view: the parent is null and attachToRoot is false, so the caller must add
   * the root where it is needed.
   */
  @NonNull
  public static DialogProtocolUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogProtocolUpdateBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<DialogProtocolUpdateBinding>inflateInternal(inflater, R.layout.dialog_protocol_update, null, false, component);
  }

  public static DialogProtocolUpdateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogProtocolUpdateBinding bind(@NonNull View view, @Nullable Object component) {
    // Delegates to ViewDataBinding.bind with this layout id and narrows the result to this type.
    return (DialogProtocolUpdateBinding) bind(component, view, R.layout.dialog_protocol_update);
  }
}
