/*
 * Holds the views of one game entry and two bound values, a focus flag and a game name. Either
 * inflate method builds it from item_focus_game through ViewDataBinding.inflateInternal, and the
 * short form uses the default binding component. The constructor fixes every view field once. The
 * bound values have abstract setters that a concrete subclass implements, and no getters are
 * declared.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.legacy.widget.Space;

import com.dalsalor.common.view.AlwaysMarqueeTextView;
import com.dalsalor.common.view.OrderLayout;
import com.dalsalor.yiyuan.main.home.view.QualityGameLabel;
import com.norteria.yiyuan.R;

public abstract class ItemFocusGameBinding extends ViewDataBinding {
  @NonNull
  public final OrderLayout orderLayout;

  @NonNull
  public final CardView card;

  @NonNull
  public final TextView countText;

  @NonNull
  public final ConstraintLayout bottomLayout;

  @NonNull
  public final LinearLayout actionRow;

  @NonNull
  public final ImageView arrowImage;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ImageView coverImage;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final LinearLayout detailRow;

  @NonNull
  public final View divider;

  @NonNull
  public final ImageView cornerImage;

  @NonNull
  public final LinearLayout extraRow;

  @NonNull
  public final LinearLayout footerRow;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final LinearLayout infoRow;

  @NonNull
  public final View background;

  @NonNull
  public final AlwaysMarqueeTextView marqueeText;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final QualityGameLabel qualityLabel;

  @NonNull
  public final TextView sizeText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final Space topSpace;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final LinearLayout tagRow;

  /**
   * mFocused is a boxed Boolean and may be null, so readers must check it before unboxing, and
   * mGameName is also null until set. Both are read straight from these public fields, since no
   * getters exist.
   */
  @Bindable
  public Boolean mFocused;

  @Bindable
  public String mGameName;

  public ItemFocusGameBinding(Object _bindingComponent, View _root, int _localFieldCount,
      OrderLayout orderLayout, ConstraintLayout contentLayout,
      TextView titleText, ImageView iconImage, ImageView coverImage, ImageView cornerImage,
      ImageView arrowImage, LinearLayout tagRow, LinearLayout actionRow,
      LinearLayout infoRow, LinearLayout detailRow, LinearLayout footerRow,
      QualityGameLabel qualityLabel, TextView priceText, ConstraintLayout bottomLayout,
      LinearLayout extraRow, Space topSpace, View divider, View background,
      AlwaysMarqueeTextView marqueeText, TextView subtitleText, TextView sizeText,
      TextView countText, TextView dateText, CardView card) {
    // Stores the views in parameter order, which starts with orderLayout and ends with card and
    // does not follow the field order. Callers must pass the views in that order, because
    // same-typed views put in the wrong place compile without error.
    super(_bindingComponent, _root, _localFieldCount);
    this.orderLayout = orderLayout;
    this.contentLayout = contentLayout;
    this.titleText = titleText;
    this.iconImage = iconImage;
    this.coverImage = coverImage;
    this.cornerImage = cornerImage;
    this.arrowImage = arrowImage;
    this.tagRow = tagRow;
    this.actionRow = actionRow;
    this.infoRow = infoRow;
    this.detailRow = detailRow;
    this.footerRow = footerRow;
    this.qualityLabel = qualityLabel;
    this.priceText = priceText;
    this.bottomLayout = bottomLayout;
    this.extraRow = extraRow;
    this.topSpace = topSpace;
    this.divider = divider;
    this.background = background;
    this.marqueeText = marqueeText;
    this.subtitleText = subtitleText;
    this.sizeText = sizeText;
    this.countText = countText;
    this.dateText = dateText;
    this.card = card;
  }

  @NonNull
  public static ItemFocusGameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup group,
      boolean attachToRoot) {
    // Forwards with DataBindingUtil's default component, which stays null unless one was installed
    // with setDefaultComponent.
    return inflate(inflater, group, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemFocusGameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup group,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates item_focus_game under group, attaching the root only when attachToRoot is true, and
    // returns the generated binding cast to this type.
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_focus_game, group, attachToRoot, component);
  }

  /**
   * This setter is abstract and accepts null, so a concrete subclass decides how the focus flag
   * reaches the views.
   */
  public abstract void setFocused(@Nullable Boolean focused);

  public abstract void setGameName(@Nullable String gameName);
}
