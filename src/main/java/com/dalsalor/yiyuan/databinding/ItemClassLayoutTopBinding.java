/*
 * Abstract base binding that holds a row's view references, handed in through the constructor, and
 * the bindable variables for the highlight flag, the game bean and the click handler. The view
 * fields are final and set once; the variable fields start null until assigned.
 */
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

public abstract class ItemClassLayoutTopBinding extends ViewDataBinding {

  @NonNull
  public final OrderLayout orderLayout;
  @NonNull
  public final ImageView iconImage;
  @NonNull
  public final RoundImageView roundImage;
  @NonNull
  public final ImageView scoreImage;
  @NonNull
  public final LinearLayout tagLayout;
  @NonNull
  public final TextView priceText;
  @NonNull
  public final ImageView flagImage;
  @NonNull
  public final QualityGameLabel qualityLabel;
  @NonNull
  public final View shapeView;
  @NonNull
  public final AlwaysMarqueeTextView tfText;
  @NonNull
  public final TextView tvName;
  @NonNull
  public final TextView tvNum;
  @Bindable
  public Boolean mHighlighted;

  public ItemClassLayoutTopBinding(Object obj, View view, int localFieldCount, OrderLayout orderLayout,
      ImageView iconImage, RoundImageView roundImage, ImageView scoreImage,
      LinearLayout tagLayout, TextView priceText, ImageView flagImage,
      QualityGameLabel qualityLabel, View shapeView, AlwaysMarqueeTextView tfText,
      TextView tvName, TextView tvNum) {
    // Passes the binding component, root view and observable field count to ViewDataBinding before
    // the view fields are stored.
    super(obj, view, localFieldCount);
    this.orderLayout = orderLayout;
    this.iconImage = iconImage;
    this.roundImage = roundImage;
    this.scoreImage = scoreImage;
    this.tagLayout = tagLayout;
    this.priceText = priceText;
    this.flagImage = flagImage;
    this.qualityLabel = qualityLabel;
    this.shapeView = shapeView;
    this.tfText = tfText;
    this.tvName = tvName;
    this.tvNum = tvNum;
  }

  /**
   * Like mHighlighted, this stays null until assigned.
   */
  @Bindable
  public CategoryGameBean mGameBean;

  @Bindable
  public IntCallback mClickHandler;
}
