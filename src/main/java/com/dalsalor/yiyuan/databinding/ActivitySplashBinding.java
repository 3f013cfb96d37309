/*
 * Gives typed access to the views of the activity_splash layout, an ad splash screen with an
 * image, a countdown, skip controls and brand text. It also holds two bindable inputs: the ADData
 * shown and a click listener. A caller inflates it through inflate, then sets both inputs through
 * the abstract setters. No getters are declared for them, so the fields themselves are the only
 * way to read the values back.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalsalor.yiyuan.bean.splash.ADData;
import com.norteria.yiyuan.R;

public abstract class ActivitySplashBinding extends ViewDataBinding {
  /**
   * Public and mutable. With no getter declared, reading it back means reading this field
   * directly.
   */
  @Bindable
  public ADData mAdData;

  /**
   * Listener supplied by the caller. The setter's annotation allows it to be set to null.
   */
  @Bindable
  public View.OnClickListener mFullClick;

  @NonNull
  public final ImageView adImage;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final FrameLayout adContainer;

  @NonNull
  public final ImageView skipImage;

  @NonNull
  public final ImageView logoImage;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final ImageView arrowImage;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final LinearLayout timerLayout;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView countdownText;

  @NonNull
  public final TextView skipText;

  @NonNull
  public final TextView adTag;

  @NonNull
  public final TextView brandText;

  @NonNull
  public final TextView descText;

  @NonNull
  public final TextView linkText;

  @NonNull
  public final TextView detailText;

  @NonNull
  public final TextView downloadText;

  @NonNull
  public final View clickArea;

  /**
   * Hands the binding component, root and local field count to ViewDataBinding, then stores the
   * twenty view references. Many parameters are TextView or ImageView, so a reordered call would
   * still compile yet bind the wrong view.
   */
  public ActivitySplashBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView adImage, ConstraintLayout rootLayout, FrameLayout adContainer, ImageView skipImage,
      ImageView logoImage, ImageView iconImage, ImageView arrowImage, LinearLayout bottomLayout,
      TextView titleText, LinearLayout timerLayout, View divider, TextView countdownText,
      TextView skipText, TextView adTag, TextView brandText, TextView descText, TextView linkText,
      TextView detailText, TextView downloadText, View clickArea) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adImage = adImage;
    this.rootLayout = rootLayout;
    this.adContainer = adContainer;
    this.skipImage = skipImage;
    this.logoImage = logoImage;
    this.iconImage = iconImage;
    this.arrowImage = arrowImage;
    this.bottomLayout = bottomLayout;
    this.titleText = titleText;
    this.timerLayout = timerLayout;
    this.divider = divider;
    this.countdownText = countdownText;
    this.skipText = skipText;
    this.adTag = adTag;
    this.brandText = brandText;
    this.descText = descText;
    this.linkText = linkText;
    this.detailText = detailText;
    this.downloadText = downloadText;
    this.clickArea = clickArea;
  }

  public abstract void setAdData(@Nullable ADData adData);

  public abstract void setFullClick(@Nullable View.OnClickListener fullClick);

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the library's default component. The overload below is deprecated, so this is the entry
    // point to prefer.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates R.layout.activity_splash with no parent and attachToParent set to false, leaving
    // the root detached until the caller places it.
    return ViewDataBinding.<ActivitySplashBinding>inflateInternal(inflater, R.layout.activity_splash, null, false, component);
  }
}
