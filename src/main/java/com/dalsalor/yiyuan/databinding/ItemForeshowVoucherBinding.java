/*
 * Declares the data-binding class for item_foreshow_voucher: eight view fields filled by a
 * concrete subclass, three bindable variables with abstract setters, and inflate methods that
 * resolve the concrete class from the layout id. Callers set the voucher, its item state and the
 * status icon through those setters. How those values reach the views is left to the subclass.
 */
package com.dalsalor.yiyuan.databinding;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalsalor.yiyuan.bean.voucher.VoucherBase;
import com.norteria.yiyuan.R;

import voucheritem.VoucherItemState;

@SuppressWarnings("unused")
public abstract class ItemForeshowVoucherBinding extends ViewDataBinding {
  /**
   * Set from the constructor's root parameter, not from _root, which is the tree handed to the
   * base class.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final TextView tagText;

  @NonNull
  public final TextView descText;

  /**
   * Each bindable variable has a matching abstract setter below, and all three setters accept
   * null.
   */
  @Bindable
  public Drawable mStatusIcon;

  @Bindable
  public VoucherBase mVoucher;

  @Bindable
  public VoucherItemState mVoucherItemState;

  public ItemForeshowVoucherBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout root, Guideline guideline, LinearLayout container, TextView titleText,
      TextView priceText, TextView timeText, TextView tagText, TextView descText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.root = root;
    this.guideline = guideline;
    this.container = container;
    this.titleText = titleText;
    this.priceText = priceText;
    this.timeText = timeText;
    this.tagText = tagText;
    this.descText = descText;
  }

  public abstract void setStatusIcon(@Nullable Drawable statusIcon);

  public abstract void setVoucher(@Nullable VoucherBase voucher);

  public abstract void setVoucherItemState(@Nullable VoucherItemState voucherItemState);

  @NonNull
  public static ItemForeshowVoucherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default component, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemForeshowVoucherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // This deprecated overload still does the work for the three-argument inflate above.
    return ViewDataBinding.<ItemForeshowVoucherBinding>inflateInternal(inflater, R.layout.item_foreshow_voucher, root, attachToRoot, component);
  }
}
