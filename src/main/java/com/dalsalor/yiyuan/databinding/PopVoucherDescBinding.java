/*
 * Declares the data binding for pop_voucher_desc: the contentLayout view plus a callback of any
 * type and a title string, whose setters a subclass supplies. The getters return the stored
 * values, and null until they are set. Overloads without a component use the default component
 * from DataBindingUtil. All of them end in ViewDataBinding.inflateInternal or bind with this
 * layout's ID.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norteria.yiyuan.R;

/**
 * Base binding for pop_voucher_desc.
 */
public abstract class PopVoucherDescBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout contentLayout;

  /**
   * Typed as Object, so nothing here limits what a caller stores as the callback.
   */
  @Nullable
  protected Object mCallback;

  @Nullable
  protected String mTitle;

  protected PopVoucherDescBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout contentLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentLayout = contentLayout;
  }

  public abstract void setCallback(@Nullable Object callback);

  @Nullable
  public Object getCallback() {
    return mCallback;
  }

  public abstract void setTitle(@Nullable String title);

  @Nullable
  public String getTitle() {
    return mTitle;
  }

  @NonNull
  public static PopVoucherDescBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // true adds the inflated root to root; false only takes layout parameters from it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PopVoucherDescBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PopVoucherDescBinding>inflateInternal(inflater, R.layout.pop_voucher_desc, root, attachToRoot, component);
  }

  @NonNull
  public static PopVoucherDescBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PopVoucherDescBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no container, the root gets no parent layout parameters and the caller attaches it.
    return ViewDataBinding.<PopVoucherDescBinding>inflateInternal(inflater, R.layout.pop_voucher_desc, null, false, component);
  }

  public static PopVoucherDescBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PopVoucherDescBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from pop_voucher_desc.
    return (PopVoucherDescBinding) bind(component, view, R.layout.pop_voucher_desc);
  }
}
