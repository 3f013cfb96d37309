/*
 * Abstract data-binding base for the item_recommend_image_banner layout: it holds fifteen view
 * references handed in by the generated subclass, plus one bannerItem variable of type
 * BannerListBean. Writing the variable goes through the abstract setBannerItem, which the subclass
 * implements. getBanner and setBanner are a second name for the same variable, so both paths reach
 * one field. The static inflate and bind overloads create or attach the layout-specific subclass,
 * and the short forms supply the default binding component.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.legacy.widget.Space;
import com.dalsalor.common.view.AlwaysMarqueeTextView;
import com.dalsalor.common.view.OrderLayout;
import com.dalsalor.yiyuan.bean.details.RecomTopResult.BannerListBean;
import com.dalsalor.yiyuan.main.home.view.QualityGameLabel;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norteria.yiyuan.R;

/**
 * Base binding for item_recommend_image_banner.
 */
public abstract class ItemRecommendImageBannerBinding extends ViewDataBinding {
  @NonNull
  public final OrderLayout orderLayout;

  @NonNull
  public final CardView cardRoot;

  @NonNull
  public final ConstraintLayout gameGroup;

  @NonNull
  public final ImageView bannerView;

  @NonNull
  public final ImageView ivExchangeGame;

  @NonNull
  public final ImageView ivLabel;

  @NonNull
  public final LinearLayout llGameTypeRoot;

  @NonNull
  public final QualityGameLabel qualityLabel;

  @NonNull
  public final ConstraintLayout clickArea;

  @NonNull
  public final Space space;

  @NonNull
  public final AlwaysMarqueeTextView tvFirstTag;

  @NonNull
  public final TextView tvSecondTag;

  @NonNull
  public final TextView tvThirdTag;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final FrameLayout backgroundView;

  /**
   * Shared by getBannerItem and getBanner; setBanner reaches it only through setBannerItem, so
   * both setters end in the same implementation.
   */
  @Nullable
  protected BannerListBean bannerItem;

  /**
   * Each view argument must be the mapped view for its field, since the fields are final and set
   * only here; _localFieldCount goes to ViewDataBinding unchanged.
   */
  protected ItemRecommendImageBannerBinding(Object _bindingComponent, View _root, int _localFieldCount, OrderLayout orderLayout, CardView cardRoot, ConstraintLayout gameGroup, ImageView bannerView, ImageView ivExchangeGame, ImageView ivLabel, LinearLayout llGameTypeRoot, QualityGameLabel qualityLabel, ConstraintLayout clickArea, Space space, AlwaysMarqueeTextView tvFirstTag, TextView tvSecondTag, TextView tvThirdTag, TextView tvTitle, FrameLayout backgroundView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.orderLayout = orderLayout;
    this.cardRoot = cardRoot;
    this.gameGroup = gameGroup;
    this.bannerView = bannerView;
    this.ivExchangeGame = ivExchangeGame;
    this.ivLabel = ivLabel;
    this.llGameTypeRoot = llGameTypeRoot;
    this.qualityLabel = qualityLabel;
    this.clickArea = clickArea;
    this.space = space;
    this.tvFirstTag = tvFirstTag;
    this.tvSecondTag = tvSecondTag;
    this.tvThirdTag = tvThirdTag;
    this.tvTitle = tvTitle;
    this.backgroundView = backgroundView;
  }

  /**
   * Implemented by the layout's generated subclass; setBanner forwards here, so changing this
   * contract changes both setters.
   */
  public abstract void setBannerItem(@Nullable BannerListBean bannerItem);

  @Nullable
  public BannerListBean getBannerItem() {
    return bannerItem;
  }

  /** The banner holder's name for the bannerItem variable. */
  @Nullable
  public BannerListBean getBanner() {
    return bannerItem;
  }

  public void setBanner(@Nullable BannerListBean banner) {
    // Delegates instead of assigning the field, so whatever the subclass does on a set also
    // happens for callers using the banner name.
    setBannerItem(banner);
  }

  @NonNull
  public static ItemRecommendImageBannerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemRecommendImageBannerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The layout id decides which generated subclass is returned; root and attachToRoot are passed
    // on unchanged.
    return ViewDataBinding.<ItemRecommendImageBannerBinding>inflateInternal(inflater, R.layout.item_recommend_image_banner, root, attachToRoot, component);
  }

  @NonNull
  public static ItemRecommendImageBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemRecommendImageBannerBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Same as the four-argument form, with no parent and no attach.
    return ViewDataBinding.<ItemRecommendImageBannerBinding>inflateInternal(inflater, R.layout.item_recommend_image_banner, null, false, component);
  }

  public static ItemRecommendImageBannerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemRecommendImageBannerBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from item_recommend_image_banner, or the cast of the returned binding can
    // fail.
    return (ItemRecommendImageBannerBinding) bind(component, view, R.layout.item_recommend_image_banner);
  }
}
