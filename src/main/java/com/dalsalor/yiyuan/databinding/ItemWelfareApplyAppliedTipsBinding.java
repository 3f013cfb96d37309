/*
 * Wraps the inflated item_welfare_apply_applied_tips layout, a LinearLayout root with two text
 * views, and exposes those views as typed final fields. Both inflate overloads build the view tree
 * and pass it to bind, which finds each child by id and builds the instance. Callers may also call
 * bind on a view tree they already hold.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.norteria.yiyuan.R;

/**
 * View binding for item_welfare_apply_applied_tips. Every field is a required view, so bind throws instead of leaving any
 * field null.
 */
public final class ItemWelfareApplyAppliedTipsBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView tvAppliedTips;

  @NonNull
  public final TextView tvJump;

  public ItemWelfareApplyAppliedTipsBinding(@NonNull LinearLayout rootView, @NonNull TextView tvAppliedTips, @NonNull TextView tvJump) {
    this.rootView = rootView;
    this.tvAppliedTips = tvAppliedTips;
    this.tvJump = tvJump;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWelfareApplyAppliedTipsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has nothing to build layout params from, so the root's layout_*
    // attributes are not turned into LayoutParams until some container adds the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWelfareApplyAppliedTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build fitting layout params. Attaching is done
    // separately by addView, so root stays the item itself and not the parent. That means
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_welfare_apply_applied_tips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWelfareApplyAppliedTipsBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the last id looked up, so a break reports the first missing view in lookup
    // order. If tv_applied_tips is found but tv_jump is absent, the message ends with tv_jump's
    // full resource name.
    missingId: {
      id = R.id.tv_applied_tips;
      TextView tvAppliedTips = rootView.findViewById(id);
      if (tvAppliedTips == null) {
        break missingId;
      }

      id = R.id.tv_jump;
      TextView tvJump = rootView.findViewById(id);
      if (tvJump == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the root handed to bind is not a LinearLayout.
      return new ItemWelfareApplyAppliedTipsBinding((LinearLayout) rootView, tvAppliedTips, tvJump);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
