/*
 * Plain view binding for item_personal_replay_image_layout, with no data-binding machinery.
 * inflate builds the view tree, and bind pairs its FrameLayout root with the ImageView found by
 * id. Both inflate forms end in bind, so a layout that lacks the image view fails the same way on
 * either path.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norteria.yiyuan.R;

/**
 * View binding for item_personal_replay_image_layout: the root and the child views its callers use, looked up by id.
 */
public final class ItemPersonalReplayImageLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView imageView;

  private ItemPersonalReplayImageLayoutBinding(@NonNull FrameLayout rootView, @NonNull ImageView imageView) {
    this.rootView = rootView;
    this.imageView = imageView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPersonalReplayImageLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPersonalReplayImageLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached and adds the root afterward, so bind always receives the FrameLayout
    // itself rather than the parent; with attachToParent true, parent must not be null or addView
    // throws.
    View root = inflater.inflate(R.layout.item_personal_replay_image_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPersonalReplayImageLayoutBinding bind(@NonNull View rootView) {
    // Each child is looked up in turn; the first missing one is reported by its id.
    int id;
    // A null lookup breaks out of the labelled block to the error path, and a successful lookup
    // returns from inside it.
    missingId: {
      id = R.id.image_view;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      // The cast requires the root to be a FrameLayout; any other root type throws
      // ClassCastException.
      return new ItemPersonalReplayImageLayoutBinding((FrameLayout) rootView, imageView);
    }
    // Converts the numeric id into its resource name, so the exception names the view that is
    // missing rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
