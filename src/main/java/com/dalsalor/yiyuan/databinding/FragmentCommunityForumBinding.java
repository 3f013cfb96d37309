/*
 * Declares typed handles to the views of the community forum layout and six bindable values that
 * drive them. The constructor only stores views that a subclass has already located. The bindable
 * fields are written through abstract setters, which FragmentCommunityForumBindingImpl implements
 * by setting a dirty bit and requesting a rebind, so views update on the next binding pass rather
 * than at once. Inflation uses the fragment_community_forum layout with no parent and attach set
 * to false, so the returned root belongs to no container until the caller adds it.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.dalsalor.yiyuan.bean.chart.community.CommunityTopConfigBean;
import com.dalsalor.yiyuan.main.home.view.GradientTabLayoutContainer;
import com.dalsalor.yiyuan.main.home.view.HeaderScrollView;
import com.dalsalor.yiyuan.main.web.NestedScrollableHost;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.norteria.yiyuan.R;

public abstract class FragmentCommunityForumBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBar;

  /**
   * Shown only when both mShowTopCard and mShowCardBg are true.
   */
  @NonNull
  public final CardView cardView;

  @NonNull
  public final ConstraintLayout clCommunityInfo;

  @NonNull
  public final ConstraintLayout clTopBottomInfo;

  @NonNull
  public final ConstraintLayout clTopCollapsed;

  @NonNull
  public final FrameLayout flFollow;

  @NonNull
  public final FrameLayout flGroup;

  @NonNull
  public final FrameLayout flSearch;

  @NonNull
  public final FrameLayout flSelectedType;

  /**
   * Its visibility follows mShowTopCard alone, even while the card background is hidden.
   */
  @NonNull
  public final NestedScrollableHost scrollHost;

  @NonNull
  public final HeaderScrollView headerScroll;

  @NonNull
  public final ImageView ivArticlePublish;

  @NonNull
  public final ImageView ivCommunityManager;

  @NonNull
  public final LinearLayout llBottomNav;

  /**
   * Container that holds the three included ImageForumAdminBinding rows declared below.
   */
  @NonNull
  public final LinearLayout llTopContainer;

  @NonNull
  public final LinearLayout llCommunityList;

  @NonNull
  public final LinearLayout llScrollTitle;

  @NonNull
  public final SwipeRefreshLayout refresh;

  @NonNull
  public final RecyclerView rvAd;

  /**
   * Included row titled from mFirstTitle; this binding never changes its visibility, so it stays
   * shown for a null or empty title.
   */
  @NonNull
  public final ImageForumAdminBinding adminNewMsg;

  /**
   * Included row titled from mFollowTitle; its root is hidden when that title is null or empty.
   */
  @NonNull
  public final ImageForumAdminBinding adminSearch;

  /**
   * Included row titled from mGroupName; its root is hidden when the name is null or empty.
   */
  @NonNull
  public final ImageForumAdminBinding adminListenGroup;

  @NonNull
  public final RecyclerView rvCommunity;

  @NonNull
  public final RecyclerView rvTopList;

  @NonNull
  public final GradientTabLayoutContainer tabGroup;

  @NonNull
  public final TabLayout tabLayout;

  /**
   * Visibility follows CommunityTopConfigBean.showSpaceCircle() and is set to false while
   * mTopConfig is null.
   */
  @NonNull
  public final View topSpaceView;

  @NonNull
  public final TextView tvFollow;

  /**
   * Gets the same top title name string that the implementation also writes into its own
   * tvTopTitle.
   */
  @NonNull
  public final TextView tvGameName;

  @NonNull
  public final TextView tvGameSuffix;

  @NonNull
  public final TextView tvGroup;

  @NonNull
  public final TextView tvHot;

  @NonNull
  public final TextView tvNewMsg;

  @NonNull
  public final TextView tvSelectedType;

  @NonNull
  public final TextView tvTopComment;

  @NonNull
  public final ImageView vBottomSpace;

  @NonNull
  public final View viewIndicator;

  @NonNull
  public final ViewPager2 vp;

  /**
   * Each bindable field holds the last value passed to its setter and is read during the binding
   * pass. Assigning the field directly sets no dirty bit, so no rebind follows.
   */
  @Bindable
  public String mGroupName;

  @Bindable
  public boolean mShowTopCard;

  /**
   * While this is null, every view fed from it gets null text, a null image and false visibility
   * on the next pass, so old content is replaced.
   */
  @Bindable
  public CommunityTopConfigBean mTopConfig;

  @Bindable
  public boolean mShowCardBg;

  @Bindable
  public String mFirstTitle;

  @Bindable
  public String mFollowTitle;

  /**
   * Receives views the subclass has already cast from its bindings array. _localFieldCount is the
   * number of observed local fields, which the implementation passes as 3, one for each included
   * admin row.
   */
  public FragmentCommunityForumBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBar, CardView cardView, ConstraintLayout clCommunityInfo,
      ConstraintLayout clTopBottomInfo, ConstraintLayout clTopCollapsed, FrameLayout flFollow,
      FrameLayout flGroup, FrameLayout flSearch, FrameLayout flSelectedType,
      NestedScrollableHost scrollHost, HeaderScrollView headerScroll, ImageView ivArticlePublish,
      ImageView ivCommunityManager, LinearLayout llBottomNav, LinearLayout llTopContainer,
      LinearLayout llCommunityList, LinearLayout llScrollTitle, SwipeRefreshLayout refresh,
      RecyclerView rvAd, ImageForumAdminBinding adminNewMsg, ImageForumAdminBinding adminSearch,
      ImageForumAdminBinding adminListenGroup, RecyclerView rvCommunity, RecyclerView rvTopList,
      GradientTabLayoutContainer tabGroup, TabLayout tabLayout, View topSpaceView, TextView tvFollow,
      TextView tvGameName, TextView tvGameSuffix, TextView tvGroup, TextView tvHot, TextView tvNewMsg,
      TextView tvSelectedType, TextView tvTopComment, ImageView vBottomSpace, View viewIndicator,
      ViewPager2 vp) {
    // The superclass must be constructed first; the view fields are final and are assigned once,
    // right after.
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.cardView = cardView;
    this.clCommunityInfo = clCommunityInfo;
    this.clTopBottomInfo = clTopBottomInfo;
    this.clTopCollapsed = clTopCollapsed;
    this.flFollow = flFollow;
    this.flGroup = flGroup;
    this.flSearch = flSearch;
    this.flSelectedType = flSelectedType;
    this.scrollHost = scrollHost;
    this.headerScroll = headerScroll;
    this.ivArticlePublish = ivArticlePublish;
    this.ivCommunityManager = ivCommunityManager;
    this.llBottomNav = llBottomNav;
    this.llTopContainer = llTopContainer;
    this.llCommunityList = llCommunityList;
    this.llScrollTitle = llScrollTitle;
    this.refresh = refresh;
    this.rvAd = rvAd;
    this.adminNewMsg = adminNewMsg;
    this.adminSearch = adminSearch;
    this.adminListenGroup = adminListenGroup;
    this.rvCommunity = rvCommunity;
    this.rvTopList = rvTopList;
    this.tabGroup = tabGroup;
    this.tabLayout = tabLayout;
    this.topSpaceView = topSpaceView;
    this.tvFollow = tvFollow;
    this.tvGameName = tvGameName;
    this.tvGameSuffix = tvGameSuffix;
    this.tvGroup = tvGroup;
    this.tvHot = tvHot;
    this.tvNewMsg = tvNewMsg;
    this.tvSelectedType = tvSelectedType;
    this.tvTopComment = tvTopComment;
    this.vBottomSpace = vBottomSpace;
    this.viewIndicator = viewIndicator;
    this.vp = vp;
  }

  /**
   * The implementation stores the value, sets a distinct dirty bit, notifies the matching property
   * id and requests a rebind; the view change happens later, in executeBindings.
   */
  public abstract void setGroupName(@Nullable String groupName);

  public abstract void setShowTopCard(boolean showTopCard);

  public abstract void setTopConfig(@Nullable CommunityTopConfigBean topConfig);

  public abstract void setShowCardBg(boolean showCardBg);

  public abstract void setFirstTitle(@Nullable String firstTitle);

  public abstract void setFollowTitle(@Nullable String followTitle);

  /**
   * Delegates to the two-argument overload with DataBindingUtil's default binding component.
   */
  @NonNull
  public static FragmentCommunityForumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Calls inflateInternal with a null parent and false for attach, so the layout parameters of the
   * inflated root are not resolved against any container.
   */
  @Deprecated
  @NonNull
  public static FragmentCommunityForumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentCommunityForumBinding>inflateInternal(inflater, R.layout.fragment_community_forum, null, false, component);
  }
}
