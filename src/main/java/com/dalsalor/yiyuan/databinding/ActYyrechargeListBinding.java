/*
 * Holds the three views of act_yyrecharge_list that code reads under a LinearLayout root: a
 * SwipeRefreshLayout, a LoadRecyclerView and a LinearLayout. inflate builds the tree and passes it
 * to bind. bind looks up tsch, ech and qech in that order and throws, naming the first id it
 * cannot find.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import android.widget.LinearLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import com.dalsalor.yiyuan.custom.LoadRecyclerView;
import com.norteria.yiyuan.R;

/** View binding for act_yyrecharge_list: the views the screen reads. */
public final class ActYyrechargeListBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final SwipeRefreshLayout tsch;

  @NonNull
  public final LoadRecyclerView ech;

  @NonNull
  public final LinearLayout qech;

  public ActYyrechargeListBinding(@NonNull LinearLayout rootView,
      @NonNull SwipeRefreshLayout tsch,
      @NonNull LoadRecyclerView ech,
      @NonNull LinearLayout qech) {
    this.rootView = rootView;
    this.tsch = tsch;
    this.ech = ech;
    this.qech = qech;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActYyrechargeListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActYyrechargeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attaching off and then added by hand; if attachToParent is true and parent is
    // null, addView throws.
    View root = inflater.inflate(R.layout.act_yyrecharge_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActYyrechargeListBinding bind(@NonNull View rootView) {
    int id = 0;
    // A failing lookup breaks out with id still set to that view's id. Example: if only qech is
    // absent, tsch and ech are found, the third check breaks, and the message names qech.
    missingId: {
      id = R.id.tsch;
      SwipeRefreshLayout tsch = rootView.findViewById(id);
      if (tsch == null) {
        break missingId;
      }

      id = R.id.ech;
      LoadRecyclerView ech = rootView.findViewById(id);
      if (ech == null) {
        break missingId;
      }

      id = R.id.qech;
      LinearLayout qech = rootView.findViewById(id);
      if (qech == null) {
        break missingId;
      }

      // The root cast means the layout's outer element has to be a LinearLayout, or a
      // ClassCastException is thrown here.
      return new ActYyrechargeListBinding((LinearLayout) rootView, tsch, ech, qech);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
