/*
 * Provides the factories for a binding that exposes no child views or variables. The overloads
 * without a component fill in DataBindingUtil's default component and delegate to the deprecated
 * overloads. Those pass R.layout.dialog_chat_slide_gude_layout to ViewDataBinding for inflating or
 * binding.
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
 * Base binding for dialog_chat_slide_gude_layout.
 */
public abstract class DialogChatSlideGudeLayoutBinding extends ViewDataBinding {
  protected DialogChatSlideGudeLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static DialogChatSlideGudeLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Forwards root and attachToRoot unchanged; the inflater itself does any attaching here, not a
    // later addView.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogChatSlideGudeLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogChatSlideGudeLayoutBinding>inflateInternal(inflater, R.layout.dialog_chat_slide_gude_layout, root, attachToRoot, component);
  }

  @NonNull
  public static DialogChatSlideGudeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogChatSlideGudeLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the root view to a
    // container itself.
    return ViewDataBinding.<DialogChatSlideGudeLayoutBinding>inflateInternal(inflater, R.layout.dialog_chat_slide_gude_layout, null, false, component);
  }

  public static DialogChatSlideGudeLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogChatSlideGudeLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The superclass result is cast to this type; a view from another layout is not expected here.
    return (DialogChatSlideGudeLayoutBinding) bind(component, view, R.layout.dialog_chat_slide_gude_layout);
  }
}
