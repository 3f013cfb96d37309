/*
 * Abstract data-binding type for item_recommend_game_list_title with six views: two FrameLayouts,
 * a cover ImageView, two TextViews, and the binding of the included item_recommend_game_list_game
 * layout. A subclass supplies the views through the protected constructor. The static factories
 * inflate or bind this layout id through the data binding runtime, and the overloads without a
 * component use DataBindingUtil.getDefaultComponent().
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norteria.yiyuan.R;

/**
 * Base binding for item_recommend_game_list_title.
 */
public abstract class ItemRecommendGameListTitleBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flDash;

  @NonNull
  public final ImageView gameCover;

  @NonNull
  public final TextView layoutContent;

  /**
   * This is the nested binding for the included game row; its nine views come from that binding,
   * not from fields here.
   */
  @NonNull
  public final ItemRecommendGameListGameBinding layoutContentGame;

  @NonNull
  public final FrameLayout mediaContainer;

  @NonNull
  public final TextView tvTitle;

  /**
   * The argument order follows the slot order the subclass uses, and each view lands in the final
   * field of the same name.
   */
  protected ItemRecommendGameListTitleBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout flDash, ImageView gameCover, TextView layoutContent, ItemRecommendGameListGameBinding layoutContentGame, FrameLayout mediaContainer, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flDash = flDash;
    this.gameCover = gameCover;
    this.layoutContent = layoutContent;
    this.layoutContentGame = layoutContentGame;
    this.mediaContainer = mediaContainer;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ItemRecommendGameListTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemRecommendGameListTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Hands root and attachToRoot to inflateInternal with this layout id, and the runtime creates
    // the concrete binding.
    return ViewDataBinding.<ItemRecommendGameListTitleBinding>inflateInternal(inflater, R.layout.item_recommend_game_list_title, root, attachToRoot, component);
  }

  @NonNull
  public static ItemRecommendGameListTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemRecommendGameListTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemRecommendGameListTitleBinding>inflateInternal(inflater, R.layout.item_recommend_game_list_title, null, false, component);
  }

  public static ItemRecommendGameListTitleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemRecommendGameListTitleBinding bind(@NonNull View view, @Nullable Object component) {
    // Assumes the view was inflated from this layout, since the cast is to this base type.
    return (ItemRecommendGameListTitleBinding) bind(component, view, R.layout.item_recommend_game_list_title);
  }
}
