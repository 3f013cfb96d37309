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

  @NonNull
  public final TextView mqualityLabel;

  @NonNull
  public final ImageView mtagsLayout;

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
  public final QualityGameLabel view4;

  @NonNull
  public final TextView view1;

  @NonNull
  public final TextView view7;

  @NonNull
  public final TextView view9;

  @NonNull
  public final BannerCardVideoView videoView;

  @Nullable
  protected GameImageCardListBean mGameData;

  protected ItemOneGameAllVideoBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout clGameInfoRoot, AlwaysMarqueeTextView mtitleText, TextView mplayersText, TextView mqualityLabel, ImageView mtagsLayout, LinearLayout llGameScoreRoot, LinearLayout llGameTypeRoot, LinearLayout llLabelRoot, OrderLayout mtagLayout, CardView minfoLayout, QualityGameLabel view4, TextView view1, TextView view7, TextView view9, BannerCardVideoView videoView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clGameInfoRoot = clGameInfoRoot;
    this.mtitleText = mtitleText;
    this.mplayersText = mplayersText;
    this.mqualityLabel = mqualityLabel;
    this.mtagsLayout = mtagsLayout;
    this.llGameScoreRoot = llGameScoreRoot;
    this.llGameTypeRoot = llGameTypeRoot;
    this.llLabelRoot = llLabelRoot;
    this.mtagLayout = mtagLayout;
    this.minfoLayout = minfoLayout;
    this.view4 = view4;
    this.view1 = view1;
    this.view7 = view7;
    this.view9 = view9;
    this.videoView = videoView;
  }

  public abstract void setGameData(@Nullable GameImageCardListBean gameData);

  @Nullable
  public GameImageCardListBean getGameData() {
    return mGameData;
  }

  @NonNull
  public static ItemOneGameAllVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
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
    return ViewDataBinding.<ItemOneGameAllVideoBinding>inflateInternal(inflater, R.layout.item_one_game_all_video, null, false, component);
  }

  public static ItemOneGameAllVideoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemOneGameAllVideoBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemOneGameAllVideoBinding) bind(component, view, R.layout.item_one_game_all_video);
  }
}
