/*
 * Builds and holds the views of an item_rec_top_icon_list row: a root LinearLayout, a RecyclerView
 * and an indicator view. Both inflate overloads end in bind, which looks up each child by id, so
 * every instance carries all three views and none of them is null.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.norteria.yiyuan.R;

/** Holds the views of the item_rec_top_icon_list layout that the code reads. */
public final class ItemRecTopIconListBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvTopList;

  @NonNull
  public final View viewIndicator;

  private ItemRecTopIconListBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rvTopList, @NonNull View viewIndicator) {
    this.rootView = rootView;
    this.rvTopList = rvTopList;
    this.viewIndicator = viewIndicator;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecTopIconListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecTopIconListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and adding the view afterwards lets a non-null parent supply
    // layout params, while the call still returns the item's own root instead of the parent;
    // attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_rec_top_icon_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecTopIconListBinding bind(@NonNull View rootView) {
    int id;
    // id holds the last id looked up, so after a break it names the view that was missing; for
    // example, a found RecyclerView with no indicator leaves id at R.id.view_indicator.
    missingId: {
      id = R.id.rv_top_list;
      RecyclerView rvTopList = rootView.findViewById(id);
      if (rvTopList == null) {
        break missingId;
      }

      id = R.id.view_indicator;
      View viewIndicator = rootView.findViewById(id);
      if (viewIndicator == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root view is not a LinearLayout.
      return new ItemRecTopIconListBinding((LinearLayout) rootView, rvTopList, viewIndicator);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
