/*
 * Binds item_welfare_detail_award_list, which has a FrameLayout root and, found within it, a
 * ConstraintLayout, three TextViews, a Group and a LinearLayout. inflate creates the tree, and
 * bind resolves the six children by id in field order before the constructor stores them, together
 * with the root, in final fields.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import com.norteria.yiyuan.R;

/**
 * View binding for item_welfare_detail_award_list. Every field is a required view, so bind throws instead of leaving any
 * field null.
 */
public final class ItemWelfareDetailAwardListBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  /**
   * A separate view from rootView, found by the id item_layout. getRoot returns the FrameLayout,
   * not this view.
   */
  @NonNull
  public final ConstraintLayout itemLayout;

  @NonNull
  public final TextView tvChargeLimit;

  @NonNull
  public final TextView tvAwardContent;

  /**
   * A ConstraintLayout Group, which applies its own visibility and elevation to the views it
   * references.
   */
  @NonNull
  public final Group groupSelectAward;

  @NonNull
  public final TextView tvChoiceTitle;

  /**
   * Must be a LinearLayout or a subclass. Any other type behind layout_select_award_content makes
   * bind throw ClassCastException.
   */
  @NonNull
  public final LinearLayout layoutSelectAwardContent;

  public ItemWelfareDetailAwardListBinding(@NonNull FrameLayout rootView, @NonNull ConstraintLayout itemLayout, @NonNull TextView tvChargeLimit, @NonNull TextView tvAwardContent, @NonNull Group groupSelectAward, @NonNull TextView tvChoiceTitle, @NonNull LinearLayout layoutSelectAwardContent) {
    this.rootView = rootView;
    this.itemLayout = itemLayout;
    this.tvChargeLimit = tvChargeLimit;
    this.tvAwardContent = tvAwardContent;
    this.groupSelectAward = groupSelectAward;
    this.tvChoiceTitle = tvChoiceTitle;
    this.layoutSelectAwardContent = layoutSelectAwardContent;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWelfareDetailAwardListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWelfareDetailAwardListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies layout params only. Attaching afterwards keeps root as the FrameLayout for
    // bind, and it requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_welfare_detail_award_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWelfareDetailAwardListBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order item_layout, tv_charge_limit, tv_award_content, group_select_award,
    // tv_choice_title, layout_select_award_content. If group_select_award is the first missing
    // view, the three before it are found, id is R.id.group_select_award at the break, and the
    // last two are never searched.
    missingId: {
      id = R.id.item_layout;
      ConstraintLayout itemLayout = rootView.findViewById(id);
      if (itemLayout == null) {
        break missingId;
      }

      id = R.id.tv_charge_limit;
      TextView tvChargeLimit = rootView.findViewById(id);
      if (tvChargeLimit == null) {
        break missingId;
      }

      id = R.id.tv_award_content;
      TextView tvAwardContent = rootView.findViewById(id);
      if (tvAwardContent == null) {
        break missingId;
      }

      id = R.id.group_select_award;
      Group groupSelectAward = rootView.findViewById(id);
      if (groupSelectAward == null) {
        break missingId;
      }

      id = R.id.tv_choice_title;
      TextView tvChoiceTitle = rootView.findViewById(id);
      if (tvChoiceTitle == null) {
        break missingId;
      }

      id = R.id.layout_select_award_content;
      LinearLayout layoutSelectAwardContent = rootView.findViewById(id);
      if (layoutSelectAwardContent == null) {
        break missingId;
      }

      // The root cast requires a FrameLayout; any other root type throws ClassCastException.
      return new ItemWelfareDetailAwardListBinding((FrameLayout) rootView, itemLayout, tvChargeLimit, tvAwardContent, groupSelectAward, tvChoiceTitle, layoutSelectAwardContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
