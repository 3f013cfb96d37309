/*
 * Abstract data-binding type for layout_cancel_ok that exposes one plain view and two TextViews
 * and has no bindable variables. Callers get an instance through the inflate or bind overloads,
 * which pass the layout id to the ViewDataBinding helpers. The shorter forms use DataBindingUtil's
 * default component.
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
 * Base type for the layout_cancel_ok data binding: a cancel / confirm button row (a merge layout with two roots).
 */
public abstract class LayoutCancelOkBinding extends ViewDataBinding {
  @NonNull
  public final View line;
  @NonNull
  public final TextView no;
  @NonNull
  public final TextView ok;

  /**
   * The concrete binding finds the three views and hands them in already cast, and none of them
   * may be null.
   */
  protected LayoutCancelOkBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View line,
      TextView no,
      TextView ok) {
    super(_bindingComponent, _root, _localFieldCount);
    this.line = line;
    this.no = no;
    this.ok = ok;
  }

  @NonNull
  public static LayoutCancelOkBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutCancelOkBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated views are added to root. A root on its own only
    // supplies layout params.
    return ViewDataBinding.<LayoutCancelOkBinding>inflateInternal(inflater, R.layout.layout_cancel_ok, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutCancelOkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutCancelOkBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<LayoutCancelOkBinding>inflateInternal(inflater, R.layout.layout_cancel_ok, null, false, component);
  }

  public static LayoutCancelOkBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutCancelOkBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast succeeds only when view belongs to layout_cancel_ok, because the library picks the
    // binding by that layout id.
    return (LayoutCancelOkBinding)bind(component, view, R.layout.layout_cancel_ok);
  }
}
