/*
 * Abstract data-binding base for the dialog_tip_enter_small_game layout that exposes the layout's
 * close and enter TextViews as final fields, which the subclass constructor fills. Every static
 * entry point ends in one of two ViewDataBinding calls: inflateInternal builds a new view tree
 * from the layout resource, and bind wraps a tree that already exists. The overloads without a
 * component argument supply DataBindingUtil's default component. The casts assume that the object
 * coming back is an instance of this type.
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
 * Base binding for dialog_tip_enter_small_game.
 */
public abstract class DialogTipEnterSmallGameBinding extends ViewDataBinding {
  @NonNull
  public final TextView closeButton;

  @NonNull
  public final TextView enterButton;

  /**
   * _localFieldCount goes straight to ViewDataBinding. The two views arrive already looked up, so
   * this class never searches the tree itself.
   */
  protected DialogTipEnterSmallGameBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView closeButton, TextView enterButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeButton = closeButton;
    this.enterButton = enterButton;
  }

  @NonNull
  public static DialogTipEnterSmallGameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogTipEnterSmallGameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // This layout id ties the class to one resource, and bind below passes the same id, so both
    // paths must name the same layout.
    return ViewDataBinding.<DialogTipEnterSmallGameBinding>inflateInternal(inflater, R.layout.dialog_tip_enter_small_game, root, attachToRoot, component);
  }

  @NonNull
  public static DialogTipEnterSmallGameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogTipEnterSmallGameBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the returned root to a
    // container itself.
    return ViewDataBinding.<DialogTipEnterSmallGameBinding>inflateInternal(inflater, R.layout.dialog_tip_enter_small_game, null, false, component);
  }

  public static DialogTipEnterSmallGameBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogTipEnterSmallGameBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view was built from this layout, because the base bind call
    // resolves the binding by this layout id.
    return (DialogTipEnterSmallGameBinding) bind(component, view, R.layout.dialog_tip_enter_small_game);
  }
}
