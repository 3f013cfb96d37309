/*
 * Binds item_welfare_apply_rebate_award, a LinearLayout root holding a container LinearLayout, an
 * award name text and a rebate point text. Inflation feeds bind, which resolves these three in
 * order and builds the binding only once every lookup has succeeded.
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
 * View binding for item_welfare_apply_rebate_award. Every field is a required view, so bind throws instead of leaving any
 * field null.
 */
public final class ItemWelfareApplyRebateAwardBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Must be a LinearLayout, because bind assigns the lookup to a LinearLayout variable.
   */
  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final TextView tvAwardName;

  @NonNull
  public final TextView tvRebatePoint;

  public ItemWelfareApplyRebateAwardBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llContainer, @NonNull TextView tvAwardName, @NonNull TextView tvRebatePoint) {
    this.rootView = rootView;
    this.llContainer = llContainer;
    this.tvAwardName = tvAwardName;
    this.tvRebatePoint = tvRebatePoint;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWelfareApplyRebateAwardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWelfareApplyRebateAwardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach false keeps the returned view as the item root while still
    // giving it parent-matched layout params. The optional addView needs a non-null parent.
    View root = inflater.inflate(R.layout.item_welfare_apply_rebate_award, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWelfareApplyRebateAwardBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first stores its id, so a break reports the earliest missing view. With
    // ll_container and tv_award_name present but tv_rebate_point gone, the message names
    // tv_rebate_point.
    missingId: {
      id = R.id.ll_container;
      LinearLayout llContainer = rootView.findViewById(id);
      if (llContainer == null) {
        break missingId;
      }

      id = R.id.tv_award_name;
      TextView tvAwardName = rootView.findViewById(id);
      if (tvAwardName == null) {
        break missingId;
      }

      id = R.id.tv_rebate_point;
      TextView tvRebatePoint = rootView.findViewById(id);
      if (tvRebatePoint == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException unless it is a LinearLayout.
      return new ItemWelfareApplyRebateAwardBinding((LinearLayout) rootView, llContainer, tvAwardName, tvRebatePoint);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
