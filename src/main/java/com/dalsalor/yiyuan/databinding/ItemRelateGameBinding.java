/*
 * Declares the view references and the two bindable variables (a game result and an IntCallback
 * presenter) for the item_relate_game layout. inflate passes the layout id to
 * ViewDataBinding.inflateInternal, which returns the concrete binding cast to this type.
 * ItemRelateGameBindingImpl implements the setters, reads both variables when binding and on
 * click, and passes the game id to the presenter.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalsalor.common.view.RoundImageView;
import com.dalsalor.yiyuan.bean.details.GameRelateResult;
import com.norteria.yiyuan.R;

import lib.base.core.feature.callback.IntCallback;

public abstract class ItemRelateGameBinding extends ViewDataBinding {

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final RoundImageView gameIcon;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextView gameNameText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final LinearLayout tagLayout;

  @NonNull
  public final TextView titleText;

  /**
   * Read by the implementation both when binding the views and when the content area is clicked.
   */
  @Bindable
  public GameRelateResult.DataPage.Result mGameResult;

  /**
   * Receives the game id of mGameResult when the content area is clicked.
   */
  @Bindable
  public IntCallback mPresenter;

  /**
   * The parameter order differs from the field order, so subclasses must pass their views in this
   * parameter order.
   */
  public ItemRelateGameBinding(@NonNull Object _bindingComponent, @NonNull View _root,
      int _localFieldCount, @NonNull ConstraintLayout contentLayout, @NonNull ConstraintLayout rootLayout,
      @NonNull LinearLayout tagLayout, @NonNull RoundImageView gameIcon, @NonNull TextView gameNameText,
      @NonNull TextView titleText, @NonNull TextView subtitleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentLayout = contentLayout;
    this.gameIcon = gameIcon;
    this.rootLayout = rootLayout;
    this.gameNameText = gameNameText;
    this.subtitleText = subtitleText;
    this.tagLayout = tagLayout;
    this.titleText = titleText;
  }

  public abstract void setPresenter(@Nullable IntCallback presenter);

  public abstract void setGameResult(@Nullable GameRelateResult.DataPage.Result gameResult);

  @NonNull
  public static ItemRelateGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the process-wide default binding component.
    return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemRelateGameBinding inflateWithComponent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // The cast holds only because item_relate_game is inflated into a binding of this type.
    return (ItemRelateGameBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_relate_game, root, attachToRoot, bindingComponent);
  }
}
