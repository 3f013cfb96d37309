/*
 * Holds the views of class_activity_type_item, a FrameLayout with two images named badge and
 * image_view. inflate produces the root, attaches it only when attachToParent is true, then goes
 * through bind, so both entry points share one path for finding the views.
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
import com.norteria.yiyuan.R;

/**
 * View binding for class_activity_type_item. Every field is a required view, so bind throws instead of leaving any
 * field null.
 */
public final class ClassActivityTypeItemBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageView badge;

  @NonNull
  public final ImageView imageView;

  public ClassActivityTypeItemBinding(@NonNull FrameLayout rootView, @NonNull ImageView badge, @NonNull ImageView imageView) {
    this.rootView = rootView;
    this.badge = badge;
    this.imageView = imageView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ClassActivityTypeItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ClassActivityTypeItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here so that bind receives the item's own root; the addView below
    // covers the attach case.
    View root = inflater.inflate(R.layout.class_activity_type_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ClassActivityTypeItemBinding bind(@NonNull View rootView) {
    int id;
    // Lookups go badge first and then image_view; id is set before each one so that the failure
    // path can name the view that was not found.
    missingId: {
      id = R.id.badge;
      ImageView badge = rootView.findViewById(id);
      if (badge == null) {
        break missingId;
      }

      id = R.id.image_view;
      ImageView imageView = rootView.findViewById(id);
      if (imageView == null) {
        break missingId;
      }

      // The root must be a FrameLayout; the cast fails on any other root type.
      return new ClassActivityTypeItemBinding((FrameLayout) rootView, badge, imageView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
