/*
 * Gives card_rank_list_layout a holder for its ConstraintLayout root, the background and icon
 * images, the title text and the list. inflate inflates the layout unattached, attaches it to the
 * parent if asked, then calls bind. bind looks up the four views in a fixed order and returns the
 * holder only if all of them are found.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import com.norteria.yiyuan.R;

/** View binding for card_rank_list_layout: the views the screen reads. */
public final class CardRankListLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView bgImage;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final RecyclerView recyclerView;

  public CardRankListLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView bgImage, @NonNull ImageView iconImage, @NonNull TextView titleText, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.bgImage = bgImage;
    this.iconImage = iconImage;
    this.titleText = titleText;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardRankListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardRankListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so that layout params are built; attaching is left to the check
    // below, and the returned root is always the layout's own root.
    View root = inflater.inflate(R.layout.card_rank_list_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardRankListLayoutBinding bind(@NonNull View rootView) {
    int id = 0;
    // Example: if bg_image is found but icon_image is not, id equals R.id.icon_image when the
    // break runs, title_text and recycler_view are skipped, and the exception names icon_image.
    missingId: {
      id = R.id.bg_image;
      ImageView bgImage = rootView.findViewById(id);
      if (bgImage == null) {
        break missingId;
      }

      id = R.id.icon_image;
      ImageView iconImage = rootView.findViewById(id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      // The cast requires the root of this layout to be a ConstraintLayout; a different root type
      // throws a ClassCastException here.
      return new CardRankListLayoutBinding((ConstraintLayout) rootView, bgImage, iconImage, titleText, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
