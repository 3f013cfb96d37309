/*
 * Gives a data binding over the dialog_game_info_old_online_welfare layout. Each inflate and bind
 * overload ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind, called with this
 * layout's resource id, and the concrete subclass is produced there. The overloads without a
 * component pass DataBindingUtil.getDefaultComponent(), so both routes reach the same deprecated
 * call.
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
 * Base binding for dialog_game_info_old_online_welfare.
 */
public abstract class DialogGameInfoOldOnlineWelfareBinding extends ViewDataBinding {
  /**
   * The local field count goes straight to ViewDataBinding, which sizes its observable-field
   * listener array from it.
   */
  protected DialogGameInfoOldOnlineWelfareBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static DialogGameInfoOldOnlineWelfareBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot true, the inflated root is added to root; either way root lets the XML
    // layout params be resolved.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogGameInfoOldOnlineWelfareBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogGameInfoOldOnlineWelfareBinding>inflateInternal(inflater, R.layout.dialog_game_info_old_online_welfare, root, attachToRoot, component);
  }

  @NonNull
  public static DialogGameInfoOldOnlineWelfareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogGameInfoOldOnlineWelfareBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so the root's XML layout params are not resolved against any container
    // and the view stays detached.
    return ViewDataBinding.<DialogGameInfoOldOnlineWelfareBinding>inflateInternal(inflater, R.layout.dialog_game_info_old_online_welfare, null, false, component);
  }

  public static DialogGameInfoOldOnlineWelfareBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogGameInfoOldOnlineWelfareBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view was inflated from this layout, since the base bind looks
    // the binding up by the layout id.
    return (DialogGameInfoOldOnlineWelfareBinding) bind(component, view, R.layout.dialog_game_info_old_online_welfare);
  }
}
