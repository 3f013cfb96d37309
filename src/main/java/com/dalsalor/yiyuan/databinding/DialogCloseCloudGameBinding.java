/*
 * Plain view binding for the close-cloud-game dialog: inflate creates the layout, and bind looks
 * up its one required view, confirm_view, under a LinearLayout root. Nothing is rebound later. If
 * the view is missing, bind fails at once and the message names the resource.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.norteria.yiyuan.R;

/**
 * View binding for dialog_close_cloud_game.
 */
public final class DialogCloseCloudGameBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView confirmView;

  private DialogCloseCloudGameBinding(@NonNull LinearLayout rootView, @NonNull TextView confirmView) {
    this.rootView = rootView;
    this.confirmView = confirmView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCloseCloudGameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCloseCloudGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates without attaching, so parent only supplies layout params. Attaching by hand
    // keeps the returned root as the inflated view. parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_close_cloud_game, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCloseCloudGameBinding bind(@NonNull View rootView) {
    int id;
    // Leaving the labelled block on a failed lookup jumps to one error path that reports the id
    // tried last.
    missingId: {
      id = R.id.confirm_view;
      TextView confirmView = rootView.findViewById(id);
      if (confirmView == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout.
      return new DialogCloseCloudGameBinding((LinearLayout) rootView, confirmView);
    }
    // Turns the numeric id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
