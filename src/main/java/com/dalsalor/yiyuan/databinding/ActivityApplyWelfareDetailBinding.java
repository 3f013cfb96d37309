/*
 * Holds the title, remark and prize count TextViews of activity_apply_welfare_detail under a
 * LinearLayout root. inflate builds the tree, and bind checks the three ids in that order. It
 * returns the holder only when every one is found and otherwise throws with the resource name of
 * the first absent id.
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

/** View binding for activity_apply_welfare_detail: the views the screen reads. */
public final class ActivityApplyWelfareDetailBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvRemark;

  @NonNull
  public final TextView tvPrizeCount;

  /**
   * Copies the views without checks; bind is what confirms they exist.
   */
  public ActivityApplyWelfareDetailBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvTitle,
      @NonNull TextView tvRemark,
      @NonNull TextView tvPrizeCount) {
    this.rootView = rootView;
    this.tvTitle = tvTitle;
    this.tvRemark = tvRemark;
    this.tvPrizeCount = tvPrizeCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityApplyWelfareDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityApplyWelfareDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but without attaching gives the root layout params from parent. The
    // attach step that follows then needs parent to be non-null.
    View root = inflater.inflate(R.layout.activity_apply_welfare_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityApplyWelfareDetailBinding bind(@NonNull View rootView) {
    int id = 0;
    missingId: {
      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_remark;
      TextView tvRemark = rootView.findViewById(id);
      if (tvRemark == null) {
        break missingId;
      }

      // Example: if tv_title and tv_remark are found but tv_prize_count is not, id holds
      // R.id.tv_prize_count when the break runs, and the message names it.
      id = R.id.tv_prize_count;
      TextView tvPrizeCount = rootView.findViewById(id);
      if (tvPrizeCount == null) {
        break missingId;
      }

      return new ActivityApplyWelfareDetailBinding((LinearLayout) rootView, tvTitle, tvRemark, tvPrizeCount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
