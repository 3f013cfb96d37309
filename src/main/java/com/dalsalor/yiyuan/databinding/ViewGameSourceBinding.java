/*
 * View binding for view_game_source that wraps a FrameLayout root and one child LinearLayout,
 * star_container. The inflate overloads inflate the layout, optionally add it to a parent, and
 * pass the root to bind. bind returns the binding or throws a NullPointerException naming the
 * missing id.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.norteria.yiyuan.R;

/**
 * View binding for view_game_source: the root and the child views its callers use, looked up by id.
 */
public final class ViewGameSourceBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Found by R.id.star_container under the root; bind throws before this could be null.
   */
  @NonNull
  public final LinearLayout starContainer;

  /**
   * Private, so bind is the only way a binding is built.
   */
  private ViewGameSourceBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout starContainer) {
    this.rootView = rootView;
    this.starContainer = starContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewGameSourceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewGameSourceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; the child is added below only when asked.
    View root = inflater.inflate(R.layout.view_game_source, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewGameSourceBinding bind(@NonNull View rootView) {
    // Each child is looked up in turn; the first missing one is reported by its id.
    int id;
    // With a single child, the only way out of this block early is a missing star_container.
    missingId: {
      id = R.id.star_container;
      LinearLayout starContainer = rootView.findViewById(id);
      if (starContainer == null) {
        break missingId;
      }

      // The root is cast to FrameLayout, so it must be one.
      return new ViewGameSourceBinding((FrameLayout) rootView, starContainer);
    }
    // Reports the missing child by resource name instead of by number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
