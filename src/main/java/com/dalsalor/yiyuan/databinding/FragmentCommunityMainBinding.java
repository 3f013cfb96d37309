package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.legacy.widget.Space;
import androidx.viewpager2.widget.ViewPager2;

import com.dalsalor.yiyuan.custom.tabs.TabLayout;
import com.norteria.yiyuan.R;

/**
 * Binding for the community main fragment layout. View fields are final and set once from the
 * constructor arguments. mShowTabBar holds the bound value read at binding time.
 */
public abstract class FragmentCommunityMainBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final ImageView ivBanner;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final TabLayout tabs;

  @NonNull
  public final Space spaceView;

  @NonNull
  public final View viewTop;

  @NonNull
  public final ViewPager2 pager;

  @NonNull
  public final View viewPlaceholder;

  @NonNull
  public final FrameLayout flContent;

  @NonNull
  public final LinearLayout llContainer;

  @Bindable
  public boolean mShowTabBar;

  public FragmentCommunityMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clRoot, ImageView ivBanner, ImageView ivAvatar, TabLayout tabs,
      Space spaceView, View viewTop, ViewPager2 pager, View viewPlaceholder, FrameLayout flContent,
      LinearLayout llContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clRoot = clRoot;
    this.ivBanner = ivBanner;
    this.ivAvatar = ivAvatar;
    this.tabs = tabs;
    this.spaceView = spaceView;
    this.viewTop = viewTop;
    this.pager = pager;
    this.viewPlaceholder = viewPlaceholder;
    this.flContent = flContent;
    this.llContainer = llContainer;
  }

  /**
   * Inflates with no parent and does not attach. The caller must add the root to a container, and
   * no parent layout params are applied at inflate.
   */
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
