package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norteria.yiyuan.R;

/**
 * Holds the views of item_welfare_detail_rebate_award_list. The fields contentLayout and rootView end up as
 * the same view.
 */
public final class ItemWelfareDetailRebateAwardListBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout anchorAwardContentStart;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final AppCompatTextView awardContent;

  @NonNull
  public final TextView awardTitle;

  public ItemWelfareDetailRebateAwardListBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout anchorAwardContentStart, @NonNull ConstraintLayout contentLayout,
      @NonNull AppCompatTextView awardContent, @NonNull TextView awardTitle) {
    this.rootView = rootView;
    this.anchorAwardContentStart = anchorAwardContentStart;
    this.contentLayout = contentLayout;
    this.awardContent = awardContent;
    this.awardTitle = awardTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWelfareDetailRebateAwardListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_welfare_detail_rebate_award_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWelfareDetailRebateAwardListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first child view that is missing.
    int id;
    missingId: {
      id = R.id.anchor_award_content_start;
      FrameLayout anchorAwardContentStart = ViewBindings.findChildViewById(rootView, id);
      if (anchorAwardContentStart == null) {
        break missingId;
      }

      // contentLayout is the root itself, not a child lookup, because the child search never tests the
      // root's own id. A root that is not a ConstraintLayout throws ClassCastException here,
      // before the remaining lookups run.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = R.id.award_content;
      AppCompatTextView awardContent = ViewBindings.findChildViewById(rootView, id);
      if (awardContent == null) {
        break missingId;
      }

      id = R.id.award_title;
      TextView awardTitle = ViewBindings.findChildViewById(rootView, id);
      if (awardTitle == null) {
        break missingId;
      }

      return new ItemWelfareDetailRebateAwardListBinding((ConstraintLayout) rootView,
          anchorAwardContentStart, contentLayout, awardContent, awardTitle);
    }
    // Reports the id set just before the failed lookup. For example, it names award_content
    // when only that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
