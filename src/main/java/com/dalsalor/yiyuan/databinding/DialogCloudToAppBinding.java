/*
 * Holds typed references to five child views of a dialog layout whose root is a FrameLayout.
 * inflate builds the layout and passes it to bind. bind looks up each view by id in a fixed order
 * and builds the holder only if all of them are found. The first missing id ends the lookup with
 * an exception that names it.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.norteria.yiyuan.R;

public final class DialogCloudToAppBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final View lineView;

  @NonNull
  public final TextView backView;

  @NonNull
  public final TextView cancelView;

  @NonNull
  public final TextView contentView;

  @NonNull
  public final TextView titleView;

  public DialogCloudToAppBinding(@NonNull FrameLayout rootView, @NonNull View lineView,
      @NonNull TextView backView, @NonNull TextView cancelView, @NonNull TextView contentView,
      @NonNull TextView titleView) {
    this.rootView = rootView;
    this.lineView = lineView;
    this.backView = backView;
    this.cancelView = cancelView;
    this.contentView = contentView;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCloudToAppBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach the result.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCloudToAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is always inflated unattached and then added by hand, so parent only supplies
    // layout params; if attachToParent is true and parent is null, addView throws.
    View root = inflater.inflate(R.layout.dialog_cloud_to_app, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCloudToAppBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id first, so a break leaves id holding the view that was missing. For
    // example, if there is no tv_cancel view, id is R.id.tv_cancel when the block is left.
    missingId: {
      id = R.id.line;
      View lineView = rootView.findViewById(id);
      if (lineView == null) {
        break missingId;
      }

      id = R.id.tv_back;
      TextView backView = rootView.findViewById(id);
      if (backView == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView cancelView = rootView.findViewById(id);
      if (cancelView == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView contentView = rootView.findViewById(id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView titleView = rootView.findViewById(id);
      if (titleView == null) {
        break missingId;
      }

      // The root is cast to FrameLayout, so any other root type fails here with a
      // ClassCastException.
      return new DialogCloudToAppBinding((FrameLayout) rootView, lineView, backView, cancelView,
          contentView, titleView);
    }
    // Reached only after a break; getResourceName turns the saved id into its resource name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
