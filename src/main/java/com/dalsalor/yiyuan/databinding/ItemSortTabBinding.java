/*
 * View binding for item_sort_tab: a FrameLayout root with a ConstraintLayout container, a tag-name
 * TextView and a selected-indicator view. The inflate overloads create the layout detached, attach
 * it if asked and pass the root to bind. bind looks up container, tag_name and selected_indicator
 * in that order and stops at the first one missing.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.norteria.yiyuan.R;

/**
 * View binding for item_sort_tab. Every field is a required view, so bind throws instead of leaving any
 * field null.
 */
public final class ItemSortTabBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TextView tagName;

  @NonNull
  public final View selectedIndicator;

  /**
   * Does no lookups or null checks of its own; bind is the path that verifies all three views
   * exist.
   */
  public ItemSortTabBinding(@NonNull FrameLayout rootView, @NonNull ConstraintLayout container, @NonNull TextView tagName, @NonNull View selectedIndicator) {
    this.rootView = rootView;
    this.container = container;
    this.tagName = tagName;
    this.selectedIndicator = selectedIndicator;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSortTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSortTabBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the layout root rather than parent; a non-null
    // parent still supplies layout params.
    View root = inflater.inflate(R.layout.item_sort_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSortTabBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.container;
      ConstraintLayout container = rootView.findViewById(id);
      if (container == null) {
        break missingId;
      }

      id = R.id.tag_name;
      TextView tagName = rootView.findViewById(id);
      if (tagName == null) {
        break missingId;
      }

      id = R.id.selected_indicator;
      // Typed as a plain View, so a view of any class with this id is accepted.
      View selectedIndicator = rootView.findViewById(id);
      if (selectedIndicator == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or this cast throws ClassCastException.
      return new ItemSortTabBinding((FrameLayout) rootView, container, tagName, selectedIndicator);
    }
    // Names whichever id was being looked up when the block was left, for example tag_name when
    // container was found but the text view was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
