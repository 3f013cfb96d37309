/*
 * Declares the data-binding class for item_balance_voucher_detail: one TextView plus a bindable
 * FaceVoucherUseDetailBean variable whose setter a concrete subclass provides. inflate resolves
 * that subclass from the layout id through ViewDataBinding.inflateInternal, using the default
 * component unless one is given.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalsalor.yiyuan.bean.voucher.FaceVoucherUseDetailBean;
import com.norteria.yiyuan.R;

@SuppressWarnings("unused")
public abstract class ItemBalanceVoucherDetailBinding extends ViewDataBinding {
  @NonNull
  public final TextView detailText;

  /**
   * Backing field for the voucherUseDetail variable; the setter below accepts null.
   */
  @Bindable
  public FaceVoucherUseDetailBean mVoucherUseDetail;

  public ItemBalanceVoucherDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView detailText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.detailText = detailText;
  }

  public abstract void setVoucherUseDetail(@Nullable FaceVoucherUseDetailBean voucherUseDetail);

  @NonNull
  public static ItemBalanceVoucherDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to the app-wide default component, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemBalanceVoucherDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemBalanceVoucherDetailBinding>inflateInternal(inflater, R.layout.item_balance_voucher_detail, root, attachToRoot, component);
  }
}
