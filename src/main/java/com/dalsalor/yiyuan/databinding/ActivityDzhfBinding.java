/*
 * Finds the refresh layout and the list of the activity_dzhf screen under its LinearLayout root,
 * and also holds a page object set by callers. inflate creates the views and calls bind, which
 * throws with the name of the first required id it cannot find; the page value is only stored and
 * returned by getPage.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import com.norteria.yiyuan.R;

/** Holds the views of the activity_dzhf layout that the code reads. */
public final class ActivityDzhfBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Private, so instances come only from bind or inflate.
   */
  private ActivityDzhfBinding(@NonNull LinearLayout rootView, @NonNull SwipeRefreshLayout refreshLayout, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.refreshLayout = refreshLayout;
    this.recyclerView = recyclerView;
  }

  /**
   * Null until setPage is called; setPage replaces the value without touching any view.
   */
  @Nullable
  private java.lang.Object mPage;

  public void setPage(@Nullable java.lang.Object page) {
    this.mPage = page;
  }

  @Nullable
  public java.lang.Object getPage() {
    return mPage;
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
  public static ActivityDzhfBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDzhfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_dzhf, parent, false);
    // parent must be non-null here; the inflate call above only borrowed its layout params and did
    // not attach.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDzhfBinding bind(@NonNull View rootView) {
    int id;
    // Checks run in the order refresh_layout, then recycler_view; id holds whichever one failed,
    // for the message below.
    missingId: {
      id = R.id.refresh_layout;
      SwipeRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      // Casting the root means a layout whose root is not a LinearLayout throws ClassCastException
      // here.
      return new ActivityDzhfBinding((LinearLayout) rootView, refreshLayout, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
