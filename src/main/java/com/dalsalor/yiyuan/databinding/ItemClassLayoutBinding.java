/*
 * Holds the views of one game entry, together with five bound values: a click callback, the game
 * data, a highlight flag, a selected flag and a discount label. The class is abstract and declares
 * no inflate method, so a concrete subclass creates it and passes every view to the constructor.
 * The view fields are final and fixed from then on, while the bound values are plain public fields
 * that can change at any time. No getters or setters are declared here for them.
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
import com.dalsalor.yiyuan.bean.details.DiscountLabelBean;
import com.dalsalor.yiyuan.main.home.view.QualityGameLabel;

import lib.base.core.feature.callback.IntCallback;

public abstract class ItemClassLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivScore;

  @NonNull
  public final View background;

  @NonNull
  public final ImageView ivHighlight;

  @NonNull
  public final AlwaysMarqueeTextView tvGameName;

  @NonNull
  public final OrderLayout orderLayout;

  @NonNull
  public final ImageView ivFirst;

  @NonNull
  public final RoundImageView ivGameIcon;

  @NonNull
  public final View playersDivider;

  @NonNull
  public final TextView tvPlayersNum;

  @NonNull
  public final QualityGameLabel qualityGameLabel;

  @NonNull
  public final TextView tvGameNameSuffix;

  @NonNull
  public final TextView tvGameType;

  @NonNull
  public final TextView tvNormalLabel;

  @NonNull
  public final LinearLayout textLayout;

  @Bindable
  public IntCallback mClickHandler;

  @Bindable
  public CategoryGameBean mGameBean;

  /**
   * mHighlighted is a boxed Boolean and may be null, so code reading it must check for null before
   * unboxing, while mSelected is a primitive that starts false.
   */
  @Bindable
  public Boolean mHighlighted;

  @Bindable
  public boolean mSelected;

  @Bindable
  public DiscountLabelBean mDiscountLabel;

  public ItemClassLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      OrderLayout orderLayout, ImageView ivHighlight, RoundImageView ivGameIcon, ImageView ivFirst,
      ImageView ivScore, LinearLayout textLayout, TextView tvNormalLabel,
      QualityGameLabel qualityGameLabel, View playersDivider, AlwaysMarqueeTextView tvGameName,
      TextView tvGameNameSuffix, TextView tvPlayersNum, TextView tvGameType, View background) {
    // The parent constructor takes the binding component, root view and count of locally observed
    // fields before any view field is assigned. The views arrive in a different order from their
    // declarations, so a caller must follow the parameter list, not the field list.
    super(_bindingComponent, _root, _localFieldCount);
    this.orderLayout = orderLayout;
    this.ivHighlight = ivHighlight;
    this.ivGameIcon = ivGameIcon;
    this.ivFirst = ivFirst;
    this.ivScore = ivScore;
    this.textLayout = textLayout;
    this.tvNormalLabel = tvNormalLabel;
    this.qualityGameLabel = qualityGameLabel;
    this.playersDivider = playersDivider;
    this.tvGameName = tvGameName;
    this.tvGameNameSuffix = tvGameNameSuffix;
    this.tvPlayersNum = tvPlayersNum;
    this.tvGameType = tvGameType;
    this.background = background;
  }
}
