/*
 * Declares the abstract binding for the emoji item layout, which holds one image path variable
 * whose setter a subclass supplies. Every inflate overload ends in inflateInternal with the same
 * layout id, and the shorter forms only add the default binding component. bind casts the binding
 * that the library returns for a view already inflated from that layout.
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
 * Base binding for nim_item_emoji.
 */
public abstract class NimItemEmojiBinding extends ViewDataBinding {
  @Nullable
  protected String mImagePath;

  protected NimItemEmojiBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setImagePath(@Nullable String imagePath);

  @Nullable
  public String getImagePath() {
    return mImagePath;
  }

  @NonNull
  public static NimItemEmojiBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static NimItemEmojiBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The library picks the concrete binding for this layout id and returns it typed as this
    // class.
    return ViewDataBinding.<NimItemEmojiBinding>inflateInternal(inflater, R.layout.nim_item_emoji, root, attachToRoot, component);
  }

  @NonNull
  public static NimItemEmojiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static NimItemEmojiBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With a null root the view gets no parent layout parameters and is not attached.
    return ViewDataBinding.<NimItemEmojiBinding>inflateInternal(inflater, R.layout.nim_item_emoji, null, false, component);
  }

  public static NimItemEmojiBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NimItemEmojiBinding bind(@NonNull View view, @Nullable Object component) {
    return (NimItemEmojiBinding) bind(component, view, R.layout.nim_item_emoji);
  }
}
