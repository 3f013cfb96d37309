/*
 * Declares the typed view holder for the discover-body game card layout. It keeps eleven views
 * handed in by a subclass constructor, plus the NewGameDetailBean that was last set, and offers
 * static inflate methods. Callers inflate the card through inflate, which hands the layout
 * resource to ViewDataBinding.inflateInternal. They then call setGameDetail, which the subclass
 * implements to store the bean and schedule a rebind.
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalsalor.common.view.RoundImageView;
import com.dalsalor.yiyuan.bean.game.NewGameDetailBean;
import com.norteria.yiyuan.R;

public abstract class LayoutDiscoverBodyGameBinding extends ViewDataBinding {
  @NonNull
  public final ImageView bgImage;

  @NonNull
  public final RoundImageView gameIcon;

  @NonNull
  public final ImageView scoreIcon;

  @NonNull
  public final LinearLayout tagContainer;

  @NonNull
  public final TextView scoreText;

  @NonNull
  public final View dot02View;

  @NonNull
  public final TextView descText;

  @NonNull
  public final TextView namePrefixText;

  @NonNull
  public final TextView upTimeText;

  @NonNull
  public final TextView tagText;

  @NonNull
  public final TextView openServerTimeText;

  /**
   * Holds whatever setGameDetail last stored and is null until then; getGameDetail returns it
   * unchanged.
   */
  @Bindable
  public NewGameDetailBean mGameDetail;

  /**
   * Each view argument is stored in the final field of the same name. The subclass decides which
   * array slot feeds each parameter, so the parameter order must match its casts.
   */
  public LayoutDiscoverBodyGameBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView bgImage, RoundImageView gameIcon, ImageView scoreIcon, LinearLayout tagContainer,
      TextView scoreText, View dot02View, TextView descText, TextView namePrefixText,
      TextView upTimeText, TextView tagText, TextView openServerTimeText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bgImage = bgImage;
    this.gameIcon = gameIcon;
    this.scoreIcon = scoreIcon;
    this.tagContainer = tagContainer;
    this.scoreText = scoreText;
    this.dot02View = dot02View;
    this.descText = descText;
    this.namePrefixText = namePrefixText;
    this.upTimeText = upTimeText;
    this.tagText = tagText;
    this.openServerTimeText = openServerTimeText;
  }

  /**
   * Implementations store the bean, mark the binding dirty and request a rebind; a null bean is
   * accepted.
   */
  public abstract void setGameDetail(@Nullable NewGameDetailBean gameDetail);

  @NonNull
  public static LayoutDiscoverBodyGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Gives the same result as calling the four-argument overload with
    // DataBindingUtil.getDefaultComponent() as the component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutDiscoverBodyGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutDiscoverBodyGameBinding>inflateInternal(inflater, R.layout.layout_discover_body_game, root, attachToRoot, component);
  }

  @Nullable
  public NewGameDetailBean getGameDetail() {
    return mGameDetail;
  }
}
