/*
 * Declares the binding for the banner video item: two required views, the FrameLayout
 * videoContainer and the LinearLayout videoRoot, and no variables. Every inflate and bind overload
 * resolves to item_game_info_new_banner_video. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent() on to the deprecated overloads that accept one.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norteria.yiyuan.R;

/**
 * Base binding for item_game_info_new_banner_video.
 */
public abstract class ItemGameInfoNewBannerVideoBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout videoContainer;

  @NonNull
  public final LinearLayout videoRoot;

  /**
   * The subclass passes the views from slots 1 and 2 in this parameter order, with 0 watched
   * fields.
   */
  protected ItemGameInfoNewBannerVideoBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout videoContainer, LinearLayout videoRoot) {
    super(_bindingComponent, _root, _localFieldCount);
    this.videoContainer = videoContainer;
    this.videoRoot = videoRoot;
  }

  @NonNull
  public static ItemGameInfoNewBannerVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemGameInfoNewBannerVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // LayoutInflater adds the new view to root only when root is non-null and attachToRoot is
    // true.
    return ViewDataBinding.<ItemGameInfoNewBannerVideoBinding>inflateInternal(inflater, R.layout.item_game_info_new_banner_video, root, attachToRoot, component);
  }

  @NonNull
  public static ItemGameInfoNewBannerVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemGameInfoNewBannerVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and no attaching; the caller must add the returned root to a parent.
    return ViewDataBinding.<ItemGameInfoNewBannerVideoBinding>inflateInternal(inflater, R.layout.item_game_info_new_banner_video, null, false, component);
  }

  public static ItemGameInfoNewBannerVideoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemGameInfoNewBannerVideoBinding bind(@NonNull View view, @Nullable Object component) {
    // bind uses the layout id to build the matching binding class, and the result is cast to this
    // type.
    return (ItemGameInfoNewBannerVideoBinding) bind(component, view, R.layout.item_game_info_new_banner_video);
  }
}
