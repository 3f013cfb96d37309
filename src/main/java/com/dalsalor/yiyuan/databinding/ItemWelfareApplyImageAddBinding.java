/*
 * Binds item_welfare_apply_image_add, a LinearLayout root holding one RecyclerView. Inflation
 * routes through bind, which resolves that list by id, and the binding only exposes it, leaving
 * its setup to the caller.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.norteria.yiyuan.R;

/**
 * View binding for item_welfare_apply_image_add. Every field is a required view, so bind throws instead of leaving any
 * field null.
 */
public final class ItemWelfareApplyImageAddBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * bind only finds this RecyclerView; it sets no adapter or layout manager, so both must be
   * supplied before it can show items.
   */
  @NonNull
  public final RecyclerView rvImages;

  public ItemWelfareApplyImageAddBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rvImages) {
    this.rootView = rootView;
    this.rvImages = rvImages;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWelfareApplyImageAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWelfareApplyImageAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed for layout params only, and addView attaches the root separately when
    // attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_welfare_apply_image_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWelfareApplyImageAddBinding bind(@NonNull View rootView) {
    int id;
    // A break here means rv_images was not found or the id was absent from the tree, and the
    // thrown message names that id through its resource name.
    missingId: {
      id = R.id.rv_images;
      RecyclerView rvImages = rootView.findViewById(id);
      if (rvImages == null) {
        break missingId;
      }

      return new ItemWelfareApplyImageAddBinding((LinearLayout) rootView, rvImages);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
