/*
 * Gives typed access to the views of the item_nim_tab_tip layout. Among them, sets named activity,
 * classify, home, mine and welfare each have a RelativeLayout, a CheckBox and a TextView,
 * alongside float layouts, marquee ViewFlippers and a MotionLayout. Five variables are declared
 * with abstract setters, so a subclass decides how each value reaches the views; each getter only
 * returns its field. The inflate and bind overloads pass this layout id and the default component,
 * unless one is given, to the data binding library.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norteria.yiyuan.R;

/**
 * Base binding for item_nim_tab_tip.
 */
public abstract class ItemNimTabTipBinding extends ViewDataBinding {
  @NonNull
  public final View activityRef;

  @NonNull
  public final LinearLayout bigFloatLayout;

  @NonNull
  public final ViewFlipper bigMarqueeView;

  @NonNull
  public final View communityTipView;

  @NonNull
  public final CheckBox ivActivity;

  @NonNull
  public final ImageView ivActivityBubble;

  @NonNull
  public final CheckBox ivClassify;

  @NonNull
  public final ImageView ivCloseBigFloat;

  @NonNull
  public final ImageView ivCloseSmallFloat;

  @NonNull
  public final CheckBox ivHome;

  @NonNull
  public final CheckBox ivMine;

  @NonNull
  public final ImageView ivNavBackground;

  @NonNull
  public final CheckBox ivWelfare;

  @NonNull
  public final ImageView ivWelfareIcon;

  @NonNull
  public final MotionLayout motionLayout;

  @NonNull
  public final RelativeLayout rlActivity;

  @NonNull
  public final RelativeLayout rlClassify;

  @NonNull
  public final RelativeLayout rlHome;

  @NonNull
  public final RelativeLayout rlMine;

  @NonNull
  public final RelativeLayout rlWelfare;

  @NonNull
  public final LinearLayout smallFloatLayout;

  @NonNull
  public final ViewFlipper smallMarqueeView;

  @NonNull
  public final View tagPosition;

  @NonNull
  public final TextView tvActivity;

  @NonNull
  public final TextView tvClassify;

  @NonNull
  public final TextView tvHome;

  @NonNull
  public final TextView tvMine;

  @NonNull
  public final TextView tvWelfare;

  @NonNull
  public final TextView tvWelfareBubble;

  /**
   * Untyped, so readers must cast it; null until setMineTagText stores a value.
   */
  @Nullable
  protected Object mMineTagText;

  /**
   * Also untyped; null until setSelectPosition stores a value.
   */
  @Nullable
  protected Object mSelectPosition;

  /**
   * Boxed and nullable: it is null before its setter runs, so unboxing it without a check throws
   * NullPointerException.
   */
  @Nullable
  protected Boolean mShowMineRedPoint;

  /**
   * Same rule as the other Boolean fields: null means no value has been set yet.
   */
  @Nullable
  protected Boolean mShowWelfareIcon;

  @Nullable
  protected Boolean mShowWelfareRedPoint;

