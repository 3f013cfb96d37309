/*
 * Abstract data-binding base for the new video banner item. It holds the layout's nine views as
 * final fields along with the banner bean, and it offers the static factories that create or
 * attach the concrete binding. The inflate overloads differ only in parent, attach flag and
 * binding component. Those without a component use DataBindingUtil's default, and every path ends
 * in the library's inflateInternal or bind for item_recommend_video_new_banner. setBannerBean is
 * left to the subclass, and getBannerBean returns whatever it stored.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.dalsalor.common.view.RoundImageView;
import com.dalsalor.yiyuan.bean.details.RecomTopResult.BannerListBean;
import com.dalsalor.yiyuan.custom.dkplayer.banner.BannerCardVideoView;
import com.dalsalor.yiyuan.main.home.view.QualityGameLabel;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norteria.yiyuan.R;

/**
 * Base binding for item_recommend_video_new_banner.
 */
public abstract class ItemRecommendVideoNewBannerBinding extends ViewDataBinding {
  @NonNull
  public final CardView cardView;

  @NonNull
  public final ConstraintLayout gameGroup;

  @NonNull
  public final TextView tvGameNameSuffix;

  @NonNull
  public final TextView tvTags;

  @NonNull
  public final RoundImageView gameIcon;

  @NonNull
  public final QualityGameLabel qualityGameLabel;

  @NonNull
  public final ConstraintLayout rlBannerFather;

  @NonNull
  public final TextView tvGameName;

  @NonNull
  public final BannerCardVideoView videoView;

  /**
   * Starts null, and getBannerBean returns it as the subclass left it.
   */
  @Nullable
  protected BannerListBean mBannerBean;

  /**
   * The subclass has already found and cast these views; _localFieldCount passes straight to the
   * library, which uses it to size its tracking of observable fields.
   */
  protected ItemRecommendVideoNewBannerBinding(Object _bindingComponent, View _root, int _localFieldCount, CardView cardView, ConstraintLayout gameGroup, TextView tvGameNameSuffix, TextView tvTags, RoundImageView gameIcon, QualityGameLabel qualityGameLabel, ConstraintLayout rlBannerFather, TextView tvGameName, BannerCardVideoView videoView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView = cardView;
    this.gameGroup = gameGroup;
    this.tvGameNameSuffix = tvGameNameSuffix;
    this.tvTags = tvTags;
    this.gameIcon = gameIcon;
    this.qualityGameLabel = qualityGameLabel;
    this.rlBannerFather = rlBannerFather;
    this.tvGameName = tvGameName;
    this.videoView = videoView;
  }

  public abstract void setBannerBean(@Nullable BannerListBean bannerBean);

  @Nullable
  public BannerListBean getBannerBean() {
    return mBannerBean;
  }

  @NonNull
  public static ItemRecommendVideoNewBannerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Fills in the default component and delegates to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemRecommendVideoNewBannerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The layout id decides which binding class the library builds, and the type argument assumes
    // it is this one.
    return ViewDataBinding.<ItemRecommendVideoNewBannerBinding>inflateInternal(inflater, R.layout.item_recommend_video_new_banner, root, attachToRoot, component);
  }

  @NonNull
  public static ItemRecommendVideoNewBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemRecommendVideoNewBannerBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflated with no parent, so no parent supplies layout params for the root until it is added
    // to one.
    return ViewDataBinding.<ItemRecommendVideoNewBannerBinding>inflateInternal(inflater, R.layout.item_recommend_video_new_banner, null, false, component);
  }

  public static ItemRecommendVideoNewBannerBinding bind(@NonNull View view) {
    // Uses DataBindingUtil's default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemRecommendVideoNewBannerBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the library having built a binding of this type for the given layout id.
    return (ItemRecommendVideoNewBannerBinding) bind(component, view, R.layout.item_recommend_video_new_banner);
  }
}
