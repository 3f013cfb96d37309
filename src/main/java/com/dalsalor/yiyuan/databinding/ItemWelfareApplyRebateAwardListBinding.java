/*
 * Binds item_welfare_apply_rebate_award_list, a LinearLayout root with a reward title, an activity
 * title and a RecyclerView of awards. Inflation hands the tree to bind, which resolves these three
 * in order and only builds the binding when all exist, so callers filling the titles and list can
 * use every field directly.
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
 * View binding for item_welfare_apply_rebate_award_list. Every field is a required view, so bind throws instead of leaving any
 * field null.
 */
public final class ItemWelfareApplyRebateAwardListBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView tvRewardTitle;

  @NonNull
  public final TextView tvActivityTitle;

  @NonNull
  public final RecyclerView rvAwards;

  public ItemWelfareApplyRebateAwardListBinding(@NonNull LinearLayout rootView, @NonNull TextView tvRewardTitle, @NonNull TextView tvActivityTitle, @NonNull RecyclerView rvAwards) {
    this.rootView = rootView;
    this.tvRewardTitle = tvRewardTitle;
    this.tvActivityTitle = tvActivityTitle;
    this.rvAwards = rvAwards;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWelfareApplyRebateAwardListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWelfareApplyRebateAwardListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params during inflation; attachment, when requested, goes
    // through addView and requires the parent to be non-null.
    View root = inflater.inflate(R.layout.item_welfare_apply_rebate_award_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWelfareApplyRebateAwardListBinding bind(@NonNull View rootView) {
    int id;
    // The two titles are checked before the list, so if tv_reward_title is missing the error names
    // it even when the others are gone too.
    missingId: {
      id = R.id.tv_reward_title;
      TextView tvRewardTitle = rootView.findViewById(id);
      if (tvRewardTitle == null) {
        break missingId;
      }

      id = R.id.tv_activity_title;
      TextView tvActivityTitle = rootView.findViewById(id);
      if (tvActivityTitle == null) {
        break missingId;
      }

      // Reaching this lookup means both titles were found, so a break from here always names
      // rv_awards.
      id = R.id.rv_awards;
      RecyclerView rvAwards = rootView.findViewById(id);
      if (rvAwards == null) {
        break missingId;
      }

      // The root cast fails with ClassCastException unless it is a LinearLayout.
      return new ItemWelfareApplyRebateAwardListBinding((LinearLayout) rootView, tvRewardTitle, tvActivityTitle, rvAwards);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
