/*
 * Abstract data-binding base for item_chat_activity that holds eight views as final fields set
 * once in the constructor: a LinearLayout, three ImageViews and four TextViews. The inflate
 * overloads go through ViewDataBinding.inflateInternal with R.layout.item_chat_activity. The bind
 * overloads go through ViewDataBinding.bind with that layout id, so the library builds the
 * concrete subclass, and that subclass supplies the views in constructor order.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norteria.yiyuan.R;

/**
 * Base binding for item_chat_activity.
 */
public abstract class ItemChatActivityBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final ImageView ivActivityView;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final ImageView ivTag;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView tvAction;

  @NonNull
  public final TextView tvDescribe;

  @NonNull
  public final TextView tvRule;

  /**
   * Views are taken in parameter order, so a subclass must pass them in exactly this order; no
   * view is checked for null here.
   */
  protected ItemChatActivityBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout contentLayout, ImageView ivActivityView, ImageView ivIcon, ImageView ivTag, TextView titleText, TextView tvAction, TextView tvDescribe, TextView tvRule) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentLayout = contentLayout;
    this.ivActivityView = ivActivityView;
    this.ivIcon = ivIcon;
    this.ivTag = ivTag;
    this.titleText = titleText;
    this.tvAction = tvAction;
    this.tvDescribe = tvDescribe;
    this.tvRule = tvRule;
  }

  @NonNull
  public static ItemChatActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // The default component comes from DataBindingUtil, so binding adapters supplied through a
    // component apply without the caller passing one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemChatActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemChatActivityBinding>inflateInternal(inflater, R.layout.item_chat_activity, root, attachToRoot, component);
  }

  @NonNull
  public static ItemChatActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemChatActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // The root is inflated detached because the parent is null and attach is false; the caller
    // adds it.
    return ViewDataBinding.<ItemChatActivityBinding>inflateInternal(inflater, R.layout.item_chat_activity, null, false, component);
  }

  public static ItemChatActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemChatActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // Valid only for a view inflated from item_chat_activity; the cast fails for a binding built
    // for another layout.
    return (ItemChatActivityBinding) bind(component, view, R.layout.item_chat_activity);
  }
}
