/*
 * Declares the typed view fields and the bindable game-info variable for a card that shows one
 * RankCardGameInfo. The constructor stores each view handed to it by a subclass, and that subclass
 * supplies setGameInfo. The static bind methods attach a binding of this type to an already
 * inflated view of layout_card_recommend_game_info.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.legacy.widget.Space;

import com.dalsalor.common.view.AlwaysMarqueeTextView;
import com.dalsalor.common.view.OrderLayout;
import com.dalsalor.common.view.RoundImageView;
import com.dalsalor.yiyuan.bean.details.RecommendResultBean;
import com.dalsalor.yiyuan.main.home.view.QualityGameLabel;
import com.norteria.yiyuan.R;

public abstract class LayoutCardRecommendGameInfoBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ImageView badgeImage;

  @NonNull
  public final RoundImageView gameIcon;

  @NonNull
  public final ImageView arrowIcon;

  @NonNull
  public final OrderLayout orderLayout;

  @NonNull
  public final QualityGameLabel qualityLabel;

  @NonNull
  public final Space topSpace;

  @NonNull
  public final Space middleSpace;

  @NonNull
  public final Space bottomSpace;

  @NonNull
  public final AlwaysMarqueeTextView nameText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView countText;

  @NonNull
  public final TextView rankText;

  @NonNull
  public final TextView sizeText;

  @NonNull
  public final View dividerTop;

  @NonNull
  public final View dividerBottom;

  /**
   * Never assigned in this class: it stays null until something else writes it, and getGameInfo
   * returns it as it stands.
   */
  @Bindable
  public RecommendResultBean.RankCardChartsInfo.RankCardGameInfo mGameInfo;

  public LayoutCardRecommendGameInfoBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout rootLayout, ImageView badgeImage,
      RoundImageView gameIcon, ImageView arrowIcon, OrderLayout orderLayout,
      QualityGameLabel qualityLabel, Space topSpace, Space middleSpace, Space bottomSpace,
      AlwaysMarqueeTextView nameText, TextView subtitleText, TextView countText, TextView rankText,
      TextView sizeText, View dividerTop, View dividerBottom) {
    // _localFieldCount is the number of observable fields the subclass tracks; after the super
    // call each view is stored once in its final field.
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.badgeImage = badgeImage;
    this.gameIcon = gameIcon;
    this.arrowIcon = arrowIcon;
    this.orderLayout = orderLayout;
    this.qualityLabel = qualityLabel;
    this.topSpace = topSpace;
    this.middleSpace = middleSpace;
    this.bottomSpace = bottomSpace;
    this.nameText = nameText;
    this.subtitleText = subtitleText;
    this.countText = countText;
    this.rankText = rankText;
    this.sizeText = sizeText;
    this.dividerTop = dividerTop;
    this.dividerBottom = dividerBottom;
  }

  /**
   * Receives the card's data; the parameter allows null.
   */
  public abstract void setGameInfo(@Nullable RecommendResultBean.RankCardChartsInfo.RankCardGameInfo gameInfo);

  public static LayoutCardRecommendGameInfoBinding bind(@NonNull View view) {
    // Uses the default component set on DataBindingUtil, which may be null.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutCardRecommendGameInfoBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The result is cast to this type, so the view must come from layout_card_recommend_game_info.
    return (LayoutCardRecommendGameInfoBinding)ViewDataBinding.bind(component, view, R.layout.layout_card_recommend_game_info);
  }

  @Nullable
  public RecommendResultBean.RankCardChartsInfo.RankCardGameInfo getGameInfo() {
    return mGameInfo;
  }
}
