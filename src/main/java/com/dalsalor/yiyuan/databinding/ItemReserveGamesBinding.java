/*
 * Declares the view references and the two bindable variables (an IntCallback presenter and a
 * MyReserveGamesResult) for a reserved-game row in the item_reserve_games layout. inflate passes
 * the layout id to ViewDataBinding.inflateInternal, which builds the concrete binding and returns
 * it cast to this type. The exposed fields give callers direct access to the thirteen views,
 * including the download button and order layout, which take no bound values in this class.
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

import com.dalsalor.common.view.OrderLayout;
import com.dalsalor.common.view.RoundImageView;
import com.dalsalor.yiyuan.bean.game.MyReserveGamesResult;
import com.dalsalor.yiyuan.custom.H5GameTextView;
import com.dalsalor.yiyuan.main.download.DownloadButton;
import com.norteria.yiyuan.R;

import lib.base.core.feature.callback.IntCallback;

public abstract class ItemReserveGamesBinding extends ViewDataBinding {

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final H5GameTextView gameNameText;

  @NonNull
  public final RoundImageView gameIcon;

  @NonNull
  public final OrderLayout orderLayout;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final LinearLayout tagLayout;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final DownloadButton downloadButton;

  @NonNull
  public final LinearLayout detailLayout;

  @NonNull
  public final TextView sizeText;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final View dividerView;

  /**
   * Bindable presenter; the concrete binding reads it when it binds.
   */
  @Bindable
  public IntCallback mPresenter;

  /**
   * Bindable reservation result; the concrete binding reads it when it binds.
   */
  @Bindable
  public MyReserveGamesResult mReserveResult;

  /**
   * The parameter order differs from the field order, so a subclass must pass its views in this
   * parameter order, starting with the order layout and content layout.
   */
  public ItemReserveGamesBinding(@NonNull Object _bindingComponent, @NonNull View _root,
      int _localFieldCount, @NonNull OrderLayout orderLayout, @NonNull ConstraintLayout contentLayout,
      @NonNull DownloadButton downloadButton, @NonNull RoundImageView gameIcon,
      @NonNull LinearLayout tagLayout, @NonNull LinearLayout detailLayout, @NonNull TextView priceText,
      @NonNull TextView timeText, @NonNull TextView titleText, @NonNull H5GameTextView gameNameText,
      @NonNull TextView sizeText, @NonNull TextView statusText, @NonNull View dividerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentLayout = contentLayout;
    this.gameNameText = gameNameText;
    this.gameIcon = gameIcon;
    this.orderLayout = orderLayout;
    this.priceText = priceText;
    this.tagLayout = tagLayout;
    this.timeText = timeText;
    this.titleText = titleText;
    this.downloadButton = downloadButton;
    this.detailLayout = detailLayout;
    this.sizeText = sizeText;
    this.statusText = statusText;
    this.dividerView = dividerView;
  }

  /**
   * Abstract; each concrete binding stores the value and handles rebinding in its own way.
   */
  public abstract void setReserveResult(@Nullable MyReserveGamesResult reserveResult);

  public abstract void setPresenter(@Nullable IntCallback presenter);

  @NonNull
  public static ItemReserveGamesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the process-wide default binding component.
    return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemReserveGamesBinding inflateWithComponent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // The cast holds only because item_reserve_games is inflated into a binding of this type.
    return (ItemReserveGamesBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_reserve_games, root, attachToRoot, bindingComponent);
  }
}
