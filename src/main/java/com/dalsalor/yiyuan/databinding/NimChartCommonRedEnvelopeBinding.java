/*
 * Gives direct references to the views of the nim_chart_common_red_envelope layout under its
 * LinearLayout root. These are two containers, three text views, three image views and a spacer
 * view. Both inflate overloads inflate that layout and call bind. bind checks the nine views in
 * declaration order and throws when the first one is missing. Every field of a returned binding is
 * therefore set.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.norteria.yiyuan.R;

/**
 * View binding for nim_chart_common_red_envelope. Every field is a required view, so bind throws instead of leaving any
 * field null.
 */
public final class NimChartCommonRedEnvelopeBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clMiddleVoucherRedEnvelopeRoot;

  @NonNull
  public final RelativeLayout rlCommonRedEnvelopeShrinkage;

  @NonNull
  public final TextView tvRedEnvelopeCount;

  @NonNull
  public final TextView tvRuleDesc;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final ImageView ivGold;

  @NonNull
  public final ImageView ivMoney;

  @NonNull
  public final ImageView ivReceiveGif;

  /**
   * viewSpace is typed as plain View, so any view class under that id is accepted without a cast
   * failure.
   */
  @NonNull
  public final View viewSpace;

  public NimChartCommonRedEnvelopeBinding(@NonNull LinearLayout rootView, @NonNull ConstraintLayout clMiddleVoucherRedEnvelopeRoot, @NonNull RelativeLayout rlCommonRedEnvelopeShrinkage, @NonNull TextView tvRedEnvelopeCount, @NonNull TextView tvRuleDesc, @NonNull TextView tvName, @NonNull ImageView ivGold, @NonNull ImageView ivMoney, @NonNull ImageView ivReceiveGif, @NonNull View viewSpace) {
    this.rootView = rootView;
    this.clMiddleVoucherRedEnvelopeRoot = clMiddleVoucherRedEnvelopeRoot;
    this.rlCommonRedEnvelopeShrinkage = rlCommonRedEnvelopeShrinkage;
    this.tvRedEnvelopeCount = tvRedEnvelopeCount;
    this.tvRuleDesc = tvRuleDesc;
    this.tvName = tvName;
    this.ivGold = ivGold;
    this.ivMoney = ivMoney;
    this.ivReceiveGif = ivReceiveGif;
    this.viewSpace = viewSpace;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NimChartCommonRedEnvelopeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NimChartCommonRedEnvelopeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the layout root for bind to cast. Attaching happens
    // through addView afterwards and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.nim_chart_common_red_envelope, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NimChartCommonRedEnvelopeBinding bind(@NonNull View rootView) {
    int id;
    // Each step writes the id it is about to check into id. A break therefore leaves the first
    // missing view's id for the message. Example: if both containers are found but the count text
    // is not, the third check breaks with id set to the tv_red_envelope_count id.
    missingId: {
      // All ids looked up here carry the common_red_envelope_ prefix in the resources. Field names
      // drop that prefix.
      id = R.id.common_red_envelope_cl_middle_voucher_red_envelope_root;
      ConstraintLayout clMiddleVoucherRedEnvelopeRoot = rootView.findViewById(id);
      if (clMiddleVoucherRedEnvelopeRoot == null) {
        break missingId;
      }

      id = R.id.common_red_envelope_rl_common_red_envelope_shrinkage;
      RelativeLayout rlCommonRedEnvelopeShrinkage = rootView.findViewById(id);
      if (rlCommonRedEnvelopeShrinkage == null) {
        break missingId;
      }

      id = R.id.common_red_envelope_tv_red_envelope_count;
      TextView tvRedEnvelopeCount = rootView.findViewById(id);
      if (tvRedEnvelopeCount == null) {
        break missingId;
      }

      id = R.id.common_red_envelope_tv_rule_desc;
      TextView tvRuleDesc = rootView.findViewById(id);
      if (tvRuleDesc == null) {
        break missingId;
      }

      id = R.id.common_red_envelope_tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.common_red_envelope_iv_gold;
      ImageView ivGold = rootView.findViewById(id);
      if (ivGold == null) {
        break missingId;
      }

      id = R.id.common_red_envelope_iv_money;
      ImageView ivMoney = rootView.findViewById(id);
      if (ivMoney == null) {
        break missingId;
      }

      id = R.id.common_red_envelope_iv_receive_gif;
      ImageView ivReceiveGif = rootView.findViewById(id);
      if (ivReceiveGif == null) {
        break missingId;
      }

      id = R.id.common_red_envelope_view_space;
      View viewSpace = rootView.findViewById(id);
      if (viewSpace == null) {
        break missingId;
      }

      // Reached only when all nine lookups found a view. A root that is not a LinearLayout throws
      // ClassCastException at this cast.
      return new NimChartCommonRedEnvelopeBinding((LinearLayout) rootView, clMiddleVoucherRedEnvelopeRoot, rlCommonRedEnvelopeShrinkage, tvRedEnvelopeCount, tvRuleDesc, tvName, ivGold, ivMoney, ivReceiveGif, viewSpace);
    }
    // The missing id is resolved to its resource name, so the message names the view by its
    // prefixed entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
