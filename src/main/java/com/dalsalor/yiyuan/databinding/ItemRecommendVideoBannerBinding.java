/*
 * Abstract data-binding base for the item_recommend_video_banner layout. It keeps three mapped
 * views (the click area, the cover image and the BannerCardVideoView) and two variables, a typed
 * banner and an untyped currentBanner. Both setters are abstract, so the generated subclass
 * decides how a new value is stored and rebound, while the getters only return the protected
 * fields. The static inflate and bind overloads create or attach the layout's subclass, with the
 * short forms supplying the default binding component.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.dalsalor.yiyuan.bean.details.RecomTopResult;
import com.dalsalor.yiyuan.custom.dkplayer.banner.BannerCardVideoView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norteria.yiyuan.R;

/**
 * Base binding for item_recommend_video_banner.
 */
public abstract class ItemRecommendVideoBannerBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clickArea;

  @NonNull
  public final ImageView coverImage;

  @NonNull
  public final BannerCardVideoView videoView;

  /**
   * Returned by getBanner; written by the subclass's setBanner and null until then.
   */
  @Nullable
  protected RecomTopResult.BannerListBean mBanner;

  /**
   * Typed as Object, so it can hold any value, and callers reading it back with getCurrentBanner
   * must cast.
   */
  @Nullable
  protected Object mCurrentBanner;

  /**
   * The three views come from the subclass's mapping and are stored once in final fields.
   */
  protected ItemRecommendVideoBannerBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout clickArea, ImageView coverImage, BannerCardVideoView videoView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clickArea = clickArea;
    this.coverImage = coverImage;
    this.videoView = videoView;
  }

  public abstract void setBanner(@Nullable RecomTopResult.BannerListBean banner);

  @Nullable
  public RecomTopResult.BannerListBean getBanner() {
    return mBanner;
  }

  /**
   * Takes any Object; what the binding does with it is up to the subclass.
   */
  public abstract void setCurrentBanner(@Nullable Object currentBanner);

  @Nullable
  public Object getCurrentBanner() {
    return mCurrentBanner;
  }

  @NonNull
  public static ItemRecommendVideoBannerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemRecommendVideoBannerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The layout id selects the generated subclass; root and attachToRoot pass through unchanged.
    return ViewDataBinding.<ItemRecommendVideoBannerBinding>inflateInternal(inflater, R.layout.item_recommend_video_banner, root, attachToRoot, component);
  }

  @NonNull
  public static ItemRecommendVideoBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemRecommendVideoBannerBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and does not attach.
    return ViewDataBinding.<ItemRecommendVideoBannerBinding>inflateInternal(inflater, R.layout.item_recommend_video_banner, null, false, component);
  }

  public static ItemRecommendVideoBannerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemRecommendVideoBannerBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from item_recommend_video_banner.
    return (ItemRecommendVideoBannerBinding) bind(component, view, R.layout.item_recommend_video_banner);
  }
}
