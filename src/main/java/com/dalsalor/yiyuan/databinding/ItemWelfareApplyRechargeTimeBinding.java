/*
 * Binds item_welfare_apply_recharge_time, a LinearLayout root holding a label, a time text view
 * and an edit icon ImageView. Both inflate overloads finish in bind, which resolves the label, the
 * time and the icon in order and refuses to build a binding with any of them missing. The
 * resulting fields let callers show a time and react to the icon without further lookups.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.norteria.yiyuan.R;

/**
 * View binding for item_welfare_apply_recharge_time. Every field is a required view, so bind throws instead of leaving any
 * field null.
 */
public final class ItemWelfareApplyRechargeTimeBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView tvRechargeTimeLabel;

  @NonNull
  public final TextView tvRechargeTime;

  /**
   * Declared as ImageView, so the view under iv_edit_recharge_time must be an ImageView or
   * subclass. bind attaches no click handling to it.
   */
  @NonNull
  public final ImageView ivEditRechargeTime;

  public ItemWelfareApplyRechargeTimeBinding(@NonNull LinearLayout rootView, @NonNull TextView tvRechargeTimeLabel, @NonNull TextView tvRechargeTime, @NonNull ImageView ivEditRechargeTime) {
    this.rootView = rootView;
    this.tvRechargeTimeLabel = tvRechargeTimeLabel;
    this.tvRechargeTime = tvRechargeTime;
    this.ivEditRechargeTime = ivEditRechargeTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWelfareApplyRechargeTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWelfareApplyRechargeTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lets the inflater turn the root's layout attributes into fitting params, while
    // attach false keeps the item root as the result. addView attaches it afterwards only on
    // request, and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_welfare_apply_recharge_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWelfareApplyRechargeTimeBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each of the three lookups, so a break names the first missing view. With
    // the label and time found but iv_edit_recharge_time absent, the message names that icon id.
    missingId: {
      id = R.id.tv_recharge_time_label;
      TextView tvRechargeTimeLabel = rootView.findViewById(id);
      if (tvRechargeTimeLabel == null) {
        break missingId;
      }

      id = R.id.tv_recharge_time;
      TextView tvRechargeTime = rootView.findViewById(id);
      if (tvRechargeTime == null) {
        break missingId;
      }

      id = R.id.iv_edit_recharge_time;
      ImageView ivEditRechargeTime = rootView.findViewById(id);
      if (ivEditRechargeTime == null) {
        break missingId;
      }

      return new ItemWelfareApplyRechargeTimeBinding((LinearLayout) rootView, tvRechargeTimeLabel, tvRechargeTime, ivEditRechargeTime);
    }
    // getResourceName turns the stored numeric id into its readable resource name, so the
    // exception states which view was not found, not just a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
