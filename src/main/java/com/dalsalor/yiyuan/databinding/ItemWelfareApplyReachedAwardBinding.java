/*
 * Binds item_welfare_apply_reached_award, a LinearLayout root holding a container LinearLayout and
 * two text views. Either inflate overload builds the tree and ends in bind, which resolves the
 * container, the limit text and the award text in that order and only builds the binding when all
 * three exist.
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
 * View binding for item_welfare_apply_reached_award. Every field is a required view, so bind throws instead of leaving any
 * field null.
 */
public final class ItemWelfareApplyReachedAwardBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Typed as LinearLayout, so the view under ll_container must be a LinearLayout; bind casts it
   * through the variable's type.
   */
  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final TextView tvChargeLimit;

  @NonNull
  public final TextView tvAwardContent;

  public ItemWelfareApplyReachedAwardBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llContainer, @NonNull TextView tvChargeLimit, @NonNull TextView tvAwardContent) {
    this.rootView = rootView;
    this.llContainer = llContainer;
    this.tvChargeLimit = tvChargeLimit;
    this.tvAwardContent = tvAwardContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWelfareApplyReachedAwardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWelfareApplyReachedAwardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives the inflater a source for layout params, and attachment goes through
    // addView so root is the item view. attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_welfare_apply_reached_award, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWelfareApplyReachedAwardBinding bind(@NonNull View rootView) {
    int id;
    // id is rewritten before every lookup, so after a break it names whichever of ll_container,
    // tv_charge_limit and tv_award_content was first found missing. For example, with the
    // container present but no tv_charge_limit, the message names tv_charge_limit.
    missingId: {
      id = R.id.ll_container;
      LinearLayout llContainer = rootView.findViewById(id);
      if (llContainer == null) {
        break missingId;
      }

      id = R.id.tv_charge_limit;
      TextView tvChargeLimit = rootView.findViewById(id);
      if (tvChargeLimit == null) {
        break missingId;
      }

      id = R.id.tv_award_content;
      TextView tvAwardContent = rootView.findViewById(id);
      if (tvAwardContent == null) {
        break missingId;
      }

      // The root cast throws ClassCastException for any root that is not a LinearLayout.
      return new ItemWelfareApplyReachedAwardBinding((LinearLayout) rootView, llContainer, tvChargeLimit, tvAwardContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
