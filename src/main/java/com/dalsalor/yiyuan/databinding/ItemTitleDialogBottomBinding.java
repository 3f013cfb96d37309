/*
 * Abstract data-binding base for item_title_dialog_bottom with a single view field, tvTitle.
 * Inflation and binding go through ViewDataBinding with this layout id, using DataBindingUtil's
 * default component when none is passed. The subclass supplies the mapped title view to the
 * constructor.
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
 * Base binding for item_title_dialog_bottom.
 */
public abstract class ItemTitleDialogBottomBinding extends ViewDataBinding {
  /**
   * Never reassigned after construction; the concrete subclass passes it in from the mapped views.
   */
  @NonNull
  public final TextView tvTitle;

  protected ItemTitleDialogBottomBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ItemTitleDialogBottomBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates with the default component so callers need not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemTitleDialogBottomBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal returns the binding for the inflated layout, whether or not it was attached
    // to root.
    return ViewDataBinding.<ItemTitleDialogBottomBinding>inflateInternal(inflater, R.layout.item_title_dialog_bottom, root, attachToRoot, component);
  }

  @NonNull
  public static ItemTitleDialogBottomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemTitleDialogBottomBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates detached with no parent, so the caller adds the root view where needed.
    return ViewDataBinding.<ItemTitleDialogBottomBinding>inflateInternal(inflater, R.layout.item_title_dialog_bottom, null, false, component);
  }

  public static ItemTitleDialogBottomBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemTitleDialogBottomBinding bind(@NonNull View view, @Nullable Object component) {
    // The result is cast, so the view must belong to item_title_dialog_bottom.
    return (ItemTitleDialogBottomBinding) bind(component, view, R.layout.item_title_dialog_bottom);
  }
}
