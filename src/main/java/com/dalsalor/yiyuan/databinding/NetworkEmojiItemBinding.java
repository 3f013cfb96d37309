/*
 * Gives the network_emoji_item layout a typed binding base with no views or variables of its own.
 * The inflate overloads call ViewDataBinding.inflateInternal and the bind overloads call
 * ViewDataBinding.bind, each with the layout id. The plain overloads supply
 * DataBindingUtil.getDefaultComponent(), and the deprecated ones take the component as an
 * argument.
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
 * Base binding for network_emoji_item.
 */
public abstract class NetworkEmojiItemBinding extends ViewDataBinding {
  protected NetworkEmojiItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static NetworkEmojiItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // The parent, if given, is passed on, and attachToRoot decides whether the root is added to
    // it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static NetworkEmojiItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<NetworkEmojiItemBinding>inflateInternal(inflater, R.layout.network_emoji_item, root, attachToRoot, component);
  }

  @NonNull
  public static NetworkEmojiItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static NetworkEmojiItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<NetworkEmojiItemBinding>inflateInternal(inflater, R.layout.network_emoji_item, null, false, component);
  }

  public static NetworkEmojiItemBinding bind(@NonNull View view) {
    // Delegates with the default component so that callers need not supply one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NetworkEmojiItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The result is cast to this type, so the view must come from network_emoji_item.
    return (NetworkEmojiItemBinding) bind(component, view, R.layout.network_emoji_item);
  }
}
