/*
 * Gives typed access to the all-tags dialog's RecyclerView list and its ImageView close control.
 * Each inflate and bind overload reaches ViewDataBinding with layout
 * dialog_classify_pager_all_tag, using DataBindingUtil's default component when none is given. A
 * subclass maps the views and passes them to the protected constructor.
 */
package com.dalsalor.yiyuan.databinding;

import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norteria.yiyuan.R;

/**
 * Base binding for dialog_classify_pager_all_tag.
 */
public abstract class DialogClassifyPagerAllTagBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView tagList;

  @NonNull
  public final ImageView closeView;

  /**
   * Callable only from a subclass, which passes the list first and the close view second.
   */
  protected DialogClassifyPagerAllTagBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView tagList, ImageView closeView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tagList = tagList;
    this.closeView = closeView;
  }

  @NonNull
  public static DialogClassifyPagerAllTagBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Forwards with the default component so that one overload performs the inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogClassifyPagerAllTagBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns its binding. It adds the view to root only
    // when attachToRoot is true.
    return ViewDataBinding.<DialogClassifyPagerAllTagBinding>inflateInternal(inflater, R.layout.dialog_classify_pager_all_tag, root, attachToRoot, component);
  }

  @NonNull
  public static DialogClassifyPagerAllTagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogClassifyPagerAllTagBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent with false leaves the root detached and without parent-derived layout params.
    return ViewDataBinding.<DialogClassifyPagerAllTagBinding>inflateInternal(inflater, R.layout.dialog_classify_pager_all_tag, null, false, component);
  }

  public static DialogClassifyPagerAllTagBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogClassifyPagerAllTagBinding bind(@NonNull View view, @Nullable Object component) {
    // The lookup goes by layout id. The cast expects a view inflated from this layout.
    return (DialogClassifyPagerAllTagBinding) bind(component, view, R.layout.dialog_classify_pager_all_tag);
  }
}
