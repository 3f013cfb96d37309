/*
 * Wraps the item_welfare_record_select_prize_title layout in a binding that exposes a FrameLayout
 * anchor and five TextViews as final fields. inflate creates the tree and hands its root to bind.
 * bind searches the root's descendants for six required IDs in a fixed order and throws on the
 * first one absent. Otherwise it casts the root to ConstraintLayout and builds the binding.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norteria.yiyuan.R;

public final class ItemWelfareRecordSelectPrizeTitleBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout anchor;

  @NonNull
  public final TextView tvChargeGear;

  @NonNull
  public final TextView tvRebatePointSelected;

  @NonNull
  public final TextView tvRebatePointTips;

  @NonNull
  public final TextView tvRebatePointTotal;

  @NonNull
  public final TextView tvTierTitle;

  public ItemWelfareRecordSelectPrizeTitleBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout anchor, @NonNull TextView tvChargeGear,
      @NonNull TextView tvRebatePointSelected, @NonNull TextView tvRebatePointTips,
      @NonNull TextView tvRebatePointTotal, @NonNull TextView tvTierTitle) {
    this.rootView = rootView;
    this.anchor = anchor;
    this.tvChargeGear = tvChargeGear;
    this.tvRebatePointSelected = tvRebatePointSelected;
    this.tvRebatePointTips = tvRebatePointTips;
    this.tvRebatePointTotal = tvRebatePointTotal;
    this.tvTierTitle = tvTierTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWelfareRecordSelectPrizeTitleBinding bind(@NonNull View rootView) {
    int id;
    // No field here is the root itself, so all six views come from child lookups. The block ends
    // at the first null, leaving that view's ID in id.
    missingId: {
      id = R.id.anchor;
      FrameLayout anchor = ViewBindings.findChildViewById(rootView, id);
      if (anchor == null) {
        break missingId;
      }

      id = R.id.tv_charge_gear;
      TextView tvChargeGear = ViewBindings.findChildViewById(rootView, id);
      if (tvChargeGear == null) {
        break missingId;
      }

      id = R.id.tv_rebate_point_selected;
      TextView tvRebatePointSelected = ViewBindings.findChildViewById(rootView, id);
      if (tvRebatePointSelected == null) {
        break missingId;
      }

      id = R.id.tv_rebate_point_tips;
      TextView tvRebatePointTips = ViewBindings.findChildViewById(rootView, id);
      if (tvRebatePointTips == null) {
        break missingId;
      }

      id = R.id.tv_rebate_point_total;
      TextView tvRebatePointTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvRebatePointTotal == null) {
        break missingId;
      }

      id = R.id.tv_tier_title;
      TextView tvTierTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTierTitle == null) {
        break missingId;
      }

      // The root is cast only after every child is found, so a root of another type raises
      // ClassCastException only once all lookups have succeeded.
      return new ItemWelfareRecordSelectPrizeTitleBinding((ConstraintLayout) rootView, anchor,
          tvChargeGear, tvRebatePointSelected, tvRebatePointTips, tvRebatePointTotal, tvTierTitle);
    }
    // getResourceName turns the numeric ID into its full resource name for the message. For
    // example, a missing tv_tier_title, the last lookup, is reported only after the other five
    // were found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ItemWelfareRecordSelectPrizeTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed so its layout params apply to the inflated root, while false keeps the root
    // unattached. Because attaching is explicit, attachToParent true with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.item_welfare_record_select_prize_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return ItemWelfareRecordSelectPrizeTitleBinding.bind(root);
  }
}
