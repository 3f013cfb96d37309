/*
 * A view binding for the activity_small_game_web layout, holding its FrameLayout root and six
 * child views as non-null fields. Both inflate methods inflate the layout detached and attach it
 * to the parent only when asked, then call bind. bind looks up each id in a fixed order and builds
 * the binding only if every view is found; otherwise it throws with the resource name of the first
 * missing id.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.norteria.yiyuan.R;

public final class ActivitySmallGameWebBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final View ivBg;

  @NonNull
  public final ImageView ivBottomBg;

  @NonNull
  public final ImageView ivFullClose;

  @NonNull
  public final TextView tvLoading;

  @NonNull
  public final TextView tvLoadingPre;

  @NonNull
  public final WebView webView;

  public ActivitySmallGameWebBinding(@NonNull FrameLayout rootView, @NonNull View ivBg,
      @NonNull ImageView ivBottomBg, @NonNull ImageView ivFullClose, @NonNull TextView tvLoading,
      @NonNull TextView tvLoadingPre, @NonNull WebView webView) {
    this.rootView = rootView;
    this.ivBg = ivBg;
    this.ivBottomBg = ivBottomBg;
    this.ivFullClose = ivFullClose;
    this.tvLoading = tvLoading;
    this.tvLoadingPre = tvLoadingPre;
    this.webView = webView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySmallGameWebBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the caller must add getRoot() to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySmallGameWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated with attach false and added by hand afterwards. When
    // attachToParent is true, parent must be non-null, or addView throws.
    View root = inflater.inflate(R.layout.activity_small_game_web, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySmallGameWebBinding bind(@NonNull View rootView) {
    int id;
    // Each break leaves id holding the id whose lookup returned null. The code after the block
    // reports that id, and only the first missing view is named.
    missingId: {
      id = R.id.iv_bg;
      View ivBg = rootView.findViewById(id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.iv_bottom_bg;
      ImageView ivBottomBg = rootView.findViewById(id);
      if (ivBottomBg == null) {
        break missingId;
      }

      id = R.id.iv_full_close;
      ImageView ivFullClose = rootView.findViewById(id);
      if (ivFullClose == null) {
        break missingId;
      }

      id = R.id.tv_loading;
      TextView tvLoading = rootView.findViewById(id);
      if (tvLoading == null) {
        break missingId;
      }

      id = R.id.tv_loading_pre;
      TextView tvLoadingPre = rootView.findViewById(id);
      if (tvLoadingPre == null) {
        break missingId;
      }

      id = R.id.webView;
      WebView webView = rootView.findViewById(id);
      if (webView == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or this cast throws ClassCastException even when all six
      // children were found.
      return new ActivitySmallGameWebBinding((FrameLayout) rootView, ivBg, ivBottomBg, ivFullClose,
          tvLoading, tvLoadingPre, webView);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the exception
    // message names the layout id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
