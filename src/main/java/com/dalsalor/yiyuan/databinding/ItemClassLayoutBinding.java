package com.dalsalor.yiyuan.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.dalsalor.common.view.AlwaysMarqueeTextView;
import com.dalsalor.common.view.OrderLayout;
import com.dalsalor.common.view.RoundImageView;
import com.dalsalor.yiyuan.bean.category.CategoryGameBean;
import com.dalsalor.yiyuan.bean.details.DiscountLabelBean;
import com.dalsalor.yiyuan.main.home.view.QualityGameLabel;

import lib.base.core.feature.callback.IntCallback;

/**
 * Abstract holder for the class-item layout: one non-null reference per view, plus the variables
 * bound into it. A concrete subclass supplies the binding logic.
 */
public abstract class ItemClassLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView arrowImage;

  @NonNull
  public final View background;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final AlwaysMarqueeTextView marqueeText;

  @NonNull
  public final OrderLayout orderLayout;

  @NonNull
  public final ImageView badgeImage;

  @NonNull
  public final RoundImageView roundImage;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final QualityGameLabel qualityLabel;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView tagText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final LinearLayout textLayout;

  @Bindable
  public IntCallback mCategoryTag;

  @Bindable
  public CategoryGameBean mCategory;

  /**
   * Boxed Boolean, so null is a third state apart from true and false. Layout expressions see null
   * until a value is set.
   */
  @Bindable
  public Boolean mFeatured;

  /**
   * Primitive, so it starts as false and can never be null.
   */
  @Bindable
  public boolean mSelected;

  @Bindable
  public DiscountLabelBean mDiscountLabel;

  public ItemClassLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      OrderLayout orderLayout, ImageView icon, RoundImageView roundImage, ImageView badgeImage,
      ImageView arrowImage, LinearLayout textLayout, TextView titleText,
      QualityGameLabel qualityLabel, View divider, AlwaysMarqueeTextView marqueeText,
      TextView subtitleText, TextView priceText, TextView tagText, View background) {
    // The base constructor must run before any field is assigned. The field count tells it how
    // many observable locals to track.
    super(_bindingComponent, _root, _localFieldCount);
    // Parameters arrive in view order, not field declaration order. Any caller must match this
    // parameter list exactly.
    this.orderLayout = orderLayout;
    this.icon = icon;
    this.roundImage = roundImage;
    this.badgeImage = badgeImage;
    this.arrowImage = arrowImage;
    this.textLayout = textLayout;
    this.titleText = titleText;
    this.qualityLabel = qualityLabel;
    this.divider = divider;
    this.marqueeText = marqueeText;
    this.subtitleText = subtitleText;
    this.priceText = priceText;
    this.tagText = tagText;
    this.background = background;
  }
}
