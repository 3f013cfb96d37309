/*
 * Declares the data-binding view holder for the cloud game screen: a frame for the game, plus
 * bindings for its loading, collapsed float and expanded float overlays. The abstract class only
 * stores these references. Construction from an inflated tree happens in the Impl subclass,
 * reached through ViewDataBinding.inflateInternal.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norteria.yiyuan.R;

/**
 * Data-binding base for activity_ve_cloud_brironor. The three included layouts are exposed as their
 * own bindings, and ActivityVeCloudGameBindingImpl fills them in.
 */
public abstract class ActivityVeCloudGameBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout gameContainer;

  @NonNull
  public final LayoutVeCloudGameFloatCollapseBinding layoutGameFloatCollapse;

  @NonNull
  public final LayoutVeCloudGameFloatExpandBinding layoutGameFloatExpand;

  @NonNull
  public final LayoutVeCloudGameLoadingBinding layoutGameLoading;

  public ActivityVeCloudGameBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout gameContainer, LayoutVeCloudGameFloatCollapseBinding layoutGameFloatCollapse,
      LayoutVeCloudGameFloatExpandBinding layoutGameFloatExpand,
      LayoutVeCloudGameLoadingBinding layoutGameLoading) {
    // Passes the binding component, the root and the count of observed local fields to
    // ViewDataBinding, which manages rebinding.
    super(_bindingComponent, _root, _localFieldCount);
    this.gameContainer = gameContainer;
    this.layoutGameFloatCollapse = layoutGameFloatCollapse;
    this.layoutGameFloatExpand = layoutGameFloatExpand;
    this.layoutGameLoading = layoutGameLoading;
  }

  @NonNull
  public static ActivityVeCloudGameBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the app-wide default component held by DataBindingUtil.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityVeCloudGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent and without attaching, then lets the data binding machinery pick
    // the binding class mapped to this layout.
    return ViewDataBinding.<ActivityVeCloudGameBinding>inflateInternal(inflater, R.layout.activity_ve_cloud_brironor, null, false, component);
  }
}
