/*
 * Binds a GameInfoResult.DataBean to the views of a shared game info card. It holds references to
 * the card's container, rounded icon, OrderDirectionLayout and four text views. Data enters
 * through the abstract setGameInfo, which the concrete subclass implements. No inflate helper is
 * declared here, so instances come from that subclass.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.dalsalor.common.view.OrderDirectionLayout;
import com.dalsalor.common.view.RoundImageView;
import com.dalsalor.yiyuan.bean.details.GameInfoResult;

public abstract class ItemShareNimGameInfoBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final RoundImageView gameIcon;

  @NonNull
  public final OrderDirectionLayout orderLayout;

  @NonNull
  public final TextView gameNameText;

  @NonNull
  public final TextView gameSizeText;

  @NonNull
  public final TextView gameVersionText;

  @NonNull
  public final TextView gameDescText;

  /**
   * The layout expressions consume this game data. setGameInfo below is the declared way to supply
   * it, and it accepts null.
   */
  @Bindable
  public GameInfoResult.DataBean mGameInfo;

  public ItemShareNimGameInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout container, RoundImageView gameIcon, OrderDirectionLayout orderLayout,
      TextView gameNameText, TextView gameSizeText, TextView gameVersionText,
      TextView gameDescText) {
    // The base binding is initialized before the seven view references are assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.gameIcon = gameIcon;
    this.orderLayout = orderLayout;
    this.gameNameText = gameNameText;
    this.gameSizeText = gameSizeText;
    this.gameVersionText = gameVersionText;
    this.gameDescText = gameDescText;
  }

  public abstract void setGameInfo(@Nullable GameInfoResult.DataBean gameInfo);
}
