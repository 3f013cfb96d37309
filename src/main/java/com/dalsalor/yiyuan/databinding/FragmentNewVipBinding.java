/*
 * Binds the fragment_new_vip layout, whose root is an ObservableScrollView. inflate always builds
 * the tree detached, attaches it only when asked, and passes the root to bind. bind looks up the
 * empty layout, top layout, refresh layout and list by ID in that order, then reuses the root as
 * the scroll view. The first ID not found stops the lookups and throws a NullPointerException
 * naming that resource.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dalsalor.common.view.ObservableScrollView;
import com.norteria.yiyuan.R;

public final class FragmentNewVipBinding implements ViewBinding {
  @NonNull
  public final ObservableScrollView rootView;

  /**
   * Found under R.id.ll_empty; the field name differs from the ID.
   */
  @NonNull
  public final LinearLayout emptyLayout;

  @NonNull
  public final LinearLayout topLayout;

  /**
   * Declared as a RelativeLayout, so the view with this ID must have that type, or its use as one
   * fails.
   */
  @NonNull
  public final RelativeLayout refreshLayout;

  @NonNull
  public final RecyclerView rvList;

  /**
   * The same object as rootView, because bind casts the root instead of looking it up.
   */
  @NonNull
  public final ObservableScrollView scrollView;

  public FragmentNewVipBinding(@NonNull ObservableScrollView rootView,
      @NonNull LinearLayout emptyLayout, @NonNull LinearLayout topLayout,
      @NonNull RelativeLayout refreshLayout, @NonNull RecyclerView rvList,
      @NonNull ObservableScrollView scrollView) {
    this.rootView = rootView;
    this.emptyLayout = emptyLayout;
    this.topLayout = topLayout;
    this.refreshLayout = refreshLayout;
    this.rvList = rvList;
    this.scrollView = scrollView;
  }

  @Override
  @NonNull
  public ObservableScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNewVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.fragment_new_vip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNewVipBinding bind(@NonNull View rootView) {
    int id;
    // id keeps the ID of the last lookup tried, so a break reports the exact view that is missing.
    missingId: {
      id = R.id.ll_empty;
      LinearLayout emptyLayout = rootView.findViewById(id);
      if (emptyLayout == null) {
        break missingId;
      }

      id = R.id.ll_top;
      LinearLayout topLayout = rootView.findViewById(id);
      if (topLayout == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      RelativeLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rv_list;
      RecyclerView rvList = rootView.findViewById(id);
      if (rvList == null) {
        break missingId;
      }

      // Cast only after all four lookups succeed, so a missing ID is reported before any
      // ClassCastException from a root of the wrong type.
      ObservableScrollView scrollView = (ObservableScrollView) rootView;

      return new FragmentNewVipBinding((ObservableScrollView) rootView, emptyLayout, topLayout,
          refreshLayout, rvList, scrollView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
