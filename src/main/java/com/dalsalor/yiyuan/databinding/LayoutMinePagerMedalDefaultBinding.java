/*
 * Gives callers a typed way in to the layout_mine_pager_medal_default data binding, which exposes
 * no child views. An overload without a component fetches DataBindingUtil's default component and
 * delegates. An overload with one passes the layout id to ViewDataBinding, which returns the
 * concrete subclass built for that layout.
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
 * Base binding for layout_mine_pager_medal_default.
 */
public abstract class LayoutMinePagerMedalDefaultBinding extends ViewDataBinding {
  /**
   * Called only from subclasses. The base class uses the local field count to size its observer
   * tracking.
   */
  protected LayoutMinePagerMedalDefaultBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static LayoutMinePagerMedalDefaultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // The default component may be null if the app never set one, and it is passed on as is.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutMinePagerMedalDefaultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutMinePagerMedalDefaultBinding>inflateInternal(inflater, R.layout.layout_mine_pager_medal_default, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutMinePagerMedalDefaultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutMinePagerMedalDefaultBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<LayoutMinePagerMedalDefaultBinding>inflateInternal(inflater, R.layout.layout_mine_pager_medal_default, null, false, component);
  }

  public static LayoutMinePagerMedalDefaultBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutMinePagerMedalDefaultBinding bind(@NonNull View view, @Nullable Object component) {
    // The view should be the root of this layout, and the binding returned by the base class is
    // cast to this type.
    return (LayoutMinePagerMedalDefaultBinding) bind(component, view, R.layout.layout_mine_pager_medal_default);
  }
}
