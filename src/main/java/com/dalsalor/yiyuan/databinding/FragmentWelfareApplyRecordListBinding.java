/*
 * Holds typed references to the fragment_welfare_apply_record_list layout: a loading container, an
 * order list and a loading view inside a PagingRefreshLayout root. inflate builds the tree
 * detached, attaches it by hand when asked, and hands it to bind. bind checks the three children
 * in order and throws with the name of the first one that is absent. The root is stored twice, as
 * rootView and refreshLayout, because the refresh layout is itself the root.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalsalor.yiyuan.custom.LoadingView;
import com.dalsalor.yiyuan.custom.refresh.PagingRefreshLayout;
import com.norteria.yiyuan.R;

public final class FragmentWelfareApplyRecordListBinding implements ViewBinding {
  @NonNull
  public final PagingRefreshLayout rootView;

  @NonNull
  public final NestedScrollView loadingContainer;

  @NonNull
  public final RecyclerView orderRv;

  /**
   * Same object as rootView, taken from the cast root and not from a lookup.
   */
  @NonNull
  public final PagingRefreshLayout refreshLayout;

  @NonNull
  public final LoadingView viewLoading;

  public FragmentWelfareApplyRecordListBinding(@NonNull PagingRefreshLayout rootView,
      @NonNull NestedScrollView loadingContainer, @NonNull RecyclerView orderRv,
      @NonNull PagingRefreshLayout refreshLayout, @NonNull LoadingView viewLoading) {
    this.rootView = rootView;
    this.loadingContainer = loadingContainer;
    this.orderRv = orderRv;
    this.refreshLayout = refreshLayout;
    this.viewLoading = viewLoading;
  }

  @Override
  @NonNull
  public PagingRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWelfareApplyRecordListBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the tree comes back unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWelfareApplyRecordListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the inflated root itself. A true attachToParent needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.fragment_welfare_apply_record_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWelfareApplyRecordListBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.loading_container;
      NestedScrollView loadingContainer = ViewBindings.findChildViewById(rootView, id);
      if (loadingContainer == null) {
        break missingId;
      }

      id = R.id.order_rv;
      RecyclerView orderRv = ViewBindings.findChildViewById(rootView, id);
      if (orderRv == null) {
        break missingId;
      }

      // Cast without a type check: a root of another type throws ClassCastException after the
      // first two lookups have passed.
      PagingRefreshLayout refreshLayout = (PagingRefreshLayout) rootView;

      id = R.id.view_loading;
      LoadingView viewLoading = ViewBindings.findChildViewById(rootView, id);
      if (viewLoading == null) {
        break missingId;
      }

      return new FragmentWelfareApplyRecordListBinding((PagingRefreshLayout) rootView,
          loadingContainer, orderRv, refreshLayout, viewLoading);
    }
    // Reached only through a break. For example, a layout with the first two children but without
    // view_loading fails here with view_loading's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
