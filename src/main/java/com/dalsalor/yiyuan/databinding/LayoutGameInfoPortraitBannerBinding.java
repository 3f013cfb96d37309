/*
 * Holds the single banner ImageView of layout_game_info_portrait_banner. Static factories inflate
 * that layout, or bind an existing view to it, through the data binding library. Each overload
 * without a component delegates with DataBindingUtil.getDefaultComponent(), so both paths end in
 * the same library call for this layout id.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norteria.yiyuan.R;

/**
 * Base binding for layout_game_info_portrait_banner.
 */
public abstract class LayoutGameInfoPortraitBannerBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBanner;

  /**
   * _localFieldCount is the number of observable slots the subclass registers; the subclass here
   * passes 0.
   */
  protected LayoutGameInfoPortraitBannerBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivBanner) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBanner = ivBanner;
  }

  @NonNull
  public static LayoutGameInfoPortraitBannerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot true the inflated layout is added to root. Otherwise root only supplies
    // layout params, and it may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutGameInfoPortraitBannerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout id and returns the binding the library builds for it,
    // typed to this class.
    return ViewDataBinding.<LayoutGameInfoPortraitBannerBinding>inflateInternal(inflater, R.layout.layout_game_info_portrait_banner, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutGameInfoPortraitBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutGameInfoPortraitBannerBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<LayoutGameInfoPortraitBannerBinding>inflateInternal(inflater, R.layout.layout_game_info_portrait_banner, null, false, component);
  }

  public static LayoutGameInfoPortraitBannerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutGameInfoPortraitBannerBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the library which binding class to build for the view, so the view must
    // come from layout_game_info_portrait_banner.
    return (LayoutGameInfoPortraitBannerBinding) bind(component, view, R.layout.layout_game_info_portrait_banner);
  }
}
