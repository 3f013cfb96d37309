/*
 * Base type for the my-option item, holding a plain View and a TextView together with an untyped
 * option variable. setOption is left to the subclass, and getOption reads back the protected
 * field. Static inflate and bind helpers add DataBindingUtil's default component where none is
 * given. They then pass the item_my_option layout id to ViewDataBinding.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norteria.yiyuan.R;

/**
 * Base binding for item_my_option.
 */
public abstract class ItemMyOptionBinding extends ViewDataBinding {
  @NonNull
  public final View ttbAmountS;

  @NonNull
  public final TextView tvRightContent;

  /**
   * Holds the last object given to setOption, of any type, and starts null.
   */
  @Nullable
  protected Object mOption;

  /**
   * Both views are assigned by position, so a subclass must pass them in this order.
   */
  protected ItemMyOptionBinding(Object _bindingComponent, View _root, int _localFieldCount, View ttbAmountS, TextView tvRightContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ttbAmountS = ttbAmountS;
    this.tvRightContent = tvRightContent;
  }

  /**
   * Whether setting the option also schedules a rebind is up to the subclass.
   */
  public abstract void setOption(@Nullable Object option);

  @Nullable
  public Object getOption() {
    // Returns the stored object as is, or null before any setOption.
    return mOption;
  }

  @NonNull
  public static ItemMyOptionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemMyOptionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // root lends layout params and, with attachToRoot true, becomes the parent.
    return ViewDataBinding.<ItemMyOptionBinding>inflateInternal(inflater, R.layout.item_my_option, root, attachToRoot, component);
  }

  @NonNull
  public static ItemMyOptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemMyOptionBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent and no attach, so the caller adds the returned root view itself.
    return ViewDataBinding.<ItemMyOptionBinding>inflateInternal(inflater, R.layout.item_my_option, null, false, component);
  }

  public static ItemMyOptionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemMyOptionBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from item_my_option.
    return (ItemMyOptionBinding) bind(component, view, R.layout.item_my_option);
  }
}
