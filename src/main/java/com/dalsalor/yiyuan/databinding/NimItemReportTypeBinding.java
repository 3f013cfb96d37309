/*
 * Declares the two bindable values of a report-reason row, content and selected, as nullable
 * Objects with getters, and leaves their setters abstract for the concrete subclass. Static
 * inflate and bind overloads turn the nim_item_report_type layout into this type, filling in
 * DataBindingUtil's default component when none is given. A caller sets the values through the
 * setters or through setVariable by id, and the subclass writes them to the view on a later pass.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norteria.yiyuan.R;

/**
 * Base binding for nim_item_report_type: one report reason, its text the content and its selected state the selected one.
 */
public abstract class NimItemReportTypeBinding extends ViewDataBinding {
  /**
   * Null until a setter stores a value; getContent returns whatever was stored last.
   */
  @Nullable
  protected Object mContent;

  /**
   * Typed Object, so any value fits, but the subclass treats only Boolean.TRUE as selected.
   */
  @Nullable
  protected Object mSelected;

  protected NimItemReportTypeBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Abstract so the subclass can raise its dirty bit and request a pass along with storing the
   * value.
   */
  public abstract void setContent(@Nullable Object content);

  @Nullable
  public Object getContent() {
    return mContent;
  }

  public abstract void setSelected(@Nullable Object selected);

  @Nullable
  public Object getSelected() {
    return mSelected;
  }

  @NonNull
  public static NimItemReportTypeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static NimItemReportTypeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<NimItemReportTypeBinding>inflateInternal(inflater, R.layout.nim_item_report_type, root, attachToRoot, component);
  }

  @NonNull
  public static NimItemReportTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static NimItemReportTypeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes a null parent and false, so the row is created detached.
    return ViewDataBinding.<NimItemReportTypeBinding>inflateInternal(inflater, R.layout.nim_item_report_type, null, false, component);
  }

  public static NimItemReportTypeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NimItemReportTypeBinding bind(@NonNull View view, @Nullable Object component) {
    return (NimItemReportTypeBinding) bind(component, view, R.layout.nim_item_report_type);
  }
}
