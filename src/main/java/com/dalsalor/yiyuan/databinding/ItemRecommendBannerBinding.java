/*
 * Groups the views of a recommendation banner item with a bindable RecomTopResult.BannerListBean.
 * The banner area has an image, a title and an OrderLayout, and the info area has a title,
 * subtitle and tag. This class declares no inflate helper and no setter, so the binding is
 * obtained as an instance of a concrete subclass.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.dalsalor.common.view.OrderLayout;
import com.dalsalor.yiyuan.bean.details.RecomTopResult;

public abstract class ItemRecommendBannerBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout bannerContainer;

  @NonNull
  public final ImageView bannerImage;

  @NonNull
  public final TextView bannerTitle;

  @NonNull
  public final OrderLayout bannerOrder;

  @NonNull
  public final ConstraintLayout infoContainer;

  @NonNull
  public final TextView infoTitle;

  @NonNull
  public final TextView infoSubtitle;

  @NonNull
  public final TextView infoTag;

  @NonNull
  public final View divider;

  /**
   * The layout expressions read this banner entry. This class declares no setter or getter for it.
   */
  @Bindable
  public RecomTopResult.BannerListBean mBannerItem;

  public ItemRecommendBannerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout bannerContainer, ImageView bannerImage, TextView bannerTitle,
      OrderLayout bannerOrder, ConstraintLayout infoContainer, TextView infoTitle,
      TextView infoSubtitle, TextView infoTag, View divider) {
    // Java requires the super call first, so ViewDataBinding records the root and observer count
    // before the nine view references are stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.bannerContainer = bannerContainer;
    this.bannerImage = bannerImage;
    this.bannerTitle = bannerTitle;
    this.bannerOrder = bannerOrder;
    this.infoContainer = infoContainer;
    this.infoTitle = infoTitle;
    this.infoSubtitle = infoSubtitle;
    this.infoTag = infoTag;
    this.divider = divider;
  }
}
