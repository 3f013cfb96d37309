/*
 * Gives typed access to the dialog_set_signature layout. The layout declares no view fields or
 * variables, so the class only creates bindings. The overloads without a component look up the
 * default component and pass it to the overloads that take one. Those overloads inflate
 * R.layout.dialog_set_signature through ViewDataBinding, or bind a view that is already inflated.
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
 * Base binding for dialog_set_signature.
 */
public abstract class DialogSetSignatureBinding extends ViewDataBinding {
  protected DialogSetSignatureBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static DialogSetSignatureBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // The default component is whatever was last set on DataBindingUtil and may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogSetSignatureBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogSetSignatureBinding>inflateInternal(inflater, R.layout.dialog_set_signature, root, attachToRoot, component);
  }

  @NonNull
  public static DialogSetSignatureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogSetSignatureBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so the root element's layout parameters are not resolved against any
    // container.
    return ViewDataBinding.<DialogSetSignatureBinding>inflateInternal(inflater, R.layout.dialog_set_signature, null, false, component);
  }

  public static DialogSetSignatureBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogSetSignatureBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id is passed so the library can check that the view came from this layout before
    // building the binding.
    return (DialogSetSignatureBinding) bind(component, view, R.layout.dialog_set_signature);
  }
}
