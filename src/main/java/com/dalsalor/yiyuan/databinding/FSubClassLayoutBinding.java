/*
 * Holds typed references to the views of the f_sub_class_layout tree. inflate builds the tree from
 * the layout resource, adds it to a parent when asked, and hands the root to bind. bind looks up
 * six views by id in a fixed order, then either builds the holder or throws naming the first id it
 * could not find. Every field is final, so a holder stays tied to one tree for its whole life.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import com.dalsalor.yiyuan.custom.LoadRecyclerView;
import com.dalsalor.yiyuan.custom.LoadinIMG;
import com.dalsalor.yiyuan.custom.LoadingView;
import com.norteria.yiyuan.R;

/**
 * View binding for f_sub_class_layout. Every field is a required view, so bind throws instead of leaving any
 * field null.
 */
public final class FSubClassLayoutBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final TextView tabOneButton;

  @NonNull
  public final TextView tabTwoButton;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final LoadRecyclerView recyclerView;

  @NonNull
  public final LoadingView emptyView;

  @NonNull
  public final LoadinIMG loadingView;

  /**
   * Stores the views exactly as passed, with no lookup or null check; bind is the path that
   * verifies each one exists.
   */
  public FSubClassLayoutBinding(@NonNull FrameLayout rootView, @NonNull TextView tabOneButton, @NonNull TextView tabTwoButton, @NonNull SwipeRefreshLayout swipeRefresh, @NonNull LoadRecyclerView recyclerView, @NonNull LoadingView emptyView, @NonNull LoadinIMG loadingView) {
    this.rootView = rootView;
    this.tabOneButton = tabOneButton;
    this.tabTwoButton = tabTwoButton;
    this.swipeRefresh = swipeRefresh;
    this.recyclerView = recyclerView;
    this.emptyView = emptyView;
    this.loadingView = loadingView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FSubClassLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so layout_ attributes on the XML root are not resolved against any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FSubClassLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the root's layout_ attributes produce
    // LayoutParams of the parent's type, while the explicit addView below decides whether it is
    // actually attached.
    View root = inflater.inflate(R.layout.f_sub_class_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FSubClassLayoutBinding bind(@NonNull View rootView) {
    // id is assigned before each lookup so that, after a break out of missingId, it still holds
    // the id of the view that was not found.
    int id;
    missingId: {
      id = R.id.tab_one_button;
      TextView tabOneButton = rootView.findViewById(id);
      if (tabOneButton == null) {
        break missingId;
      }

      id = R.id.tab_two_button;
      TextView tabTwoButton = rootView.findViewById(id);
      if (tabTwoButton == null) {
        break missingId;
      }

      id = R.id.swipe_refresh;
      SwipeRefreshLayout swipeRefresh = rootView.findViewById(id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      LoadRecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.empty_view;
      LoadingView emptyView = rootView.findViewById(id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.loading_view;
      LoadinIMG loadingView = rootView.findViewById(id);
      if (loadingView == null) {
        break missingId;
      }

      // The cast assumes the layout root is a FrameLayout; any other root type throws
      // ClassCastException here.
      return new FSubClassLayoutBinding((FrameLayout) rootView, tabOneButton, tabTwoButton, swipeRefresh, recyclerView, emptyView, loadingView);
    }
    // Only the first missing id in lookup order is reported: if tab_two_button is absent, the
    // message ends with its full resource name in package:id/tab_two_button form, and the later
    // views are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
