/*
 * Wraps the pop_voucher_range layout, whose only mapped view is its LinearLayout root. Both
 * inflate overloads go through bind, which looks nothing up and just casts the root.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.norteria.yiyuan.R;

/**
 * View binding for pop_voucher_range.
 */
public final class PopVoucherRangeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Private, so instances come only from inflate or bind.
   */
  private PopVoucherRangeBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopVoucherRangeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopVoucherRangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false here so that root is the inflated view; addView below attaches it and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.pop_voucher_range, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopVoucherRangeBinding bind(@NonNull View rootView) {
    return new PopVoucherRangeBinding((LinearLayout) rootView);
  }
}
