/*
 * Wraps fragment_rank, whose ConstraintLayout root holds an anchor view, a tab container with its
 * TabLayout, a top space, a loading layout and a CatchViewPage pager. bind checks the six views in
 * a fixed order and stops at the first missing one, so it builds a binding only when all six
 * exist. The constructor is public and does no checks, so an instance built directly carries
 * whatever views it is given.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import androidx.constraintlayout.widget.ConstraintLayout;
import com.dalsalor.yiyuan.custom.CatchViewPage;
import com.dalsalor.yiyuan.custom.InterceptParentLayout;
import com.dalsalor.yiyuan.custom.tabs.TabLayout;
import com.norteria.yiyuan.R;

/** View binding for fragment_rank: the views the screen reads. */
public final class FragmentRankBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * anchorView, topSpace and loadingLayout are typed as plain View, so callers get only View
   * methods without a cast.
   */
  @NonNull
  public final View anchorView;

  @NonNull
  public final InterceptParentLayout tabContainer;

  @NonNull
  public final View topSpace;

  @NonNull
  public final View loadingLayout;

  @NonNull
  public final CatchViewPage viewPager;

  @NonNull
  public final TabLayout tabLayout;

  public FragmentRankBinding(@NonNull ConstraintLayout rootView, @NonNull View anchorView, @NonNull InterceptParentLayout tabContainer, @NonNull View topSpace, @NonNull View loadingLayout, @NonNull CatchViewPage viewPager, @NonNull TabLayout tabLayout) {
    this.rootView = rootView;
    this.anchorView = anchorView;
    this.tabContainer = tabContainer;
    this.topSpace = topSpace;
    this.loadingLayout = loadingLayout;
    this.viewPager = viewPager;
    this.tabLayout = tabLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRankBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach: the caller must add getRoot() to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attachToParent true needs a non-null parent for the
    // addView below.
    View root = inflater.inflate(R.layout.fragment_rank, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRankBinding bind(@NonNull View rootView) {
    // The initial 0 is never read: each lookup assigns its id before any break.
    int id = 0;
    missingId: {
      // Lookups run in field order. If several views are missing, only the first in this order is
      // reported, e.g. anchor_view ahead of tab_container.
      id = R.id.anchor_view;
      View anchorView = rootView.findViewById(id);
      if (anchorView == null) {
        break missingId;
      }

      id = R.id.tab_container;
      InterceptParentLayout tabContainer = rootView.findViewById(id);
      if (tabContainer == null) {
        break missingId;
      }

      id = R.id.top_space;
      View topSpace = rootView.findViewById(id);
      if (topSpace == null) {
        break missingId;
      }

      id = R.id.loading_layout;
      View loadingLayout = rootView.findViewById(id);
      if (loadingLayout == null) {
        break missingId;
      }

      id = R.id.view_pager;
      CatchViewPage viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      // The tab layout is searched from the root, not from tabContainer, so it is found wherever
      // it sits under the root.
      TabLayout tabLayout = rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root, or ClassCastException is thrown.
      return new FragmentRankBinding((ConstraintLayout) rootView, anchorView, tabContainer, topSpace, loadingLayout, viewPager, tabLayout);
    }
    // Converts the id that failed into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
