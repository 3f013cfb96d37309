/*
 * Gives typed access to the topic_full_message_header layout and holds two boolean flags, isEmpty
 * and hasMore, that callers set and read back. Here the setters are concrete rather than abstract,
 * and they only store the value, so setting a flag does not by itself touch any view. The inflate
 * and bind overloads forward to ViewDataBinding with the layout id, adding the default component
 * when none is given.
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
 * Base binding for topic_full_message_header.
 */
public abstract class TopicFullMessageHeaderBinding extends ViewDataBinding {
  /**
   * localFieldCount is how many observable fields the implementation tracks;
   * TopicFullMessageHeaderBindingImpl passes 0.
   */
  protected TopicFullMessageHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Defaults to false until setIsEmpty is called.
   */
  protected boolean mIsEmpty;

  public boolean getIsEmpty() {
    return mIsEmpty;
  }

  public void setIsEmpty(boolean isEmpty) {
    // Stores only; no rebind or change notification follows.
    this.mIsEmpty = isEmpty;
  }

  /**
   * Defaults to false and is independent of mIsEmpty, since nothing here keeps the two apart, so
   * both can be true at once.
   */
  protected boolean mHasMore;

  public boolean getHasMore() {
    return mHasMore;
  }

  public void setHasMore(boolean hasMore) {
    this.mHasMore = hasMore;
  }

  @NonNull
  public static TopicFullMessageHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TopicFullMessageHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated view is added to root; when false, root only supplies
    // layout params.
    return ViewDataBinding.<TopicFullMessageHeaderBinding>inflateInternal(inflater, R.layout.topic_full_message_header, root, attachToRoot, component);
  }

  @NonNull
  public static TopicFullMessageHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TopicFullMessageHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Detached inflation with no parent.
    return ViewDataBinding.<TopicFullMessageHeaderBinding>inflateInternal(inflater, R.layout.topic_full_message_header, null, false, component);
  }

  public static TopicFullMessageHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TopicFullMessageHeaderBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds for a view inflated from topic_full_message_header.
    return (TopicFullMessageHeaderBinding) bind(component, view, R.layout.topic_full_message_header);
  }
}
