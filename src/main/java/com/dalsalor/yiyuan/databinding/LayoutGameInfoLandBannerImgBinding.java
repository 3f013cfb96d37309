/*
 * Holds the two banner views of layout_game_info_land_banner_img, the LinearLayout container and
 * the ImageView, both set once in the constructor, and exposes no variables. The inflate overloads
 * end in inflateInternal with this layout's id, and the bind overloads end in
 * ViewDataBinding.bind, each cast to this base type. Nothing here writes to either view.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norteria.yiyuan.R;

/**
 * Base binding for layout_game_info_land_banner_img.
 */
public abstract class LayoutGameInfoLandBannerImgBinding extends ViewDataBinding {
  /**
   * Final and non-null after construction; the subclass passes the view found under banner_layout.
   */
  @NonNull
  public final LinearLayout bannerLayout;

  @NonNull
  public final ImageView ivBanner;

  /**
   * _localFieldCount is the number of observable fields the binding watches, and the subclass
   * passes 0.
   */
  protected LayoutGameInfoLandBannerImgBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout bannerLayout, ImageView ivBanner) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bannerLayout = bannerLayout;
    this.ivBanner = ivBanner;
  }

  @NonNull
  public static LayoutGameInfoLandBannerImgBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Passes the default component, so any component set through DataBindingUtil is used.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutGameInfoLandBannerImgBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutGameInfoLandBannerImgBinding>inflateInternal(inflater, R.layout.layout_game_info_land_banner_img, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutGameInfoLandBannerImgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutGameInfoLandBannerImgBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflated without a parent, so no layout params from a parent are applied.
    return ViewDataBinding.<LayoutGameInfoLandBannerImgBinding>inflateInternal(inflater, R.layout.layout_game_info_land_banner_img, null, false, component);
  }

  public static LayoutGameInfoLandBannerImgBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutGameInfoLandBannerImgBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the mapper's result, so view must come from this layout.
    return (LayoutGameInfoLandBannerImgBinding) bind(component, view, R.layout.layout_game_info_land_banner_img);
  }
}
