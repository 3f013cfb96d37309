/*
 * Holds direct references to the views of the item_my_game_download row layout, so callers do not
 * have to look them up again. inflate builds the layout view without attaching it, adds it to the
 * parent only when asked, then hands it to bind. bind finds each required child by id and builds
 * the holder only once all ten are found. If any child is absent, bind throws a
 * NullPointerException naming that view's resource id, so a layout that drops or renames one of
 * these ids fails at bind time rather than later. getRoot returns the outer RelativeLayout.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dalsalor.common.view.RoundImageView;
import com.dalsalor.yiyuan.main.download.DownloadButton;
import com.norteria.yiyuan.R;

public final class ItemMyGameDownloadBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final DownloadButton btnDownload;

  @NonNull
  public final ConstraintLayout clGameName;

  @NonNull
  public final RoundImageView ivImg;

  @NonNull
  public final ImageView ivNet;

  @NonNull
  public final LinearLayout llDownload;

  @NonNull
  public final TextView tvGameSuffix;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvProgress;

  @NonNull
  public final TextView tvSize;

  @NonNull
  public final TextView tvStatus;

  /**
   * Stores the views exactly as given and does no lookups or null checks of its own; the checks
   * happen in bind before it calls this.
   */
  public ItemMyGameDownloadBinding(@NonNull RelativeLayout rootView,
      @NonNull DownloadButton btnDownload, @NonNull ConstraintLayout clGameName,
      @NonNull RoundImageView ivImg, @NonNull ImageView ivNet, @NonNull LinearLayout llDownload,
      @NonNull TextView tvGameSuffix, @NonNull TextView tvName, @NonNull TextView tvProgress,
      @NonNull TextView tvSize, @NonNull TextView tvStatus) {
    this.rootView = rootView;
    this.btnDownload = btnDownload;
    this.clGameName = clGameName;
    this.ivImg = ivImg;
    this.ivNet = ivNet;
    this.llDownload = llDownload;
    this.tvGameSuffix = tvGameSuffix;
    this.tvName = tvName;
    this.tvProgress = tvProgress;
    this.tvSize = tvSize;
    this.tvStatus = tvStatus;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMyGameDownloadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the item's own view rather than the parent, while
    // the parent still supplies layout params; attaching is done separately on the next lines.
    View root = inflater.inflate(R.layout.item_my_game_download, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, because addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMyGameDownloadBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Each lookup stores its id in id before searching, so a break leaves id holding the view that
    // was not found. For example, a layout lacking tv_size breaks after the ninth lookup with id
    // equal to R.id.tv_size.
    missingId: {
      id = R.id.btn_download;
      DownloadButton btnDownload = rootView.findViewById(id);
      if (btnDownload == null) {
        break missingId;
      }

      id = R.id.cl_game_name;
      ConstraintLayout clGameName = rootView.findViewById(id);
      if (clGameName == null) {
        break missingId;
      }

      id = R.id.iv_img;
      RoundImageView ivImg = rootView.findViewById(id);
      if (ivImg == null) {
        break missingId;
      }

      id = R.id.iv_net;
      ImageView ivNet = rootView.findViewById(id);
      if (ivNet == null) {
        break missingId;
      }

      id = R.id.ll_download;
      LinearLayout llDownload = rootView.findViewById(id);
      if (llDownload == null) {
        break missingId;
      }

      id = R.id.tv_game_suffix;
      TextView tvGameSuffix = rootView.findViewById(id);
      if (tvGameSuffix == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_progress;
      TextView tvProgress = rootView.findViewById(id);
      if (tvProgress == null) {
        break missingId;
      }

      id = R.id.tv_size;
      TextView tvSize = rootView.findViewById(id);
      if (tvSize == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = rootView.findViewById(id);
      if (tvStatus == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeed; the cast requires the inflated root to be a
      // RelativeLayout, or a ClassCastException is thrown.
      return new ItemMyGameDownloadBinding((RelativeLayout) rootView, btnDownload, clGameName,
          ivImg, ivNet, llDownload, tvGameSuffix, tvName, tvProgress, tvSize, tvStatus);
    }
    // getResourceName turns the integer id into its package:type/name form, so the message names
    // the layout id instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
