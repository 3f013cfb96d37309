/*
 * Wraps the refresh header's loading text, centring anchor and two Lottie animation views. inflate
 * needs a parent and binds on that parent, so the binding's root is the given parent rather than a
 * new view. bind also works on any view that already holds these four ids, and fails on the first
 * one absent.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.legacy.widget.Space;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.norteria.yiyuan.R;

public final class LayoutSecondFloorRefreshHeaderBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final Space anchorCenter;

  @NonNull
  public final TextView loadingText;

  @NonNull
  public final LottieAnimationView viewLoading;

  @NonNull
  public final LottieAnimationView viewMoving;

  public LayoutSecondFloorRefreshHeaderBinding(@NonNull View rootView,
      @NonNull Space anchorCenter, @NonNull TextView loadingText,
      @NonNull LottieAnimationView viewLoading, @NonNull LottieAnimationView viewMoving) {
    this.rootView = rootView;
    this.anchorCenter = anchorCenter;
    this.loadingText = loadingText;
    this.viewLoading = viewLoading;
    this.viewMoving = viewMoving;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSecondFloorRefreshHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The parent is checked before inflating because the layout's children have nowhere to go
    // without it.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // the layout's views are added straight into parent, which then serves as the root
    inflater.inflate(R.layout.layout_second_floor_refresh_header, parent);
    return bind(parent);
  }

  @NonNull
  public static LayoutSecondFloorRefreshHeaderBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first, so a failed one leaves the missing view's id for the error
    // message below.
    missingId: {
      id = R.id.anchor_center;
      Space anchorCenter = rootView.findViewById(id);
      if (anchorCenter == null) {
        break missingId;
      }

      id = R.id.tv_loading;
      TextView loadingText = rootView.findViewById(id);
      if (loadingText == null) {
        break missingId;
      }

      id = R.id.view_loading;
      LottieAnimationView viewLoading = rootView.findViewById(id);
      if (viewLoading == null) {
        break missingId;
      }

      id = R.id.view_moving;
      LottieAnimationView viewMoving = rootView.findViewById(id);
      if (viewMoving == null) {
        break missingId;
      }

      return new LayoutSecondFloorRefreshHeaderBinding(rootView, anchorCenter, loadingText,
          viewLoading, viewMoving);
    }
    // The id is turned into its resource name for the message, and the exception is thrown rather
    // than returning a partial binding.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
