/*
 * Abstract binding for include_red_envelope_voucher. It exposes a clickable area, typed as View,
 * and a value TextView, both assigned once by the subclass's constructor. Static factories either
 * inflate the layout or attach a binding to a view that already exists. The overloads without a
 * component forward with DataBindingUtil's default component to the deprecated overloads, which
 * call ViewDataBinding with R.layout.include_red_envelope_voucher.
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
 * Base binding for include_red_envelope_voucher.
 */
public abstract class IncludeRedEnvelopeVoucherBinding extends ViewDataBinding {
  @NonNull
  public final View clickArea;

  @NonNull
  public final TextView tvValue;

  protected IncludeRedEnvelopeVoucherBinding(Object _bindingComponent, View _root, int _localFieldCount, View clickArea, TextView tvValue) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clickArea = clickArea;
    // Final references set only here, so both views are ready as soon as the binding exists.
    this.tvValue = tvValue;
  }

  @NonNull
  public static IncludeRedEnvelopeVoucherBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Forwards with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static IncludeRedEnvelopeVoucherBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates include_red_envelope_voucher under root and attaches it only when attachToRoot is
    // true.
    return ViewDataBinding.<IncludeRedEnvelopeVoucherBinding>inflateInternal(inflater, R.layout.include_red_envelope_voucher, root, attachToRoot, component);
  }

  @NonNull
  public static IncludeRedEnvelopeVoucherBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static IncludeRedEnvelopeVoucherBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates without a parent. The caller adds the returned root to a hierarchy.
    return ViewDataBinding.<IncludeRedEnvelopeVoucherBinding>inflateInternal(inflater, R.layout.include_red_envelope_voucher, null, false, component);
  }

  public static IncludeRedEnvelopeVoucherBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static IncludeRedEnvelopeVoucherBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for a view inflated from include_red_envelope_voucher. The cast assumes
    // that the binding is of this type.
    return (IncludeRedEnvelopeVoucherBinding) bind(component, view, R.layout.include_red_envelope_voucher);
  }
}
