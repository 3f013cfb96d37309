/*
 * Abstract data-binding type for item_recommend_game_list_content that exposes three views: a
 * cover ImageView, a TextView, and the binding of an included item_recommend_game_list_game
 * layout. Subclasses pass the views into the protected constructor. The static factories inflate
 * or bind the layout through the data binding runtime, and the overloads without a component
 * argument supply DataBindingUtil.getDefaultComponent().
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norteria.yiyuan.R;

/**
 * Base binding for item_recommend_game_list_content.
 */
public abstract class ItemRecommendGameListContentBinding extends ViewDataBinding {
  @NonNull
  public final ImageView gameCover;

  @NonNull
  public final TextView layoutContent;

  /**
   * This is the nested game layout's binding, so its views are reached through it (for example
   * layoutContentGame.tvGameName) rather than by a separate lookup.
   */
  @NonNull
  public final ItemRecommendGameListGameBinding layoutContentGame;

  /**
   * Each field is assigned once here and is final, so the views can't be swapped after
   * construction.
   */
  protected ItemRecommendGameListContentBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView gameCover, TextView layoutContent, ItemRecommendGameListGameBinding layoutContentGame) {
    super(_bindingComponent, _root, _localFieldCount);
    this.gameCover = gameCover;
    this.layoutContent = layoutContent;
    this.layoutContentGame = layoutContentGame;
  }

  @NonNull
  public static ItemRecommendGameListContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemRecommendGameListContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns the binding the runtime creates for it; root
    // only supplies layout params unless attachToRoot is true.
    return ViewDataBinding.<ItemRecommendGameListContentBinding>inflateInternal(inflater, R.layout.item_recommend_game_list_content, root, attachToRoot, component);
  }

  @NonNull
  public static ItemRecommendGameListContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemRecommendGameListContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemRecommendGameListContentBinding>inflateInternal(inflater, R.layout.item_recommend_game_list_content, null, false, component);
  }

  public static ItemRecommendGameListContentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemRecommendGameListContentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is valid only for a view inflated from this layout id.
    return (ItemRecommendGameListContentBinding) bind(component, view, R.layout.item_recommend_game_list_content);
  }
}
