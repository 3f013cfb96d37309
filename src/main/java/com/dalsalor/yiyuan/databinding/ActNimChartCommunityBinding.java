/*
 * Declares the fields, constructor and inflate entry points of the data binding for the
 * act_nim_chart_community layout. It holds 31 view references, three nested ImageForumAdminBinding
 * objects and a set of @Bindable values. Six values are written through abstract setters that a
 * concrete subclass supplies, while top visibility and the first admin image have concrete setters
 * here. The constructor only stores the views it is handed, and inflate delegates to
 * ViewDataBinding.inflateInternal, which inflates the layout and returns its binding.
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
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.dalsalor.common.view.RoundImageView;
import com.dalsalor.yiyuan.bean.chart.community.CommunityTopConfigBean;
import com.dalsalor.yiyuan.main.web.NestedScrollableHost;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;
import com.norteria.yiyuan.R;

public abstract class ActNimChartCommunityBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView nameText;

  @NonNull
  public final android.widget.LinearLayout llCircleAdmin;

  @Bindable
  public boolean mLoading;

  @Bindable
  public String mSubtitle;

  @Bindable
  public String mTipText;

  @Bindable
  public String mTitle;

  @Bindable
  public CommunityTopConfigBean mTopConfig;

  @Bindable
  public boolean mShowTopConfig;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final FrameLayout topFrame;

  @NonNull
  public final FrameLayout bottomFrame;

  @NonNull
  public final FrameLayout flSelectedType;

  @NonNull
  public final NestedScrollableHost scrollHost;

  @NonNull
  public final ImageView backgroundImage;

  @NonNull
  public final ImageView ivArticleRefresh;

  @NonNull
  public final ImageView shareImage;

  @NonNull
  public final LinearLayout leftLayout;

  @NonNull
  public final LinearLayout rightLayout;

  @NonNull
  public final SwipeRefreshLayout refresh;

  @NonNull
  public final RecyclerView rvAd;

  /**
   * These are bindings of included layouts, one object per slot, and their views are reached
   * through these objects rather than through fields of this class.
   */
  @NonNull
  public final ImageForumAdminBinding firstAdmin;

  @NonNull
  public final ImageForumAdminBinding secondAdmin;

  @NonNull
  public final ImageForumAdminBinding thirdAdmin;

  @NonNull
  public final RoundImageView iconImage;

  @NonNull
  public final RecyclerView rvTopList;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final View topView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView tipText;

  @NonNull
  public final TextView descText;

  @NonNull
  public final TextView infoText;

  @NonNull
  public final TextView labelText;

  @NonNull
  public final ImageView vBottomSpace;

  @NonNull
  public final View viewIndicator;

  @NonNull
  public final ViewPager2 vp;

  /**
   * Arguments must come in exactly this order, because many share a type: seven TextViews, four
   * ImageViews, three LinearLayouts and three FrameLayouts. A swap still compiles but wires the
   * wrong view to a field.
   */
  public ActNimChartCommunityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appbar, CardView cardView, ConstraintLayout contentLayout,
      FrameLayout topFrame, FrameLayout bottomFrame, FrameLayout flSelectedType,
      NestedScrollableHost scrollHost, ImageView backgroundImage, ImageView ivArticleRefresh,
      ImageView shareImage, LinearLayout leftLayout, LinearLayout rightLayout,
      SwipeRefreshLayout refresh, RecyclerView rvAd,
      ImageForumAdminBinding firstAdmin, ImageForumAdminBinding secondAdmin,
      ImageForumAdminBinding thirdAdmin, RoundImageView iconImage,
      RecyclerView rvTopList, TabLayout tabLayout, View topView, Toolbar toolbar,
      CollapsingToolbarLayout collapsingToolbar, TextView titleText, TextView subtitleText,
      TextView tipText, TextView descText, TextView infoText, TextView labelText,
      ImageView vBottomSpace, View viewIndicator, ViewPager2 vp, android.widget.TextView nameText, android.widget.LinearLayout llCircleAdmin) {
    // _localFieldCount tells the base class how many observable slots to reserve for change
    // tracking.
    super(_bindingComponent, _root, _localFieldCount);
    // nameText and llCircleAdmin come last in the parameter list but are assigned first; the
    // assignment order has no effect.
    this.nameText = nameText;
    this.llCircleAdmin = llCircleAdmin;
    this.appbar = appbar;
    this.cardView = cardView;
    this.contentLayout = contentLayout;
    this.topFrame = topFrame;
    this.bottomFrame = bottomFrame;
    this.flSelectedType = flSelectedType;
    this.scrollHost = scrollHost;
    this.backgroundImage = backgroundImage;
    this.ivArticleRefresh = ivArticleRefresh;
    this.shareImage = shareImage;
    this.leftLayout = leftLayout;
    this.rightLayout = rightLayout;
    this.refresh = refresh;
    this.rvAd = rvAd;
    this.firstAdmin = firstAdmin;
    this.secondAdmin = secondAdmin;
    this.thirdAdmin = thirdAdmin;
    this.iconImage = iconImage;
    this.rvTopList = rvTopList;
    this.tabLayout = tabLayout;
    this.topView = topView;
    this.toolbar = toolbar;
    this.collapsingToolbar = collapsingToolbar;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.tipText = tipText;
    this.descText = descText;
    this.infoText = infoText;
    this.labelText = labelText;
    this.vBottomSpace = vBottomSpace;
    this.viewIndicator = viewIndicator;
    this.vp = vp;
  }

  /**
   * Returns the stored value only, which is false until some setter writes it.
   */
  public boolean getLoading() {
    return mLoading;
  }

  @Nullable
  public String getSubtitle() {
    return mSubtitle;
  }

  @Nullable
  public String getTitle() {
    return mTitle;
  }

  /** Whether the circle's topic icons row shows. */
  @Bindable
  public boolean mTopVisible;

  /**
   * Applies the value to topView at once rather than through a rebind; GONE also frees the row's
   * space, where INVISIBLE would keep it.
   */
  public void setTopVisible(boolean topVisible) {
    mTopVisible = topVisible;
    topView.setVisibility(topVisible ? View.VISIBLE : View.GONE);
  }

  public boolean getTopVisible() {
    return mTopVisible;
  }

  /** Avatar of the circle's first admin. */
  @Bindable
  public String mAdminOneImage;

  /**
   * Stores the URL only; nothing in this class loads it into a view or requests a rebind.
   */
  public void setAdminOneImage(@Nullable String adminOneImage) {
    mAdminOneImage = adminOneImage;
  }

  /**
   * May return null, including before any call to the setter.
   */
  @Nullable
  public String getAdminOneImage() {
    return mAdminOneImage;
  }

  /**
   * These setters are abstract, so the concrete binding decides how each value reaches its views.
   */
  public abstract void setTopConfig(@Nullable CommunityTopConfigBean topConfig);

  public abstract void setSubtitle(@Nullable String subtitle);

  public abstract void setTitle(@Nullable String title);

  public abstract void setLoading(boolean loading);

  public abstract void setTipText(@Nullable String tipText);

  public abstract void setShowTopConfig(boolean showTopConfig);

  @NonNull
  public static ActNimChartCommunityBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the app-wide default DataBindingComponent, which is null if none was set.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Takes the component as a plain Object; the one-argument form passes the default component.
   */
  @Deprecated
  @NonNull
  public static ActNimChartCommunityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent and attachToParent false, so the root gets no layout params from a
    // container and the caller must add the root view itself.
    return ViewDataBinding.<ActNimChartCommunityBinding>inflateInternal(inflater, R.layout.act_nim_chart_community, null, false, component);
  }
}
