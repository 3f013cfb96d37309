/*
 * Declares the views of the new game item layout as final fields, plus a bindable
 * NewGameDetailBean. A subclass supplies setGameDetail, which writes the bean into the views.
 * Callers get an instance through inflate, which resolves layout_new_game_item_v2 and casts the
 * binding returned by ViewDataBinding.inflateInternal. The three-argument inflate uses
 * DataBindingUtil's default component.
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
import com.dalsalor.common.view.RoundImageView;
import com.dalsalor.yiyuan.bean.game.NewGameDetailBean;
import com.dalsalor.yiyuan.custom.RoundedDashView;
import com.dalsalor.yiyuan.custom.boutique_label.BoutiqueLabel;
import com.dalsalor.yiyuan.custom.mediaplayer.view.YiYuanPlayerView;
import com.norteria.yiyuan.R;

public abstract class LayoutNewGameItemV2Binding extends ViewDataBinding {
  @NonNull
  public final YiYuanPlayerView playerView;
  @NonNull
  public final RoundImageView roundImageView;
  @NonNull
  public final LinearLayout descLayout;
  @NonNull
  public final ConstraintLayout gameInfoLayout;
  @NonNull
  public final ImageView imageView;
  @NonNull
  public final ConstraintLayout mediaLayout;
  /**
   * Holds the last bean given to setGameDetail; getGameDetail returns it as is, and it may be
   * null.
   */
  @Bindable
  public NewGameDetailBean mGameDetail;
  @NonNull
  public final BoutiqueLabel boutiqueLabel;
  @NonNull
  public final TextView activityTagText;
  @NonNull
  public final AlwaysMarqueeTextView marqueeText;
  @NonNull
  public final TextView gameTagText;
  @NonNull
  public final RoundedDashView dashView;
  /**
   * The views arrive already located. The subclass constructor takes each one from its bindings
   * array by index, so this parameter order must match that argument order.
   */
  public LayoutNewGameItemV2Binding(Object _bindingComponent, View _root, int _localFieldCount
    , YiYuanPlayerView playerView, RoundImageView roundImageView
    , ImageView imageView, LinearLayout descLayout
    , ConstraintLayout gameInfoLayout, ConstraintLayout mediaLayout
    , BoutiqueLabel boutiqueLabel, TextView activityTagText
    , AlwaysMarqueeTextView marqueeText, TextView gameTagText
    , RoundedDashView dashView) {
    // Passes the local field count through to ViewDataBinding, which sizes its tracking of
    // observed fields with it.
    super(_bindingComponent, _root, _localFieldCount);
    this.playerView = playerView;
    this.roundImageView = roundImageView;
    this.descLayout = descLayout;
    this.gameInfoLayout = gameInfoLayout;
    this.imageView = imageView;
    this.mediaLayout = mediaLayout;
    this.boutiqueLabel = boutiqueLabel;
    this.activityTagText = activityTagText;
    this.marqueeText = marqueeText;
    this.gameTagText = gameTagText;
    this.dashView = dashView;
  }
  /**
   * The implementation must store the bean and schedule a rebind; this class only keeps the field
   * and its getter.
   */
  public abstract void setGameDetail(@Nullable NewGameDetailBean gameDetail);
  @NonNull
  public static LayoutNewGameItemV2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  @NonNull
  public static LayoutNewGameItemV2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // The cast assumes the layout is bound to this type; a layout bound to another binding class
    // would throw ClassCastException here.
    return (LayoutNewGameItemV2Binding) ViewDataBinding.inflateInternal(inflater, R.layout.layout_new_game_item_v2, root, attachToRoot, bindingComponent);
  }

  @Nullable
  public NewGameDetailBean getGameDetail() {
    return mGameDetail;
  }
}
