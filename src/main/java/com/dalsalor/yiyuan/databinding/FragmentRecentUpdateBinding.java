/*
 * Builds the binding for fragment_recent_update from a FrameLayout root holding a
 * NewGameRefreshLayout, a RecyclerView and an EmptyView. Callers either inflate, which inflates
 * without attaching, attaches by hand if asked and then binds, or call bind on a view they already
 * inflated. The three lookups run in a fixed order inside a labelled block, so one error path
 * serves all of them.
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
import com.dalsalor.common.view.EmptyView;
import com.dalsalor.yiyuan.main.home.view.NewGameRefreshLayout;
import com.norteria.yiyuan.R;

/**
 * View binding for fragment_recent_update. Every field is a required view, so bind throws instead of leaving any
 * field null.
 */
public final class FragmentRecentUpdateBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final NewGameRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final EmptyView emptyView;

  /**
   * Public and does no lookups or checks of its own, so a binding built here directly carries
   * whatever views are passed in.
   */
  public FragmentRecentUpdateBinding(@NonNull FrameLayout rootView, @NonNull NewGameRefreshLayout refreshLayout, @NonNull RecyclerView recyclerView, @NonNull EmptyView emptyView) {
    this.rootView = rootView;
    this.refreshLayout = refreshLayout;
    this.recyclerView = recyclerView;
    this.emptyView = emptyView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRecentUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRecentUpdateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but attachToRoot false gives the root matching layout params while
    // keeping it detached until the addView below.
    View root = inflater.inflate(R.layout.fragment_recent_update, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRecentUpdateBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.refresh_layout;
      NewGameRefreshLayout refreshLayout = rootView.findViewById(id);
      // A null here, or at either later check, jumps past the return to the throw, with id naming
      // the view that was missing.
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.empty_view;
      EmptyView emptyView = rootView.findViewById(id);
      if (emptyView == null) {
        break missingId;
      }

      return new FragmentRecentUpdateBinding((FrameLayout) rootView, refreshLayout, recyclerView, emptyView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
