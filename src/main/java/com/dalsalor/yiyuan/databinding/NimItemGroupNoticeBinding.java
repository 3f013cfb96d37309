/*
 * Declares the abstract binding for the group notice item, which exposes a title TextView and a
 * content TextView and has no variables. Every inflate overload reaches inflateInternal with the
 * notice layout id, and the shorter forms supply the default binding component. bind casts the
 * binding looked up for an existing view, and a subclass maps the two views and passes them in.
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
 * Base binding for nim_item_group_notice.
 */
public abstract class NimItemGroupNoticeBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView tvTitle;

  @NonNull
  public final android.widget.TextView tvContent;

  /**
   * The two TextViews arrive in title-then-content order, which matches slots 1 and 2 of the
   * subclass's mapped array.
   */
  protected NimItemGroupNoticeBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView tvTitle, android.widget.TextView tvContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvTitle = tvTitle;
    this.tvContent = tvContent;
  }

  @NonNull
  public static NimItemGroupNoticeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static NimItemGroupNoticeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated view is added to root, and root also supplies its layout
    // parameters.
    return ViewDataBinding.<NimItemGroupNoticeBinding>inflateInternal(inflater, R.layout.nim_item_group_notice, root, attachToRoot, component);
  }

  @NonNull
  public static NimItemGroupNoticeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static NimItemGroupNoticeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<NimItemGroupNoticeBinding>inflateInternal(inflater, R.layout.nim_item_group_notice, null, false, component);
  }

  public static NimItemGroupNoticeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NimItemGroupNoticeBinding bind(@NonNull View view, @Nullable Object component) {
    return (NimItemGroupNoticeBinding) bind(component, view, R.layout.nim_item_group_notice);
  }
}
