/*
 * Binds the item_welfare_record_detail_selected_award_list layout, a ConstraintLayout root holding
 * fourteen required child views: four FrameLayouts, a Group, an ImageView, two nested
 * ConstraintLayouts, a RecyclerView and five TextViews. inflate builds the tree and passes its
 * root to bind. bind checks each child in a fixed order and stops at the first missing one. Only
 * when all fourteen are found does it cast the root and call the constructor, so every field of a
 * binding returned by bind is non-null.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norteria.yiyuan.R;

public final class ItemWelfareRecordDetailSelectedAwardListBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout anchor;

  @NonNull
  public final FrameLayout dividerFirst;

  @NonNull
  public final FrameLayout dividerSecond;

  @NonNull
  public final FrameLayout flAwardListDecoration;

  @NonNull
  public final Group groupPrizeDesc;

  @NonNull
  public final ImageView ivReachedGear;

  /**
   * Looked up as a child rather than cast from the root, so it and layoutGear are views inside
   * rootView, not the root itself.
   */
  @NonNull
  public final ConstraintLayout layoutAwardHeader;

  @NonNull
  public final ConstraintLayout layoutGear;

  @NonNull
  public final RecyclerView rvAwardList;

  @NonNull
  public final TextView tvAwardCount;

  @NonNull
  public final TextView tvAwardListHeader;

  @NonNull
  public final TextView tvConsume;

  @NonNull
  public final TextView tvGearTips;

  @NonNull
  public final TextView tvGearTitle;

  public ItemWelfareRecordDetailSelectedAwardListBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout anchor, @NonNull FrameLayout dividerFirst,
      @NonNull FrameLayout dividerSecond, @NonNull FrameLayout flAwardListDecoration,
      @NonNull Group groupPrizeDesc, @NonNull ImageView ivReachedGear,
      @NonNull ConstraintLayout layoutAwardHeader, @NonNull ConstraintLayout layoutGear,
      @NonNull RecyclerView rvAwardList, @NonNull TextView tvAwardCount,
      @NonNull TextView tvAwardListHeader, @NonNull TextView tvConsume,
      @NonNull TextView tvGearTips, @NonNull TextView tvGearTitle) {
    this.rootView = rootView;
    this.anchor = anchor;
    this.dividerFirst = dividerFirst;
    this.dividerSecond = dividerSecond;
    this.flAwardListDecoration = flAwardListDecoration;
    this.groupPrizeDesc = groupPrizeDesc;
    this.ivReachedGear = ivReachedGear;
    this.layoutAwardHeader = layoutAwardHeader;
    this.layoutGear = layoutGear;
    this.rvAwardList = rvAwardList;
    this.tvAwardCount = tvAwardCount;
    this.tvAwardListHeader = tvAwardListHeader;
    this.tvConsume = tvConsume;
    this.tvGearTips = tvGearTips;
    this.tvGearTitle = tvGearTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWelfareRecordDetailSelectedAwardListBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached so bind receives the item's own root, and parent only provides
    // layout params unless attachToParent adds it. A true attachToParent with a null parent fails
    // at addView.
    View root = inflater.inflate(R.layout.item_welfare_record_detail_selected_award_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attaching, so a missing view throws after the item is already in parent.
    return bind(root);
  }

  @NonNull
  public static ItemWelfareRecordDetailSelectedAwardListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first child view that is missing.
    int id;
    missingId: {
      // Each id assignment must come before its lookup, because id is what the failure path
      // reports. Reordering a lookup without moving its assignment would name the wrong view.
      id = R.id.anchor;
      FrameLayout anchor = ViewBindings.findChildViewById(rootView, id);
      if (anchor == null) {
        break missingId;
      }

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

      id = R.id.fl_award_list_decoration;
      FrameLayout flAwardListDecoration = ViewBindings.findChildViewById(rootView, id);
      if (flAwardListDecoration == null) {
        break missingId;
      }

      id = R.id.group_prize_desc;
      Group groupPrizeDesc = ViewBindings.findChildViewById(rootView, id);
      if (groupPrizeDesc == null) {
        break missingId;
      }

      id = R.id.iv_reached_gear;
      ImageView ivReachedGear = ViewBindings.findChildViewById(rootView, id);
      if (ivReachedGear == null) {
        break missingId;
      }

      // findChildViewById searches each child's whole subtree, so these ids may sit in nested
      // layouts. If an id appears twice, the first child in order that contains it wins.
      id = R.id.layout_award_header;
      ConstraintLayout layoutAwardHeader = ViewBindings.findChildViewById(rootView, id);
      if (layoutAwardHeader == null) {
        break missingId;
      }

      id = R.id.layout_gear;
      ConstraintLayout layoutGear = ViewBindings.findChildViewById(rootView, id);
      if (layoutGear == null) {
        break missingId;
      }

      id = R.id.rv_award_list;
      RecyclerView rvAwardList = ViewBindings.findChildViewById(rootView, id);
      if (rvAwardList == null) {
        break missingId;
      }

      id = R.id.tv_award_count;
      TextView tvAwardCount = ViewBindings.findChildViewById(rootView, id);
      if (tvAwardCount == null) {
        break missingId;
      }

      id = R.id.tv_award_list_header;
      TextView tvAwardListHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvAwardListHeader == null) {
        break missingId;
      }

      id = R.id.tv_consume;
      TextView tvConsume = ViewBindings.findChildViewById(rootView, id);
      if (tvConsume == null) {
        break missingId;
      }

      id = R.id.tv_gear_tips;
      TextView tvGearTips = ViewBindings.findChildViewById(rootView, id);
      if (tvGearTips == null) {
        break missingId;
      }

      id = R.id.tv_gear_title;
      TextView tvGearTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvGearTitle == null) {
        break missingId;
      }

      // Reached only after all fourteen checks pass. This cast is the only place the root's type
      // is tested, so a non-ConstraintLayout root throws ClassCastException rather than the
      // missing-view exception.
      return new ItemWelfareRecordDetailSelectedAwardListBinding((ConstraintLayout) rootView, anchor,
          dividerFirst, dividerSecond, flAwardListDecoration, groupPrizeDesc, ivReachedGear,
          layoutAwardHeader, layoutGear, rvAwardList, tvAwardCount, tvAwardListHeader, tvConsume,
          tvGearTips, tvGearTitle);
    }
    // Example: with only iv_reached_gear absent, the block is left at the sixth check and id holds
    // its id. The message names it, and the remaining eight lookups never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
