/*
 * Gives typed access to the picker dialog's three views: a PickerView and two TextViews, one to
 * confirm and one to cancel. Every inflate and bind overload ends in ViewDataBinding with layout
 * dialog_choice_mode_picker. The overloads that take no component pass DataBindingUtil's default
 * component to the deprecated ones, which do the work. The concrete subclass maps the views and
 * hands them to the protected constructor.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import top.defaults.view.PickerView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norteria.yiyuan.R;

/**
 * Base binding for dialog_choice_mode_picker.
 */
public abstract class DialogChoiceModePickerBinding extends ViewDataBinding {
  @NonNull
  public final PickerView picker;

  @NonNull
  public final TextView confirmButton;

  @NonNull
  public final TextView cancelButton;

  /**
   * Only a subclass can call this. It passes views already found in the inflated layout, in this
   * parameter order.
   */
  protected DialogChoiceModePickerBinding(Object _bindingComponent, View _root, int _localFieldCount, PickerView picker, TextView confirmButton, TextView cancelButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.picker = picker;
    this.confirmButton = confirmButton;
    this.cancelButton = cancelButton;
  }

  @NonNull
  public static DialogChoiceModePickerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates with the default component, so the inflation itself happens in one overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogChoiceModePickerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns the binding created for it. When
    // attachToRoot is true, the new view is added to root.
    return ViewDataBinding.<DialogChoiceModePickerBinding>inflateInternal(inflater, R.layout.dialog_choice_mode_picker, root, attachToRoot, component);
  }

  @NonNull
  public static DialogChoiceModePickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogChoiceModePickerBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes a null parent and false, so the inflated root gets no layout params from a parent and
    // stays detached.
    return ViewDataBinding.<DialogChoiceModePickerBinding>inflateInternal(inflater, R.layout.dialog_choice_mode_picker, null, false, component);
  }

  public static DialogChoiceModePickerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogChoiceModePickerBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind looks the binding up by layout id. The cast assumes the view was inflated from
    // this layout.
    return (DialogChoiceModePickerBinding) bind(component, view, R.layout.dialog_choice_mode_picker);
  }
}
