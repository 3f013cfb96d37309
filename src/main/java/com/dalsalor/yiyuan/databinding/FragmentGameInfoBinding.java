package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.RecyclerView;
import com.dalsalor.common.view.ObservableScrollView;
import com.dalsalor.yiyuan.bean.details.GameInfoResult.DataBean;
import com.dalsalor.yiyuan.main.game.view.GameInfoBannerRecyclerView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norteria.yiyuan.R;

/**
 * Base binding for fragment_game_info.
 */
public abstract class FragmentGameInfoBinding extends ViewDataBinding {
  @NonNull
  public final FragmentContainerView fragmentHeader;

  @NonNull
  public final LayoutGameInfoBottomRecommBinding rootLayout;

  @NonNull
  public final LayoutGameInfoExclusiveWelfareBinding exclusiveWelfare;

  @NonNull
  public final LayoutGameInfoForumBinding forum;

  @NonNull
  public final GameinfoItemBinding bottomRecomm;

  @NonNull
  public final LayoutGameInfoOnlineWelfareBinding gameInfoItem;

  @NonNull
  public final LayoutGameInfoPlayEvaluateBinding onlineWelfare;

  @NonNull
  public final LinearLayout playEvaluate;

  @NonNull
  public final GameInfoBannerRecyclerView rvGameInfoBanner;

  @NonNull
  public final RecyclerView rvIndicator;

  @NonNull
  public final ObservableScrollView scrollview;

  @NonNull
  public final ImageView viewBannerBg;

  @Nullable
  protected DataBean mData;

  protected FragmentGameInfoBinding(Object _bindingComponent, View _root, int _localFieldCount, FragmentContainerView fragmentHeader, LayoutGameInfoBottomRecommBinding rootLayout, LayoutGameInfoExclusiveWelfareBinding exclusiveWelfare, LayoutGameInfoForumBinding forum, GameinfoItemBinding bottomRecomm, LayoutGameInfoOnlineWelfareBinding gameInfoItem, LayoutGameInfoPlayEvaluateBinding onlineWelfare, LinearLayout playEvaluate, GameInfoBannerRecyclerView rvGameInfoBanner, RecyclerView rvIndicator, ObservableScrollView scrollview, ImageView viewBannerBg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fragmentHeader = fragmentHeader;
    this.rootLayout = rootLayout;
    this.exclusiveWelfare = exclusiveWelfare;
    this.forum = forum;
    this.bottomRecomm = bottomRecomm;
    this.gameInfoItem = gameInfoItem;
    this.onlineWelfare = onlineWelfare;
    this.playEvaluate = playEvaluate;
    this.rvGameInfoBanner = rvGameInfoBanner;
    this.rvIndicator = rvIndicator;
    this.scrollview = scrollview;
    this.viewBannerBg = viewBannerBg;
  }

  public abstract void setData(@Nullable DataBean data);

  @Nullable
  public DataBean getData() {
    return mData;
  }

  @NonNull
  public static FragmentGameInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentGameInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentGameInfoBinding>inflateInternal(inflater, R.layout.fragment_game_info, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentGameInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentGameInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentGameInfoBinding>inflateInternal(inflater, R.layout.fragment_game_info, null, false, component);
  }

  public static FragmentGameInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentGameInfoBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentGameInfoBinding) bind(component, view, R.layout.fragment_game_info);
  }
}
