/*
 * Binds the fragment_my_reserve_games layout to typed fields. inflate builds the view tree without
 * attaching it, adds it to the parent only when asked, and then hands the root to bind. bind finds
 * the recycler view and the swipe layout by ID and wraps them together with the root; any missing
 * ID ends in a NullPointerException that names that resource.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.norteria.yiyuan.R;

/**
 * The root itself is not looked up by ID; bind casts the view it is given.
 */
public final class FragmentMyReserveGamesBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView loadRecyclerView;

  @NonNull
  public final SwipeRefreshLayout swipeContent;

  public FragmentMyReserveGamesBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView loadRecyclerView, @NonNull SwipeRefreshLayout swipeContent) {
    this.rootView = rootView;
    this.loadRecyclerView = loadRecyclerView;
    this.swipeContent = swipeContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyReserveGamesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The tree is always inflated detached so that bind runs on it the same way in both cases;
    // when attachToParent is true, parent must be non-null for the addView call.
    View root = inflater.inflate(R.layout.fragment_my_reserve_games, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyReserveGamesBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id before it searches, so a break leaves id naming exactly the
    // view that was not found, and the message after the block reports that view.
    missingId: {
      id = R.id.load_recycler_view;
      RecyclerView loadRecyclerView = rootView.findViewById(id);
      if (loadRecyclerView == null) {
        break missingId;
      }

      id = R.id.swipe_content;
      SwipeRefreshLayout swipeContent = rootView.findViewById(id);
      if (swipeContent == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new FragmentMyReserveGamesBinding((ConstraintLayout) rootView, loadRecyclerView,
          swipeContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
