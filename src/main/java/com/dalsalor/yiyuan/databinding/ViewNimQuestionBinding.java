/*
 * Abstract data binding for view_nim_question that exposes three child views: a close ImageView,
 * an answer-count TextView and a question FrameLayout. The constructor takes them in a fixed order
 * that differs from the field order, so the subclass must pass its mapped slots in that order. The
 * static factories add DataBindingUtil's default component where none is given, then let
 * ViewDataBinding inflate or bind the layout by its resource id.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norteria.yiyuan.R;

/**
 * Base binding for view_nim_question.
 */
public abstract class ViewNimQuestionBinding extends ViewDataBinding {
  /**
   * Set from the constructor's last argument, bindings[3] in the subclass, mapped from
   * R.id.close_view.
   */
  @NonNull
  public final android.widget.ImageView closeView;

  /**
   * Comes from bindings[1], mapped from R.id.answer_count.
   */
  @NonNull
  public final TextView answerCount;

  /**
   * Comes from bindings[2], mapped from R.id.question_container.
   */
  @NonNull
  public final FrameLayout questionContainer;

  /**
   * Arguments run answerCount, questionContainer, closeView; swapping two with the same type would
   * assign the wrong view without a compile error.
   */
  protected ViewNimQuestionBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView answerCount, FrameLayout questionContainer, android.widget.ImageView closeView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeView = closeView;
    this.answerCount = answerCount;
    this.questionContainer = questionContainer;
  }

  @NonNull
  public static ViewNimQuestionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Adds the default component for callers that do not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewNimQuestionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated view is already a child of root on return.
    return ViewDataBinding.<ViewNimQuestionBinding>inflateInternal(inflater, R.layout.view_nim_question, root, attachToRoot, component);
  }

  @NonNull
  public static ViewNimQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewNimQuestionBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent, so the view is inflated detached and gets no layout params from a container.
    return ViewDataBinding.<ViewNimQuestionBinding>inflateInternal(inflater, R.layout.view_nim_question, null, false, component);
  }

  public static ViewNimQuestionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewNimQuestionBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast only holds when view is the root of an inflated view_nim_question.
    return (ViewNimQuestionBinding) bind(component, view, R.layout.view_nim_question);
  }
}
