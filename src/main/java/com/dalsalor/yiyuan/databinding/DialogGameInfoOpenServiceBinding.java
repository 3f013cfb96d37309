/*
 * Base data binding for dialog_game_info_open_service. It holds the views found by id, including
 * an included layout kept as its own ItemTitleDialogBottomBinding, and the OpenServerBean
 * variable. The subclass supplies the views through the constructor and implements setBean, which
 * writes mBean; getBean reads that field back. The static inflate and bind overloads end in
 * ViewDataBinding.inflateInternal or bind with this layout's id, and those without a component use
 * DataBindingUtil.getDefaultComponent().
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalsalor.yiyuan.bean.details.OpenServerBean;
import com.norteria.yiyuan.R;

/**
 * Base binding for dialog_game_info_open_service.
 */
public abstract class DialogGameInfoOpenServiceBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout emptyLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final NestedScrollView scrollView;

  /**
   * An included layout, so the field is a nested binding rather than a view.
   */
  @NonNull
  public final ItemTitleDialogBottomBinding tvReport;

  @NonNull
  public final TextView tvNoOpenRemark;

  /**
   * Written only by the subclass's setBean, so it is null until a bean is set.
   */
  @Nullable
  protected OpenServerBean mBean;

  protected DialogGameInfoOpenServiceBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout emptyLayout, RecyclerView recyclerView, NestedScrollView scrollView, ItemTitleDialogBottomBinding tvReport, TextView tvNoOpenRemark) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyLayout = emptyLayout;
    this.recyclerView = recyclerView;
    this.scrollView = scrollView;
    this.tvReport = tvReport;
    this.tvNoOpenRemark = tvNoOpenRemark;
  }

  public abstract void setBean(@Nullable OpenServerBean bean);

  @Nullable
  public OpenServerBean getBean() {
    // Returns the last value passed to setBean, which may be null.
    return mBean;
  }

  @NonNull
  public static DialogGameInfoOpenServiceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogGameInfoOpenServiceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated root is added to root directly.
    return ViewDataBinding.<DialogGameInfoOpenServiceBinding>inflateInternal(inflater, R.layout.dialog_game_info_open_service, root, attachToRoot, component);
  }

  @NonNull
  public static DialogGameInfoOpenServiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogGameInfoOpenServiceBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Without a parent, the root's XML layout params are not resolved and the view is returned
    // detached.
    return ViewDataBinding.<DialogGameInfoOpenServiceBinding>inflateInternal(inflater, R.layout.dialog_game_info_open_service, null, false, component);
  }

  public static DialogGameInfoOpenServiceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogGameInfoOpenServiceBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from this layout, since the binding is looked up by
    // the layout id.
    return (DialogGameInfoOpenServiceBinding) bind(component, view, R.layout.dialog_game_info_open_service);
  }
}
