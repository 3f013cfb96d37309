/*
 * Holds the LinearLayout root of the item_guess_you_like row together with its change text,
 * feedback icon and game list. inflate creates the tree and passes it to bind. bind looks each
 * view up by id and returns the binding only when all three are found; otherwise it throws with
 * the name of the first missing id.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.norteria.yiyuan.R;

/** View binding for item_guess_you_like: the views the screen reads. */
public final class ItemGuessYouLikeBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView tvChange;

  @NonNull
  public final ImageView btnFeedback;

  @NonNull
  public final RecyclerView rvGameList;

  public ItemGuessYouLikeBinding(@NonNull LinearLayout rootView, @NonNull TextView tvChange, @NonNull ImageView btnFeedback, @NonNull RecyclerView rvGameList) {
    this.rootView = rootView;
    this.tvChange = tvChange;
    this.btnFeedback = btnFeedback;
    this.rvGameList = rvGameList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGuessYouLikeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the row is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGuessYouLikeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached and added by hand only when attachToParent is true; a null
    // parent in that case makes addView throw.
    View root = inflater.inflate(R.layout.item_guess_you_like, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGuessYouLikeBinding bind(@NonNull View rootView) {
    // Starts at 0, but each lookup overwrites it before any break, so the thrown message names a
    // real id.
    int id = 0;
    missingId: {
      id = R.id.tv_change;
      TextView tvChange = rootView.findViewById(id);
      if (tvChange == null) {
        break missingId;
      }

      id = R.id.btn_feedback;
      ImageView btnFeedback = rootView.findViewById(id);
      if (btnFeedback == null) {
        break missingId;
      }

      // The list is stored as found; this binding sets no adapter or layout manager on it.
      id = R.id.rv_game_list;
      RecyclerView rvGameList = rootView.findViewById(id);
      if (rvGameList == null) {
        break missingId;
      }

      // Assumes the root view is a LinearLayout; a different root type throws ClassCastException.
      return new ItemGuessYouLikeBinding((LinearLayout) rootView, tvChange, btnFeedback, rvGameList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
