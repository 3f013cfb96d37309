/*
 * Entry points and view fields for the item_rank_card layout: a title TextView and a RecyclerView,
 * both received through the constructor and kept in final fields. Every inflate and bind overload
 * ends in ViewDataBinding.inflateInternal or bind with R.layout.item_rank_card. Overloads without
 * a component pass DataBindingUtil.getDefaultComponent(). The library returns a concrete subclass
 * that supplies the two views.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import com.norteria.yiyuan.R;

/**
 * Base binding for item_rank_card.
 */
public abstract class ItemRankCardBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final RecyclerView rvRankCard;

  /**
   * The subclass passes both views from the same inflated card. They are assigned once, because
   * the fields are final.
   */
  protected ItemRankCardBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView tvTitle, RecyclerView rvRankCard) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvTitle = tvTitle;
    this.rvRankCard = rvRankCard;
  }

  @NonNull
  public static ItemRankCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot true, the card is added to root. Otherwise root only supplies layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemRankCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemRankCardBinding>inflateInternal(inflater, R.layout.item_rank_card, root, attachToRoot, component);
  }

  @NonNull
  public static ItemRankCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the card's root gets no layout parameters until a parent sets
    // them.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemRankCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemRankCardBinding>inflateInternal(inflater, R.layout.item_rank_card, null, false, component);
  }

  public static ItemRankCardBinding bind(@NonNull View view) {
    // Expects a view that was inflated from item_rank_card.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemRankCardBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemRankCardBinding) bind(component, view, R.layout.item_rank_card);
  }
}
