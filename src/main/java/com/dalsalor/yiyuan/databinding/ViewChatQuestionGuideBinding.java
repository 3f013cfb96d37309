/*
 * Abstract data binding for the view_chat_question_guide layout that declares no child views and
 * offers only static factories. The overloads without a component pass DataBindingUtil's default
 * component to the deprecated overloads. Those hand this layout's resource id to
 * ViewDataBinding.inflateInternal or bind, and the library builds the concrete subclass.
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
 * Base binding for view_chat_question_guide.
 */
public abstract class ViewChatQuestionGuideBinding extends ViewDataBinding {
  /**
   * No view fields exist here, so the constructor only forwards; the local field count is the
   * number of observed fields, which the subclass gives as 0.
   */
  protected ViewChatQuestionGuideBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ViewChatQuestionGuideBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewChatQuestionGuideBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // attachToRoot goes straight to the library, so the new view may already be a child of root
    // when this returns.
    return ViewDataBinding.<ViewChatQuestionGuideBinding>inflateInternal(inflater, R.layout.view_chat_question_guide, root, attachToRoot, component);
  }

  @NonNull
  public static ViewChatQuestionGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewChatQuestionGuideBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates detached: with no parent, the root's layout params are not taken from any
    // container.
    return ViewDataBinding.<ViewChatQuestionGuideBinding>inflateInternal(inflater, R.layout.view_chat_question_guide, null, false, component);
  }

  public static ViewChatQuestionGuideBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewChatQuestionGuideBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is only valid when view is the root of an inflated view_chat_question_guide.
    return (ViewChatQuestionGuideBinding) bind(component, view, R.layout.view_chat_question_guide);
  }
}
