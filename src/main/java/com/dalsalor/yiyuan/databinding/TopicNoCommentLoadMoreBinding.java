/*
 * Exposes three child views of topic_no_comment_load_more, a Lottie animation view and two
 * LinearLayouts, as final fields. Each field is set once in the constructor from the
 * implementation's bindings array, and the layout declares no variables. Inflate overloads create
 * the tree through ViewDataBinding with the layout id, adding the default component when none is
 * passed, and bind wraps an existing tree of this layout.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import com.airbnb.lottie.LottieAnimationView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norteria.yiyuan.R;

/**
 * Base binding for topic_no_comment_load_more.
 */
public abstract class TopicNoCommentLoadMoreBinding extends ViewDataBinding {
  /**
   * Filled from bindings slot 1, the view with id footer_layout.
   */
  @NonNull
  public final LottieAnimationView footerLayout;

  /**
   * Filled from slot 2, the view with id load_fail_layout.
   */
  @NonNull
  public final LinearLayout loadFailLayout;

  /**
   * Filled from slot 3, the view with id loading_layout.
   */
  @NonNull
  public final LinearLayout loadingLayout;

  /**
   * The three views arrive already cast by the subclass; this constructor only stores them.
   */
  protected TopicNoCommentLoadMoreBinding(Object _bindingComponent, View _root, int _localFieldCount, LottieAnimationView footerLayout, LinearLayout loadFailLayout, LinearLayout loadingLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.footerLayout = footerLayout;
    this.loadFailLayout = loadFailLayout;
    this.loadingLayout = loadingLayout;
  }

  @NonNull
  public static TopicNoCommentLoadMoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TopicNoCommentLoadMoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The view is attached to root only when attachToRoot is true.
    return ViewDataBinding.<TopicNoCommentLoadMoreBinding>inflateInternal(inflater, R.layout.topic_no_comment_load_more, root, attachToRoot, component);
  }

  @NonNull
  public static TopicNoCommentLoadMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TopicNoCommentLoadMoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Detached inflation; the caller attaches the tree.
    return ViewDataBinding.<TopicNoCommentLoadMoreBinding>inflateInternal(inflater, R.layout.topic_no_comment_load_more, null, false, component);
  }

  public static TopicNoCommentLoadMoreBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TopicNoCommentLoadMoreBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of this layout for the cast and the field lookups to hold.
    return (TopicNoCommentLoadMoreBinding) bind(component, view, R.layout.topic_no_comment_load_more);
  }
}
