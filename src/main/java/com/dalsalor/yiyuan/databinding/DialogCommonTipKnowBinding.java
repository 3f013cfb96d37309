/*
 * Gives typed access to the tip dialog's two TextViews: an acknowledge button and a title. Each
 * inflate and bind overload ends in ViewDataBinding with layout dialog_common_tip_know. Those that
 * take no component pass DataBindingUtil's default component on. A subclass maps the views and
 * supplies them through the protected constructor.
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
 * Base binding for dialog_common_tip_know.
 */
public abstract class DialogCommonTipKnowBinding extends ViewDataBinding {
  @NonNull
  public final TextView knowButton;

  @NonNull
  public final TextView titleView;

  /**
   * Only a subclass can call this. It passes the button first and the title second, and both are
   * TextViews, so swapping them still compiles.
   */
  protected DialogCommonTipKnowBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView knowButton, TextView titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.knowButton = knowButton;
    this.titleView = titleView;
  }

  @NonNull
  public static DialogCommonTipKnowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Forwards with the default component, leaving the inflation to a single overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogCommonTipKnowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns its binding. It attaches the view to root
    // only when attachToRoot is true.
    return ViewDataBinding.<DialogCommonTipKnowBinding>inflateInternal(inflater, R.layout.dialog_common_tip_know, root, attachToRoot, component);
  }

  @NonNull
  public static DialogCommonTipKnowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogCommonTipKnowBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Without a parent or attaching, the returned root is detached.
    return ViewDataBinding.<DialogCommonTipKnowBinding>inflateInternal(inflater, R.layout.dialog_common_tip_know, null, false, component);
  }

  public static DialogCommonTipKnowBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogCommonTipKnowBinding bind(@NonNull View view, @Nullable Object component) {
    // The lookup goes by layout id. The cast assumes the view was inflated from this layout.
    return (DialogCommonTipKnowBinding) bind(component, view, R.layout.dialog_common_tip_know);
  }
}
