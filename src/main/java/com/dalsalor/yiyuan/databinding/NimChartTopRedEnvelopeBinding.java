/*
 * Binds the top red envelope layout: a LinearLayout root and twenty required child views, among
 * them separate day, hour and minute texts, a progress row and three images. bind looks them up
 * one at a time in a fixed order. It either returns a binding holding all twenty or throws on the
 * first one that is absent. The inflate overloads and NimChartTitleBinding's constructor both
 * reach bind. Nothing here sets text or visibility; callers read the fields and change the views
 * themselves.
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
 * View binding for nim_chart_top_red_envelope. Every field is a required view, so bind throws instead of leaving any
 * field null.
 */
public final class NimChartTopRedEnvelopeBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clTopRedEnvelopeRoot;

  @NonNull
  public final RelativeLayout rlRedEnvelopeShrinkage;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView tvFrom;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvRuleDesc;

  @NonNull
  public final TextView tvAction;

  @NonNull
  public final TextView tvRedEnvelopeCount;

  @NonNull
  public final LinearLayout llCountdown;

  @NonNull
  public final LinearLayout llProgress;

  @NonNull
  public final TextView tvDay;

  @NonNull
  public final TextView tvHour;

  @NonNull
  public final TextView tvMinute;

  @NonNull
  public final TextView tvCountdown;

  @NonNull
  public final TextView tvProgress;

  @NonNull
  public final TextView tvConditionType;

  @NonNull
  public final ImageView ivShrink;

  @NonNull
  public final ImageView ivGold;

  @NonNull
  public final ImageView ivMoney;

  /**
   * Typed as plain View, so any view type at that id satisfies bind.
   */
  @NonNull
  public final View viewSpace;

  /**
   * Takes the views as given, since only bind checks that none is missing. A binding built
   * directly carries whatever the caller passed.
   */
  public NimChartTopRedEnvelopeBinding(@NonNull LinearLayout rootView, @NonNull ConstraintLayout clTopRedEnvelopeRoot, @NonNull RelativeLayout rlRedEnvelopeShrinkage, @NonNull ImageView ivIcon, @NonNull TextView tvFrom, @NonNull TextView tvName, @NonNull TextView tvRuleDesc, @NonNull TextView tvAction, @NonNull TextView tvRedEnvelopeCount, @NonNull LinearLayout llCountdown, @NonNull LinearLayout llProgress, @NonNull TextView tvDay, @NonNull TextView tvHour, @NonNull TextView tvMinute, @NonNull TextView tvCountdown, @NonNull TextView tvProgress, @NonNull TextView tvConditionType, @NonNull ImageView ivShrink, @NonNull ImageView ivGold, @NonNull ImageView ivMoney, @NonNull View viewSpace) {
    this.rootView = rootView;
    this.clTopRedEnvelopeRoot = clTopRedEnvelopeRoot;
    this.rlRedEnvelopeShrinkage = rlRedEnvelopeShrinkage;
    this.ivIcon = ivIcon;
    this.tvFrom = tvFrom;
    this.tvName = tvName;
    this.tvRuleDesc = tvRuleDesc;
    this.tvAction = tvAction;
    this.tvRedEnvelopeCount = tvRedEnvelopeCount;
    this.llCountdown = llCountdown;
    this.llProgress = llProgress;
    this.tvDay = tvDay;
    this.tvHour = tvHour;
    this.tvMinute = tvMinute;
    this.tvCountdown = tvCountdown;
    this.tvProgress = tvProgress;
    this.tvConditionType = tvConditionType;
    this.ivShrink = ivShrink;
    this.ivGold = ivGold;
    this.ivMoney = ivMoney;
    this.viewSpace = viewSpace;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NimChartTopRedEnvelopeBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is inflated without parent layout params and left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NimChartTopRedEnvelopeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, is used only for layout params here. When attachToParent is true,
    // addView then attaches the root, which needs a non-null parent.
    View root = inflater.inflate(R.layout.nim_chart_top_red_envelope, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NimChartTopRedEnvelopeBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress. When a view is absent, the block is left with this
    // still set, and it becomes the name in the exception.
    int id;
    missingId: {
      // Lookups go in field order, so the first missing view in this order is the one reported
      // even if later ones are also missing. For example, with both tv_day and iv_gold absent,
      // only the day text is named.
      id = R.id.top_red_envelope_cl_top_red_envelope_root;
      ConstraintLayout clTopRedEnvelopeRoot = rootView.findViewById(id);
      if (clTopRedEnvelopeRoot == null) {
        break missingId;
      }

      id = R.id.top_red_envelope_rl_red_envelope_shrinkage;
      RelativeLayout rlRedEnvelopeShrinkage = rootView.findViewById(id);
      if (rlRedEnvelopeShrinkage == null) {
        break missingId;
      }

      id = R.id.top_red_envelope_iv_icon;
      // findViewById searches the whole tree below rootView, so each view can be nested at any
      // depth. A view whose class does not match the declared type fails with ClassCastException
      // on assignment.
      ImageView ivIcon = rootView.findViewById(id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.top_red_envelope_tv_from;
      TextView tvFrom = rootView.findViewById(id);
      if (tvFrom == null) {
        break missingId;
      }

      id = R.id.top_red_envelope_tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.top_red_envelope_tv_rule_desc;
      TextView tvRuleDesc = rootView.findViewById(id);
      if (tvRuleDesc == null) {
        break missingId;
      }

      id = R.id.top_red_envelope_tv_action;
      TextView tvAction = rootView.findViewById(id);
      if (tvAction == null) {
        break missingId;
      }

      id = R.id.top_red_envelope_tv_red_envelope_count;
      TextView tvRedEnvelopeCount = rootView.findViewById(id);
      if (tvRedEnvelopeCount == null) {
        break missingId;
      }

      id = R.id.top_red_envelope_ll_countdown;
      LinearLayout llCountdown = rootView.findViewById(id);
      if (llCountdown == null) {
        break missingId;
      }

      id = R.id.top_red_envelope_ll_progress;
      LinearLayout llProgress = rootView.findViewById(id);
      if (llProgress == null) {
        break missingId;
      }

      // Day, hour and minute are three separate required texts; missing any one of them fails the
      // whole bind.
      id = R.id.top_red_envelope_tv_day;
      TextView tvDay = rootView.findViewById(id);
      if (tvDay == null) {
        break missingId;
      }

      id = R.id.top_red_envelope_tv_hour;
      TextView tvHour = rootView.findViewById(id);
      if (tvHour == null) {
        break missingId;
      }

      id = R.id.top_red_envelope_tv_minute;
      TextView tvMinute = rootView.findViewById(id);
      if (tvMinute == null) {
        break missingId;
      }

      id = R.id.top_red_envelope_tv_countdown;
      TextView tvCountdown = rootView.findViewById(id);
      if (tvCountdown == null) {
        break missingId;
      }

      id = R.id.top_red_envelope_tv_progress;
      TextView tvProgress = rootView.findViewById(id);
      if (tvProgress == null) {
        break missingId;
      }

      id = R.id.top_red_envelope_tv_condition_type;
      TextView tvConditionType = rootView.findViewById(id);
      if (tvConditionType == null) {
        break missingId;
      }

      id = R.id.top_red_envelope_iv_shrink;
      ImageView ivShrink = rootView.findViewById(id);
      if (ivShrink == null) {
        break missingId;
      }

      id = R.id.top_red_envelope_iv_gold;
      ImageView ivGold = rootView.findViewById(id);
      if (ivGold == null) {
        break missingId;
      }

      id = R.id.top_red_envelope_iv_money;
      ImageView ivMoney = rootView.findViewById(id);
      if (ivMoney == null) {
        break missingId;
      }

      id = R.id.top_red_envelope_view_space;
      View viewSpace = rootView.findViewById(id);
      if (viewSpace == null) {
        break missingId;
      }

      // Reached only when all twenty lookups succeeded; the cast requires the root passed in to be
      // a LinearLayout.
      return new NimChartTopRedEnvelopeBinding((LinearLayout) rootView, clTopRedEnvelopeRoot, rlRedEnvelopeShrinkage, ivIcon, tvFrom, tvName, tvRuleDesc, tvAction, tvRedEnvelopeCount, llCountdown, llProgress, tvDay, tvHour, tvMinute, tvCountdown, tvProgress, tvConditionType, ivShrink, ivGold, ivMoney, viewSpace);
    }
    // getResourceName gives the full package:type/name form of the id. An id the resources cannot
    // name would throw here instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
