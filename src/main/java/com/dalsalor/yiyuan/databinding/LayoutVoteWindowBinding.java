/*
 * Finds the title text and the delete button of layout_vote_window and holds them together with
 * the LinearLayout root. inflate always inflates without attaching, adds the view to the parent
 * itself when asked, and then hands the root to bind. bind checks each required id in turn and
 * throws on the first one it cannot find.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.norteria.yiyuan.R;

/** Holds the views of the layout_vote_window layout that the code reads. */
public final class LayoutVoteWindowBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ImageView btnDelete;

  private LayoutVoteWindowBinding(@NonNull LinearLayout rootView, @NonNull TextView tvTitle, @NonNull ImageView btnDelete) {
    this.rootView = rootView;
    this.tvTitle = tvTitle;
    this.btnDelete = btnDelete;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutVoteWindowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutVoteWindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false makes inflate return the inflated view rather than the
    // parent. bind then casts that view to LinearLayout.
    View root = inflater.inflate(R.layout.layout_vote_window, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutVoteWindowBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block exits on the first missing view and leaves id set to that view's id, so
    // the exception names the right resource. For example, a layout without btn_delete fails with
    // the resource name of btn_delete.
    missingId: {
      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.btn_delete;
      ImageView btnDelete = rootView.findViewById(id);
      if (btnDelete == null) {
        break missingId;
      }

      return new LayoutVoteWindowBinding((LinearLayout) rootView, tvTitle, btnDelete);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
