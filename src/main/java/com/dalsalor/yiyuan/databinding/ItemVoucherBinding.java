/*
 * Abstract data-binding base for item_voucher. It holds two variables, a VoucherBase voucher and a
 * DownloadCallback, and declares no view fields. The setters are abstract and the getters read the
 * protected fields directly. The static factories inflate or bind with the item_voucher layout id
 * and return the concrete subclass that ViewDataBinding creates.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import app.common.core.feature.callback.download.DownloadCallback;
import com.dalsalor.yiyuan.bean.voucher.VoucherBase;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norteria.yiyuan.R;

/**
 * Base binding for item_voucher.
 */
public abstract class ItemVoucherBinding extends ViewDataBinding {
  /**
   * Null until something assigns it, and getVoucher returns null in that case.
   */
  @Nullable
  protected VoucherBase mVoucher;

  /**
   * Null until assigned, and getDownloadCallback returns it as stored.
   */
  @Nullable
  protected DownloadCallback mDownloadCallback;

  /**
   * _localFieldCount is passed up unchanged, and the base class uses it to size its
   * observable-field tracking.
   */
  protected ItemVoucherBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Abstract: whatever the subclass does with the new value decides whether views refresh.
   */
  public abstract void setVoucher(@Nullable VoucherBase voucher);

  @Nullable
  public VoucherBase getVoucher() {
    return mVoucher;
  }

  /**
   * Abstract like setVoucher; the getter below reads the field and does not call this setter.
   */
  public abstract void setDownloadCallback(@Nullable DownloadCallback downloadCallback);

  @Nullable
  public DownloadCallback getDownloadCallback() {
    return mDownloadCallback;
  }

  @NonNull
  public static ItemVoucherBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemVoucherBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With a non-null root and attachToRoot false, the new view only takes root's layout
    // parameters and is not added to it.
    return ViewDataBinding.<ItemVoucherBinding>inflateInternal(inflater, R.layout.item_voucher, root, attachToRoot, component);
  }

  @NonNull
  public static ItemVoucherBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemVoucherBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent, so no layout parameters come from one and the view is never attached.
    return ViewDataBinding.<ItemVoucherBinding>inflateInternal(inflater, R.layout.item_voucher, null, false, component);
  }

  public static ItemVoucherBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemVoucherBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an item_voucher layout, since the binding class is chosen from
    // that layout id.
    return (ItemVoucherBinding) bind(component, view, R.layout.item_voucher);
  }
}
