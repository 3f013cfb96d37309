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
import com.dalsalor.yiyuan.main.home.view.QualityGameLabel;

import lib.base.core.feature.callback.IntCallback;

/**
 * Base holder for the top-of-list category item. It keeps the view references and the bindable
 * variables that a concrete binding fills in.
 */
public abstract class ItemClassLayoutTopBinding extends ViewDataBinding {

  @NonNull
  public final OrderLayout orderLayout;
  @NonNull
  public final ImageView iconImage;
  @NonNull
  public final RoundImageView roundImage;
  @NonNull
  public final ImageView badgeImage;
  @NonNull
  public final LinearLayout tagLayout;
  @NonNull
  public final TextView priceText;
  @NonNull
  public final ImageView flagImage;
  @NonNull
  public final QualityGameLabel qualityLabel;
  @NonNull
  public final View backgroundView;
  @NonNull
  public final AlwaysMarqueeTextView marqueeText;
  @NonNull
  public final TextView nameText;
  @NonNull
  public final TextView tagText;
  /**
   * Boxed, so it may be null. Nothing in this class sets it apart from the field itself.
   */
  @Bindable
  public Boolean highlighted;

  /**
   * View arguments are positional. A concrete binding must pass them in exactly this order, and
   * each is kept for the life of the binding.
   */
  public ItemClassLayoutTopBinding(Object obj, View view, int localFieldCount, OrderLayout orderLayout,
      ImageView iconImage, RoundImageView roundImage, ImageView badgeImage,
      LinearLayout tagLayout, TextView priceText, ImageView flagImage,
      QualityGameLabel qualityLabel, View backgroundView, AlwaysMarqueeTextView marqueeText,
      TextView nameText, TextView tagText) {
    super(obj, view, localFieldCount);
    this.orderLayout = orderLayout;
    this.iconImage = iconImage;
    this.roundImage = roundImage;
    this.badgeImage = badgeImage;
    this.tagLayout = tagLayout;
    this.priceText = priceText;
    this.flagImage = flagImage;
    this.qualityLabel = qualityLabel;
    this.backgroundView = backgroundView;
    this.marqueeText = marqueeText;
    this.nameText = nameText;
    this.tagText = tagText;
  }

  @Bindable
  public CategoryGameBean gameItem;

  @Bindable
  public IntCallback clickHandler;
}
