/*
 * Abstract data-binding type for item_recommend_game_list_game, giving typed access to its nine
 * views. These are two badge ImageViews, a RoundImageView cover, an OrderLayout of activity tags,
 * four TextViews and a QualityGameLabel. The protected constructor takes the views from a
 * subclass, and the static inflate and bind methods reach the data binding runtime with this
 * layout id, using DataBindingUtil.getDefaultComponent() when no component is given. The content
 * and title item bindings hold an instance of it for their included game row.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import com.dalsalor.yiyuan.main.home.view.QualityGameLabel;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norteria.yiyuan.R;

/**
 * Base binding for item_recommend_game_list_game.
 */
public abstract class ItemRecommendGameListGameBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBadgeOfficial;

  @NonNull
  public final ImageView ivBadgeServer;

  /**
   * The view type declared here must match the layout element, or the subclass's cast from its
   * bindings array fails.
   */
  @NonNull
  public final com.dalsalor.common.view.RoundImageView ivGameCover;

  @NonNull
  public final com.dalsalor.common.view.OrderLayout layoutActivityTag;

  @NonNull
  public final TextView tvGameName;

  @NonNull
  public final TextView tvGameNameSuffix;

  @NonNull
  public final TextView tvNewServer;

  @NonNull
  public final TextView tvScore;

  @NonNull
  public final QualityGameLabel viewLabel;

  /**
   * Each parameter goes to the field of the same name, and the order must match the casts the
   * subclass makes from its bindings array.
   */
  protected ItemRecommendGameListGameBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivBadgeOfficial, ImageView ivBadgeServer, com.dalsalor.common.view.RoundImageView ivGameCover, com.dalsalor.common.view.OrderLayout layoutActivityTag, TextView tvGameName, TextView tvGameNameSuffix, TextView tvNewServer, TextView tvScore, QualityGameLabel viewLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBadgeOfficial = ivBadgeOfficial;
    this.ivBadgeServer = ivBadgeServer;
    this.ivGameCover = ivGameCover;
    this.layoutActivityTag = layoutActivityTag;
    this.tvGameName = tvGameName;
    this.tvGameNameSuffix = tvGameNameSuffix;
    this.tvNewServer = tvNewServer;
    this.tvScore = tvScore;
    this.viewLabel = viewLabel;
  }

  @NonNull
  public static ItemRecommendGameListGameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates with the default component, so it behaves like the deprecated overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemRecommendGameListGameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemRecommendGameListGameBinding>inflateInternal(inflater, R.layout.item_recommend_game_list_game, root, attachToRoot, component);
  }

  @NonNull
  public static ItemRecommendGameListGameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemRecommendGameListGameBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent and no attach, the root is returned detached.
    return ViewDataBinding.<ItemRecommendGameListGameBinding>inflateInternal(inflater, R.layout.item_recommend_game_list_game, null, false, component);
  }

  public static ItemRecommendGameListGameBinding bind(@NonNull View view) {
    // The content and title bindings call this on their included view, so that view must come from
    // this layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemRecommendGameListGameBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind looks up a binding for this layout id, and the cast assumes that lookup yields
    // this type.
    return (ItemRecommendGameListGameBinding) bind(component, view, R.layout.item_recommend_game_list_game);
  }
}
