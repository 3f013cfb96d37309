/*
 * Wraps fragment_rank_list: a FrameLayout root with a LoadRecyclerView and a LoadingView held as
 * emptyView. inflate passes the new tree to bind, which looks up the recycler and then the empty
 * view, and throws naming the first id it cannot find.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import android.widget.FrameLayout;
import com.dalsalor.yiyuan.custom.LoadRecyclerView;
import com.dalsalor.yiyuan.custom.LoadingView;
import com.norteria.yiyuan.R;

/** View binding for fragment_rank_list: the views the screen reads. */
public final class FragmentRankListBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final LoadRecyclerView recyclerView;

  @NonNull
  public final LoadingView emptyView;

  /**
   * Public and unchecked: unlike bind, it accepts whatever views the caller passes.
   */
  public FragmentRankListBinding(@NonNull FrameLayout rootView, @NonNull LoadRecyclerView recyclerView, @NonNull LoadingView emptyView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.emptyView = emptyView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRankListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRankListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attachToParent true needs a non-null parent for the
    // addView below.
    View root = inflater.inflate(R.layout.fragment_rank_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRankListBinding bind(@NonNull View rootView) {
    // The initial 0 is never read, because each lookup assigns its id before it can break.
    int id = 0;
    missingId: {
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

      // The cast requires a FrameLayout root, or ClassCastException is thrown.
      return new FragmentRankListBinding((FrameLayout) rootView, recyclerView, emptyView);
    }
    // getResourceName turns the failing id into its readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
