/*
 * Declares the abstract data-binding type for item_personal_label_layout, exposing a LinearLayout
 * and two TextViews for a number and a title. Callers get an instance through the static inflate
 * or bind overloads, each of which hands this layout's id to ViewDataBinding. Because the type
 * declares no variables, callers set text and listeners on the public fields directly.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norteria.yiyuan.R;

/**
 * Base binding for item_personal_label_layout.
 */
public abstract class ItemPersonalLabelLayoutBinding extends ViewDataBinding {
  /**
   * An inner container, separate from the root that getRoot returns.
   */
  @NonNull
  public final LinearLayout itemLayout;

  /**
   * Written by caller code, since this type has no variable that could bind it.
   */
  @NonNull
  public final TextView numberText;

  @NonNull
  public final TextView titleText;

  /**
   * Called only by the subclass, which passes item_layout, number_text and title_text in that
   * order from its mapped array.
   */
  protected ItemPersonalLabelLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout itemLayout, TextView numberText, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemLayout = itemLayout;
    this.numberText = numberText;
    this.titleText = titleText;
  }

  @NonNull
  public static ItemPersonalLabelLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemPersonalLabelLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The common end point for inflating with a parent; the layout id selects the generated
    // implementation.
    return ViewDataBinding.<ItemPersonalLabelLayoutBinding>inflateInternal(inflater, R.layout.item_personal_label_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ItemPersonalLabelLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemPersonalLabelLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemPersonalLabelLayoutBinding>inflateInternal(inflater, R.layout.item_personal_label_layout, null, false, component);
  }

  /**
   * Binds an existing view, which must be the root of an item_personal_label_layout inflation.
   */
  public static ItemPersonalLabelLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemPersonalLabelLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemPersonalLabelLayoutBinding) bind(component, view, R.layout.item_personal_label_layout);
  }
}
