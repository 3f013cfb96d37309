/*
 * Binds the search result layout by looking up four required child views under a LinearLayout root
 * and keeping them in final fields. Both inflate overloads end in bind, which checks the views in
 * a fixed order and throws a NullPointerException naming the first one it cannot find; on success
 * every child field is non-null. The root view itself is cast, so a layout whose root is not a
 * LinearLayout fails with a ClassCastException.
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

/** Holds the views of the fragment_community_search_result layout that the code reads. */
public final class FragmentCommunitySearchResultBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout vgSearchResult;

  @NonNull
  public final RecyclerView rvSearchResult;

  @NonNull
  public final LinearLayout vgSearchResultEmpty;

  @NonNull
  public final TextView tvSearchResultEmptyGuide;

  private FragmentCommunitySearchResultBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout vgSearchResult, @NonNull RecyclerView rvSearchResult, @NonNull LinearLayout vgSearchResultEmpty, @NonNull TextView tvSearchResultEmptyGuide) {
    this.rootView = rootView;
    this.vgSearchResult = vgSearchResult;
    this.rvSearchResult = rvSearchResult;
    this.vgSearchResultEmpty = vgSearchResultEmpty;
    this.tvSearchResultEmptyGuide = tvSearchResultEmptyGuide;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCommunitySearchResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCommunitySearchResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that the layout's own top view is returned, and attaches by
    // hand afterwards; this requires parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_community_search_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCommunitySearchResultBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the last id tried, so a break leaves the failing id for the message below.
    // For example, if rv_search_result is absent, vg_search_result has already passed and id is
    // R.id.rv_search_result.
    missingId: {
      id = R.id.vg_search_result;
      LinearLayout vgSearchResult = rootView.findViewById(id);
      if (vgSearchResult == null) {
        break missingId;
      }

      id = R.id.rv_search_result;
      RecyclerView rvSearchResult = rootView.findViewById(id);
      if (rvSearchResult == null) {
        break missingId;
      }

      id = R.id.vg_search_result_empty;
      LinearLayout vgSearchResultEmpty = rootView.findViewById(id);
      if (vgSearchResultEmpty == null) {
        break missingId;
      }

      id = R.id.tv_search_result_empty_guide;
      TextView tvSearchResultEmptyGuide = rootView.findViewById(id);
      if (tvSearchResultEmptyGuide == null) {
        break missingId;
      }

      return new FragmentCommunitySearchResultBinding((LinearLayout) rootView, vgSearchResult, rvSearchResult, vgSearchResultEmpty, tvSearchResultEmptyGuide);
    }
    // getResourceName turns the numeric id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
