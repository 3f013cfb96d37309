/*
 * Holds the four TextViews of an item_rebate_list row on a LinearLayout root. inflate inflates
 * without attaching, adds the root to parent when asked, and then calls bind. bind looks up
 * tv_game, tv_title, tv_status and tv_again in that order. The first id that is not found ends the
 * lookup and is reported by resource name in a NullPointerException.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import android.widget.LinearLayout;
import android.widget.TextView;
import com.norteria.yiyuan.R;

/** View binding for item_rebate_list: the views the screen reads. */
public final class ItemRebateListBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView tvGame;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvAgain;

  /**
   * Does no lookup, so callers must pass views they already hold.
   */
  public ItemRebateListBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvGame,
      @NonNull TextView tvTitle,
      @NonNull TextView tvStatus,
      @NonNull TextView tvAgain) {
    this.rootView = rootView;
    this.tvGame = tvGame;
    this.tvTitle = tvTitle;
    this.tvStatus = tvStatus;
    this.tvAgain = tvAgain;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRebateListBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the row is neither attached nor given layout parameters from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRebateListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets parent supply layout parameters, and the add happens separately below.
    // parent must not be null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_rebate_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRebateListBinding bind(@NonNull View rootView) {
    // Always holds the id looked up last, so the exception names the first view that is missing.
    // For example, if tv_status is absent, id is R.id.tv_status when the block is left.
    int id = 0;
    missingId: {
      id = R.id.tv_game;
      TextView tvGame = rootView.findViewById(id);
      if (tvGame == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = rootView.findViewById(id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_again;
      TextView tvAgain = rootView.findViewById(id);
      if (tvAgain == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a LinearLayout.
      return new ItemRebateListBinding((LinearLayout) rootView, tvGame, tvTitle, tvStatus, tvAgain);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the missing view's full resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
