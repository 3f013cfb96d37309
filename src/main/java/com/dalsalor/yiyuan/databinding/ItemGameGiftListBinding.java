/*
 * Holds the gift row's LinearLayout root and its two required TextViews, built by bind from an
 * inflated or existing view. inflate creates the layout, adds it to parent when asked and then
 * calls bind. bind looks up each child by id in turn and throws if one is missing.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.norteria.yiyuan.R;

/**
 * View binding for item_game_gift_list. Every field is a required view, so bind throws instead of leaving any
 * field null.
 */
public final class ItemGameGiftListBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvReceive;

  public ItemGameGiftListBinding(@NonNull LinearLayout rootView, @NonNull TextView tvName, @NonNull TextView tvReceive) {
    this.rootView = rootView;
    this.tvName = tvName;
    this.tvReceive = tvReceive;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGameGiftListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGameGiftListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so the parent only supplies layout params; the adding is done below. With
    // attachToParent true, a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.item_game_gift_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGameGiftListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id always holds the id being looked up, so after a break it names the first missing view
      // in the error.
      id = R.id.tvName;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvReceive;
      TextView tvReceive = rootView.findViewById(id);
      if (tvReceive == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new ItemGameGiftListBinding((LinearLayout) rootView, tvName, tvReceive);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
