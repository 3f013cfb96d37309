/*
 * Abstract data binding for layout_new_game_item that holds the item's views, including the nested
 * game-info binding, and a single bindable NewGameDetailBean. Storing that bean through
 * setGameDetail, or through setBean, which forwards to it, is left to the concrete subclass, which
 * records it and schedules a rebind. getGameDetail reads the field back, and inflate resolves the
 * layout through ViewDataBinding.inflateInternal.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalsalor.yiyuan.bean.game.NewGameDetailBean;
import com.dalsalor.yiyuan.custom.card.RadiusCardView;
import com.dalsalor.yiyuan.custom.dkplayer.DkPlayerView;
import com.norteria.yiyuan.R;

public abstract class LayoutNewGameItemBinding extends ViewDataBinding {
  /**
   * Written by the subclass's setGameDetail and read when bindings run; null until a detail is
   * set.
   */
  @Bindable
  public NewGameDetailBean mGameDetail;

  @NonNull
  public final View bottomHeightView;

  @NonNull
  public final DkPlayerView playerView;

  @NonNull
  public final LayoutGameInfoIncludeBinding gameInfoInclude;

  @NonNull
  public final ImageView hornImageView;

  @NonNull
  public final RadiusCardView roundView;

  /** The player and the game-info include under the names the recent-games holder reads. */
  @NonNull
  public final DkPlayerView dkPlayerView;

  @NonNull
  public final LayoutGameInfoIncludeBinding includeGameInfoItem;

  public LayoutNewGameItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View bottomHeightView, DkPlayerView playerView, LayoutGameInfoIncludeBinding gameInfoInclude,
      ImageView hornImageView, RadiusCardView roundView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomHeightView = bottomHeightView;
    this.playerView = playerView;
    this.gameInfoInclude = gameInfoInclude;
    this.hornImageView = hornImageView;
    this.roundView = roundView;
    // The alias fields receive the very same player and include passed in, so playerView and
    // dkPlayerView, and likewise gameInfoInclude and includeGameInfoItem, are interchangeable.
    this.dkPlayerView = playerView;
    this.includeGameInfoItem = gameInfoInclude;
  }

  /**
   * The implementation in LayoutNewGameItemBindingImpl stores the bean in mGameDetail, marks it
   * dirty and requests a rebind; a null bean is accepted.
   */
  public abstract void setGameDetail(@Nullable NewGameDetailBean gameDetail);

  /** The recent-games holder binds its game as the bean: the same detail variable. */
  public void setBean(@Nullable NewGameDetailBean bean) {
    setGameDetail(bean);
  }

  @NonNull
  public static LayoutNewGameItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutNewGameItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutNewGameItemBinding>inflateInternal(inflater, R.layout.layout_new_game_item, root, attachToRoot, component);
  }

  @Nullable
  public NewGameDetailBean getGameDetail() {
    // Returns the last bean given to setGameDetail or setBean, or null if none was given.
    return mGameDetail;
  }
}
