/*
 * Gives typed access to the item_welfare_title_rectify layout: one EditText and four TextViews.
 * inflate produces the view tree and calls bind. bind resolves every field by ID beneath the root
 * and aborts with a NullPointerException naming the first absent ID. A successful bind returns a
 * binding whose final fields never change.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norteria.yiyuan.R;

public final class ItemWelfareTitleRectifyBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final EditText etNewTitle;

  @NonNull
  public final TextView tvNewTitleLimit;

  @NonNull
  public final TextView tvNewTitleTips;

  @NonNull
  public final TextView tvTitleCondition;

  @NonNull
  public final TextView tvTitleConditionTips;

  public ItemWelfareTitleRectifyBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText etNewTitle, @NonNull TextView tvNewTitleLimit,
      @NonNull TextView tvNewTitleTips, @NonNull TextView tvTitleCondition,
      @NonNull TextView tvTitleConditionTips) {
    this.rootView = rootView;
    this.etNewTitle = etNewTitle;
    this.tvNewTitleLimit = tvNewTitleLimit;
    this.tvNewTitleTips = tvNewTitleTips;
    this.tvTitleCondition = tvTitleCondition;
    this.tvTitleConditionTips = tvTitleConditionTips;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWelfareTitleRectifyBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order, et_new_title first. If et_new_title and tv_new_title_limit exist
    // but tv_new_title_tips does not, the break leaves id at R.id.tv_new_title_tips and the last
    // two IDs are never searched.
    missingId: {
      id = R.id.et_new_title;
      EditText etNewTitle = ViewBindings.findChildViewById(rootView, id);
      if (etNewTitle == null) {
        break missingId;
      }

      id = R.id.tv_new_title_limit;
      TextView tvNewTitleLimit = ViewBindings.findChildViewById(rootView, id);
      if (tvNewTitleLimit == null) {
        break missingId;
      }

      id = R.id.tv_new_title_tips;
      TextView tvNewTitleTips = ViewBindings.findChildViewById(rootView, id);
      if (tvNewTitleTips == null) {
        break missingId;
      }

      id = R.id.tv_title_condition;
      TextView tvTitleCondition = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleCondition == null) {
        break missingId;
      }

      id = R.id.tv_title_condition_tips;
      TextView tvTitleConditionTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleConditionTips == null) {
        break missingId;
      }

      // Reached only when all five lookups returned non-null, which is what makes the @NonNull
      // fields hold.
      return new ItemWelfareTitleRectifyBinding((ConstraintLayout) rootView, etNewTitle,
          tvNewTitleLimit, tvNewTitleTips, tvTitleCondition, tvTitleConditionTips);
    }
    // Resolves the ID left by the break into its resource name, so the exception points at the
    // layout entry that is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ItemWelfareTitleRectifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so inflate returns the layout root itself; the optional attach below
    // then requires parent to be non-null.
    View root = inflater.inflate(R.layout.item_welfare_title_rectify, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return ItemWelfareTitleRectifyBinding.bind(root);
  }
}
