/*
 * Gives typed access to the views of the item_welfare_detail_rebate_award layout. inflate builds
 * the layout and hands its root to bind. bind looks up nine required child views in a fixed order,
 * casts the root itself to ConstraintLayout and passes everything to the constructor. It returns a
 * binding only when every view is present; otherwise it throws a NullPointerException naming the
 * first missing id. Fields are final and set once, so a binding describes one inflated view tree
 * for its whole life.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norteria.yiyuan.R;

public final class ItemWelfareDetailRebateAwardBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout awardListHeaderLayout;

  @NonNull
  public final FrameLayout dividerAwardListHeader;

  @NonNull
  public final FrameLayout flAwardListDecoration;

  @NonNull
  public final Group groupAwardHeader;

  @NonNull
  public final RecyclerView rvAwardList;

  @NonNull
  public final TextView tvAwardListHeader;

  @NonNull
  public final AppCompatTextView tvAwardTitle;

  @NonNull
  public final AppCompatTextView tvHeaderContent;

  @NonNull
  public final TextView tvHeaderTitle;

  public ItemWelfareDetailRebateAwardBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout awardListHeaderLayout,
      @NonNull FrameLayout dividerAwardListHeader, @NonNull FrameLayout flAwardListDecoration,
      @NonNull Group groupAwardHeader, @NonNull RecyclerView rvAwardList,
      @NonNull TextView tvAwardListHeader, @NonNull AppCompatTextView tvAwardTitle,
      @NonNull AppCompatTextView tvHeaderContent, @NonNull TextView tvHeaderTitle) {
    this.rootView = rootView;
    this.awardListHeaderLayout = awardListHeaderLayout;
    this.dividerAwardListHeader = dividerAwardListHeader;
    this.flAwardListDecoration = flAwardListDecoration;
    this.groupAwardHeader = groupAwardHeader;
    this.rvAwardList = rvAwardList;
    this.tvAwardListHeader = tvAwardListHeader;
    this.tvAwardTitle = tvAwardTitle;
    this.tvHeaderContent = tvHeaderContent;
    this.tvHeaderTitle = tvHeaderTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWelfareDetailRebateAwardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the item's own root rather than the parent, while
    // the parent still supplies layout params. A true attachToParent needs a non-null parent,
    // because addView is called on it.
    View root = inflater.inflate(R.layout.item_welfare_detail_rebate_award, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a layout missing a required view throws only after it has
    // already been added to parent.
    return bind(root);
  }

  @NonNull
  public static ItemWelfareDetailRebateAwardBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first child view that is missing.
    int id;
    missingId: {
      // Lookups run in this order, which decides the reported id. If both
      // divider_award_list_header and tv_header_title are absent, id still holds
      // divider_award_list_header's id when the block is left.
      id = R.id.cl_award_list_header;
      ConstraintLayout awardListHeaderLayout = ViewBindings.findChildViewById(rootView, id);
      if (awardListHeaderLayout == null) {
        break missingId;
      }

      id = R.id.divider_award_list_header;
      FrameLayout dividerAwardListHeader = ViewBindings.findChildViewById(rootView, id);
      if (dividerAwardListHeader == null) {
        break missingId;
      }

      id = R.id.fl_award_list_decoration;
      FrameLayout flAwardListDecoration = ViewBindings.findChildViewById(rootView, id);
      if (flAwardListDecoration == null) {
        break missingId;
      }

      id = R.id.group_award_header;
      Group groupAwardHeader = ViewBindings.findChildViewById(rootView, id);
      if (groupAwardHeader == null) {
        break missingId;
      }

      id = R.id.rv_award_list;
      RecyclerView rvAwardList = ViewBindings.findChildViewById(rootView, id);
      if (rvAwardList == null) {
        break missingId;
      }

      id = R.id.tv_award_list_header;
      TextView tvAwardListHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvAwardListHeader == null) {
        break missingId;
      }

      id = R.id.tv_award_title;
      AppCompatTextView tvAwardTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAwardTitle == null) {
        break missingId;
      }

      id = R.id.tv_header_content;
      AppCompatTextView tvHeaderContent = ViewBindings.findChildViewById(rootView, id);
      if (tvHeaderContent == null) {
        break missingId;
      }

      id = R.id.tv_header_title;
      TextView tvHeaderTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvHeaderTitle == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeed. A root that is not a ConstraintLayout fails
      // here with ClassCastException instead of the missing-view exception.
      return new ItemWelfareDetailRebateAwardBinding((ConstraintLayout) rootView,
          awardListHeaderLayout, dividerAwardListHeader, flAwardListDecoration, groupAwardHeader,
          rvAwardList, tvAwardListHeader, tvAwardTitle, tvHeaderContent, tvHeaderTitle);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message shows
    // the layout id rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
