/*
 * Wraps act_topic_history, a LinearLayout that holds a SwipeRefreshLayout and a RecyclerView.
 * inflate creates the tree without attaching it, adds it to parent on request, then calls bind,
 * which finds both views by id and builds the binding.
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

/**
 * View binding for act_topic_history. Every field is a required view, so bind throws instead of leaving any
 * field null.
 */
public final class ActTopicHistoryBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvTopicHistory;

  public ActTopicHistoryBinding(@NonNull LinearLayout rootView, @NonNull SwipeRefreshLayout refreshLayout, @NonNull RecyclerView rvTopicHistory) {
    this.rootView = rootView;
    this.refreshLayout = refreshLayout;
    this.rvTopicHistory = rvTopicHistory;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActTopicHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActTopicHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the root pick up the parent's layout params; parent
    // must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.act_topic_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActTopicHistoryBinding bind(@NonNull View rootView) {
    // Holds the id being looked up so that the exception can report which one failed.
    int id;
    missingId: {
      // refreshLayout is checked first, so when both views are missing the error names
      // refreshLayout.
      id = R.id.refreshLayout;
      SwipeRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rvTopicHistory;
      RecyclerView rvTopicHistory = rootView.findViewById(id);
      if (rvTopicHistory == null) {
        break missingId;
      }

      // The cast assumes the layout's top element is a LinearLayout.
      return new ActTopicHistoryBinding((LinearLayout) rootView, refreshLayout, rvTopicHistory);
    }
    // For example, a layout without rvTopicHistory yields a message that ends with the resource
    // name of R.id.rvTopicHistory.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
