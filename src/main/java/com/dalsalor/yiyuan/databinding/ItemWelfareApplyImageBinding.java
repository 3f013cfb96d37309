/*
 * Binds item_welfare_apply_image, whose root is a FrameLayout holding an image view and a delete
 * image view. Inflation feeds the tree to bind, which finds both images by id and fails on the
 * first one missing.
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
 * View binding for item_welfare_apply_image. Every field is a required view, so bind throws instead of leaving any
 * field null.
 */
public final class ItemWelfareApplyImageBinding implements ViewBinding {
  /**
   * Unlike most item layouts, this root is a FrameLayout, so getRoot's return type and bind's cast
   * both use FrameLayout.
   */
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final ImageView ivDelete;

  public ItemWelfareApplyImageBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivImage, @NonNull ImageView ivDelete) {
    this.rootView = rootView;
    this.ivImage = ivImage;
    this.ivDelete = ivDelete;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWelfareApplyImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWelfareApplyImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but attach false sizes the root for that parent and still returns
    // the item root; attaching happens only through addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_welfare_apply_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWelfareApplyImageBinding bind(@NonNull View rootView) {
    int id;
    // iv_image is checked before iv_delete, so when both are absent the message names iv_image,
    // the first one missing.
    missingId: {
      id = R.id.iv_image;
      ImageView ivImage = rootView.findViewById(id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.iv_delete;
      ImageView ivDelete = rootView.findViewById(id);
      if (ivDelete == null) {
        break missingId;
      }

      // A root that is not a FrameLayout throws ClassCastException here.
      return new ItemWelfareApplyImageBinding((FrameLayout) rootView, ivImage, ivDelete);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
