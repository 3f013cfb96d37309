/*
 * Declares the binding type for item_edit_top_placeholder, which has no variables and exposes one
 * ImageView, ivDel. The inflate and bind overloads all resolve to ViewDataBinding helpers with
 * this layout's id, and those without a component use DataBindingUtil.getDefaultComponent(). The
 * concrete subclass maps the views and supplies the bind pass.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norteria.yiyuan.R;

/**
 * Base binding for item_edit_top_placeholder.
 */
public abstract class ItemEditTopPlaceholderBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivDel;

  /**
   * ivDel is the view the subclass maps from the layout id iv_del; the field is final, so it never
   * changes for this binding.
   */
  protected ItemEditTopPlaceholderBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivDel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivDel = ivDel;
  }

  @NonNull
  public static ItemEditTopPlaceholderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemEditTopPlaceholderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the view to root; false uses root only for layout parameters, and
    // root may then be null.
    return ViewDataBinding.<ItemEditTopPlaceholderBinding>inflateInternal(inflater, R.layout.item_edit_top_placeholder, root, attachToRoot, component);
  }

  @NonNull
  public static ItemEditTopPlaceholderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemEditTopPlaceholderBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemEditTopPlaceholderBinding>inflateInternal(inflater, R.layout.item_edit_top_placeholder, null, false, component);
  }

  public static ItemEditTopPlaceholderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemEditTopPlaceholderBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects the root of an item_edit_top_placeholder layout; the generic bind result is cast to
    // this type.
    return (ItemEditTopPlaceholderBinding) bind(component, view, R.layout.item_edit_top_placeholder);
  }
}
