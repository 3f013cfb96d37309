/*
 * Looks up six child views of fragment_recent_open_server under a LinearLayout root: a
 * NewGameRefreshLayout, a date row and its TextView, two RecyclerViews and an empty-state layout.
 * The inflate overloads inflate without attaching, add the root to the parent when asked and pass
 * it to bind. bind checks the views in field order and stops at the first one absent, so a
 * returned binding has no null field.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.dalsalor.yiyuan.main.home.view.NewGameRefreshLayout;
import com.norteria.yiyuan.R;

/** View binding for fragment_recent_open_server: the views the screen reads. */
public final class FragmentRecentOpenServerBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final NewGameRefreshLayout refreshLayout;

  @NonNull
  public final LinearLayout llDate;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final RecyclerView rvTag;

  @NonNull
  public final RecyclerView rvGame;

  @NonNull
  public final LinearLayout llEmpty;

  /**
   * Public, so a caller that already holds the views can build the binding without any lookup or
   * check.
   */
  public FragmentRecentOpenServerBinding(@NonNull LinearLayout rootView, @NonNull NewGameRefreshLayout refreshLayout, @NonNull LinearLayout llDate, @NonNull TextView tvDate, @NonNull RecyclerView rvTag, @NonNull RecyclerView rvGame, @NonNull LinearLayout llEmpty) {
    this.rootView = rootView;
    this.refreshLayout = refreshLayout;
    this.llDate = llDate;
    this.tvDate = tvDate;
    this.rvTag = rvTag;
    this.rvGame = rvGame;
    this.llEmpty = llEmpty;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRecentOpenServerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRecentOpenServerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When a parent is given, the inflater can still build layout params for the root even though
    // the root is not attached here.
    View root = inflater.inflate(R.layout.fragment_recent_open_server, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRecentOpenServerBinding bind(@NonNull View rootView) {
    int id = 0;
    missingId: {
      id = R.id.refresh_layout;
      NewGameRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      // llDate and tvDate are each looked up from the root, so this code does not itself require
      // tvDate to sit inside llDate.
      id = R.id.ll_date;
      LinearLayout llDate = rootView.findViewById(id);
      if (llDate == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = rootView.findViewById(id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.rv_tag;
      RecyclerView rvTag = rootView.findViewById(id);
      if (rvTag == null) {
        break missingId;
      }

      id = R.id.rv_game;
      RecyclerView rvGame = rootView.findViewById(id);
      if (rvGame == null) {
        break missingId;
      }

      id = R.id.ll_empty;
      LinearLayout llEmpty = rootView.findViewById(id);
      if (llEmpty == null) {
        break missingId;
      }

      return new FragmentRecentOpenServerBinding((LinearLayout) rootView, refreshLayout, llDate, tvDate, rvTag, rvGame, llEmpty);
    }
    // id still holds the failing lookup, for example rv_tag when refresh_layout, ll_date and
    // tv_date were found; getResourceName turns it into the full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
