/*
 * Offers typed factories for the nim_item_reply_emoji layout and exposes its two text views as
 * final fields. The concrete subclass finds those views and hands them to the protected
 * constructor, which stores them after the base class records the root. The short inflate and bind
 * overloads supply DataBindingUtil's default component and forward to the deprecated overloads
 * that take one.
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
 * Base binding for nim_item_reply_emoji.
 */
public abstract class NimItemReplyEmojiBinding extends ViewDataBinding {
  /**
   * Typed as TextView, so it takes text calls rather than image calls.
   */
  @NonNull
  public final TextView ivReplyEmoji;

  @NonNull
  public final TextView tvReplyNickName;

  /**
   * The constructor checks nothing, so callers must pass non-null views to keep the annotations on
   * the fields true.
   */
  protected NimItemReplyEmojiBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView ivReplyEmoji, TextView tvReplyNickName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivReplyEmoji = ivReplyEmoji;
    this.tvReplyNickName = tvReplyNickName;
  }

  @NonNull
  public static NimItemReplyEmojiBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Passes DataBindingUtil's default component so the caller never has to supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static NimItemReplyEmojiBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<NimItemReplyEmojiBinding>inflateInternal(inflater, R.layout.nim_item_reply_emoji, root, attachToRoot, component);
  }

  @NonNull
  public static NimItemReplyEmojiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static NimItemReplyEmojiBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Creates the view with no parent, leaving it unattached for the caller to add.
    return ViewDataBinding.<NimItemReplyEmojiBinding>inflateInternal(inflater, R.layout.nim_item_reply_emoji, null, false, component);
  }

  public static NimItemReplyEmojiBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NimItemReplyEmojiBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the binding made for this layout id to this type.
    return (NimItemReplyEmojiBinding) bind(component, view, R.layout.nim_item_reply_emoji);
  }
}
