/*
 * Abstract data-binding base for the item_recommend_tip layout, with no view fields or variables
 * of its own. Its static factories inflate that layout or attach to an existing view and return
 * the layout's generated subclass. The overloads without a component supply the default one and
 * forward to the deprecated forms, which call into ViewDataBinding.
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
 * Base binding for item_recommend_tip.
 */
public abstract class ItemRecommendTipBinding extends ViewDataBinding {
  /**
   * The local field count goes to ViewDataBinding unchanged; the subclass passes 0.
   */
  protected ItemRecommendTipBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ItemRecommendTipBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemRecommendTipBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The layout id makes inflateInternal build the tip subclass; root and attachToRoot pass
    // through.
    return ViewDataBinding.<ItemRecommendTipBinding>inflateInternal(inflater, R.layout.item_recommend_tip, root, attachToRoot, component);
  }

  @NonNull
  public static ItemRecommendTipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemRecommendTipBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and does not attach.
    return ViewDataBinding.<ItemRecommendTipBinding>inflateInternal(inflater, R.layout.item_recommend_tip, null, false, component);
  }

  public static ItemRecommendTipBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemRecommendTipBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view belongs to item_recommend_tip.
    return (ItemRecommendTipBinding) bind(component, view, R.layout.item_recommend_tip);
  }
}
