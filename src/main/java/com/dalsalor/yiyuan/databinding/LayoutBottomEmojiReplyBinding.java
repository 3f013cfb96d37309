/*
 * Abstract data-binding type for layout_bottom_emoji_reply that holds three views and one bindable
 * nightMode value. Subclasses implement setNightMode, and getNightMode reads the protected field
 * they write. The inflate and bind overloads pass the layout id to the ViewDataBinding helpers,
 * and the shorter forms use DataBindingUtil's default component.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norteria.yiyuan.R;

/**
 * Base type for the layout_bottom_emoji_reply data binding: the reply bar with its common-emoji strip.
 */
public abstract class LayoutBottomEmojiReplyBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llShowCommonEmoji;
  @NonNull
  public final TextView tvReplayMessage;
  @NonNull
  public final View viewEmojiBackground;
  @Bindable
  protected boolean mNightMode;

  protected LayoutBottomEmojiReplyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llShowCommonEmoji,
      TextView tvReplayMessage,
      View viewEmojiBackground) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llShowCommonEmoji = llShowCommonEmoji;
    this.tvReplayMessage = tvReplayMessage;
    this.viewEmojiBackground = viewEmojiBackground;
  }

  /**
   * Each concrete binding supplies this setter, and the getter below only returns whatever the
   * setter last stored in mNightMode.
   */
  public abstract void setNightMode(boolean nightMode);
  public boolean getNightMode() {
    return mNightMode;
  }

  @NonNull
  public static LayoutBottomEmojiReplyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutBottomEmojiReplyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With a non-null root and attachToRoot set to false, the root only lends layout params and
    // the new view is not added to it.
    return ViewDataBinding.<LayoutBottomEmojiReplyBinding>inflateInternal(inflater, R.layout.layout_bottom_emoji_reply, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutBottomEmojiReplyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutBottomEmojiReplyBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<LayoutBottomEmojiReplyBinding>inflateInternal(inflater, R.layout.layout_bottom_emoji_reply, null, false, component);
  }

  public static LayoutBottomEmojiReplyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutBottomEmojiReplyBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of layout_bottom_emoji_reply, because the returned
    // binding is looked up by that layout id.
    return (LayoutBottomEmojiReplyBinding)bind(component, view, R.layout.layout_bottom_emoji_reply);
  }
}
