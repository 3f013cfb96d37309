/*
 * Declares the data-binding base for the emoji_sys_model_item layout and exposes its ImageView,
 * ivEmoji; the binding logic lives in a subclass. Every inflate and bind overload ends in
 * ViewDataBinding. The default component from DataBindingUtil is used unless a component is passed
 * to the deprecated forms.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norteria.yiyuan.R;

/**
 * Base binding for emoji_sys_model_item.
 */
public abstract class EmojiSysModelItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivEmoji;

  /**
   * Passes the component, the root and the count of observed fields to ViewDataBinding, then
   * stores the ImageView the subclass found.
   */
  protected EmojiSysModelItemBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivEmoji) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivEmoji = ivEmoji;
  }

  @NonNull
  public static EmojiSysModelItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default component set on DataBindingUtil, which is null when none was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static EmojiSysModelItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and builds the binding object registered for it; the
    // type argument only fixes the return type.
    return ViewDataBinding.<EmojiSysModelItemBinding>inflateInternal(inflater, R.layout.emoji_sys_model_item, root, attachToRoot, component);
  }

  @NonNull
  public static EmojiSysModelItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static EmojiSysModelItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<EmojiSysModelItemBinding>inflateInternal(inflater, R.layout.emoji_sys_model_item, null, false, component);
  }

  public static EmojiSysModelItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static EmojiSysModelItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Asks ViewDataBinding for this layout's binding on an existing view; the cast assumes the
    // view was inflated from emoji_sys_model_item.
    return (EmojiSysModelItemBinding) bind(component, view, R.layout.emoji_sys_model_item);
  }
}
