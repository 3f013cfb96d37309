/*
 * Serves as the abstract data-binding base for common_red_envelope_layout. Every inflate overload
 * ends in ViewDataBinding.inflateInternal with this layout id, and both bind overloads end in the
 * runtime's bind with the same id. The runtime chooses the concrete subclass. The overloads
 * without a component fill it in from DataBindingUtil.getDefaultComponent.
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
 * Base binding for common_red_envelope_layout.
 */
public abstract class CommonRedEnvelopeLayoutBinding extends ViewDataBinding {
  protected CommonRedEnvelopeLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    // _localFieldCount is the number of observable slots the subclass needs; it is passed on so
    // that the superclass can size its listener storage.
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static CommonRedEnvelopeLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Forwarding to the four-argument form keeps a single place that names the layout id for
    // parent-based inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CommonRedEnvelopeLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns the binding the runtime creates for it,
    // already cast to this base type.
    return ViewDataBinding.<CommonRedEnvelopeLayoutBinding>inflateInternal(inflater, R.layout.common_red_envelope_layout, root, attachToRoot, component);
  }

  @NonNull
  public static CommonRedEnvelopeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CommonRedEnvelopeLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<CommonRedEnvelopeLayoutBinding>inflateInternal(inflater, R.layout.common_red_envelope_layout, null, false, component);
  }

  public static CommonRedEnvelopeLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CommonRedEnvelopeLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The runtime looks up or creates the binding for this view and layout id; the cast holds
    // because that id maps to a subclass of this type.
    return (CommonRedEnvelopeLayoutBinding) bind(component, view, R.layout.common_red_envelope_layout);
  }
}
