/*
 * Holds the three TextViews of the item_welfare_record_detail_gift layout along with its
 * ConstraintLayout root. inflate creates the view tree and passes its root to bind. bind checks
 * tv_copy, tv_gear and tv_gift_code in that order and builds the binding only if all three exist.
 * An absent view stops the lookups and produces a NullPointerException whose message names that
 * view's id.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norteria.yiyuan.R;

public final class ItemWelfareRecordDetailGiftBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView tvCopy;

  @NonNull
  public final TextView tvGear;

  @NonNull
  public final TextView tvGiftCode;

  public ItemWelfareRecordDetailGiftBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvCopy, @NonNull TextView tvGear, @NonNull TextView tvGiftCode) {
    this.rootView = rootView;
    this.tvCopy = tvCopy;
    this.tvGear = tvGear;
    this.tvGiftCode = tvGiftCode;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWelfareRecordDetailGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, and attaching is done separately with addView, so the
    // returned view is the item root that bind expects.
    View root = inflater.inflate(R.layout.item_welfare_record_detail_gift, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWelfareRecordDetailGiftBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first child view that is missing.
    int id;
    missingId: {
      id = R.id.tv_copy;
      TextView tvCopy = ViewBindings.findChildViewById(rootView, id);
      if (tvCopy == null) {
        break missingId;
      }

      id = R.id.tv_gear;
      TextView tvGear = ViewBindings.findChildViewById(rootView, id);
      if (tvGear == null) {
        break missingId;
      }

      id = R.id.tv_gift_code;
      TextView tvGiftCode = ViewBindings.findChildViewById(rootView, id);
      if (tvGiftCode == null) {
        break missingId;
      }

      return new ItemWelfareRecordDetailGiftBinding((ConstraintLayout) rootView, tvCopy, tvGear,
          tvGiftCode);
    }
    // Example: with tv_copy present but tv_gear absent, the block is left after the second lookup,
    // id holds tv_gear's id, and tv_gift_code is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
