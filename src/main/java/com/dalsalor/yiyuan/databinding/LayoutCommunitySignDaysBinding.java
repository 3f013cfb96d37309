/*
 * Wraps an inflated sign-days layout so callers reach its LinearLayout root and three TextViews
 * through final fields instead of repeated lookups. Both inflate overloads end in bind, which
 * looks up each child by id in a fixed order. It builds the binding only when all three are found;
 * otherwise it throws, naming the first id that was missing. Unlike the other view bindings here,
 * the root field is public as well as returned by getRoot.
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

/** Holds the views of the layout_community_sign_days layout that the code reads. */
public final class LayoutCommunitySignDaysBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView tvSignMonth;

  @NonNull
  public final TextView tvSignDayNum;

  @NonNull
  public final TextView tvSignDayUnit;

  private LayoutCommunitySignDaysBinding(@NonNull LinearLayout rootView, @NonNull TextView tvSignMonth, @NonNull TextView tvSignDayNum, @NonNull TextView tvSignDayUnit) {
    this.rootView = rootView;
    this.tvSignMonth = tvSignMonth;
    this.tvSignDayNum = tvSignDayNum;
    this.tvSignDayUnit = tvSignDayUnit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCommunitySignDaysBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a parent and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCommunitySignDaysBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout params from it. Attaching happens on the
    // next line when asked, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_community_sign_days, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCommunitySignDaysBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id always holds the last id tried, so after a break it names the view that was missing.
      // For example, a layout without tv_sign_day_num reports that id's resource name.
      id = R.id.tv_sign_month;
      TextView tvSignMonth = rootView.findViewById(id);
      if (tvSignMonth == null) {
        break missingId;
      }

      id = R.id.tv_sign_day_num;
      TextView tvSignDayNum = rootView.findViewById(id);
      if (tvSignDayNum == null) {
        break missingId;
      }

      id = R.id.tv_sign_day_unit;
      TextView tvSignDayUnit = rootView.findViewById(id);
      if (tvSignDayUnit == null) {
        break missingId;
      }

      // The root must itself be a LinearLayout, or this cast throws a ClassCastException.
      return new LayoutCommunitySignDaysBinding((LinearLayout) rootView, tvSignMonth, tvSignDayNum, tvSignDayUnit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
