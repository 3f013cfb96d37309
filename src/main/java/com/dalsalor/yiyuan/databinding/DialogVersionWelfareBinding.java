/*
 * Abstract data-binding base for dialog_version_welfare that declares no view fields, so callers
 * reach only the root, through the inherited getRoot. Its static inflate methods build the tree
 * through ViewDataBinding.inflateInternal, and the bind methods wrap a tree that already exists.
 * The overloads without a component argument use DataBindingUtil's default component.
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
 * Base binding for dialog_version_welfare.
 */
public abstract class DialogVersionWelfareBinding extends ViewDataBinding {
  /**
   * Passes only the component, root and local field count up, because the layout exposes no child
   * views.
   */
  protected DialogVersionWelfareBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static DialogVersionWelfareBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogVersionWelfareBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // This layout id must match the one bind uses below.
    return ViewDataBinding.<DialogVersionWelfareBinding>inflateInternal(inflater, R.layout.dialog_version_welfare, root, attachToRoot, component);
  }

  @NonNull
  public static DialogVersionWelfareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogVersionWelfareBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent and no attachment, the caller must add the returned root to a container.
    return ViewDataBinding.<DialogVersionWelfareBinding>inflateInternal(inflater, R.layout.dialog_version_welfare, null, false, component);
  }

  public static DialogVersionWelfareBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogVersionWelfareBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view was built from this layout.
    return (DialogVersionWelfareBinding) bind(component, view, R.layout.dialog_version_welfare);
  }
}
