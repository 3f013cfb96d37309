/*
 * Abstract data-binding base for item_recommend_single_game_video. It keeps two mapped views, the
 * video container flDkVideo and the tag row tagLayout, and one RecommendResultBean variable named
 * data. setData is abstract, so the generated subclass decides how a new value marks the binding
 * dirty, and getData just returns the stored field. The static inflate and bind overloads create
 * or attach the layout's subclass, with the short forms supplying the default binding component.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import com.dalsalor.yiyuan.bean.details.RecommendResultBean;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.dalsalor.common.view.OrderLayout;

import com.norteria.yiyuan.R;

/**
 * Base binding for item_recommend_single_game_video.
 */
public abstract class ItemRecommendSingleGameVideoBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flDkVideo;

  @NonNull
  public final OrderLayout tagLayout;

  /**
   * Written by the subclass's setData and read by getData; null until setData is called.
   */
  @Nullable
  protected RecommendResultBean mData;

  /**
   * Both views come from slots 3 and 4 of the subclass's mapping, after the two tagged text views.
   */
  protected ItemRecommendSingleGameVideoBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout flDkVideo, OrderLayout tagLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flDkVideo = flDkVideo;
    this.tagLayout = tagLayout;
  }

  public abstract void setData(@Nullable RecommendResultBean data);

  @Nullable
  public RecommendResultBean getData() {
    return mData;
  }

  @NonNull
  public static ItemRecommendSingleGameVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemRecommendSingleGameVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The layout id selects the generated subclass; root and attachToRoot are passed on as given.
    return ViewDataBinding.<ItemRecommendSingleGameVideoBinding>inflateInternal(inflater, R.layout.item_recommend_single_game_video, root, attachToRoot, component);
  }

  @NonNull
  public static ItemRecommendSingleGameVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemRecommendSingleGameVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent and no attach, so the caller adds the returned root where it belongs.
    return ViewDataBinding.<ItemRecommendSingleGameVideoBinding>inflateInternal(inflater, R.layout.item_recommend_single_game_video, null, false, component);
  }

  public static ItemRecommendSingleGameVideoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemRecommendSingleGameVideoBinding bind(@NonNull View view, @Nullable Object component) {
    // Fails on the cast if the view was not inflated from this layout.
    return (ItemRecommendSingleGameVideoBinding) bind(component, view, R.layout.item_recommend_single_game_video);
  }
}
