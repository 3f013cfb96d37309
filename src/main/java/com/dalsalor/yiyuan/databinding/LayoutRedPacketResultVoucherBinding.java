/*
 * Abstract data-binding type for layout_red_packet_result_voucher that exposes one LinearLayout
 * and five text views. It declares no variables, so callers fill the text views themselves after
 * inflating. All factories funnel into ViewDataBinding: inflate goes through inflateInternal with
 * this layout id, and bind wraps an existing view. The overloads without a component argument pass
 * the default component from DataBindingUtil.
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
 * Base type for the layout_red_packet_result_voucher data binding: a voucher won from a red packet.
 */
public abstract class LayoutRedPacketResultVoucherBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout rootLayout;
  @NonNull
  public final TextView tvArriveMoney;
  @NonNull
  public final TextView tvMinusMoney;
  @NonNull
  public final TextView tvVoucherName;
  @NonNull
  public final TextView tvVoucherTime;
  @NonNull
  public final TextView tvVoucherType;

  /**
   * The subclass hands the mapped views over in this fixed order, so the parameter order must
   * match the one it uses.
   */
  protected LayoutRedPacketResultVoucherBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout rootLayout,
      TextView tvArriveMoney,
      TextView tvMinusMoney,
      TextView tvVoucherName,
      TextView tvVoucherTime,
      TextView tvVoucherType) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.tvArriveMoney = tvArriveMoney;
    this.tvMinusMoney = tvMinusMoney;
    this.tvVoucherName = tvVoucherName;
    this.tvVoucherTime = tvVoucherTime;
    this.tvVoucherType = tvVoucherType;
  }

  @NonNull
  public static LayoutRedPacketResultVoucherBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Supplies the app-wide default component and defers to the deprecated overload that does the
    // inflating.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutRedPacketResultVoucherBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutRedPacketResultVoucherBinding>inflateInternal(inflater, R.layout.layout_red_packet_result_voucher, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutRedPacketResultVoucherBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutRedPacketResultVoucherBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Detached inflation with a null parent and false, so the caller must add getRoot() to a
    // parent itself.
    return ViewDataBinding.<LayoutRedPacketResultVoucherBinding>inflateInternal(inflater, R.layout.layout_red_packet_result_voucher, null, false, component);
  }

  public static LayoutRedPacketResultVoucherBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutRedPacketResultVoucherBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id decides which binding the library builds; the cast narrows it to this base
    // type.
    return (LayoutRedPacketResultVoucherBinding)bind(component, view, R.layout.layout_red_packet_result_voucher);
  }
}