  /**
   * The subclass must pass the views in exactly this parameter order; many parameters share a
   * type, so a swap would still compile but bind the wrong view.
   */
  protected ItemNimTabTipBinding(Object _bindingComponent, View _root, int _localFieldCount, View activityRef, LinearLayout bigFloatLayout, ViewFlipper bigMarqueeView, View communityTipView, CheckBox ivActivity, ImageView ivActivityBubble, CheckBox ivClassify, ImageView ivCloseBigFloat, ImageView ivCloseSmallFloat, CheckBox ivHome, CheckBox ivMine, ImageView ivNavBackground, CheckBox ivWelfare, ImageView ivWelfareIcon, MotionLayout motionLayout, RelativeLayout rlActivity, RelativeLayout rlClassify, RelativeLayout rlHome, RelativeLayout rlMine, RelativeLayout rlWelfare, LinearLayout smallFloatLayout, ViewFlipper smallMarqueeView, View tagPosition, TextView tvActivity, TextView tvClassify, TextView tvHome, TextView tvMine, TextView tvWelfare, TextView tvWelfareBubble) {
    // Each field is assigned once here and never again, so the references stay tied to the
    // inflated views.
    super(_bindingComponent, _root, _localFieldCount);
    this.activityRef = activityRef;
    this.bigFloatLayout = bigFloatLayout;
    this.bigMarqueeView = bigMarqueeView;
    this.communityTipView = communityTipView;
    this.ivActivity = ivActivity;
    this.ivActivityBubble = ivActivityBubble;
    this.ivClassify = ivClassify;
    this.ivCloseBigFloat = ivCloseBigFloat;
    this.ivCloseSmallFloat = ivCloseSmallFloat;
    this.ivHome = ivHome;
    this.ivMine = ivMine;
    this.ivNavBackground = ivNavBackground;
    this.ivWelfare = ivWelfare;
    this.ivWelfareIcon = ivWelfareIcon;
    this.motionLayout = motionLayout;
    this.rlActivity = rlActivity;
    this.rlClassify = rlClassify;
    this.rlHome = rlHome;
    this.rlMine = rlMine;
    this.rlWelfare = rlWelfare;
    this.smallFloatLayout = smallFloatLayout;
    this.smallMarqueeView = smallMarqueeView;
    this.tagPosition = tagPosition;
    this.tvActivity = tvActivity;
    this.tvClassify = tvClassify;
    this.tvHome = tvHome;
    this.tvMine = tvMine;
    this.tvWelfare = tvWelfare;
    this.tvWelfareBubble = tvWelfareBubble;
  }

  /**
   * getMineTagText reads mMineTagText, so the subclass's setter must write that field for the
   * getter to see the value.
   */
  public abstract void setMineTagText(@Nullable Object mineTagText);

  @Nullable
  public Object getMineTagText() {
    return mMineTagText;
  }

  /**
   * Same contract: getSelectPosition returns mSelectPosition as the subclass's setter left it.
   */
  public abstract void setSelectPosition(@Nullable Object selectPosition);

  @Nullable
  public Object getSelectPosition() {
    return mSelectPosition;
  }

  /**
   * The getter returns null when no value has been set, which is not the same as false.
   */
  public abstract void setShowMineRedPoint(@Nullable Boolean showMineRedPoint);

  @Nullable
  public Boolean getShowMineRedPoint() {
    return mShowMineRedPoint;
  }

  /**
   * Written by the subclass's setter; getShowWelfareIcon reads the field as it stands.
   */
  public abstract void setShowWelfareIcon(@Nullable Boolean showWelfareIcon);

  @Nullable
  public Boolean getShowWelfareIcon() {
    return mShowWelfareIcon;
  }

  /**
   * Like the other flags, the getter below may return null.
   */
  public abstract void setShowWelfareRedPoint(@Nullable Boolean showWelfareRedPoint);

  @Nullable
  public Boolean getShowWelfareRedPoint() {
    return mShowWelfareRedPoint;
  }

  @NonNull
  public static ItemNimTabTipBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // The default component is filled in here; passing a parent with attachToRoot false gives the
    // root that parent's layout params without adding it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemNimTabTipBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The component is handed to the library unchanged and may be null.
    return ViewDataBinding.<ItemNimTabTipBinding>inflateInternal(inflater, R.layout.item_nim_tab_tip, root, attachToRoot, component);
  }

  @NonNull
  public static ItemNimTabTipBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated detached and without container layout params.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemNimTabTipBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemNimTabTipBinding>inflateInternal(inflater, R.layout.item_nim_tab_tip, null, false, component);
  }

  public static ItemNimTabTipBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemNimTabTipBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the library's binding; the view must be the root of item_nim_tab_tip.
    return (ItemNimTabTipBinding) bind(component, view, R.layout.item_nim_tab_tip);
  }
}
