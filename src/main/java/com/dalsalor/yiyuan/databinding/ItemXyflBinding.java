/*
 * Binds a RecommendResultBean.CardGameListBean to a card game layout and exposes its views. These
 * include a rounded cover image, first to fourth row layouts, a detail row, an action
 * RelativeLayout, two dividers, and text views for titles, tag, rating, size, download count and
 * category. Data enters through the abstract setCardGame, which the concrete subclass implements.
 * The one-argument inflate forwards the default binding component to the two-argument form, which
 * inflates R.layout.item_xyfl with no parent.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalsalor.common.view.RoundImageView;
import com.dalsalor.yiyuan.bean.details.RecommendResultBean;
import com.norteria.yiyuan.R;

public abstract class ItemXyflBinding extends ViewDataBinding {
  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final RoundImageView coverImage;

  @NonNull
  public final TextView gameNameText;

  @NonNull
  public final LinearLayout firstRow;

  @NonNull
  public final LinearLayout secondRow;

  @NonNull
  public final LinearLayout thirdRow;

  @NonNull
  public final LinearLayout fourthRow;

  @NonNull
  public final TextView tagText;

  @NonNull
  public final TextView ratingText;

  @NonNull
  public final View topDivider;

  @NonNull
  public final View bottomDivider;

  @NonNull
  public final LinearLayout detailRow;

  @NonNull
  public final TextView detailTitle;

  @NonNull
  public final TextView detailValue;

  @NonNull
  public final TextView detailLabel;

  @NonNull
  public final RelativeLayout actionLayout;

  @NonNull
  public final TextView actionText;

  @NonNull
  public final TextView sizeText;

  @NonNull
  public final TextView downloadCountText;

  @NonNull
  public final TextView categoryText;

  /**
   * The layout expressions read this card game entry. setCardGame declares how it is supplied, and
   * it accepts null.
   */
  @Bindable
  public RecommendResultBean.CardGameListBean mCardGame;

  public ItemXyflBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleText, TextView subtitleText, RoundImageView coverImage, TextView gameNameText,
      LinearLayout firstRow, LinearLayout secondRow, LinearLayout thirdRow, LinearLayout fourthRow,
      TextView tagText, TextView ratingText, View topDivider, View bottomDivider,
      LinearLayout detailRow, TextView detailTitle, TextView detailValue, TextView detailLabel,
      RelativeLayout actionLayout, TextView actionText, TextView sizeText,
      TextView downloadCountText, TextView categoryText) {
    // Twenty-one view references follow the base constructor. Several consecutive parameters share
    // the TextView or LinearLayout type, so a reordered argument list would still build but wire
    // the wrong views.
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.coverImage = coverImage;
    this.gameNameText = gameNameText;
    this.firstRow = firstRow;
    this.secondRow = secondRow;
    this.thirdRow = thirdRow;
    this.fourthRow = fourthRow;
    this.tagText = tagText;
    this.ratingText = ratingText;
    this.topDivider = topDivider;
    this.bottomDivider = bottomDivider;
    this.detailRow = detailRow;
    this.detailTitle = detailTitle;
    this.detailValue = detailValue;
    this.detailLabel = detailLabel;
    this.actionLayout = actionLayout;
    this.actionText = actionText;
    this.sizeText = sizeText;
    this.downloadCountText = downloadCountText;
    this.categoryText = categoryText;
  }

  /**
   * The concrete subclass implements this setter. Passing null leaves the binding with no card
   * game entry.
   */
  public abstract void setCardGame(@Nullable RecommendResultBean.CardGameListBean cardGame);

  @NonNull
  public static ItemXyflBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is involved, so the binding is created detached and the caller must attach its
    // root view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemXyflBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With root null and attachToRoot false, the view is not added anywhere here. The layout's
    // root layout parameters are dropped until a parent supplies new ones.
    return ViewDataBinding.<ItemXyflBinding>inflateInternal(inflater, R.layout.item_xyfl, null, false, component);
  }
}
