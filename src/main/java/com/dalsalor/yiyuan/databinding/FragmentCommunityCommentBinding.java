/*
 * Gives typed access to the fragment_community_comment layout: a LinearLayout root holding one
 * LoadRecyclerView. Both inflate overloads end in bind, which finds the list by id and either
 * builds the holder or fails at once.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalsalor.yiyuan.custom.LoadRecyclerView;
import com.norteria.yiyuan.R;

public final class FragmentCommunityCommentBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LoadRecyclerView commentList;

  public FragmentCommunityCommentBinding(@NonNull LinearLayout rootView,
      @NonNull LoadRecyclerView commentList) {
    this.rootView = rootView;
    this.commentList = commentList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCommunityCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCommunityCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false and attaches by hand below; attachToParent true
    // with a null parent makes addView throw.
    View root = inflater.inflate(R.layout.fragment_community_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCommunityCommentBinding bind(@NonNull View rootView) {
    int id;
    // A missing list breaks out of this block to the shared error path; a root that is not a
    // LinearLayout throws ClassCastException instead.
    missingId: {
      id = R.id.rv_publish_community;
      LoadRecyclerView commentList = (LoadRecyclerView) rootView.findViewById(id);
      if (commentList == null) {
        break missingId;
      }

      return new FragmentCommunityCommentBinding((LinearLayout) rootView, commentList);
    }
    // The message names the id by its resource name, not its number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
