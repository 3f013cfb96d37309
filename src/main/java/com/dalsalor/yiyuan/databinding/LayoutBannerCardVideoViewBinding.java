package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalsalor.yiyuan.custom.dkplayer.component.PreCardBgView;
import com.norteria.yiyuan.R;

/**
 * View binding for layout_banner_card_video_view: the splash-ad video's container and its cover card.
 */
public final class LayoutBannerCardVideoViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final PreCardBgView coverView;

  @NonNull
  public final FrameLayout videoContainer;

  private LayoutBannerCardVideoViewBinding(@NonNull FrameLayout rootView, @NonNull PreCardBgView coverView, @NonNull FrameLayout videoContainer) {
    this.rootView = rootView;
    this.coverView = coverView;
    this.videoContainer = videoContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBannerCardVideoViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBannerCardVideoViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_banner_card_video_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBannerCardVideoViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.cover_view;
      PreCardBgView coverView = rootView.findViewById(id);
      if (coverView == null) {
        break missingId;
      }

      id = R.id.video_container;
      FrameLayout videoContainer = rootView.findViewById(id);
      if (videoContainer == null) {
        break missingId;
      }

      return new LayoutBannerCardVideoViewBinding((FrameLayout) rootView, coverView, videoContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
