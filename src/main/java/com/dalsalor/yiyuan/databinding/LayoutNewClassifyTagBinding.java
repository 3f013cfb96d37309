/*
 * Gives callers a typed way in to the layout_new_classify_tag data binding, exposing its tag_text
 * TextView. A static overload either supplies DataBindingUtil's default component and forwards, or
 * gives the layout id to ViewDataBinding. ViewDataBinding builds the concrete subclass, which
 * passes the mapped TextView to the constructor.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norteria.yiyuan.R;

/**
 * Base binding for layout_new_classify_tag.
 */
public abstract class LayoutNewClassifyTagBinding extends ViewDataBinding {
  /**
   * Final and assigned once in the constructor from the view the subclass mapped for tag_text.
   */
  @NonNull
  public final TextView tagText;

  protected LayoutNewClassifyTagBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView tagText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tagText = tagText;
  }

  @NonNull
  public static LayoutNewClassifyTagBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutNewClassifyTagBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With a parent and attachToRoot true, the inflater adds the view to root. The binding is
    // returned either way.
    return ViewDataBinding.<LayoutNewClassifyTagBinding>inflateInternal(inflater, R.layout.layout_new_classify_tag, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutNewClassifyTagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutNewClassifyTagBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<LayoutNewClassifyTagBinding>inflateInternal(inflater, R.layout.layout_new_classify_tag, null, false, component);
  }

  public static LayoutNewClassifyTagBinding bind(@NonNull View view) {
    // The view should be the root of an inflated layout_new_classify_tag.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutNewClassifyTagBinding bind(@NonNull View view, @Nullable Object component) {
    return (LayoutNewClassifyTagBinding) bind(component, view, R.layout.layout_new_classify_tag);
  }
}
