/*
 * Holds a FrameLayout root and its RecyclerView, built either from an existing view or by
 * inflating the layout. inflate attaches the view by hand after inflating. bind throws a
 * NullPointerException naming the missing id when the list is absent.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.game.sdk.R;

/**
 * View binding for pop_recent_open_server_date. The RecyclerView id is read from com.game.sdk.R,
 * while the layout comes from com.norteria.yiyuan.R.
 */
public final class PopRecentOpenServerDateBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  public PopRecentOpenServerDateBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopRecentOpenServerDateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopRecentOpenServerDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false still lets a non-null parent supply layout parameters.
    // The view is then added only when attachToParent is true, which needs a non-null parent or
    // addView throws.
    View root = inflater.inflate(com.norteria.yiyuan.R.layout.pop_recent_open_server_date, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopRecentOpenServerDateBinding bind(@NonNull View rootView) {
    RecyclerView recyclerView = (RecyclerView) rootView.findViewById(R.id.rv);
    if (recyclerView == null) {
      String missingId = rootView.getResources().getResourceName(R.id.rv);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The root must be a FrameLayout, or this cast throws a ClassCastException.
    return new PopRecentOpenServerDateBinding((FrameLayout) rootView, recyclerView);
  }
}
