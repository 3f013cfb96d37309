/*
 * Finds six views of fragment_community_circle (an app bar, a pull-to-refresh wrapper, a
 * LoadingView, a follow list, a look-more row and a second list) and holds them with the root
 * LinearLayout, along with a stored login flag. Outside this class, bind is the only way to get an
 * instance; it looks up each view in a fixed order and throws for the first one missing. The login
 * flag is kept apart from the views: setIsLogin only stores it and getIsLogin returns it.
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
import com.dalsalor.yiyuan.custom.LoadingView;
import com.google.android.material.appbar.AppBarLayout;
import com.norteria.yiyuan.R;

/** Holds the views of the fragment_community_circle layout that the code reads. */
public final class FragmentCommunityCircleBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final SwipeRefreshLayout refresh;

  @NonNull
  public final LoadingView stateView;

  @NonNull
  public final RecyclerView rvFollow;

  @NonNull
  public final LinearLayout llLookMore;

  @NonNull
  public final RecyclerView rvRec;

  /**
   * This constructor is private, so callers outside this class get instances only after bind has
   * found every view.
   */
  private FragmentCommunityCircleBinding(@NonNull LinearLayout rootView, @NonNull AppBarLayout appBar, @NonNull SwipeRefreshLayout refresh, @NonNull LoadingView stateView, @NonNull RecyclerView rvFollow, @NonNull LinearLayout llLookMore, @NonNull RecyclerView rvRec) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.refresh = refresh;
    this.stateView = stateView;
    this.rvFollow = rvFollow;
    this.llLookMore = llLookMore;
    this.rvRec = rvRec;
  }

  /**
   * The flag is null until setIsLogin runs, and callers can tell that apart from false; no view in
   * this class is updated from it.
   */
  @Nullable
  private java.lang.Boolean mIsLogin;

  public void setIsLogin(@Nullable java.lang.Boolean isLogin) {
    this.mIsLogin = isLogin;
  }

  @Nullable
  public java.lang.Boolean getIsLogin() {
    return mIsLogin;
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
  public static FragmentCommunityCircleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCommunityCircleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the layout root as the value returned to bind; when attachToParent is
    // true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.fragment_community_circle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCommunityCircleBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so on a break it names the first missing view. For example,
    // without state_view the message names it, and rv_follow, ll_look_more and rv_rec are never
    // searched.
    int id;
    missingId: {
      id = R.id.app_bar;
      AppBarLayout appBar = rootView.findViewById(id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.refresh;
      SwipeRefreshLayout refresh = rootView.findViewById(id);
      if (refresh == null) {
        break missingId;
      }

      id = R.id.state_view;
      LoadingView stateView = rootView.findViewById(id);
      if (stateView == null) {
        break missingId;
      }

      id = R.id.rv_follow;
      RecyclerView rvFollow = rootView.findViewById(id);
      if (rvFollow == null) {
        break missingId;
      }

      id = R.id.ll_look_more;
      LinearLayout llLookMore = rootView.findViewById(id);
      if (llLookMore == null) {
        break missingId;
      }

      id = R.id.rv_rec;
      RecyclerView rvRec = rootView.findViewById(id);
      if (rvRec == null) {
        break missingId;
      }

      return new FragmentCommunityCircleBinding((LinearLayout) rootView, appBar, refresh, stateView, rvFollow, llLookMore, rvRec);
    }
    // getResourceName gives the full package:type/entry name of the missing id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
