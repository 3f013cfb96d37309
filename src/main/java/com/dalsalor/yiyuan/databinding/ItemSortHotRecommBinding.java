/*
 * Inflates item_sort_hot_recomm through ViewDataBinding.inflateInternal and gives callers the
 * nested binding that the constructor stores.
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
 * Binding for item_sort_hot_recomm. Its only field is the binding of the included
 * layout_classify_rank_game, not a plain view.
 */
public abstract class ItemSortHotRecommBinding extends ViewDataBinding {
  @NonNull
  public final LayoutClassifyRankGameBinding includeHotRecommLayout;

  /**
   * The nested binding arrives already bound from the subclass and stays fixed for the life of
   * this binding.
   */
  public ItemSortHotRecommBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LayoutClassifyRankGameBinding includeHotRecommLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.includeHotRecommLayout = includeHotRecommLayout;
  }

  /**
   * Supplies DataBindingUtil's default component and delegates to the four-argument overload.
   */
  @NonNull
  public static ItemSortHotRecommBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The only overload here that names the layout; root may be null, and attachToRoot decides
   * whether the view is added to it.
   */
  @Deprecated
  @NonNull
  public static ItemSortHotRecommBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemSortHotRecommBinding>inflateInternal(inflater, R.layout.item_sort_hot_recomm, root, attachToRoot, component);
  }
}
