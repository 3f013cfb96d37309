/*
 * View binding for dialog_update. It holds nine child views besides its LinearLayout root, among
 * them several texts, a close ImageView, a ProgressBar and two nested LinearLayout groups. inflate
 * builds the tree and passes it to bind. bind looks the views up one at a time in a fixed order
 * and builds the binding only when every lookup succeeds. The first view that is missing stops the
 * search and raises a NullPointerException naming its id.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.norteria.yiyuan.R;

/**
 * View binding for dialog_update.
 */
public final class DialogUpdateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvVersion;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvUpdate;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final TextView tvWifiTip;

  @NonNull
  public final LinearLayout updateLayout;

  @NonNull
  public final TextView tvProgress;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final LinearLayout progressLayout;

  /**
   * The constructor is private, so a binding exists only after bind has found every view.
   */
  private DialogUpdateBinding(@NonNull LinearLayout rootView, @NonNull TextView tvVersion, @NonNull TextView tvDesc, @NonNull TextView tvUpdate, @NonNull ImageView closeButton, @NonNull TextView tvWifiTip, @NonNull LinearLayout updateLayout, @NonNull TextView tvProgress, @NonNull ProgressBar progressBar, @NonNull LinearLayout progressLayout) {
    this.rootView = rootView;
    this.tvVersion = tvVersion;
    this.tvDesc = tvDesc;
    this.tvUpdate = tvUpdate;
    this.closeButton = closeButton;
    this.tvWifiTip = tvWifiTip;
    this.updateLayout = updateLayout;
    this.tvProgress = tvProgress;
    this.progressBar = progressBar;
    this.progressLayout = progressLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating without a parent means the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the layout params, and attaching happens below. Passing true with a
    // null parent fails at addView.
    View root = inflater.inflate(R.layout.dialog_update, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUpdateBinding bind(@NonNull View rootView) {
    // id is declared outside the labelled block so that the failure path after it can still read
    // the last id it tried.
    int id;
    missingId: {
      // Each step sets id before its lookup. For example, if tv_desc is missing, id holds tv_desc
      // when the block is left, and the message names tv_desc rather than tv_version.
      id = R.id.tv_version;
      TextView tvVersion = rootView.findViewById(id);
      if (tvVersion == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = rootView.findViewById(id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_update;
      TextView tvUpdate = rootView.findViewById(id);
      if (tvUpdate == null) {
        break missingId;
      }

      // Assigning to an ImageView casts the result, so a view with this id of another class throws
      // ClassCastException instead of taking the missing-id path.
      id = R.id.close_button;
      ImageView closeButton = rootView.findViewById(id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.tv_wifi_tip;
      TextView tvWifiTip = rootView.findViewById(id);
      if (tvWifiTip == null) {
        break missingId;
      }

      id = R.id.update_layout;
      // The lookup searches the whole tree under rootView, so a nested view is found as well as a
      // direct child.
      LinearLayout updateLayout = rootView.findViewById(id);
      if (updateLayout == null) {
        break missingId;
      }

      id = R.id.tv_progress;
      TextView tvProgress = rootView.findViewById(id);
      if (tvProgress == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      // The ProgressBar is found like the other views, and a missing one takes the same missing-id
      // path.
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.progress_layout;
      LinearLayout progressLayout = rootView.findViewById(id);
      if (progressLayout == null) {
        break missingId;
      }

      // Reached only when all nine lookups returned non-null. The root cast requires rootView to
      // be a LinearLayout.
      return new DialogUpdateBinding((LinearLayout) rootView, tvVersion, tvDesc, tvUpdate, closeButton, tvWifiTip, updateLayout, tvProgress, progressBar, progressLayout);
    }
    // Reached by any break, with id naming the view that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
