/*
 * Abstract data binding for act_topic_parent, a screen with a header frame, a content list, a
 * title bar and a bottom bar showing like and message counts. It exposes fourteen views and
 * topBinding, the binding of a nested layout. It also declares five layout variables: four
 * booleans (collapsed, light mode, show-top, enable flag) and a float top alpha. The concrete
 * subclass implements their setters, and the getters return the stored fields. The static inflate
 * and bind methods delegate to ViewDataBinding with this layout's id.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import com.dalsalor.yiyuan.custom.TitleLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norteria.yiyuan.R;

/**
 * Base binding for act_topic_parent.
 */
public abstract class ActTopicParentBinding extends ViewDataBinding {
  @NonNull
  public final CardView cardBottom;

  @NonNull
  public final ConstraintLayout clBottom;

  @NonNull
  public final FrameLayout headerView;

  @NonNull
  public final ImageView ivAgree;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivMessage;

  @NonNull
  public final ImageView leftIcon;

  @NonNull
  public final ImageView rightIcon;

  @NonNull
  public final RecyclerView rvContent;

  @NonNull
  public final View titleBgView;

  @NonNull
  public final TitleLayout titleLayout;

  /**
   * A binding object rather than a view; the nested layout's views are reached through its own
   * fields.
   */
  @NonNull
  public final ItemGameTopicTopBinding topBinding;

  @NonNull
  public final TextView tvAgreeNum;

  @NonNull
  public final TextView tvHint;

  @NonNull
  public final TextView tvMessageNum;

  /**
   * Primitive boolean, so it reads false until a value is stored.
   */
  @Nullable
  protected boolean mCollapsed;

  /**
   * Primitive boolean; false until setLightMode stores a value.
   */
  @Nullable
  protected boolean mLightMode;

  /**
   * Primitive boolean; false until setShowTop stores a value.
   */
  @Nullable
  protected boolean mShowTop;

  /**
   * Primitive boolean; false until setEnableFlag stores a value.
   */
  @Nullable
  protected boolean mEnableFlag;

  /**
   * Primitive float; 0.0 until setTopAlpha stores a value.
   */
  @Nullable
  protected float mTopAlpha;

  protected ActTopicParentBinding(Object _bindingComponent, View _root, int _localFieldCount, CardView cardBottom, ConstraintLayout clBottom, FrameLayout headerView, ImageView ivAgree, ImageView ivBack, ImageView ivMessage, ImageView leftIcon, ImageView rightIcon, RecyclerView rvContent, View titleBgView, TitleLayout titleLayout, ItemGameTopicTopBinding topBinding, TextView tvAgreeNum, TextView tvHint, TextView tvMessageNum) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardBottom = cardBottom;
    this.clBottom = clBottom;
    this.headerView = headerView;
    this.ivAgree = ivAgree;
    this.ivBack = ivBack;
    this.ivMessage = ivMessage;
    this.leftIcon = leftIcon;
    this.rightIcon = rightIcon;
    this.rvContent = rvContent;
    this.titleBgView = titleBgView;
    this.titleLayout = titleLayout;
    this.topBinding = topBinding;
    this.tvAgreeNum = tvAgreeNum;
    this.tvHint = tvHint;
    this.tvMessageNum = tvMessageNum;
  }

  /**
   * Implemented by the concrete binding; getCollapsed returns the stored field, not the current
   * state of any view.
   */
  public abstract void setCollapsed(@Nullable boolean collapsed);

  @Nullable
  public boolean getCollapsed() {
    return mCollapsed;
  }

  public abstract void setLightMode(@Nullable boolean lightMode);

  @Nullable
  public boolean getLightMode() {
    return mLightMode;
  }

  public abstract void setShowTop(@Nullable boolean showTop);

  @Nullable
  public boolean getShowTop() {
    return mShowTop;
  }

  public abstract void setEnableFlag(@Nullable boolean enableFlag);

  @Nullable
  public boolean getEnableFlag() {
    return mEnableFlag;
  }

  /**
   * Implemented by the concrete binding; getTopAlpha returns the last stored value.
   */
  public abstract void setTopAlpha(@Nullable float topAlpha);

  @Nullable
  public float getTopAlpha() {
    return mTopAlpha;
  }

  @NonNull
  public static ActTopicParentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the component registered through DataBindingUtil as the default, which is null when
    // none was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActTopicParentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.act_topic_parent and returns its binding, adding the view
    // to root only when attachToRoot is true.
    return ViewDataBinding.<ActTopicParentBinding>inflateInternal(inflater, R.layout.act_topic_parent, root, attachToRoot, component);
  }

  @NonNull
  public static ActTopicParentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActTopicParentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so the root's layout_ attributes are not applied and the caller must add
    // the view itself.
    return ViewDataBinding.<ActTopicParentBinding>inflateInternal(inflater, R.layout.act_topic_parent, null, false, component);
  }

  public static ActTopicParentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActTopicParentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view was inflated from act_topic_parent, because the binding class
    // is looked up by this layout id.
    return (ActTopicParentBinding) bind(component, view, R.layout.act_topic_parent);
  }
}
