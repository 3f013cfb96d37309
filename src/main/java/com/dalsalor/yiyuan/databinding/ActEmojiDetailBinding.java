/*
 * Declares the four views of act_emoji_detail for a generated subclass and offers static ways to
 * get a binding for that layout. No binding variables are declared, so the class has no setters or
 * getters. The inflate and bind overloads without a component pass DataBindingUtil's default
 * component to the deprecated overloads, which give ViewDataBinding the act_emoji_detail layout
 * id.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norteria.yiyuan.R;

/**
 * Base binding for act_emoji_detail.
 */
public abstract class ActEmojiDetailBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backicon;

  @NonNull
  public final TextView collectBtn;

  @NonNull
  public final ImageView ivEmoji;

  @NonNull
  public final TextView reportBtn;

  /**
   * Only stores views the subclass found; _localFieldCount goes to ViewDataBinding unchanged.
   */
  protected ActEmojiDetailBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView backicon, TextView collectBtn, ImageView ivEmoji, TextView reportBtn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backicon = backicon;
    this.collectBtn = collectBtn;
    this.ivEmoji = ivEmoji;
    this.reportBtn = reportBtn;
  }

  @NonNull
  public static ActEmojiDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActEmojiDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Attaches to root only when attachToRoot is true; the binding returned is the one data
    // binding builds for this layout id.
    return ViewDataBinding.<ActEmojiDetailBinding>inflateInternal(inflater, R.layout.act_emoji_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ActEmojiDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActEmojiDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActEmojiDetailBinding>inflateInternal(inflater, R.layout.act_emoji_detail, null, false, component);
  }

  public static ActEmojiDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActEmojiDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an already inflated act_emoji_detail view tree and casts the result to this type.
    return (ActEmojiDetailBinding) bind(component, view, R.layout.act_emoji_detail);
  }
}
