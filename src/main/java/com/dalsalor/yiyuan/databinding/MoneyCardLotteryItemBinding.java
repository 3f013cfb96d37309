/*
 * Holds the type image and cover view of money_card_lottery_item under their FrameLayout root.
 * inflate inflates without attaching, optionally adds the view to the parent, and hands the root
 * to bind. bind looks up each id in order and throws a NullPointerException naming the first one
 * that is absent.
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
 * View binding for money_card_lottery_item. Every field is a required view, so bind throws instead of leaving any
 * field null.
 */
public final class MoneyCardLotteryItemBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageView typeImage;

  @NonNull
  public final View coverView;

  public MoneyCardLotteryItemBinding(@NonNull FrameLayout rootView, @NonNull ImageView typeImage, @NonNull View coverView) {
    this.rootView = rootView;
    this.typeImage = typeImage;
    this.coverView = coverView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MoneyCardLotteryItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MoneyCardLotteryItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the inflated view, not the parent, so bind
    // receives the layout's own root.
    View root = inflater.inflate(R.layout.money_card_lottery_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MoneyCardLotteryItemBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block leaves id on the view that was not found. For example, a layout without
    // cover_view fails with the resource name of cover_view.
    missingId: {
      id = R.id.type_image;
      ImageView typeImage = rootView.findViewById(id);
      if (typeImage == null) {
        break missingId;
      }

      id = R.id.cover_view;
      View coverView = rootView.findViewById(id);
      if (coverView == null) {
        break missingId;
      }

      // The root must be a FrameLayout; any other view type makes this cast throw
      // ClassCastException.
      return new MoneyCardLotteryItemBinding((FrameLayout) rootView, typeImage, coverView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
