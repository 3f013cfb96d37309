/*
 * Binds the item_web_full layout, whose root ConstraintLayout also serves as contentLayout, and
 * looks up a required background ImageView. inflate inflates detached, adds the view to the parent
 * itself when asked, then hands the root to bind, which fails fast if the image view is absent.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.norteria.yiyuan.R;

public final class ItemWebFullBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ImageView ivBg;

  public ItemWebFullBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contentLayout, @NonNull ImageView ivBg) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.ivBg = ivBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWebFullBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the item's own root rather than the parent, so
    // bind receives the right view; attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.item_web_full, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWebFullBinding bind(@NonNull View rootView) {
    // The root itself is contentLayout, so both fields refer to the same view.
    ConstraintLayout contentLayout = (ConstraintLayout) rootView;

    ImageView ivBg = (ImageView) rootView.findViewById(R.id.iv_bg);
    if (ivBg == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(
                                         rootView.getResources().getResourceName(R.id.iv_bg)));
    }

    return new ItemWebFullBinding((ConstraintLayout) rootView, contentLayout, ivBg);
  }
}
