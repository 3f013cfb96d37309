/*
 * Binds the item_edit_daily_img_img layout through view binding: inflate creates the view tree,
 * and bind looks up the three ImageViews by id and wraps them with the FrameLayout root. There are
 * no variables or rebind passes. The fields are fixed once bind succeeds, and bind fails at once
 * if any of the views is absent.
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

/** Holds the views of the item_edit_daily_img_img layout that the code reads. */
public final class ItemEditDailyImgImgBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageView ivImg;

  @NonNull
  public final ImageView image;

  @NonNull
  public final ImageView deleteButton;

  private ItemEditDailyImgImgBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivImg, @NonNull ImageView image, @NonNull ImageView deleteButton) {
    this.rootView = rootView;
    this.ivImg = ivImg;
    this.image = image;
    this.deleteButton = deleteButton;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEditDailyImgImgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEditDailyImgImgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with false so that it supplies layout parameters, while attaching is
    // left to the check below.
    View root = inflater.inflate(R.layout.item_edit_daily_img_img, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEditDailyImgImgBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id in id before searching, so a break leaves id naming the first view
    // that was not found.
    missingId: {
      id = R.id.iv_img;
      ImageView ivImg = rootView.findViewById(id);
      if (ivImg == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      id = R.id.delete_button;
      ImageView deleteButton = rootView.findViewById(id);
      if (deleteButton == null) {
        break missingId;
      }

      // The cast expects the layout root to be a FrameLayout.
      return new ItemEditDailyImgImgBinding((FrameLayout) rootView, ivImg, image, deleteButton);
    }
    // Example: without delete_button, the message ends with that id's resource name in
    // package:id/delete_button form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
