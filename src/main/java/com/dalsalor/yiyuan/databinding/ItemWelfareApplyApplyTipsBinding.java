/*
 * Binds item_welfare_apply_apply_tips, a LinearLayout root holding one text view, tvTips.
 * Inflating goes through bind, which resolves that single child by id, and bind can also be used
 * on its own for a tree inflated elsewhere.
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
 * View binding for item_welfare_apply_apply_tips. Every field is a required view, so bind throws instead of leaving any
 * field null.
 */
public final class ItemWelfareApplyApplyTipsBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView tvTips;

  public ItemWelfareApplyApplyTipsBinding(@NonNull LinearLayout rootView, @NonNull TextView tvTips) {
    this.rootView = rootView;
    this.tvTips = tvTips;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWelfareApplyApplyTipsBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the layout params written on the root element are dropped, so the caller's
    // container decides the root's size.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWelfareApplyApplyTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attach false yields the item root with params matched to
    // parent. The optional addView then attaches it, and it throws if attachToParent is true while
    // parent is null.
    View root = inflater.inflate(R.layout.item_welfare_apply_apply_tips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWelfareApplyApplyTipsBinding bind(@NonNull View rootView) {
    int id;
    // With only one lookup, a break can only mean tv_tips was not found under the root, and
    // getResourceName turns that id into the readable name used in the exception text.
    missingId: {
      id = R.id.tv_tips;
      TextView tvTips = rootView.findViewById(id);
      if (tvTips == null) {
        break missingId;
      }

      return new ItemWelfareApplyApplyTipsBinding((LinearLayout) rootView, tvTips);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
