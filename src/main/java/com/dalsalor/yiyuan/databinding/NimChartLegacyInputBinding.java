/*
 * Binds the legacy input layout: a LinearLayout root and one required image view. The view is
 * found by bind, which both inflate overloads call, and a missing view ends in an exception naming
 * its id.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.norteria.yiyuan.R;

/**
 * View binding for nim_chart_legacy_input. Every field is a required view, so bind throws instead of leaving any
 * field null.
 */
public final class NimChartLegacyInputBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ivGameRecommend;

  public NimChartLegacyInputBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivGameRecommend) {
    this.rootView = rootView;
    this.ivGameRecommend = ivGameRecommend;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NimChartLegacyInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NimChartLegacyInputBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against the parent only for layout params and attaches through addView, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.nim_chart_legacy_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NimChartLegacyInputBinding bind(@NonNull View rootView) {
    // Keeps the looked-up id, so the exception can name it if the image view is absent.
    int id;
    missingId: {
      id = R.id.legacy_input_iv_game_recommend;
      ImageView ivGameRecommend = rootView.findViewById(id);
      if (ivGameRecommend == null) {
        break missingId;
      }

      // Throws ClassCastException here if the root view is not a LinearLayout.
      return new NimChartLegacyInputBinding((LinearLayout) rootView, ivGameRecommend);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
