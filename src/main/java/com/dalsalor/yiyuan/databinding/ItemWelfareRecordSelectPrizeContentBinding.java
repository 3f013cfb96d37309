/*
 * Holds typed references to the views of the item_welfare_record_select_prize_content layout, so
 * callers avoid repeated lookups. inflate builds the view tree and passes its root to bind. bind
 * resolves each required child by ID and stops at the first one missing, naming its ID in the
 * error. The fields are final and stay fixed for the life of the binding.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norteria.yiyuan.R;

public final class ItemWelfareRecordSelectPrizeContentBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Same object as rootView: bind casts the root itself to fill this field instead of searching
   * for a child, so the root serves under both names.
   */
  @NonNull
  public final ConstraintLayout clItem;

  @NonNull
  public final ImageView ivAddSelect;

  @NonNull
  public final ImageView ivReduceSelect;

  @NonNull
  public final TextView tvPrize;

  @NonNull
  public final TextView tvRebatePoint;

  @NonNull
  public final TextView tvSelectNum;

  /**
   * Stores the views as given, with no checks of its own; bind and inflate are the paths that
   * guarantee none is null.
   */
  public ItemWelfareRecordSelectPrizeContentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clItem, @NonNull ImageView ivAddSelect,
      @NonNull ImageView ivReduceSelect, @NonNull TextView tvPrize,
      @NonNull TextView tvRebatePoint, @NonNull TextView tvSelectNum) {
    this.rootView = rootView;
    this.clItem = clItem;
    this.ivAddSelect = ivAddSelect;
    this.ivReduceSelect = ivReduceSelect;
    this.tvPrize = tvPrize;
    this.tvRebatePoint = tvRebatePoint;
    this.tvSelectNum = tvSelectNum;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWelfareRecordSelectPrizeContentBinding bind(@NonNull View rootView) {
    // Holds the ID being looked up, so that after any break the error message names exactly the
    // view that was not found.
    int id;
    // Each lookup below breaks out of this block on its first miss, which skips the return and
    // reaches the throw. For example, if both icons resolve but tv_prize does not, id still holds
    // R.id.tv_prize and the message names it.
    missingId: {
      ConstraintLayout clItem = (ConstraintLayout) rootView;

      id = R.id.iv_add_select;
      ImageView ivAddSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivAddSelect == null) {
        break missingId;
      }

      id = R.id.iv_reduce_select;
      ImageView ivReduceSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivReduceSelect == null) {
        break missingId;
      }

      id = R.id.tv_prize;
      TextView tvPrize = ViewBindings.findChildViewById(rootView, id);
      if (tvPrize == null) {
        break missingId;
      }

      id = R.id.tv_rebate_point;
      TextView tvRebatePoint = ViewBindings.findChildViewById(rootView, id);
      if (tvRebatePoint == null) {
        break missingId;
      }

      id = R.id.tv_select_num;
      TextView tvSelectNum = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectNum == null) {
        break missingId;
      }

      return new ItemWelfareRecordSelectPrizeContentBinding((ConstraintLayout) rootView, clItem,
          ivAddSelect, ivReduceSelect, tvPrize, tvRebatePoint, tvSelectNum);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ItemWelfareRecordSelectPrizeContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false, so the parent only supplies layout params; attaching
    // happens separately below and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_welfare_record_select_prize_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return ItemWelfareRecordSelectPrizeContentBinding.bind(root);
  }
}
