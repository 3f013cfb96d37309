/*
 * Binds the item_welfare_record_detail_option_prize_title layout: a ConstraintLayout root with a
 * FrameLayout and a TextView looked up by id. inflate produces the view tree and passes its root
 * to bind. bind checks both children in order and throws a NullPointerException naming the first
 * one missing. The root is exposed twice, as rootView and as main.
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

public final class ItemWelfareRecordDetailOptionPrizeTitleBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout dividerAwardListHeader;

  /**
   * Same object as rootView, since bind fills both from the one cast of the root.
   */
  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final TextView tvAwardListHeader;

  public ItemWelfareRecordDetailOptionPrizeTitleBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout dividerAwardListHeader, @NonNull ConstraintLayout main,
      @NonNull TextView tvAwardListHeader) {
    this.rootView = rootView;
    this.dividerAwardListHeader = dividerAwardListHeader;
    this.main = main;
    this.tvAwardListHeader = tvAwardListHeader;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWelfareRecordDetailOptionPrizeTitleBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_welfare_record_detail_option_prize_title, parent, false);
    // Requires a non-null parent when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWelfareRecordDetailOptionPrizeTitleBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first child view that is missing.
    int id;
    missingId: {
      id = R.id.divider_award_list_header;
      FrameLayout dividerAwardListHeader = ViewBindings.findChildViewById(rootView, id);
      if (dividerAwardListHeader == null) {
        break missingId;
      }

      // main comes from casting the root, not from a lookup, because the child search does not
      // examine the root's own id. A root of another type throws ClassCastException here, before
      // tv_award_list_header is checked.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.tv_award_list_header;
      TextView tvAwardListHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvAwardListHeader == null) {
        break missingId;
      }

      return new ItemWelfareRecordDetailOptionPrizeTitleBinding((ConstraintLayout) rootView,
          dividerAwardListHeader, main, tvAwardListHeader);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
