/*
 * Holds typed references to the views of the item_sort_normal_class_layout row and its single
 * bindable CategoryGameBean. The subclass locates the views, passes them to the constructor in a
 * fixed order and implements setCategoryGame, which writes mCategoryGame. The inflate overloads
 * route through ViewDataBinding.inflateInternal with this layout, and the three-argument one
 * supplies DataBindingUtil.getDefaultComponent().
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalsalor.common.view.AlwaysMarqueeTextView;
import com.dalsalor.common.view.OrderLayout;
import com.dalsalor.common.view.RoundImageView;
import com.dalsalor.yiyuan.bean.category.CategoryGameBean;
import com.dalsalor.yiyuan.main.home.view.QualityGameLabel;
import com.norteria.yiyuan.R;

public abstract class ItemSortNormalClassLayoutBinding extends ViewDataBinding {
  @NonNull
  public final OrderLayout orderLayout;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final RoundImageView gameIcon;

  @NonNull
  public final ImageView badgeImage;

  @NonNull
  public final LinearLayout midLayout;

  @NonNull
  public final QualityGameLabel qualityGameLabel;

  @NonNull
  public final View tagDivision1;

  @NonNull
  public final View tagDivision2;

  @NonNull
  public final View tagDivision3;

  @NonNull
  public final AlwaysMarqueeTextView gameName;

  @NonNull
  public final TextView playersNumText;

  @NonNull
  public final TextView tvTag1;

  @NonNull
  public final TextView tvTag2;

  /**
   * Public and written by setCategoryGame; assigning it directly leaves the views unchanged until
   * something requests a rebind.
   */
  @Bindable
  public CategoryGameBean mCategoryGame;

  /**
   * Thirteen views are stored as passed, with no null check, and the subclass supplies them in
   * exactly this parameter order.
   */
  public ItemSortNormalClassLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, OrderLayout orderLayout, ConstraintLayout rootLayout,
      RoundImageView gameIcon, ImageView badgeImage, LinearLayout midLayout,
      QualityGameLabel qualityGameLabel, View tagDivision1, View tagDivision2, View tagDivision3,
      AlwaysMarqueeTextView gameName, TextView playersNumText, TextView tvTag1,
      TextView tvTag2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.orderLayout = orderLayout;
    this.rootLayout = rootLayout;
    this.gameIcon = gameIcon;
    this.badgeImage = badgeImage;
    this.midLayout = midLayout;
    this.qualityGameLabel = qualityGameLabel;
    this.tagDivision1 = tagDivision1;
    this.tagDivision2 = tagDivision2;
    this.tagDivision3 = tagDivision3;
    this.gameName = gameName;
    this.playersNumText = playersNumText;
    this.tvTag1 = tvTag1;
    this.tvTag2 = tvTag2;
  }

  /**
   * A null bean is accepted; the binding then falls back to null text and false flags.
   */
  public abstract void setCategoryGame(@Nullable CategoryGameBean categoryGame);

  /**
   * Delegates with the default component; root may be null.
   */
  @NonNull
  public static ItemSortNormalClassLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The only overload that names the layout resource.
   */
  @Deprecated
  @NonNull
  public static ItemSortNormalClassLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemSortNormalClassLayoutBinding>inflateInternal(inflater, R.layout.item_sort_normal_class_layout, root, attachToRoot, component);
  }
}
