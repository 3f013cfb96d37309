/*
 * Declares the data-binding entry points for item_welfare_topic, a layout with no variables. The
 * shorter overloads supply DataBindingUtil.getDefaultComponent() and delegate to deprecated twins.
 * Those twins pass the layout id to ViewDataBinding, which creates the matching concrete binding.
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
 * Base binding for item_welfare_topic.
 */
public abstract class ItemWelfareTopicBinding extends ViewDataBinding {
  /**
   * The field count is forwarded unchanged; the concrete subclass passes 0.
   */
  protected ItemWelfareTopicBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ItemWelfareTopicBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemWelfareTopicBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemWelfareTopicBinding>inflateInternal(inflater, R.layout.item_welfare_topic, root, attachToRoot, component);
  }

  @NonNull
  public static ItemWelfareTopicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemWelfareTopicBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflating without a parent leaves container-dependent attributes unapplied until the row is
    // added somewhere.
    return ViewDataBinding.<ItemWelfareTopicBinding>inflateInternal(inflater, R.layout.item_welfare_topic, null, false, component);
  }

  public static ItemWelfareTopicBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemWelfareTopicBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id picks the binding class, so the cast holds only for views inflated from this
    // layout.
    return (ItemWelfareTopicBinding) bind(component, view, R.layout.item_welfare_topic);
  }
}
