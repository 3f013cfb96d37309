/*
 * Declares the view fields and two bindable variables of the followed-games list item, leaving the
 * setters and the binding logic to a subclass. Views arrive in the constructor already resolved,
 * and the static inflate methods build the concrete binding from the item_my_follow_games layout
 * through the data binding library. mFollowHandler and mGameInfo are written by the subclass
 * setters and read both when bindings run and when the root view is clicked.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalsalor.common.view.OrderLayout;
import com.dalsalor.common.view.RoundImageView;
import com.dalsalor.yiyuan.bean.game.MyFollowGamesResult;
import com.norteria.yiyuan.R;

import lib.base.core.feature.callback.IntCallback;

public abstract class ItemMyFollowGamesBinding extends ViewDataBinding {
  @NonNull
  public final TextView categoryText;

  @NonNull
  public final ConstraintLayout contentConstraint;

  @NonNull
  public final View divider;

  @NonNull
  public final RoundImageView gameIconView;

  @NonNull
  public final TextView gameNamePrefix;

  @NonNull
  public final TextView gameNameSuffix;

  @NonNull
  public final LinearLayout linearLayout;

  /**
   * Called with the game id when the item is clicked; kept as a field so the click path always
   * reads its current value.
   */
  @Bindable
  public IntCallback mFollowHandler;

  /**
   * Source of every text, image, tag list and visibility in the item; when null the views get
   * empty values and score-dependent views are hidden.
   */
  @Bindable
  public MyFollowGamesResult mGameInfo;

  @NonNull
  public final OrderLayout orderLayout;

  @NonNull
  public final ConstraintLayout rootConstraint;

  @NonNull
  public final TextView scoreText;

  @NonNull
  public final TextView wikiText1;

  @NonNull
  public final TextView wikiText2;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks; the order of the
   * views here must match the casts in the subclass constructor.
   */
  public ItemMyFollowGamesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      OrderLayout orderLayout, ConstraintLayout rootConstraint, ConstraintLayout contentConstraint,
      TextView wikiText1, TextView wikiText2, RoundImageView gameIconView,
      LinearLayout linearLayout, TextView gameNamePrefix, TextView gameNameSuffix,
      TextView scoreText, TextView categoryText, View divider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.orderLayout = orderLayout;
    this.rootConstraint = rootConstraint;
    this.contentConstraint = contentConstraint;
    this.wikiText1 = wikiText1;
    this.wikiText2 = wikiText2;
    this.gameIconView = gameIconView;
    this.linearLayout = linearLayout;
    this.gameNamePrefix = gameNamePrefix;
    this.gameNameSuffix = gameNameSuffix;
    this.scoreText = scoreText;
    this.categoryText = categoryText;
    this.divider = divider;
  }

  /**
   * Implementations store the handler, mark it dirty and request a rebind; a null handler makes
   * clicks do nothing.
   */
  public abstract void setFollowHandler(@Nullable IntCallback followHandler);

  public abstract void setGameInfo(@Nullable MyFollowGamesResult gameInfo);

  @NonNull
  public static ItemMyFollowGamesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default binding component set on DataBindingUtil, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemMyFollowGamesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // inflateInternal inflates the layout and creates the binding mapped to it; the cast relies on
    // that mapping being this class.
    return (ItemMyFollowGamesBinding) ViewDataBinding.inflateInternal(inflater,
        R.layout.item_my_follow_games, root, attachToRoot, bindingComponent);
  }
}
