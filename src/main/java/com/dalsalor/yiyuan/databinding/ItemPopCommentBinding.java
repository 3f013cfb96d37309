/*
 * Entry points for the item_pop_comment layout. Each inflate overload and bind resolves to
 * ViewDataBinding.inflateInternal or bind with R.layout.item_pop_comment, and the library returns
 * a concrete subclass of this type. Overloads that take no component pass
 * DataBindingUtil.getDefaultComponent().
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
 * Base binding for item_pop_comment.
 */
public abstract class ItemPopCommentBinding extends ViewDataBinding {
  /**
   * Takes no view arguments, because this class exposes no views of the layout.
   */
  protected ItemPopCommentBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ItemPopCommentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot true, the inflated row is added to root. With false, root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemPopCommentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemPopCommentBinding>inflateInternal(inflater, R.layout.item_pop_comment, root, attachToRoot, component);
  }

  @NonNull
  public static ItemPopCommentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout parameters from its XML until a parent
    // sets them.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemPopCommentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemPopCommentBinding>inflateInternal(inflater, R.layout.item_pop_comment, null, false, component);
  }

  public static ItemPopCommentBinding bind(@NonNull View view) {
    // Expects a view that was inflated from item_pop_comment.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemPopCommentBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemPopCommentBinding) bind(component, view, R.layout.item_pop_comment);
  }
}
