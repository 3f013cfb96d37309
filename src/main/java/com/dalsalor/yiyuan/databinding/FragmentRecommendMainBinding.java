/*
 * Declares the abstract data-binding type for fragment_recommend_main: thirteen view fields plus a
 * LayoutSecondFloorBinding for a nested layout, all set once by a subclass constructor. Overloads
 * without a component pass DataBindingUtil's default component to their deprecated twins. Those
 * give the layout id to ViewDataBinding and cast the binding it returns to this type, so callers
 * get the concrete subclass without naming it.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import com.dalsalor.yiyuan.custom.CatchViewPage;
import com.dalsalor.common.view.download.HomeDownTipView;
import com.dalsalor.yiyuan.main.home.view.second_floor.PreviewRefreshLayout;
import com.dalsalor.yiyuan.custom.tabs.TabLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norteria.yiyuan.R;

/**
 * Base binding for fragment_recommend_main.
 */
public abstract class FragmentRecommendMainBinding extends ViewDataBinding {
  @NonNull
  public final View backgroundView;

  @NonNull
  public final ImageView headerView;

  @NonNull
  public final View homeItemConf;

  @NonNull
  public final View homePage;

  @NonNull
  public final View isInitialized;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final LinearLayout linkType;

  @NonNull
  public final CatchViewPage pager;

  @NonNull
  public final PreviewRefreshLayout refreshLayout;

  /**
   * The subclass in this document passes null here when no second_floor view was mapped.
   */
  @NonNull
  public final LayoutSecondFloorBinding secondFloor;

  @NonNull
  public final View statusBarView;

  @NonNull
  public final TabLayout tabBar;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final HomeDownTipView tipView;

  /**
   * _localFieldCount is the number of observable fields the base tracks, which the subclass here
   * sets to 0. Views must come in parameter order; View appears five times and ImageView and
   * TabLayout twice each, so a swap still compiles.
   */
  protected FragmentRecommendMainBinding(Object _bindingComponent, View _root, int _localFieldCount, View backgroundView, ImageView headerView, View homeItemConf, View homePage, View isInitialized, ImageView ivSearch, LinearLayout linkType, CatchViewPage pager, PreviewRefreshLayout refreshLayout, LayoutSecondFloorBinding secondFloor, View statusBarView, TabLayout tabBar, TabLayout tabLayout, HomeDownTipView tipView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backgroundView = backgroundView;
    this.headerView = headerView;
    this.homeItemConf = homeItemConf;
    this.homePage = homePage;
    this.isInitialized = isInitialized;
    this.ivSearch = ivSearch;
    this.linkType = linkType;
    this.pager = pager;
    this.refreshLayout = refreshLayout;
    this.secondFloor = secondFloor;
    this.statusBarView = statusBarView;
    this.tabBar = tabBar;
    this.tabLayout = tabLayout;
    this.tipView = tipView;
  }

  @NonNull
  public static FragmentRecommendMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentRecommendMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates fragment_recommend_main with root and attachToRoot as given and
    // returns the binding made for it.
    return ViewDataBinding.<FragmentRecommendMainBinding>inflateInternal(inflater, R.layout.fragment_recommend_main, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentRecommendMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentRecommendMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Same path with no parent and no attachment.
    return ViewDataBinding.<FragmentRecommendMainBinding>inflateInternal(inflater, R.layout.fragment_recommend_main, null, false, component);
  }

  public static FragmentRecommendMainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentRecommendMainBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind builds the binding for this layout id around the view; the cast holds
    // only if that binding extends this class.
    return (FragmentRecommendMainBinding) bind(component, view, R.layout.fragment_recommend_main);
  }
}
