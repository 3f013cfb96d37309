/*
 * Holds typed references to the eleven views of a game card: a CardView, cover and round icon
 * images, an OrderLayout, two RelativeLayouts and five text fields. Unlike the other bindings
 * here, it declares no inflate method and no bindable values. An instance therefore comes only
 * from whoever calls its constructor, and it carries views, not data.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.dalsalor.common.view.AutoWeightImageView;
import com.dalsalor.common.view.OrderLayout;
import com.dalsalor.common.view.RoundImageView;

public abstract class CardNewGameBinding extends ViewDataBinding {
  @NonNull
  public final CardView cardView;

  @NonNull
  public final AutoWeightImageView coverImage;

  @NonNull
  public final RoundImageView iconImage;

  @NonNull
  public final OrderLayout orderLayout;

  @NonNull
  public final RelativeLayout topLayout;

  @NonNull
  public final RelativeLayout contentLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final TextView tagText;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final TextView countText;

  /**
   * Forwards the first three arguments to ViewDataBinding and assigns each view once. The fields
   * are final, so they cannot be swapped for other views later.
   */
  public CardNewGameBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cardView, AutoWeightImageView coverImage, RoundImageView iconImage,
      OrderLayout orderLayout, RelativeLayout topLayout, RelativeLayout contentLayout,
      TextView titleText, TextView priceText, TextView tagText, TextView timeText,
      TextView countText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView = cardView;
    this.coverImage = coverImage;
    this.iconImage = iconImage;
    this.orderLayout = orderLayout;
    this.topLayout = topLayout;
    this.contentLayout = contentLayout;
    this.titleText = titleText;
    this.priceText = priceText;
    this.tagText = tagText;
    this.timeText = timeText;
    this.countText = countText;
  }
}
