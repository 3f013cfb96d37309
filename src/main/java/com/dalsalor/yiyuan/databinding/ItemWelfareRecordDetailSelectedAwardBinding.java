/*
 * Binds the item_welfare_record_detail_selected_award layout, giving typed access to two
 * FrameLayouts, a Group, two AppCompatTextViews and a TextView under a ConstraintLayout root.
 * inflate creates the tree, optionally adds it to the parent, and hands the root to bind. bind
 * looks up the six children in a fixed order and reuses the root as the main field. It then either
 * builds the binding or throws a NullPointerException naming the first missing id.
 */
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
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norteria.yiyuan.R;

public final class ItemWelfareRecordDetailSelectedAwardBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout dividerFirst;

  @NonNull
  public final FrameLayout dividerSecond;

  @NonNull
  public final Group groupPrizeDesc;

  /**
   * Refers to the same view as rootView; both are filled from the root cast in bind.
   */
  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final AppCompatTextView tvAwardCount;

  @NonNull
  public final TextView tvAwardTitle;

  @NonNull
  public final AppCompatTextView tvConsume;

  public ItemWelfareRecordDetailSelectedAwardBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout dividerFirst, @NonNull FrameLayout dividerSecond,
      @NonNull Group groupPrizeDesc, @NonNull ConstraintLayout main,
      @NonNull AppCompatTextView tvAwardCount, @NonNull TextView tvAwardTitle,
      @NonNull AppCompatTextView tvConsume) {
    this.rootView = rootView;
    this.dividerFirst = dividerFirst;
    this.dividerSecond = dividerSecond;
    this.groupPrizeDesc = groupPrizeDesc;
    this.main = main;
    this.tvAwardCount = tvAwardCount;
    this.tvAwardTitle = tvAwardTitle;
    this.tvConsume = tvConsume;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWelfareRecordDetailSelectedAwardBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching returns the item root itself. If attachToParent is true, parent
    // must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.item_welfare_record_detail_selected_award, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWelfareRecordDetailSelectedAwardBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first child view that is missing.
    int id;
    missingId: {
      id = R.id.divider_first;
      FrameLayout dividerFirst = ViewBindings.findChildViewById(rootView, id);
      if (dividerFirst == null) {
        break missingId;
      }

      id = R.id.divider_second;
      FrameLayout dividerSecond = ViewBindings.findChildViewById(rootView, id);
      if (dividerSecond == null) {
        break missingId;
      }

      id = R.id.group_prize_desc;
      Group groupPrizeDesc = ViewBindings.findChildViewById(rootView, id);
      if (groupPrizeDesc == null) {
        break missingId;
      }

      // The root is cast here, between the Group and tv_award_count lookups, so a root of another
      // type raises ClassCastException only after the first three children were found.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.tv_award_count;
      AppCompatTextView tvAwardCount = ViewBindings.findChildViewById(rootView, id);
      if (tvAwardCount == null) {
        break missingId;
      }

      id = R.id.tv_award_title;
      TextView tvAwardTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAwardTitle == null) {
        break missingId;
      }

      id = R.id.tv_consume;
      AppCompatTextView tvConsume = ViewBindings.findChildViewById(rootView, id);
      if (tvConsume == null) {
        break missingId;
      }

      return new ItemWelfareRecordDetailSelectedAwardBinding((ConstraintLayout) rootView,
          dividerFirst, dividerSecond, groupPrizeDesc, main, tvAwardCount, tvAwardTitle, tvConsume);
    }
    // If tv_award_count and tv_consume are both missing, only tv_award_count is named. The block
    // is left at the first failed check, and id is not updated after that.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
