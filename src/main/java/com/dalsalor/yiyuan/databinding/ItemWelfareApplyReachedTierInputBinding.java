/*
 * Binds item_welfare_apply_reached_tier_input, a LinearLayout root with a tier label, an input
 * title, an EditText and a limit label. Inflating always ends in bind, which resolves the four
 * children in a fixed order and stops at the first missing one. A successful bind therefore leaves
 * all four non-null for code that reads the input and updates the labels.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.norteria.yiyuan.R;

/**
 * View binding for item_welfare_apply_reached_tier_input. Every field is a required view, so bind throws instead of leaving any
 * field null.
 */
public final class ItemWelfareApplyReachedTierInputBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView tvTier;

  @NonNull
  public final TextView tvInputTitle;

  /**
   * Declared as EditText, so the view under et_input has to be an EditText or a subclass, or the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final EditText etInput;

  @NonNull
  public final TextView tvInputLimit;

  public ItemWelfareApplyReachedTierInputBinding(@NonNull LinearLayout rootView, @NonNull TextView tvTier, @NonNull TextView tvInputTitle, @NonNull EditText etInput, @NonNull TextView tvInputLimit) {
    this.rootView = rootView;
    this.tvTier = tvTier;
    this.tvInputTitle = tvInputTitle;
    this.etInput = etInput;
    this.tvInputLimit = tvInputLimit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWelfareApplyReachedTierInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWelfareApplyReachedTierInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false at inflate time, so the result is the item root with params fitted to
    // parent. addView attaches it only when requested, and then parent cannot be null.
    View root = inflater.inflate(R.layout.item_welfare_apply_reached_tier_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWelfareApplyReachedTierInputBinding bind(@NonNull View rootView) {
    int id;
    // Order is tier, title, input, limit, and id follows each step. With the first three found and
    // tv_input_limit missing, id is left at tv_input_limit, so the exception names that view and
    // not one already found.
    missingId: {
      id = R.id.tv_tier;
      TextView tvTier = rootView.findViewById(id);
      if (tvTier == null) {
        break missingId;
      }

      id = R.id.tv_input_title;
      TextView tvInputTitle = rootView.findViewById(id);
      if (tvInputTitle == null) {
        break missingId;
      }

      id = R.id.et_input;
      EditText etInput = rootView.findViewById(id);
      if (etInput == null) {
        break missingId;
      }

      id = R.id.tv_input_limit;
      TextView tvInputLimit = rootView.findViewById(id);
      if (tvInputLimit == null) {
        break missingId;
      }

      // The root must be a LinearLayout; otherwise this cast throws ClassCastException.
      return new ItemWelfareApplyReachedTierInputBinding((LinearLayout) rootView, tvTier, tvInputTitle, etInput, tvInputLimit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
