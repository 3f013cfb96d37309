/*
 * Binds item_welfare_apply_reached_award_list, a LinearLayout root with a name text view above a
 * RecyclerView of awards. Inflation hands the tree to bind, which resolves the name first, then
 * the list, and returns a binding only if both are found.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.norteria.yiyuan.R;

/**
 * View binding for item_welfare_apply_reached_award_list. Every field is a required view, so bind throws instead of leaving any
 * field null.
 */
public final class ItemWelfareApplyReachedAwardListBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView tvWelfareName;

  /**
   * Found by id only; the adapter and layout manager are not set here and must come from the code
   * that uses the binding.
   */
  @NonNull
  public final RecyclerView rvAwards;

  public ItemWelfareApplyReachedAwardListBinding(@NonNull LinearLayout rootView, @NonNull TextView tvWelfareName, @NonNull RecyclerView rvAwards) {
    this.rootView = rootView;
    this.tvWelfareName = tvWelfareName;
    this.rvAwards = rvAwards;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWelfareApplyReachedAwardListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWelfareApplyReachedAwardListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent only to build layout params; addView does the attaching, so the
    // returned root is the same whether attached or not.
    View root = inflater.inflate(R.layout.item_welfare_apply_reached_award_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWelfareApplyReachedAwardListBinding bind(@NonNull View rootView) {
    int id;
    // The name view is checked first, so with both views absent the error names tv_welfare_name.
    // With only rv_awards absent, id has moved on and the error names rv_awards.
    missingId: {
      id = R.id.tv_welfare_name;
      TextView tvWelfareName = rootView.findViewById(id);
      if (tvWelfareName == null) {
        break missingId;
      }

      id = R.id.rv_awards;
      RecyclerView rvAwards = rootView.findViewById(id);
      if (rvAwards == null) {
        break missingId;
      }

      // Needs a LinearLayout root; the cast throws ClassCastException for any other view.
      return new ItemWelfareApplyReachedAwardListBinding((LinearLayout) rootView, tvWelfareName, rvAwards);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
