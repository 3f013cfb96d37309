/*
 * Declares the binding for the money card layout, holding its icon, hand text, root layout and tip
 * text views and offering inflate helpers that build the concrete binding through the data binding
 * library.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norteria.yiyuan.R;

public abstract class FragmentMoneyCardBinding extends ViewDataBinding {
  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView cardHandText;

  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final TextView tipText;

  /**
   * _localFieldCount is passed on to ViewDataBinding; the implementation in
   * FragmentMoneyCardBindingImpl passes 0 because it observes no data.
   */
  public FragmentMoneyCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView icon, TextView cardHandText, LinearLayout rootLayout, TextView tipText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.cardHandText = cardHandText;
    this.rootLayout = rootLayout;
    this.tipText = tipText;
  }

  @NonNull
  public static FragmentMoneyCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default DataBindingComponent, which may be null when none was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMoneyCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.fragment_money_card and returns its binding; attachToRoot
    // decides whether the new view is added to root.
    return ViewDataBinding.<FragmentMoneyCardBinding>inflateInternal(inflater, R.layout.fragment_money_card, root, attachToRoot, component);
  }
}
