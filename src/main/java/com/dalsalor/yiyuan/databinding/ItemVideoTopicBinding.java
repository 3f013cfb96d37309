/*
 * Abstract data-binding base for item_video_topic. It exposes the layout's LinearLayout container,
 * its DkPlayerView and a plain View, and it stores one untyped video variable. The player is
 * reachable as the videoView field, the playerView field and getPlayer, all the same object. The
 * static factories inflate or bind through ViewDataBinding using the item_video_topic layout id,
 * and the subclass supplies the views and the setVideo body.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.View;
import android.widget.LinearLayout;
import com.dalsalor.yiyuan.custom.dkplayer.DkPlayerView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norteria.yiyuan.R;

/**
 * Base binding for item_video_topic.
 */
public abstract class ItemVideoTopicBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout videoLayout;

  @NonNull
  public final DkPlayerView videoView;

  /** The same player under the name the topic list adapters read. */
  @NonNull
  public final DkPlayerView playerView;

  @NonNull
  public final View view;

  /**
   * Untyped, so callers must cast what getVideo returns. It is null until setVideo stores a value.
   */
  @Nullable
  protected Object mVideo;

  /**
   * The subclass passes views taken from its bindings array. videoView is assigned to both
   * videoView and playerView, so swapping the player means changing both fields together.
   */
  protected ItemVideoTopicBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout videoLayout, DkPlayerView videoView, View view) {
    super(_bindingComponent, _root, _localFieldCount);
    this.videoLayout = videoLayout;
    this.videoView = videoView;
    this.playerView = videoView;
    this.view = view;
  }

  /**
   * ItemVideoTopicBindingImpl only stores the value here; no view is refreshed from it.
   */
  public abstract void setVideo(@Nullable Object video);

  @Nullable
  public Object getVideo() {
    return mVideo;
  }

  /** The full-screen topic list's name for the video player. */
  @NonNull
  public DkPlayerView getPlayer() {
    return videoView;
  }

  @NonNull
  public static ItemVideoTopicBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemVideoTopicBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Passes attachToRoot through unchanged; with a non-null root and false, the new view gets
    // root's layout parameters but is not added to root.
    return ViewDataBinding.<ItemVideoTopicBinding>inflateInternal(inflater, R.layout.item_video_topic, root, attachToRoot, component);
  }

  @NonNull
  public static ItemVideoTopicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemVideoTopicBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and never attaches.
    return ViewDataBinding.<ItemVideoTopicBinding>inflateInternal(inflater, R.layout.item_video_topic, null, false, component);
  }

  public static ItemVideoTopicBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemVideoTopicBinding bind(@NonNull View view, @Nullable Object component) {
    // The view is expected to be the root of an item_video_topic layout, since the binding class
    // is chosen from that layout id.
    return (ItemVideoTopicBinding) bind(component, view, R.layout.item_video_topic);
  }
}
