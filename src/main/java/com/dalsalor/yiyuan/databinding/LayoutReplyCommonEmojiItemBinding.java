/*
 * Abstract binding for an emoji item layout that exposes one ImageView, which a subclass passes in
 * through the constructor. Both inflate overloads end in ViewDataBinding.inflateInternal with the
 * item layout's resource, and the shorter one fills in DataBindingUtil's default component.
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

public abstract class LayoutReplyCommonEmojiItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivReplyCommonEmoji;

  /**
   * _localFieldCount is the number of observed local fields the subclass watches, handed straight
   * to ViewDataBinding.
   */
  public LayoutReplyCommonEmojiItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivReplyCommonEmoji) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivReplyCommonEmoji = ivReplyCommonEmoji;
  }

  @NonNull
  public static LayoutReplyCommonEmojiItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutReplyCommonEmojiItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot reach the inflater unchanged.
    return ViewDataBinding.<LayoutReplyCommonEmojiItemBinding>inflateInternal(inflater, R.layout.layout_reply_common_emoji_item, root, attachToRoot, component);
  }
}
