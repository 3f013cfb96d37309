/*
 * Abstract data-binding base for item_welfare_content that exposes its one TextView, welfareText.
 * Every inflate and bind overload funnels into ViewDataBinding's inflateInternal or bind with this
 * layout id, and those produce the concrete binding. The overloads without a component argument
 * supply DataBindingUtil's default component.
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
 * Base binding for item_welfare_content, one line of a game's welfare text.
 */
public abstract class ItemWelfareContentBinding extends ViewDataBinding {
  @NonNull
  public final TextView welfareText;

  /**
   * Passes the component, the root and the local field count up to ViewDataBinding. The subclass
   * supplies the TextView it found.
   */
  protected ItemWelfareContentBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView welfareText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.welfareText = welfareText;
  }

  @NonNull
  public static ItemWelfareContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemWelfareContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout with the given root and attach flag and returns its
    // binding, typed by the explicit type argument.
    return ViewDataBinding.<ItemWelfareContentBinding>inflateInternal(inflater, R.layout.item_welfare_content, root, attachToRoot, component);
  }

  @NonNull
  public static ItemWelfareContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemWelfareContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemWelfareContentBinding>inflateInternal(inflater, R.layout.item_welfare_content, null, false, component);
  }

  public static ItemWelfareContentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemWelfareContentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from item_welfare_content. The layout id tells
    // ViewDataBinding which binding to build.
    return (ItemWelfareContentBinding) bind(component, view, R.layout.item_welfare_content);
  }
}
