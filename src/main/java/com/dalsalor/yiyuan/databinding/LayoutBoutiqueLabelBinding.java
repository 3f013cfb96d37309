/*
 * Gives typed access to the layout_boutique_label layout: a FrameLayout root with twelve required
 * descendants. These are a Space, four ImageViews, three ConstraintLayouts and four
 * StrokeGradientTextViews, whose names pair them into banner, game detail and game item groups.
 * inflate builds the tree and passes its root to bind. bind looks each child up by ID in a fixed
 * order and throws a NullPointerException naming the first one absent, so a binding only exists
 * when every view was found.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalsalor.common.view.StrokeGradientTextView;
import com.norteria.yiyuan.R;

public final class LayoutBoutiqueLabelBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final Space anchorBanner;

  @NonNull
  public final ImageView ivBanner;

  @NonNull
  public final ImageView ivBannerBadge;

  @NonNull
  public final ImageView ivGameDetail;

  @NonNull
  public final ImageView ivGameItem;

  @NonNull
  public final ConstraintLayout layoutBanner;

  @NonNull
  public final ConstraintLayout layoutGameDetail;

  @NonNull
  public final ConstraintLayout layoutGameItem;

  /**
   * The four text fields use StrokeGradientTextView from com.dalsalor.common.view, not a platform
   * TextView, so the layout must declare that class for these IDs or the assignment in bind fails
   * with ClassCastException.
   */
  @NonNull
  public final StrokeGradientTextView tvBanner;

  @NonNull
  public final StrokeGradientTextView tvGameDetail;

  @NonNull
  public final StrokeGradientTextView tvGameItem;

  @NonNull
  public final StrokeGradientTextView tvSubGameDetail;

  /**
   * Assigns all thirteen references as given and never checks them itself, so any caller other
   * than bind must pass views it has already resolved.
   */
  public LayoutBoutiqueLabelBinding(@NonNull FrameLayout rootView, @NonNull Space anchorBanner,
      @NonNull ImageView ivBanner, @NonNull ImageView ivBannerBadge,
      @NonNull ImageView ivGameDetail, @NonNull ImageView ivGameItem,
      @NonNull ConstraintLayout layoutBanner, @NonNull ConstraintLayout layoutGameDetail,
      @NonNull ConstraintLayout layoutGameItem, @NonNull StrokeGradientTextView tvBanner,
      @NonNull StrokeGradientTextView tvGameDetail, @NonNull StrokeGradientTextView tvGameItem,
      @NonNull StrokeGradientTextView tvSubGameDetail) {
    this.rootView = rootView;
    this.anchorBanner = anchorBanner;
    this.ivBanner = ivBanner;
    this.ivBannerBadge = ivBannerBadge;
    this.ivGameDetail = ivGameDetail;
    this.ivGameItem = ivGameItem;
    this.layoutBanner = layoutBanner;
    this.layoutGameDetail = layoutGameDetail;
    this.layoutGameItem = layoutGameItem;
    this.tvBanner = tvBanner;
    this.tvGameDetail = tvGameDetail;
    this.tvGameItem = tvGameItem;
    this.tvSubGameDetail = tvSubGameDetail;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBoutiqueLabelBinding bind(@NonNull View rootView) {
    int id;
    // Twelve lookups follow, each setting id before its search, and the first null breaks out with
    // id naming that view. For example, if anchor_banner and iv_banner are found but
    // iv_banner_badge is not, the other nine lookups are skipped and the message names
    // iv_banner_badge.
    missingId: {
      id = R.id.anchor_banner;
      // The result is assigned to a Space, so a view with this ID of another class would fail here
      // with ClassCastException rather than the missing-ID error.
      Space anchorBanner = ViewBindings.findChildViewById(rootView, id);
      if (anchorBanner == null) {
        break missingId;
      }

      id = R.id.iv_banner;
      ImageView ivBanner = ViewBindings.findChildViewById(rootView, id);
      if (ivBanner == null) {
        break missingId;
      }

      id = R.id.iv_banner_badge;
      ImageView ivBannerBadge = ViewBindings.findChildViewById(rootView, id);
      if (ivBannerBadge == null) {
        break missingId;
      }

      id = R.id.iv_game_detail;
      ImageView ivGameDetail = ViewBindings.findChildViewById(rootView, id);
      if (ivGameDetail == null) {
        break missingId;
      }

      id = R.id.iv_game_item;
      ImageView ivGameItem = ViewBindings.findChildViewById(rootView, id);
      if (ivGameItem == null) {
        break missingId;
      }

      id = R.id.layout_banner;
      ConstraintLayout layoutBanner = ViewBindings.findChildViewById(rootView, id);
      if (layoutBanner == null) {
        break missingId;
      }

      id = R.id.layout_game_detail;
      ConstraintLayout layoutGameDetail = ViewBindings.findChildViewById(rootView, id);
      if (layoutGameDetail == null) {
        break missingId;
      }

      id = R.id.layout_game_item;
      ConstraintLayout layoutGameItem = ViewBindings.findChildViewById(rootView, id);
      if (layoutGameItem == null) {
        break missingId;
      }

      id = R.id.tv_banner;
      StrokeGradientTextView tvBanner = ViewBindings.findChildViewById(rootView, id);
      if (tvBanner == null) {
        break missingId;
      }

      id = R.id.tv_game_detail;
      StrokeGradientTextView tvGameDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvGameDetail == null) {
        break missingId;
      }

      id = R.id.tv_game_item;
      StrokeGradientTextView tvGameItem = ViewBindings.findChildViewById(rootView, id);
      if (tvGameItem == null) {
        break missingId;
      }

      id = R.id.tv_sub_game_detail;
      StrokeGradientTextView tvSubGameDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvSubGameDetail == null) {
        break missingId;
      }

      // Only the root is cast here, to FrameLayout; it is not searched for, since
      // findChildViewById looks below the root.
      return new LayoutBoutiqueLabelBinding((FrameLayout) rootView, anchorBanner, ivBanner,
          ivBannerBadge, ivGameDetail, ivGameItem, layoutBanner, layoutGameDetail, layoutGameItem,
          tvBanner, tvGameDetail, tvGameItem, tvSubGameDetail);
    }
    // getResourceName yields the full resource name for the ID kept in id, giving the exception a
    // readable pointer into the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static LayoutBoutiqueLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false applies the parent's layout params without attaching, so the root is
    // attached at most once, below. attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.layout_boutique_label, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return LayoutBoutiqueLabelBinding.bind(root);
  }
}
