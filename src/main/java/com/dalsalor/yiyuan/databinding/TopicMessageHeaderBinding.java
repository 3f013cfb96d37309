/*
 * Gives typed access to topic_message_header and keeps two boolean flags, loading and empty, in
 * protected fields with concrete getters and setters. The setters only store a value, so a change
 * is not pushed to any view on its own. Static inflate overloads create the view tree through
 * ViewDataBinding using this layout's id, and bind wraps a view already inflated from it. The
 * overloads without a component use DataBindingUtil's default.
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
 * Base binding for topic_message_header.
 */
public abstract class TopicMessageHeaderBinding extends ViewDataBinding {
  protected TopicMessageHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * False until setLoading is called.
   */
  protected boolean mLoading;

  public boolean getLoading() {
    return mLoading;
  }

  public void setLoading(boolean loading) {
    // Stores only; nothing is invalidated.
    this.mLoading = loading;
  }

  /**
   * Separate from mLoading: the class does not keep the two exclusive, so both may be true.
   */
  protected boolean mEmpty;

  public boolean getEmpty() {
    return mEmpty;
  }

  public void setEmpty(boolean empty) {
    this.mEmpty = empty;
  }

  @NonNull
  public static TopicMessageHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TopicMessageHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The view is added to root only when attachToRoot is true.
    return ViewDataBinding.<TopicMessageHeaderBinding>inflateInternal(inflater, R.layout.topic_message_header, root, attachToRoot, component);
  }

  @NonNull
  public static TopicMessageHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TopicMessageHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Returns a detached tree, with root null.
    return ViewDataBinding.<TopicMessageHeaderBinding>inflateInternal(inflater, R.layout.topic_message_header, null, false, component);
  }

  public static TopicMessageHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TopicMessageHeaderBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells ViewDataBinding which binding to create for the view.
    return (TopicMessageHeaderBinding) bind(component, view, R.layout.topic_message_header);
  }
}
