/*
 * Abstract base binding for dialog_select_role. It keeps the role RecyclerView and the binding of
 * an included title layout, and declares no variables. Its static factories inflate the layout or
 * bind an existing view, with the short overloads forwarding DataBindingUtil's default component.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.recyclerview.widget.RecyclerView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norteria.yiyuan.R;

/**
 * Base binding for dialog_select_role.
 */
public abstract class DialogSelectRoleBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvRole;

  /**
   * This is a nested binding for the included title layout, not a view; its views are reached
   * through it.
   */
  @NonNull
  public final ItemTitleDialogBottomBinding titleLayout;

  /**
   * Stores both as given; the subclass builds titleLayout from the included view before calling
   * this constructor.
   */
  protected DialogSelectRoleBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView rvRole, ItemTitleDialogBottomBinding titleLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvRole = rvRole;
    this.titleLayout = titleLayout;
  }

  @NonNull
  public static DialogSelectRoleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogSelectRoleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot go to the inflater unchanged.
    return ViewDataBinding.<DialogSelectRoleBinding>inflateInternal(inflater, R.layout.dialog_select_role, root, attachToRoot, component);
  }

  @NonNull
  public static DialogSelectRoleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogSelectRoleBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates detached, with no parent.
    return ViewDataBinding.<DialogSelectRoleBinding>inflateInternal(inflater, R.layout.dialog_select_role, null, false, component);
  }

  public static DialogSelectRoleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogSelectRoleBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from this layout.
    return (DialogSelectRoleBinding) bind(component, view, R.layout.dialog_select_role);
  }
}
