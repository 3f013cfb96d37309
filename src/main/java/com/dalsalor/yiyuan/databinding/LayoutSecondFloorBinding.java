/*
 * Holds typed references to the views of a two-level refresh header whose root is a
 * TwoLevelHeader, looked up once by id. bind searches the root for each required child in turn. It
 * either builds the binding or throws, naming the first id it could not find. There is no inflate
 * method here, so the caller supplies an already inflated view.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.dalsalor.yiyuan.main.home.view.SecondFloorRefreshHeader;
import com.scwang.smartrefresh.layout.header.TwoLevelHeader;
import com.norteria.yiyuan.R;

import wendu.dsbridge.DWebView;

public final class LayoutSecondFloorBinding implements ViewBinding {
  /**
   * The same object as refreshHeaderLayout, since bind uses the cast rootView for both.
   */
  @NonNull
  public final TwoLevelHeader root;

  @NonNull
  public final TextView backHomeButton;

  @NonNull
  public final TwoLevelHeader refreshHeaderLayout;

  @NonNull
  public final ImageView actionTipsIcon;

  @NonNull
  public final SecondFloorRefreshHeader refreshHeader;

  @NonNull
  public final ImageView refreshHeaderMask;

  @NonNull
  public final ImageView tipsIcon;

  @NonNull
  public final LinearLayout tipsLayout;

  @NonNull
  public final DWebView contentView;

  /**
   * Parameters come in a different order from the fields, so callers must pass them by position
   * exactly as bind does.
   */
  public LayoutSecondFloorBinding(@NonNull TwoLevelHeader root,
      @NonNull ImageView actionTipsIcon, @NonNull ImageView tipsIcon,
      @NonNull DWebView contentView, @NonNull TwoLevelHeader refreshHeaderLayout,
      @NonNull SecondFloorRefreshHeader refreshHeader, @NonNull ImageView refreshHeaderMask,
      @NonNull LinearLayout tipsLayout, @NonNull TextView backHomeButton) {
    this.root = root;
    this.backHomeButton = backHomeButton;
    this.refreshHeaderLayout = refreshHeaderLayout;
    this.actionTipsIcon = actionTipsIcon;
    this.refreshHeader = refreshHeader;
    this.refreshHeaderMask = refreshHeaderMask;
    this.tipsIcon = tipsIcon;
    this.tipsLayout = tipsLayout;
    this.contentView = contentView;
  }

  @Override
  @NonNull
  public TwoLevelHeader getRoot() {
    return root;
  }

  @NonNull
  public static LayoutSecondFloorBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets any failed lookup jump past the return with id still holding the
    // missing view's id.
    missingId: {
      id = R.id.iv_second_floor_action_tips;
      ImageView actionTipsIcon = rootView.findViewById(id);
      if (actionTipsIcon == null) {
        break missingId;
      }

      id = R.id.iv_tips;
      ImageView tipsIcon = rootView.findViewById(id);
      if (tipsIcon == null) {
        break missingId;
      }

      id = R.id.second_floor_content;
      DWebView contentView = rootView.findViewById(id);
      if (contentView == null) {
        break missingId;
      }

      // The root itself serves as refreshHeaderLayout. A root that is not a TwoLevelHeader fails
      // this cast with ClassCastException instead of the missing-id error.
      TwoLevelHeader refreshHeaderLayout = (TwoLevelHeader) rootView;

      id = R.id.second_floor_refresh_header;
      SecondFloorRefreshHeader refreshHeader = rootView.findViewById(id);
      if (refreshHeader == null) {
        break missingId;
      }

      id = R.id.second_floor_refresh_header_mask;
      ImageView refreshHeaderMask = rootView.findViewById(id);
      if (refreshHeaderMask == null) {
        break missingId;
      }

      id = R.id.second_floor_tips;
      LinearLayout tipsLayout = rootView.findViewById(id);
      if (tipsLayout == null) {
        break missingId;
      }

      id = R.id.tv_back_home;
      TextView backHomeButton = rootView.findViewById(id);
      if (backHomeButton == null) {
        break missingId;
      }

      return new LayoutSecondFloorBinding((TwoLevelHeader) rootView, actionTipsIcon, tipsIcon,
          contentView, refreshHeaderLayout, refreshHeader, refreshHeaderMask, tipsLayout,
          backHomeButton);
    }
    // getResourceName gives the full package:type/entry name, so a missing iv_tips ends the
    // message with its package prefix and id/iv_tips.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
