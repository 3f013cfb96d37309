/*
 * Abstract base binding for dialog_select_account. It keeps four view references and one untyped
 * height variable that subclasses set. Its static factories inflate that layout or bind an
 * existing view, and the overloads without a component forward to the deprecated ones with
 * DataBindingUtil's default component.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norteria.yiyuan.R;

/**
 * Base binding for dialog_select_account.
 */
public abstract class DialogSelectAccountBinding extends ViewDataBinding {
  @NonNull
  public final TextView cancelButton;

  /**
   * Typed as a plain View, so only View methods are available on it.
   */
  @NonNull
  public final View defaultFlag;

  @NonNull
  public final TextView okButton;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Declared as Object, so any value can be stored; what counts as usable is decided by the
   * subclass's bindings.
   */
  @Nullable
  protected Object mHeight;

  /**
   * Views are stored as passed; the subclass picks their order from its bindings array.
   */
  protected DialogSelectAccountBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView cancelButton, View defaultFlag, TextView okButton, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelButton = cancelButton;
    this.defaultFlag = defaultFlag;
    this.okButton = okButton;
    this.recyclerView = recyclerView;
  }

  public abstract void setHeight(@Nullable Object height);

  @Nullable
  public Object getHeight() {
    // Returns the last value stored, or null before any value is set.
    return mHeight;
  }

  @NonNull
  public static DialogSelectAccountBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogSelectAccountBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot go to the inflater unchanged.
    return ViewDataBinding.<DialogSelectAccountBinding>inflateInternal(inflater, R.layout.dialog_select_account, root, attachToRoot, component);
  }

  @NonNull
  public static DialogSelectAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogSelectAccountBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates detached, with no parent.
    return ViewDataBinding.<DialogSelectAccountBinding>inflateInternal(inflater, R.layout.dialog_select_account, null, false, component);
  }

  public static DialogSelectAccountBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogSelectAccountBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps an existing view of this layout; the cast assumes the view was inflated from it.
    return (DialogSelectAccountBinding) bind(component, view, R.layout.dialog_select_account);
  }
}
