/*
 * Declares the views and the single bindable game result of the top section of a my-game item as a
 * data-binding base class; a concrete subclass does the binding. It has no inflate methods of its
 * own. One instance is exposed as the topMerge field of ItemMyGameInfoBinding, whose
 * executeBindings feeds it the game result.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.dalsalor.common.view.RoundImageView;
import com.dalsalor.yiyuan.bean.game.MyGameResult;
import com.dalsalor.yiyuan.custom.H5GameTextView;
import com.dalsalor.yiyuan.main.download.DownloadButton;

public abstract class ItemMyGameTopMergeBinding extends ViewDataBinding {
  @NonNull
  public final DownloadButton btnDownload;

  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final H5GameTextView tvH5Tag;

  @NonNull
  public final TextView tvGameNamePrefix;

  @NonNull
  public final TextView tvGameNameSuffix;

  @NonNull
  public final RoundImageView ivGameIcon;

  @NonNull
  public final RelativeLayout rlDownOrOpenGame;

  /**
   * Last value set through setGameResult; null is allowed, and the subclass then binds null texts
   * and icon.
   */
  @Bindable
  public MyGameResult mGameResult;

  /**
   * Stores the mapped views; the subclass passes 0 for _localFieldCount because it observes no
   * fields.
   */
  public ItemMyGameTopMergeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      DownloadButton btnDownload, ConstraintLayout clRoot, H5GameTextView tvH5Tag,
      TextView tvGameNamePrefix, TextView tvGameNameSuffix, RoundImageView ivGameIcon,
      RelativeLayout rlDownOrOpenGame) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnDownload = btnDownload;
    this.clRoot = clRoot;
    this.tvH5Tag = tvH5Tag;
    this.tvGameNamePrefix = tvGameNamePrefix;
    this.tvGameNameSuffix = tvGameNameSuffix;
    this.ivGameIcon = ivGameIcon;
    this.rlDownOrOpenGame = rlDownOrOpenGame;
  }

  /**
   * Implementations store the value and schedule a rebind rather than updating the views at once.
   */
  public abstract void setGameResult(@Nullable MyGameResult gameResult);
}
