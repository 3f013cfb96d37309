/*
 * Gives typed access to the dialog_single_title layout, with a cancel button, a confirm button and
 * a title text view. It has no variables. The subclass passes the three TextViews through the
 * protected constructor. The inflate and bind overloads fetch the default component when none is
 * given and delegate to ViewDataBinding with R.layout.dialog_single_title.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norteria.yiyuan.R;

/**
 * Base binding for dialog_single_title.
 */
public abstract class DialogSingleTitleBinding extends ViewDataBinding {
  /**
   * The buttons are TextViews, so click handling is attached by the caller on these fields.
   */
  @NonNull
  public final TextView cancelButton;

  @NonNull
  public final TextView confirmButton;

  @NonNull
  public final TextView titleText;

  /**
   * The three views are assigned in parameter order: cancel, confirm, title.
   */
  protected DialogSingleTitleBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView cancelButton, TextView confirmButton, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelButton = cancelButton;
    this.confirmButton = confirmButton;
    this.titleText = titleText;
  }

  @NonNull
  public static DialogSingleTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogSingleTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Uses the generic inflateInternal, so the result is already typed as this class.
    return ViewDataBinding.<DialogSingleTitleBinding>inflateInternal(inflater, R.layout.dialog_single_title, root, attachToRoot, component);
  }

  @NonNull
  public static DialogSingleTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogSingleTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Creates the binding without a parent. attachToRoot is false, so the root is not added
    // anywhere.
    return ViewDataBinding.<DialogSingleTitleBinding>inflateInternal(inflater, R.layout.dialog_single_title, null, false, component);
  }

  public static DialogSingleTitleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogSingleTitleBinding bind(@NonNull View view, @Nullable Object component) {
    // The component comes first in the library's protected bind; this public overload only
    // reorders the arguments.
    return (DialogSingleTitleBinding) bind(component, view, R.layout.dialog_single_title);
  }
}
