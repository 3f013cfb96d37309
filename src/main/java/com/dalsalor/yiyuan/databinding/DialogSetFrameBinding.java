/*
 * Plain view binding for dialog_set_frame, with no data binding. bind looks up the frame list and
 * the close icon by id inside the given root and keeps them together with the root, typed as
 * LinearLayout. inflate always inflates unattached, adds the view to the parent itself when asked,
 * and finishes through bind.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.norteria.yiyuan.R;

/**
 * View binding for dialog_set_frame.
 */
public final class DialogSetFrameBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvFrames;

  @NonNull
  public final ImageView ivClose;

  private DialogSetFrameBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rvFrames, @NonNull ImageView ivClose) {
    this.rootView = rootView;
    this.rvFrames = rvFrames;
    this.ivClose = ivClose;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSetFrameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSetFrameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching returns the layout's own root rather than the parent, which bind
    // needs; attaching is done separately below.
    View root = inflater.inflate(R.layout.dialog_set_frame, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must not be null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSetFrameBinding bind(@NonNull View rootView) {
    int id;
    // In this labeled block, each failed lookup breaks out with id holding the missing view's id,
    // so both lookups share one error path.
    missingId: {
      id = R.id.rv_frames;
      RecyclerView rvFrames = rootView.findViewById(id);
      if (rvFrames == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout.
      return new DialogSetFrameBinding((LinearLayout) rootView, rvFrames, ivClose);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
