/*
 * View binding for item_game_server that finds a click area and a RecyclerView under a
 * LinearLayout root, and keeps an untyped item alongside them. inflate always inflates unattached
 * and then adds the root itself when asked. bind checks each required view in turn and fails with
 * the resource name of the first one absent. setItem only records the value and changes no view;
 * getItem returns it as stored.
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

/** Holds the views of the item_game_server layout that the code reads. */
public final class ItemGameServerBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout clickArea;

  @NonNull
  public final RecyclerView recyclerView;

  private ItemGameServerBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout clickArea, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.clickArea = clickArea;
    this.recyclerView = recyclerView;
  }

  /**
   * Untyped, so readers must cast it; within this class only getItem returns it.
   */
  @Nullable
  private java.lang.Object mItem;

  public void setItem(@Nullable java.lang.Object item) {
    this.mItem = item;
  }

  @Nullable
  public java.lang.Object getItem() {
    return mItem;
  }

  /** The variables are stored as set; nothing is pending. */
  public void executePendingBindings() {
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGameServerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGameServerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false lets it supply layout parameters without attaching the view;
    // attachToParent true then needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.item_game_server, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGameServerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.click_area;
      LinearLayout clickArea = rootView.findViewById(id);
      if (clickArea == null) {
        // id still holds this view's resource id, so the message below names the view that was
        // missing.
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      return new ItemGameServerBinding((LinearLayout) rootView, clickArea, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
