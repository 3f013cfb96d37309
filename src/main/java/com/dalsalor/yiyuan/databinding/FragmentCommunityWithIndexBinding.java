/*
 * Binds the community-with-index layout: a LinearLayout root that must contain two RecyclerViews,
 * rv_community_group and rv_community_index. inflate creates the view tree unattached and passes
 * it to bind. bind looks up each id in that order and throws a NullPointerException naming the
 * first one that is absent.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.norteria.yiyuan.R;

/** Holds the views of the fragment_community_with_index layout that the code reads. */
public final class FragmentCommunityWithIndexBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvCommunityGroup;

  @NonNull
  public final RecyclerView rvCommunityIndex;

  private FragmentCommunityWithIndexBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rvCommunityGroup, @NonNull RecyclerView rvCommunityIndex) {
    this.rootView = rootView;
    this.rvCommunityGroup = rvCommunityGroup;
    this.rvCommunityIndex = rvCommunityIndex;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCommunityWithIndexBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCommunityWithIndexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true and a null parent, this fails at addView, since the inflater here
    // only receives the parent and does not attach to it.
    View root = inflater.inflate(R.layout.fragment_community_with_index, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCommunityWithIndexBinding bind(@NonNull View rootView) {
    int id;
    // A break out of this block skips the constructor, and id then names the view that was not
    // found; for example, it holds R.id.rv_community_index when only the group list exists.
    missingId: {
      id = R.id.rv_community_group;
      RecyclerView rvCommunityGroup = rootView.findViewById(id);
      if (rvCommunityGroup == null) {
        break missingId;
      }

      id = R.id.rv_community_index;
      RecyclerView rvCommunityIndex = rootView.findViewById(id);
      if (rvCommunityIndex == null) {
        break missingId;
      }

      return new FragmentCommunityWithIndexBinding((LinearLayout) rootView, rvCommunityGroup, rvCommunityIndex);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
