/*
 * Holds the views of one game list item: cover and icons, price and tag rows, a quality label, a
 * marquee title, text fields and dividers. It also declares three bindable variables: a game bean,
 * a selected flag and a discount label bean. Setters for the game bean and the selected flag are
 * abstract and come from a concrete subclass. The getters return the stored fields, and the
 * discount bean is declared with no accessor in this class.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.dalsalor.common.view.AlwaysMarqueeTextView;
import com.dalsalor.common.view.OrderLayout;
import com.dalsalor.common.view.RoundImageView;
import com.dalsalor.yiyuan.bean.category.CategoryGameBean;
import com.dalsalor.yiyuan.bean.details.DiscountLabelBean;
import com.dalsalor.yiyuan.main.home.view.QualityGameLabel;

public abstract class SortItemCommonLayoutBinding extends ViewDataBinding {
  @NonNull
  public final OrderLayout orderLayout;

  @NonNull
  public final ConstraintLayout itemLayout;

  @NonNull
  public final RoundImageView coverImage;

  @NonNull
  public final ImageView tagIcon;

  @NonNull
  public final ImageView rankIcon;

  @NonNull
  public final ImageView cornerIcon;

  @NonNull
  public final LinearLayout priceLayout;

  @NonNull
  public final LinearLayout tagLayout;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final QualityGameLabel qualityLabel;

  @NonNull
  public final View firstDivider;

  @NonNull
  public final View secondDivider;

  @NonNull
  public final View thirdDivider;

  /**
   * AlwaysMarqueeTextView is used for the title, so the layout must declare that class at this
   * view.
   */
  @NonNull
  public final AlwaysMarqueeTextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView sizeText;

  @NonNull
  public final TextView downloadText;

  @NonNull
  public final TextView ratingText;

  @NonNull
  public final View bottomDivider;

  /**
   * Bindable game data; null until setGameBean is called.
   */
  @Bindable
  public CategoryGameBean mGameBean;

  /**
   * Boxed Boolean, so null (never set) is a state separate from false; any binding expression that
   * unboxes it must account for null.
   */
  @Bindable
  public Boolean mSelected;

  /**
   * Bindable discount label; with no setter or getter here, it is accessed through the field
   * itself.
   */
  @Bindable
  public DiscountLabelBean mDiscountBean;

  public SortItemCommonLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      OrderLayout orderLayout, ConstraintLayout itemLayout, RoundImageView coverImage,
      ImageView tagIcon, ImageView rankIcon, ImageView cornerIcon, LinearLayout priceLayout,
      LinearLayout tagLayout, TextView priceText, QualityGameLabel qualityLabel, View firstDivider,
      View secondDivider, View thirdDivider, AlwaysMarqueeTextView titleText, TextView subtitleText,
      TextView sizeText, TextView downloadText, TextView ratingText, View bottomDivider) {
    // Argument order must match the parameter list exactly, because each positional view is
    // assigned to the field of the same name.
    super(_bindingComponent, _root, _localFieldCount);
    this.orderLayout = orderLayout;
    this.itemLayout = itemLayout;
    this.coverImage = coverImage;
    this.tagIcon = tagIcon;
    this.rankIcon = rankIcon;
    this.cornerIcon = cornerIcon;
    this.priceLayout = priceLayout;
    this.tagLayout = tagLayout;
    this.priceText = priceText;
    this.qualityLabel = qualityLabel;
    this.firstDivider = firstDivider;
    this.secondDivider = secondDivider;
    this.thirdDivider = thirdDivider;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.sizeText = sizeText;
    this.downloadText = downloadText;
    this.ratingText = ratingText;
    this.bottomDivider = bottomDivider;
  }

  public abstract void setGameBean(@Nullable CategoryGameBean gameBean);

  /**
   * Takes a nullable Boolean, not a primitive; the concrete subclass decides how null affects the
   * item views.
   */
  public abstract void setSelected(@Nullable Boolean selected);

  @Nullable
  public CategoryGameBean getGameBean() {
    return mGameBean;
  }

  @Nullable
  public Boolean getSelected() {
    // Returns the stored field unchanged, including null when nothing has been set.
    return mSelected;
  }
}
