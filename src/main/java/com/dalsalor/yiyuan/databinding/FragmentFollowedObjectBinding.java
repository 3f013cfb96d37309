/*
 * Binds the fragment_followed_object layout, keeping two RecyclerViews, rv_user and rv_community,
 * and a TextView, tv_more, under a LinearLayout root. inflate creates the tree unattached and
 * calls bind. bind checks the three ids in that order and throws a NullPointerException naming the
 * first one that is absent.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.norteria.yiyuan.R;

/** Holds the views of the fragment_followed_object layout that the code reads. */
public final class FragmentFollowedObjectBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvUser;

  @NonNull
  public final RecyclerView rvCommunity;

  @NonNull
  public final TextView tvMore;

  /**
   * Private, so callers get instances only through inflate or bind, and the fields are filled only
   * after every lookup has succeeded.
   */
  private FragmentFollowedObjectBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rvUser, @NonNull RecyclerView rvCommunity, @NonNull TextView tvMore) {
    this.rootView = rootView;
    this.rvUser = rvUser;
    this.rvCommunity = rvCommunity;
    this.tvMore = tvMore;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFollowedObjectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFollowedObjectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_followed_object, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFollowedObjectBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so it is still in scope for the error message after a
    // break; with rv_user present and rv_community missing, it holds R.id.rv_community.
    int id;
    missingId: {
      id = R.id.rv_user;
      RecyclerView rvUser = rootView.findViewById(id);
      if (rvUser == null) {
        break missingId;
      }

      id = R.id.rv_community;
      RecyclerView rvCommunity = rootView.findViewById(id);
      if (rvCommunity == null) {
        break missingId;
      }

      id = R.id.tv_more;
      TextView tvMore = rootView.findViewById(id);
      if (tvMore == null) {
        break missingId;
      }

      return new FragmentFollowedObjectBinding((LinearLayout) rootView, rvUser, rvCommunity, tvMore);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
