package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.legacy.widget.Space;
import com.dalsalor.yiyuan.custom.ImageMarqueeView;
import com.dalsalor.yiyuan.main.home.widget.LottieAnimationCheckView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norteria.yiyuan.R;

/**
 * Base binding for activity_main.
 */
public abstract class ActivityMainBinding extends ViewDataBinding {
  @NonNull
  public final Space anchorFragmentBottom;

  @NonNull
  public final Space anchorTabBottom;

  @NonNull
  public final ConstraintLayout bookingActivities;

  @NonNull
  public final CardView cardFloatView;

  @NonNull
  public final ConstraintLayout clSmallFloatViewRoot;

  @NonNull
  public final LinearLayout closeFloatMarqueeView;

  @NonNull
  public final LinearLayout closeSmallFloatView;

  @NonNull
  public final MotionLayout homeContainer;

  @NonNull
  public final FrameLayout flFragment;

  @NonNull
  public final FrameLayout flWebview;

  @NonNull
  public final FrameLayout flWelfare;

  @NonNull
  public final ImageView gameGuideTips;

  @NonNull
  public final ImageView homeBottomBar;

  @NonNull
  public final View homeBottomBarInterval;

  @NonNull
  public final ImageMarqueeView imageMarqueeView;

  @NonNull
  public final LottieAnimationCheckView ivActivities;

  @NonNull
  public final LottieAnimationCheckView ivCategory;

  @NonNull
  public final LottieAnimationCheckView ivGame;

  @NonNull
  public final LottieAnimationCheckView ivHome;

  @NonNull
  public final LottieAnimationCheckView smallFloatView;

  @NonNull
  public final ImageView bigFloatView;

  @NonNull
  public final RelativeLayout llCategory;

  @NonNull
  public final ConstraintLayout llGame;

  @NonNull
  public final RelativeLayout llHome;

  @NonNull
  public final RelativeLayout llService;

  @NonNull
  public final ImageMarqueeView smallImageMarqueeView;

  @NonNull
  public final TextView tabText1;

  @NonNull
  public final TextView tabText4;

  @NonNull
  public final TextView tabText3;

  @NonNull
  public final TextView tabText0;

  @NonNull
  public final TextView tabText2;

  @NonNull
  public final TextView tvWelfareTips;

  @NonNull
  public final View vCommunityPoint;

  @NonNull
  public final View viewDotAnchor;

  @Nullable
  protected String mTitleText;

  @Nullable
  protected boolean mShowExtra;

  @Nullable
  protected boolean mAnchorDotVisible;

  @Nullable
  protected int mTabIndex;

  @Nullable
  protected boolean mFloatVisible;

  protected ActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount, Space anchorFragmentBottom, Space anchorTabBottom, ConstraintLayout bookingActivities, CardView cardFloatView, ConstraintLayout clSmallFloatViewRoot, LinearLayout closeFloatMarqueeView, LinearLayout closeSmallFloatView, MotionLayout homeContainer, FrameLayout flFragment, FrameLayout flWebview, FrameLayout flWelfare, ImageView gameGuideTips, ImageView homeBottomBar, View homeBottomBarInterval, ImageMarqueeView imageMarqueeView, LottieAnimationCheckView ivActivities, LottieAnimationCheckView ivCategory, LottieAnimationCheckView ivGame, LottieAnimationCheckView ivHome, LottieAnimationCheckView smallFloatView, ImageView bigFloatView, RelativeLayout llCategory, ConstraintLayout llGame, RelativeLayout llHome, RelativeLayout llService, ImageMarqueeView smallImageMarqueeView, TextView tabText1, TextView tabText4, TextView tabText3, TextView tabText0, TextView tabText2, TextView tvWelfareTips, View vCommunityPoint, View viewDotAnchor) {
    super(_bindingComponent, _root, _localFieldCount);
    this.anchorFragmentBottom = anchorFragmentBottom;
    this.anchorTabBottom = anchorTabBottom;
    this.bookingActivities = bookingActivities;
    this.cardFloatView = cardFloatView;
    this.clSmallFloatViewRoot = clSmallFloatViewRoot;
    this.closeFloatMarqueeView = closeFloatMarqueeView;
    this.closeSmallFloatView = closeSmallFloatView;
    this.homeContainer = homeContainer;
    this.flFragment = flFragment;
    this.flWebview = flWebview;
    this.flWelfare = flWelfare;
    this.gameGuideTips = gameGuideTips;
    this.homeBottomBar = homeBottomBar;
    this.homeBottomBarInterval = homeBottomBarInterval;
    this.imageMarqueeView = imageMarqueeView;
    this.ivActivities = ivActivities;
    this.ivCategory = ivCategory;
    this.ivGame = ivGame;
    this.ivHome = ivHome;
    this.smallFloatView = smallFloatView;
    this.bigFloatView = bigFloatView;
    this.llCategory = llCategory;
    this.llGame = llGame;
    this.llHome = llHome;
    this.llService = llService;
    this.smallImageMarqueeView = smallImageMarqueeView;
    this.tabText1 = tabText1;
    this.tabText4 = tabText4;
    this.tabText3 = tabText3;
    this.tabText0 = tabText0;
    this.tabText2 = tabText2;
    this.tvWelfareTips = tvWelfareTips;
    this.vCommunityPoint = vCommunityPoint;
    this.viewDotAnchor = viewDotAnchor;
  }

  public abstract void setTitleText(@Nullable String titleText);

  @Nullable
  public String getTitleText() {
    return mTitleText;
  }

  public abstract void setShowExtra(@Nullable boolean showExtra);

  @Nullable
  public boolean getShowExtra() {
    return mShowExtra;
  }

  public abstract void setAnchorDotVisible(@Nullable boolean anchorDotVisible);

  @Nullable
  public boolean getAnchorDotVisible() {
    return mAnchorDotVisible;
  }

  public abstract void setTabIndex(@Nullable int tabIndex);

  @Nullable
  public int getTabIndex() {
    return mTabIndex;
  }

  public abstract void setFloatVisible(@Nullable boolean floatVisible);

  @Nullable
  public boolean getFloatVisible() {
    return mFloatVisible;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, R.layout.activity_main, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, R.layout.activity_main, null, false, component);
  }

  public static ActivityMainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMainBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityMainBinding) bind(component, view, R.layout.activity_main);
  }
}
