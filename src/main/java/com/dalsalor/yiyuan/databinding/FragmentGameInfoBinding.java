/*
 * Declares the data-binding base for fragment_game_info. It holds typed references to the title
 * bar, banner image, scroll view, banner pager and its indicator, plus five nested bindings for
 * the included sections. Its one variable, the game info bean, lives in mGameInfo and is set only
 * through the abstract setGameInfo. Every inflate and bind overload ends in ViewDataBinding, which
 * builds the concrete binding for the layout id; the overloads without a component pass
 * DataBindingUtil's default one.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.dalsalor.common.view.ObservableScrollView;
import com.dalsalor.yiyuan.bean.details.GameInfoResult;
import com.dalsalor.yiyuan.main.game.view.GameInfoBannerRecyclerView;
import com.norteria.yiyuan.R;

/**
 * Base binding for fragment_game_info: the banner, the game header and the welfare, comment, forum and related-games blocks.
 */
public abstract class FragmentGameInfoBinding extends ViewDataBinding {
  @NonNull
  public final View titleBar;

  @NonNull
  public final ImageView bannerView;

  @NonNull
  public final ObservableScrollView scrollView;

  @NonNull
  public final GameInfoBannerRecyclerView rvGameInfoBanner;

  @NonNull
  public final RecyclerView rvIndicator;

  /**
   * Nested bindings for the included sections; their child views are reached through these
   * objects, not as fields of this class.
   */
  @NonNull
  public final GameinfoItemBinding gameInfoItem;

  @NonNull
  public final LayoutGameInfoOnlineWelfareBinding includeWelfare;

  @NonNull
  public final LayoutGameInfoExclusiveWelfareBinding includeExclusiveWelfare;

  @NonNull
  public final LayoutGameInfoPlayEvaluateBinding commentLayout;

  @NonNull
  public final LayoutGameInfoForumBinding includeForum;

  @NonNull
  public final LayoutGameInfoBottomRecommBinding relateLayout;

  /**
   * Backing field for the gameInfo variable: null until the subclass stores a bean through
   * setGameInfo, and getGameInfo returns it as-is.
   */
  @Nullable
  protected GameInfoResult.DataBean mGameInfo;

  /**
   * _localFieldCount tells the base class how many observable objects the subclass tracks; the
   * views are stored unchanged, in the order given.
   */
  protected FragmentGameInfoBinding(Object _bindingComponent, View _root, int _localFieldCount, View titleBar, ImageView bannerView, ObservableScrollView scrollView, GameInfoBannerRecyclerView rvGameInfoBanner, RecyclerView rvIndicator, GameinfoItemBinding gameInfoItem, LayoutGameInfoOnlineWelfareBinding includeWelfare, LayoutGameInfoExclusiveWelfareBinding includeExclusiveWelfare, LayoutGameInfoPlayEvaluateBinding commentLayout, LayoutGameInfoForumBinding includeForum, LayoutGameInfoBottomRecommBinding relateLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleBar = titleBar;
    this.bannerView = bannerView;
    this.scrollView = scrollView;
    this.rvGameInfoBanner = rvGameInfoBanner;
    this.rvIndicator = rvIndicator;
    this.gameInfoItem = gameInfoItem;
    this.includeWelfare = includeWelfare;
    this.includeExclusiveWelfare = includeExclusiveWelfare;
    this.commentLayout = commentLayout;
    this.includeForum = includeForum;
    this.relateLayout = relateLayout;
  }

  /**
   * Declared here so code holding the base type can set the bean without knowing the concrete
   * subclass.
   */
  public abstract void setGameInfo(@Nullable GameInfoResult.DataBean gameInfo);

  @Nullable
  public GameInfoResult.DataBean getGameInfo() {
    return mGameInfo;
  }

  @NonNull
  public static FragmentGameInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses DataBindingUtil's default component, so any binding adapters registered on it apply to
    // this layout.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentGameInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates fragment_game_info into root, honouring attachToRoot itself, and
    // returns the binding made for that layout.
    return ViewDataBinding.<FragmentGameInfoBinding>inflateInternal(inflater, R.layout.fragment_game_info, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentGameInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentGameInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent and no attach: the caller must add getRoot() to a container.
    return ViewDataBinding.<FragmentGameInfoBinding>inflateInternal(inflater, R.layout.fragment_game_info, null, false, component);
  }

  public static FragmentGameInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentGameInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // The static ViewDataBinding.bind returns the binding for this layout id on an already
    // inflated view; the cast narrows it to this base type.
    return (FragmentGameInfoBinding) bind(component, view, R.layout.fragment_game_info);
  }
}
