/*
 * Base type for the item_one_game_all_video binding. It keeps fifteen views of the layout in
 * public final fields and the GameImageCardListBean held in mGameData, and leaves setGameData to a
 * concrete subclass. The protected constructor receives the views already looked up and copies
 * them field by field in a fixed parameter order, so a subclass must pass them in exactly that
 * order. All inflate and bind overloads call ViewDataBinding with this layout id, and the shorter
 * ones supply DataBindingUtil's default component.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.dalsalor.common.view.AlwaysMarqueeTextView;
import com.dalsalor.common.view.OrderLayout;
import com.dalsalor.yiyuan.bean.details.GameImageCardListBean;
import com.dalsalor.yiyuan.custom.dkplayer.banner.BannerCardVideoView;
import com.dalsalor.yiyuan.main.home.view.QualityGameLabel;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norteria.yiyuan.R;

/**
 * Base binding for item_one_game_all_video.
 */
public abstract class ItemOneGameAllVideoBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clGameInfoRoot;

  @NonNull
  public final AlwaysMarqueeTextView mtitleText;

  @NonNull
  public final TextView mplayersText;

  /**
   * This is a TextView, unlike mtagLayout below, which is an OrderLayout.
   */
  @NonNull
  public final TextView mtagsLayout;

  @NonNull
  public final ImageView mScoreicon;

  @NonNull
  public final LinearLayout llGameScoreRoot;

  @NonNull
  public final LinearLayout llGameTypeRoot;

  @NonNull
  public final LinearLayout llLabelRoot;

  @NonNull
  public final OrderLayout mtagLayout;

  @NonNull
  public final CardView minfoLayout;

  @NonNull
  public final QualityGameLabel mqualityLabel;

  @NonNull
  public final TextView mGameNamePrefixText;

  @NonNull
  public final TextView mGameNameSuffixText;

  @NonNull
  public final TextView mScoreText;

  @NonNull
  public final BannerCardVideoView videoView;

  /**
   * Set through a subclass's setGameData and returned as is by getGameData; it stays null until
   * set.
   */
  @Nullable
  protected GameImageCardListBean mGameData;

  protected ItemOneGameAllVideoBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout clGameInfoRoot, AlwaysMarqueeTextView mtitleText, TextView mplayersText, TextView mtagsLayout, ImageView mScoreicon, LinearLayout llGameScoreRoot, LinearLayout llGameTypeRoot, LinearLayout llLabelRoot, OrderLayout mtagLayout, CardView minfoLayout, QualityGameLabel mqualityLabel, TextView mGameNamePrefixText, TextView mGameNameSuffixText, TextView mScoreText, BannerCardVideoView videoView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clGameInfoRoot = clGameInfoRoot;
    this.mtitleText = mtitleText;
    this.mplayersText = mplayersText;
    this.mtagsLayout = mtagsLayout;
    this.mScoreicon = mScoreicon;
    this.llGameScoreRoot = llGameScoreRoot;
    this.llGameTypeRoot = llGameTypeRoot;
    this.llLabelRoot = llLabelRoot;
    this.mtagLayout = mtagLayout;
    this.minfoLayout = minfoLayout;
    this.mqualityLabel = mqualityLabel;
    this.mGameNamePrefixText = mGameNamePrefixText;
    this.mGameNameSuffixText = mGameNameSuffixText;
    this.mScoreText = mScoreText;
    this.videoView = videoView;
  }

  /**
   * getGameData returns mGameData, so an implementation has to store the bean there for it to be
   * read back.
   */
  public abstract void setGameData(@Nullable GameImageCardListBean gameData);

  @Nullable
  public GameImageCardListBean getGameData() {
    return mGameData;
  }

  @NonNull
  public static ItemOneGameAllVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // The default component is filled in here, so callers do not need the deprecated four-argument
    // overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemOneGameAllVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemOneGameAllVideoBinding>inflateInternal(inflater, R.layout.item_one_game_all_video, root, attachToRoot, component);
  }

  @NonNull
  public static ItemOneGameAllVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemOneGameAllVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes a null parent and attach set to false, so the new view is returned unattached.
    return ViewDataBinding.<ItemOneGameAllVideoBinding>inflateInternal(inflater, R.layout.item_one_game_all_video, null, false, component);
  }

  public static ItemOneGameAllVideoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemOneGameAllVideoBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast depends on the framework returning the binding registered for this layout id.
    return (ItemOneGameAllVideoBinding) bind(component, view, R.layout.item_one_game_all_video);
  }
}
