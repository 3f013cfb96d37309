/*
 * Declares the views and bindable variables of the category tag game item layout, along with its
 * inflate entry points. The constructor keeps each resolved view in a final field. It assigns none
 * of the five bindable variables (click handler, category game, selected, top-three flag and item
 * click listener), so they start null. Each variable has an abstract setter; getCategoryGame is
 * the only getter and returns its field unchanged. Both inflate methods call inflateInternal with
 * R.layout.game_info_tag_game_item and cast the result to this type.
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
import com.dalsalor.yiyuan.custom.LightGameView;
import com.dalsalor.yiyuan.main.download.DownloadButton;
import com.norteria.yiyuan.R;

import lib.base.core.feature.callback.IntCallback;

public abstract class GameInfoTagGameItemBinding extends ViewDataBinding {
  /**
   * Stays null until something assigns it, either directly, since the field is public, or through
   * setClickHandler.
   */
  @Bindable public IntCallback mClickHandler;

  /**
   * getCategoryGame returns this field unchanged; it is null until assigned.
   */
  @Bindable public CategoryGameBean mCategoryGame;

  @Bindable public Boolean mSelected;

  @NonNull
  public final OrderLayout cardGameTag;

  @NonNull
  public final DownloadButton downloadButton;

  @NonNull
  public final ConstraintLayout findGame;

  @NonNull
  public final RoundImageView gameImg;

  /**
   * The icon paired with num in this layout; this class alone sets no visibility for either view.
   */
  @NonNull
  public final ImageView ivRankNumIcon;

  @NonNull
  public final ImageView ivScoreIcon;

  @NonNull
  public final ImageView ivSortDesc;

  @NonNull
  public final LinearLayout llSortDescRoot;

  @NonNull
  public final LinearLayout mid;

  @NonNull
  public final TextView num;

  @NonNull
  public final ConstraintLayout rlDownloadGroup;

  @NonNull
  public final View tvDev;

  @NonNull
  public final View tagDivision2;

  @NonNull
  public final LightGameView lightGameView;

  @NonNull
  public final AlwaysMarqueeTextView tvGameName;

  @NonNull
  public final TextView tvPlaying;

  @NonNull
  public final TextView tvSortDesc;

  @NonNull
  public final TextView tvTag1;

  @NonNull
  public final View viewBg;

  @NonNull
  public final TextView tvTag2;

  /** True for the first three rows of the rank. */
  @Bindable public Boolean mTopThree;

  /**
   * Public and bindable, so it can be set directly or through setItemClickListener; nothing in
   * this class gives it a default.
   */
  @Bindable public View.OnClickListener mItemClickListener;

  /**
   * The views must be passed in the declared order. Several parameters share a type (TextView,
   * View, ConstraintLayout, ImageView), so a swap still compiles but fills the wrong field.
   */
  public GameInfoTagGameItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      OrderLayout cardGameTag, DownloadButton downloadButton, ConstraintLayout findGame,
      RoundImageView gameImg, ImageView ivRankNumIcon, ImageView ivScoreIcon, ImageView ivSortDesc,
      LinearLayout llSortDescRoot, LinearLayout mid, TextView num, ConstraintLayout rlDownloadGroup,
      View tvDev, View tagDivision2, LightGameView lightGameView, AlwaysMarqueeTextView tvGameName,
      TextView tvPlaying, TextView tvSortDesc, TextView tvTag1, View viewBg, TextView tvTag2) {
    // _localFieldCount is the number of observable objects the subclass tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.cardGameTag = cardGameTag;
    this.downloadButton = downloadButton;
    this.findGame = findGame;
    this.gameImg = gameImg;
    this.ivRankNumIcon = ivRankNumIcon;
    this.ivScoreIcon = ivScoreIcon;
    this.ivSortDesc = ivSortDesc;
    this.llSortDescRoot = llSortDescRoot;
    this.mid = mid;
    this.num = num;
    this.rlDownloadGroup = rlDownloadGroup;
    this.tvDev = tvDev;
    this.tagDivision2 = tagDivision2;
    this.lightGameView = lightGameView;
    this.tvGameName = tvGameName;
    this.tvPlaying = tvPlaying;
    this.tvSortDesc = tvSortDesc;
    this.tvTag1 = tvTag1;
    this.viewBg = viewBg;
    this.tvTag2 = tvTag2;
  }

  public abstract void setClickHandler(@Nullable IntCallback clickHandler);

  public abstract void setSelected(@Nullable Boolean selected);

  public abstract void setCategoryGame(@Nullable CategoryGameBean categoryGame);

  @Nullable
  public CategoryGameBean getCategoryGame() {
    return mCategoryGame;
  }

  public abstract void setTopThree(@Nullable Boolean topThree);

  public abstract void setItemClickListener(@Nullable View.OnClickListener itemClickListener);

  @NonNull
  public static GameInfoTagGameItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent registered through DataBindingUtil, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static GameInfoTagGameItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast succeeds only when the binding for that layout is a subclass of this type.
    return (GameInfoTagGameItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.game_info_tag_game_item,
        root, attachToRoot, component);
  }
}
