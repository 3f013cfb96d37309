/*
 * View binding for layout_ve_cloud_game_loading that holds only the root FrameLayout. inflate
 * inflates the layout detached, adds it to parent when asked and passes it to bind, which performs
 * no lookups and simply casts the view.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.norteria.yiyuan.R;

/**
 * View binding for layout_ve_cloud_game_loading. The layout has no child views the code reads.
 */
public final class LayoutVeCloudGameLoadingBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  public LayoutVeCloudGameLoadingBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutVeCloudGameLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutVeCloudGameLoadingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached keeps the returned view the layout root, so the FrameLayout cast in bind
    // applies to it rather than to parent.
    View root = inflater.inflate(R.layout.layout_ve_cloud_game_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutVeCloudGameLoadingBinding bind(@NonNull View rootView) {
    // A view that is not a FrameLayout throws ClassCastException here.
    return new LayoutVeCloudGameLoadingBinding((FrameLayout) rootView);
  }
}
