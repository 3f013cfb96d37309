/*
 * Declares the binding type for item_emoji_common, which has no variables and one ImageView,
 * ivEmoji. Every inflate and bind overload ends in a ViewDataBinding helper with this layout's id,
 * and the ones without a component pass DataBindingUtil.getDefaultComponent(). The subclass does
 * the view mapping.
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
 * Base binding for item_emoji_common.
 */
public abstract class ItemEmojiCommonBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivEmoji;

  /**
   * ivEmoji arrives from the subclass's mapped array and is final, so it is fixed for the
   * binding's life.
   */
  protected ItemEmojiCommonBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivEmoji) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivEmoji = ivEmoji;
  }

  @NonNull
  public static ItemEmojiCommonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemEmojiCommonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the view to root; false uses root only for layout parameters and
    // allows a null root.
    return ViewDataBinding.<ItemEmojiCommonBinding>inflateInternal(inflater, R.layout.item_emoji_common, root, attachToRoot, component);
  }

  @NonNull
  public static ItemEmojiCommonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemEmojiCommonBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemEmojiCommonBinding>inflateInternal(inflater, R.layout.item_emoji_common, null, false, component);
  }

  public static ItemEmojiCommonBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemEmojiCommonBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of an item_emoji_common layout; the generic bind result is cast to
    // this type.
    return (ItemEmojiCommonBinding) bind(component, view, R.layout.item_emoji_common);
  }
}
