/*
 * Declares the abstract data-binding type for item_personal_medal_layout and the static means to
 * create or attach one. Both inflate pairs and both bind forms pass this layout's resource id to
 * ViewDataBinding. Where no component is given, DataBindingUtil's default one is used.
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
 * Base binding for item_personal_medal_layout.
 */
public abstract class ItemPersonalMedalLayoutBinding extends ViewDataBinding {
  /**
   * Carries no view fields, so only the component, root and a zero observed-field count go to the
   * superclass.
   */
  protected ItemPersonalMedalLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ItemPersonalMedalLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Supplies the default component and leaves the inflating to the deprecated overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemPersonalMedalLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Every inflate path with a parent ends here; the layout id tells the library which generated
    // binding to build.
    return ViewDataBinding.<ItemPersonalMedalLayoutBinding>inflateInternal(inflater, R.layout.item_personal_medal_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ItemPersonalMedalLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemPersonalMedalLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemPersonalMedalLayoutBinding>inflateInternal(inflater, R.layout.item_personal_medal_layout, null, false, component);
  }

  /**
   * Needs a view that is the root of an item_personal_medal_layout inflation; the result is cast
   * to this type.
   */
  public static ItemPersonalMedalLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemPersonalMedalLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemPersonalMedalLayoutBinding) bind(component, view, R.layout.item_personal_medal_layout);
  }
}
