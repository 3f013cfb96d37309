/*
 * Abstract binding for the layout_new_custom_tab layout that holds its icon image and two text
 * views as final fields set once in the constructor. Callers get an instance through inflate,
 * which hands the layout resource to ViewDataBinding.inflateInternal;
 * LayoutNewCustomTabBindingImpl does the view lookup.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norteria.yiyuan.R;

public abstract class LayoutNewCustomTabBinding extends ViewDataBinding {
  @NonNull
  public final ImageView iconView;

  @NonNull
  public final TextView subTextView;

  @NonNull
  public final TextView textView;

  public LayoutNewCustomTabBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView iconView, TextView subTextView, TextView textView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconView = iconView;
    this.subTextView = subTextView;
    this.textView = textView;
  }

  @NonNull
  public static LayoutNewCustomTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The three-argument form fills in DataBindingUtil's default component, so both overloads end
    // in the same inflateInternal call.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutNewCustomTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The type argument only fixes the static return type; the instance comes back from
    // inflateInternal for the layout_new_custom_tab resource.
    return ViewDataBinding.<LayoutNewCustomTabBinding>inflateInternal(inflater, R.layout.layout_new_custom_tab, root, attachToRoot, component);
  }
}
