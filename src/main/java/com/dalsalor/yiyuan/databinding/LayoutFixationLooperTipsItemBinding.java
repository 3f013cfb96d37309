/*
 * Gives typed entry points for the layout_fixation_looper_tips_item data binding. Each inflate or
 * bind overload resolves a binding component, defaulting to DataBindingUtil.getDefaultComponent(),
 * and passes the layout id to ViewDataBinding, which builds the concrete binding. The class holds
 * no views or variables of its own.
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
 * Base binding for layout_fixation_looper_tips_item.
 */
public abstract class LayoutFixationLooperTipsItemBinding extends ViewDataBinding {
  /**
   * Only subclasses construct it; _localFieldCount is passed to ViewDataBinding unchanged.
   */
  protected LayoutFixationLooperTipsItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static LayoutFixationLooperTipsItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default component so callers need not supply one; the view is added to root only
    // when attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutFixationLooperTipsItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutFixationLooperTipsItemBinding>inflateInternal(inflater, R.layout.layout_fixation_looper_tips_item, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutFixationLooperTipsItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutFixationLooperTipsItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and attaches nothing, so the root's XML layout params have no parent
    // to apply to.
    return ViewDataBinding.<LayoutFixationLooperTipsItemBinding>inflateInternal(inflater, R.layout.layout_fixation_looper_tips_item, null, false, component);
  }

  public static LayoutFixationLooperTipsItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutFixationLooperTipsItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The library returns the binding for this layout id on the view, and it is cast to this base
    // type.
    return (LayoutFixationLooperTipsItemBinding) bind(component, view, R.layout.layout_fixation_looper_tips_item);
  }
}
