/*
 * Declares fourteen view fields and a bound CategoryGameBean for the item_open_service_layout
 * layout. A subclass must pass the views through the constructor in the listed order. It must also
 * implement setCategoryGame, which decides how the bean's values reach the views. The static
 * inflate methods build the concrete binding from the layout resource and do nothing with the bean
 * themselves.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalsalor.common.view.AlwaysMarqueeTextView;
import com.dalsalor.common.view.OrderLayout;
import com.dalsalor.common.view.RoundImageView;
import com.dalsalor.yiyuan.bean.category.CategoryGameBean;
import com.dalsalor.yiyuan.main.home.view.QualityGameLabel;
import com.norteria.yiyuan.R;

public abstract class ItemOpenServiceLayoutBinding extends ViewDataBinding {
  @NonNull
  public final OrderLayout orderLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final RoundImageView gameIcon;

  @NonNull
  public final LinearLayout tagLayout;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final QualityGameLabel qualityLabel;

  @NonNull
  public final TextView scoreText;

  @NonNull
  public final TextView tipsText;

  @NonNull
  public final TextView playersText;

  @NonNull
  public final View tagDivider;

  @NonNull
  public final View scoreDivider;

  @NonNull
  public final View tipsDivider;

  @NonNull
  public final AlwaysMarqueeTextView nameText;

  @NonNull
  public final View bottomDivider;

  /**
   * Holds the bound bean. This class never assigns it, so it stays null unless the subclass's
   * setter stores one.
   */
  @Bindable
  public CategoryGameBean mCategoryGame;

  /**
   * Each of the fourteen view parameters is copied into the field of the same name. Several
   * parameters share a type: four plain Views (the tag, score, tips and bottom dividers) and four
   * TextViews (title, subtitle, score and tips). Passing them out of order would compile but bind
   * the wrong views.
   */
  public ItemOpenServiceLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, OrderLayout orderLayout, TextView titleText,
      RoundImageView gameIcon, LinearLayout tagLayout, TextView subtitleText,
      QualityGameLabel qualityLabel, TextView scoreText, TextView tipsText,
      TextView playersText, View tagDivider, View scoreDivider, View tipsDivider,
      AlwaysMarqueeTextView nameText, View bottomDivider) {
    // The local field count is forwarded unchanged; the subclass decides how many observables it
    // tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.orderLayout = orderLayout;
    this.titleText = titleText;
    this.gameIcon = gameIcon;
    this.tagLayout = tagLayout;
    this.subtitleText = subtitleText;
    this.qualityLabel = qualityLabel;
    this.scoreText = scoreText;
    this.tipsText = tipsText;
    this.playersText = playersText;
    this.tagDivider = tagDivider;
    this.scoreDivider = scoreDivider;
    this.tipsDivider = tipsDivider;
    this.nameText = nameText;
    this.bottomDivider = bottomDivider;
  }

  public abstract void setCategoryGame(@Nullable CategoryGameBean categoryGame);

  @NonNull
  public static ItemOpenServiceLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the app-wide default binding component and delegates to the four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemOpenServiceLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.item_open_service_layout. The binding object it returns is
    // typed as this abstract class, so callers reach the concrete setter only through the abstract
    // setCategoryGame.
    return ViewDataBinding.<ItemOpenServiceLayoutBinding>inflateInternal(inflater, R.layout.item_open_service_layout, root, attachToRoot, component);
  }
}
