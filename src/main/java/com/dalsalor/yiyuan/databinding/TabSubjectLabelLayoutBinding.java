/*
 * Provides the typed binding for the tab_subject_label_layout layout. Static factories either
 * inflate the layout or wrap a view already inflated from it, and return an instance. Two
 * variables, a checked flag and a subject label, live in protected fields: subclasses fill them
 * through the abstract setters, and callers read them back through the getters. The overloads
 * without a component add DataBindingUtil's default component and forward to the deprecated
 * overloads, which pass the layout id to ViewDataBinding.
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
 * Base binding for tab_subject_label_layout.
 */
public abstract class TabSubjectLabelLayoutBinding extends ViewDataBinding {
  /**
   * Stays null until setIsChecked is called. It is boxed, so null is distinct from false, and a
   * caller that unboxes it must check for null first.
   */
  @Nullable
  protected Boolean mIsChecked;

  /**
   * Untyped holder: getSubjectLabel returns whatever object was last set, or null.
   */
  @Nullable
  protected Object mSubjectLabel;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks;
   * TabSubjectLabelLayoutBindingImpl passes 0.
   */
  protected TabSubjectLabelLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * TabSubjectLabelLayoutBindingImpl only stores the value in mIsChecked; no view is updated.
   */
  public abstract void setIsChecked(@Nullable Boolean isChecked);

  @Nullable
  public Boolean getIsChecked() {
    return mIsChecked;
  }

  public abstract void setSubjectLabel(@Nullable Object subjectLabel);

  @Nullable
  public Object getSubjectLabel() {
    return mSubjectLabel;
  }

  @NonNull
  public static TabSubjectLabelLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TabSubjectLabelLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.tab_subject_label_layout into root and attaches it only when attachToRoot
    // is true, then returns the binding object for the new tree.
    return ViewDataBinding.<TabSubjectLabelLayoutBinding>inflateInternal(inflater, R.layout.tab_subject_label_layout, root, attachToRoot, component);
  }

  @NonNull
  public static TabSubjectLabelLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TabSubjectLabelLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With a null parent and no attaching, the returned tree stands alone, and the caller must add
    // getRoot() to a hierarchy.
    return ViewDataBinding.<TabSubjectLabelLayoutBinding>inflateInternal(inflater, R.layout.tab_subject_label_layout, null, false, component);
  }

  public static TabSubjectLabelLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TabSubjectLabelLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps an already inflated view; the layout id tells ViewDataBinding which binding class to
    // build for it.
    return (TabSubjectLabelLayoutBinding) bind(component, view, R.layout.tab_subject_label_layout);
  }
}
