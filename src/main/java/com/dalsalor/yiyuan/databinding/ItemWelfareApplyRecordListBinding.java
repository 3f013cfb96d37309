/*
 * Holds typed references to the views of one row of the item_welfare_apply_record_list layout: a
 * ConstraintLayout root and nine child views. Both inflate overloads end in bind, which looks up
 * each child by id in a fixed order and passes them all to the constructor, which only stores
 * them. The one-argument inflate delegates with no parent and no attaching. Callers read the
 * public final fields after construction, and no other state is kept.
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
import com.norteria.yiyuan.R;

/**
 * View binding for item_welfare_apply_record_list. Every field is a required view, so bind throws instead of leaving any
 * field null.
 */
public final class ItemWelfareApplyRecordListBinding implements ViewBinding {
  /**
   * The same view object that was passed to bind, cast to ConstraintLayout; getRoot returns it.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView tvOrderId;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvHint;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ImageView ivGameIcon;

  @NonNull
  public final TextView tvGameName;

  @NonNull
  public final TextView tvPayType;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvAction;

  /**
   * Stores each reference as given without checks, so a caller who uses this instead of bind must
   * supply the right views.
   */
  public ItemWelfareApplyRecordListBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvOrderId, @NonNull TextView tvStatus, @NonNull TextView tvHint, @NonNull TextView tvTitle, @NonNull ImageView ivGameIcon, @NonNull TextView tvGameName, @NonNull TextView tvPayType, @NonNull TextView tvDesc, @NonNull TextView tvAction) {
    this.rootView = rootView;
    this.tvOrderId = tvOrderId;
    this.tvStatus = tvStatus;
    this.tvHint = tvHint;
    this.tvTitle = tvTitle;
    this.ivGameIcon = ivGameIcon;
    this.tvGameName = tvGameName;
    this.tvPayType = tvPayType;
    this.tvDesc = tvDesc;
    this.tvAction = tvAction;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWelfareApplyRecordListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWelfareApplyRecordListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false and adding afterwards keeps root as the layout's own top
    // view, because LayoutInflater returns the parent when it attaches and bind needs the inflated
    // root. The parent still supplies layout params.
    View root = inflater.inflate(R.layout.item_welfare_apply_record_list, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWelfareApplyRecordListBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before it searches, so on the first null result the break leaves id
    // naming that view. For example, if tv_hint is absent, tv_order_id and tv_status are found, id
    // is R.id.tv_hint, and the message ends with its resource name in package:id/tv_hint form.
    missingId: {
      id = R.id.tv_order_id;
      TextView tvOrderId = rootView.findViewById(id);
      if (tvOrderId == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = rootView.findViewById(id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_hint;
      TextView tvHint = rootView.findViewById(id);
      if (tvHint == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.iv_game_icon;
      ImageView ivGameIcon = rootView.findViewById(id);
      if (ivGameIcon == null) {
        break missingId;
      }

      id = R.id.tv_game_name;
      TextView tvGameName = rootView.findViewById(id);
      if (tvGameName == null) {
        break missingId;
      }

      id = R.id.tv_pay_type;
      TextView tvPayType = rootView.findViewById(id);
      if (tvPayType == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = rootView.findViewById(id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_action;
      TextView tvAction = rootView.findViewById(id);
      if (tvAction == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given root view is not a ConstraintLayout.
      return new ItemWelfareApplyRecordListBinding((ConstraintLayout) rootView, tvOrderId, tvStatus, tvHint, tvTitle, ivGameIcon, tvGameName, tvPayType, tvDesc, tvAction);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
