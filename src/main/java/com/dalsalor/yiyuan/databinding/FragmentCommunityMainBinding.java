/*
 * Holds typed handles to the community main screen's views: a content frame, an avatar, background
 * views, a custom tab strip, a red-dot view and a ViewPager2, plus one bindable flag. It inflates
 * the fragment_community_main layout with no parent and without attaching, using the default
 * binding component unless one is given.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.dalsalor.yiyuan.custom.tabs.TabLayout;
import com.norteria.yiyuan.R;

public abstract class FragmentCommunityMainBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flContent;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ImageView ivCommunityBg;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final View topStatusBar;

  @NonNull
  public final View vCommunityBg;

  @NonNull
  public final ViewPager2 vFollowRecommend;

  @NonNull
  public final View vRedPoint;

  /**
   * A plain bindable field. Assigning it sets no dirty bit and does not by itself request a
   * rebind.
   */
  @Bindable
  public boolean mShowTabBar;

  /**
   * Stores views that a subclass has already resolved. The tabLayout here is the project's custom
   * TabLayout, not the Material one.
   */
  public FragmentCommunityMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout flContent, ImageView ivAvatar, ImageView ivCommunityBg, TabLayout tabLayout, View topStatusBar, View vCommunityBg, ViewPager2 vFollowRecommend, View vRedPoint) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flContent = flContent;
    this.ivAvatar = ivAvatar;
    this.ivCommunityBg = ivCommunityBg;
    this.tabLayout = tabLayout;
    this.topStatusBar = topStatusBar;
    this.vCommunityBg = vCommunityBg;
    this.vFollowRecommend = vFollowRecommend;
    this.vRedPoint = vRedPoint;
  }

  @NonNull
  public static FragmentCommunityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentCommunityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentCommunityMainBinding>inflateInternal(inflater, R.layout.fragment_community_main, null, false, component);
  }
}
