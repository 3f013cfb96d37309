/*
 * Turns the nim_item_reply_load_emoji layout into a binding through static factories, by inflating
 * it or by wrapping an existing view. Overloads that omit a component pass DataBindingUtil's
 * default one and delegate to the deprecated overload that carries it, which gives ViewDataBinding
 * the layout id. No child views or variables are declared, so getRoot is the only view a caller
 * obtains.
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
 * Base binding for nim_item_reply_load_emoji.
 */
public abstract class NimItemReplyLoadEmojiBinding extends ViewDataBinding {
  protected NimItemReplyLoadEmojiBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static NimItemReplyLoadEmojiBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // root and attachToRoot pass through as given; when root is null, no attaching happens.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static NimItemReplyLoadEmojiBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<NimItemReplyLoadEmojiBinding>inflateInternal(inflater, R.layout.nim_item_reply_load_emoji, root, attachToRoot, component);
  }

  @NonNull
  public static NimItemReplyLoadEmojiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static NimItemReplyLoadEmojiBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with a null parent and no attaching, so the result has no layout params from a
    // container.
    return ViewDataBinding.<NimItemReplyLoadEmojiBinding>inflateInternal(inflater, R.layout.nim_item_reply_load_emoji, null, false, component);
  }

  public static NimItemReplyLoadEmojiBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NimItemReplyLoadEmojiBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the binding that ViewDataBinding makes for this layout id down to this type.
    return (NimItemReplyLoadEmojiBinding) bind(component, view, R.layout.nim_item_reply_load_emoji);
  }
}
