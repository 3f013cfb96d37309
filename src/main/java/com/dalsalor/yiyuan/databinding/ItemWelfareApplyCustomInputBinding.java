/*
 * Binds item_welfare_apply_custom_input, a LinearLayout holding a title text view, an EditText and
 * a limit text view. Inflation always ends in bind, which looks the three children up in a fixed
 * order and fails on the first one not found, so a returned binding always has all three.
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
 * View binding for item_welfare_apply_custom_input. Every field is a required view, so bind throws instead of leaving any
 * field null.
 */
public final class ItemWelfareApplyCustomInputBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView tvCustomInputTitle;

  @NonNull
  public final EditText etCustomInput;

  @NonNull
  public final TextView tvCustomInputLimit;

  public ItemWelfareApplyCustomInputBinding(@NonNull LinearLayout rootView, @NonNull TextView tvCustomInputTitle, @NonNull EditText etCustomInput, @NonNull TextView tvCustomInputLimit) {
    this.rootView = rootView;
    this.tvCustomInputTitle = tvCustomInputTitle;
    this.etCustomInput = etCustomInput;
    this.tvCustomInputLimit = tvCustomInputLimit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWelfareApplyCustomInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWelfareApplyCustomInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater size the root for that parent without
    // adding it; addView runs only when asked, and then parent must not be null.
    View root = inflater.inflate(R.layout.item_welfare_apply_custom_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWelfareApplyCustomInputBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run title, input, then limit, and id is updated before each one. If the title and
    // input exist but tv_custom_input_limit does not, id still equals that limit id at the break,
    // so the exception names it.
    missingId: {
      id = R.id.tv_custom_input_title;
      TextView tvCustomInputTitle = rootView.findViewById(id);
      if (tvCustomInputTitle == null) {
        break missingId;
      }

      id = R.id.et_custom_input;
      // The generic findViewById result is cast to EditText by this assignment, so a view with
      // this id of another class throws ClassCastException instead of breaking out.
      EditText etCustomInput = rootView.findViewById(id);
      if (etCustomInput == null) {
        break missingId;
      }

      id = R.id.tv_custom_input_limit;
      TextView tvCustomInputLimit = rootView.findViewById(id);
      if (tvCustomInputLimit == null) {
        break missingId;
      }

      // The root is cast to LinearLayout here; any other root class throws ClassCastException.
      return new ItemWelfareApplyCustomInputBinding((LinearLayout) rootView, tvCustomInputTitle, etCustomInput, tvCustomInputLimit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
