/*
 * Abstract data binding for a tag section that holds its tag container and its title view. Every
 * inflate and bind overload ends in the data binding library's inflateInternal or bind with this
 * layout's id, and the library builds the generated subclass. The overloads that take no component
 * pass DataBindingUtil's default one.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import com.dalsalor.common.view.OrderLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norteria.yiyuan.R;

/**
 * Base binding for layout_classify_tag.
 */
public abstract class LayoutClassifyTagBinding extends ViewDataBinding {
  @NonNull
  public final OrderLayout classifyTags;

  @NonNull
  public final TextView titleText;

  /**
   * The subclass supplies the views it found in the tree, and _localFieldCount is passed straight
   * to ViewDataBinding.
   */
  protected LayoutClassifyTagBinding(Object _bindingComponent, View _root, int _localFieldCount, OrderLayout classifyTags, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.classifyTags = classifyTags;
    this.titleText = titleText;
  }

  @NonNull
  public static LayoutClassifyTagBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutClassifyTagBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, the view is inflated with layout params from root but is not added
    // to it.
    return ViewDataBinding.<LayoutClassifyTagBinding>inflateInternal(inflater, R.layout.layout_classify_tag, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutClassifyTagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutClassifyTagBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent, the layout params declared on the layout's root are not applied while
    // inflating.
    return ViewDataBinding.<LayoutClassifyTagBinding>inflateInternal(inflater, R.layout.layout_classify_tag, null, false, component);
  }

  public static LayoutClassifyTagBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutClassifyTagBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view came from layout_classify_tag, since the library looks up the
    // binding for that layout id.
    return (LayoutClassifyTagBinding) bind(component, view, R.layout.layout_classify_tag);
  }
}
