/*
 * Binds the layout_activity_label_image layout, whose root is one ImageView available as both
 * rootView and ivIcon; inflate creates it and bind wraps it.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.norteria.yiyuan.R;

public final class LayoutActivityLabelImageBinding implements ViewBinding {
  @NonNull
  public final ImageView rootView;

  @NonNull
  public final ImageView ivIcon;

  public LayoutActivityLabelImageBinding(@NonNull ImageView rootView, @NonNull ImageView ivIcon) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutActivityLabelImageBinding bind(@NonNull View rootView) {
    // No child is searched for, so this check is the only guard against a null view reaching the
    // casts.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root itself is the icon; the cast fails with ClassCastException if the layout root is
    // any other view type.
    ImageView ivIcon = (ImageView) rootView;
    return new LayoutActivityLabelImageBinding((ImageView) rootView, ivIcon);
  }

  @NonNull
  public static LayoutActivityLabelImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_activity_label_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return LayoutActivityLabelImageBinding.bind(root);
  }
}
