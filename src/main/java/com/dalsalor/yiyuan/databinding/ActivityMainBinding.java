/*
 * Declares the views of the activity_main layout: fragment, web and welfare containers, five
 * icon-and-label pairs (activity, classify, mine, home, welfare), big and small floating panels
 * with marquee views and close fields, a MotionLayout and two Space anchors. Five variables are
 * stored in fields whose names differ from their accessors: the mine tag text in titleText, the
 * welfare icon flag in showExtra, the mine red point in anchorDotVisible, the selected position in
 * tabIndex and the welfare red point in floatVisible. Setters are abstract and the getters return
 * the stored field.
 */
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
  /**
   * anchorFragmentBottom and anchorTabBottom are Space views, which take up room but draw nothing.
   */
  @NonNull
  public final Space anchorFragmentBottom;

  @NonNull
  public final Space anchorTabBottom;

  @NonNull
  public final ConstraintLayout rlActivity;

  /**
   * bigFloatLayout is a CardView and smallFloatLayout a ConstraintLayout, and each has its own
   * close field and ImageMarqueeView field.
   */
  @NonNull
  public final CardView bigFloatLayout;

  @NonNull
  public final ConstraintLayout smallFloatLayout;

  /**
   * Both close fields are LinearLayouts, not ImageViews, so any image calls have to go to their
   * child views.
   */
  @NonNull
  public final LinearLayout ivCloseBigFloat;

  @NonNull
  public final LinearLayout ivCloseSmallFloat;

  @NonNull
  public final MotionLayout motionLayout;

  @NonNull
  public final FrameLayout flFragment;

  @NonNull
  public final FrameLayout flWebview;

  @NonNull
  public final FrameLayout flWelfare;

  @NonNull
  public final ImageView ivActivityBubble;

  @NonNull
  public final ImageView ivNavBackground;

  @NonNull
  public final View homeBottomBarInterval;

  @NonNull
  public final ImageMarqueeView bigMarqueeView;

  /**
   * The five LottieAnimationCheckView fields come from the home widget package, while
   * ivWelfareIcon is a plain ImageView.
   */
  @NonNull
  public final LottieAnimationCheckView ivActivity;

  @NonNull
  public final LottieAnimationCheckView ivClassify;

  @NonNull
  public final LottieAnimationCheckView ivMine;

  @NonNull
  public final LottieAnimationCheckView ivHome;

  @NonNull
  public final LottieAnimationCheckView ivWelfare;

  @NonNull
  public final ImageView ivWelfareIcon;

  @NonNull
  public final RelativeLayout rlClassify;

  /**
   * rlMine and rlActivity are ConstraintLayouts, while rlClassify, rlHome and rlWelfare are
   * RelativeLayouts, so their layout params differ.
   */
  @NonNull
  public final ConstraintLayout rlMine;

  @NonNull
  public final RelativeLayout rlHome;

  @NonNull
  public final RelativeLayout rlWelfare;

  @NonNull
  public final ImageMarqueeView smallMarqueeView;

  @NonNull
  public final TextView tvClassify;

  @NonNull
  public final TextView tvMine;

  @NonNull
  public final TextView tvActivity;

  @NonNull
  public final TextView tvHome;

  @NonNull
  public final TextView tvWelfare;

  @NonNull
  public final TextView tvWelfareBubble;

  /**
   * communityTipView and viewDotAnchor are plain Views, so only View methods apply to them without
   * a cast.
   */
  @NonNull
  public final View communityTipView;

  @NonNull
  public final View viewDotAnchor;

  /**
   * Backs setMineTagText and getMineTagText; null until set.
   */
  @Nullable
  protected String titleText;

  /**
   * Backs the ShowWelfareIcon accessors; false until set.
   */
  @Nullable
  protected boolean showExtra;

  /**
   * Backs the ShowMineRedPoint accessors; false until set.
   */
  @Nullable
  protected boolean anchorDotVisible;

  /**
   * Backs the SelectPosition accessors and reads 0 until setSelectPosition stores a value.
   */
  @Nullable
  protected int tabIndex;

  /**
   * Backs the ShowWelfareRedPoint accessors; false until set.
   */
  @Nullable
  protected boolean floatVisible;

  /**
   * Each argument goes into the field of the same name; many share a type, so a swapped pair still
   * compiles and binds the wrong view.
   */
  protected ActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount, Space anchorFragmentBottom, Space anchorTabBottom, ConstraintLayout rlActivity, CardView bigFloatLayout, ConstraintLayout smallFloatLayout, LinearLayout ivCloseBigFloat, LinearLayout ivCloseSmallFloat, MotionLayout motionLayout, FrameLayout flFragment, FrameLayout flWebview, FrameLayout flWelfare, ImageView ivActivityBubble, ImageView ivNavBackground, View homeBottomBarInterval, ImageMarqueeView bigMarqueeView, LottieAnimationCheckView ivActivity, LottieAnimationCheckView ivClassify, LottieAnimationCheckView ivMine, LottieAnimationCheckView ivHome, LottieAnimationCheckView ivWelfare, ImageView ivWelfareIcon, RelativeLayout rlClassify, ConstraintLayout rlMine, RelativeLayout rlHome, RelativeLayout rlWelfare, ImageMarqueeView smallMarqueeView, TextView tvClassify, TextView tvMine, TextView tvActivity, TextView tvHome, TextView tvWelfare, TextView tvWelfareBubble, View communityTipView, View viewDotAnchor) {
    super(_bindingComponent, _root, _localFieldCount);
    this.anchorFragmentBottom = anchorFragmentBottom;
    this.anchorTabBottom = anchorTabBottom;
    this.rlActivity = rlActivity;
    this.bigFloatLayout = bigFloatLayout;
    this.smallFloatLayout = smallFloatLayout;
    this.ivCloseBigFloat = ivCloseBigFloat;
    this.ivCloseSmallFloat = ivCloseSmallFloat;
    this.motionLayout = motionLayout;
    this.flFragment = flFragment;
    this.flWebview = flWebview;
    this.flWelfare = flWelfare;
    this.ivActivityBubble = ivActivityBubble;
    this.ivNavBackground = ivNavBackground;
    this.homeBottomBarInterval = homeBottomBarInterval;
    this.bigMarqueeView = bigMarqueeView;
    this.ivActivity = ivActivity;
    this.ivClassify = ivClassify;
    this.ivMine = ivMine;
    this.ivHome = ivHome;
    this.ivWelfare = ivWelfare;
    this.ivWelfareIcon = ivWelfareIcon;
    this.rlClassify = rlClassify;
    this.rlMine = rlMine;
    this.rlHome = rlHome;
    this.rlWelfare = rlWelfare;
    this.smallMarqueeView = smallMarqueeView;
    this.tvClassify = tvClassify;
    this.tvMine = tvMine;
    this.tvActivity = tvActivity;
    this.tvHome = tvHome;
    this.tvWelfare = tvWelfare;
    this.tvWelfareBubble = tvWelfareBubble;
    this.communityTipView = communityTipView;
    this.viewDotAnchor = viewDotAnchor;
  }

  /**
   * The subclass stores the text in titleText, which getMineTagText below reads back.
   */
  public abstract void setMineTagText(@Nullable String titleText);

  @Nullable
  public String getMineTagText() {
    return titleText;
  }

  public abstract void setShowWelfareIcon(@Nullable boolean showExtra);

  @Nullable
  public boolean getShowWelfareIcon() {
    return showExtra;
  }

  public abstract void setShowMineRedPoint(@Nullable boolean anchorDotVisible);

  @Nullable
  public boolean getShowMineRedPoint() {
    return anchorDotVisible;
  }

  /**
   * Takes a primitive int, so null cannot be passed and the value is stored in tabIndex.
   */
  public abstract void setSelectPosition(@Nullable int tabIndex);

  @Nullable
  public int getSelectPosition() {
    return tabIndex;
  }

  public abstract void setShowWelfareRedPoint(@Nullable boolean floatVisible);

  @Nullable
  public boolean getShowWelfareRedPoint() {
    return floatVisible;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses DataBindingUtil's default component and passes on to the deprecated overload below.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Returns the binding created for activity_main cast to this type, attaching the root to root
    // when attachToRoot is true.
    return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, R.layout.activity_main, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent, so the root is neither attached nor given a parent's layout params.
    return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, R.layout.activity_main, null, false, component);
  }

  public static ActivityMainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMainBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns the binding found or created on view for activity_main, cast to this type.
    return (ActivityMainBinding) bind(component, view, R.layout.activity_main);
  }
}
