/*
 * Abstract data-binding type for layout_banner_card_video_view that holds its cover view and video
 * container. Every inflate and bind overload passes the layout id to the ViewDataBinding helpers,
 * and the shorter forms fill in DataBindingUtil's default component. The data-binding library then
 * returns the concrete binding it maps to that layout.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import com.dalsalor.yiyuan.custom.dkplayer.component.PreCardBgView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norteria.yiyuan.R;

/**
 * Base binding for layout_banner_card_video_view.
 */
public abstract class LayoutBannerCardVideoViewBinding extends ViewDataBinding {
  @NonNull
  public final PreCardBgView coverView;

  @NonNull
  public final FrameLayout videoContainer;

  /**
   * Subclasses pass in views already found in the inflated tree, and _localFieldCount is the
   * number of observable fields the binding tracks.
   */
  protected LayoutBannerCardVideoViewBinding(Object _bindingComponent, View _root, int _localFieldCount, PreCardBgView coverView, FrameLayout videoContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.coverView = coverView;
    this.videoContainer = videoContainer;
  }

  @NonNull
  public static LayoutBannerCardVideoViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutBannerCardVideoViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutBannerCardVideoViewBinding>inflateInternal(inflater, R.layout.layout_banner_card_video_view, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutBannerCardVideoViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutBannerCardVideoViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With a null parent and attach set to false, the root gets no layout params from any parent.
    return ViewDataBinding.<LayoutBannerCardVideoViewBinding>inflateInternal(inflater, R.layout.layout_banner_card_video_view, null, false, component);
  }

  public static LayoutBannerCardVideoViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutBannerCardVideoViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if view is the root of this layout, because the library picks the
    // returned binding by this layout id.
    return (LayoutBannerCardVideoViewBinding) bind(component, view, R.layout.layout_banner_card_video_view);
  }
}
