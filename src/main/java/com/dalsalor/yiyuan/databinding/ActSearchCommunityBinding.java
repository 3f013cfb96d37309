/*
 * Holds the views of the community search screen and builds them from the act_search_community
 * layout. inflate creates the layout detached and passes its root to bind. bind looks up each
 * required view by ID and fails with the resource name of the first one that is absent.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

import com.norteria.yiyuan.R;

public final class ActSearchCommunityBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final ImageView btnClearSearch;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final FragmentContainerView vgCommunitySearchResult;

  @NonNull
  public final FragmentContainerView vgCommunityWithIndex;

  @NonNull
  public final LinearLayout vgSearchEdit;

  @NonNull
  public final LinearLayout vgSearchHint;

  public ActSearchCommunityBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnBack,
      @NonNull ImageView btnClearSearch, @NonNull EditText etSearch,
      @NonNull FragmentContainerView vgCommunitySearchResult,
      @NonNull FragmentContainerView vgCommunityWithIndex, @NonNull LinearLayout vgSearchEdit,
      @NonNull LinearLayout vgSearchHint) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnClearSearch = btnClearSearch;
    this.etSearch = etSearch;
    this.vgCommunitySearchResult = vgCommunitySearchResult;
    this.vgCommunityWithIndex = vgCommunityWithIndex;
    this.vgSearchEdit = vgSearchEdit;
    this.vgSearchHint = vgSearchHint;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActSearchCommunityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached, so the returned root is the layout's own LinearLayout. When
    // attachToParent is true, parent must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.act_search_community, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActSearchCommunityBinding bind(@NonNull View rootView) {
    // id keeps the last ID looked up, so after a break it names the view that was not found.
    int id;
    // Lookups run in a fixed order and any null breaks out of the labelled block; the method
    // returns only when all seven views exist.
    missingId: {
      id = R.id.btn_back;
      ImageView btnBack = rootView.findViewById(id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_clear_search;
      ImageView btnClearSearch = rootView.findViewById(id);
      if (btnClearSearch == null) {
        break missingId;
      }

      id = R.id.et_search;
      EditText etSearch = rootView.findViewById(id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.vg_community_search_result;
      FragmentContainerView vgCommunitySearchResult = rootView.findViewById(id);
      if (vgCommunitySearchResult == null) {
        break missingId;
      }

      id = R.id.vg_community_with_index;
      FragmentContainerView vgCommunityWithIndex = rootView.findViewById(id);
      if (vgCommunityWithIndex == null) {
        break missingId;
      }

      id = R.id.vg_search_edit;
      LinearLayout vgSearchEdit = rootView.findViewById(id);
      if (vgSearchEdit == null) {
        break missingId;
      }

      id = R.id.vg_search_hint;
      LinearLayout vgSearchHint = rootView.findViewById(id);
      if (vgSearchHint == null) {
        break missingId;
      }

      // The root itself must be a LinearLayout, or this cast throws ClassCastException.
      return new ActSearchCommunityBinding((LinearLayout) rootView, btnBack, btnClearSearch,
          etSearch, vgCommunitySearchResult, vgCommunityWithIndex, vgSearchEdit, vgSearchHint);
    }
    // getResourceName turns the numeric ID into its resource name for the message, so a missing
    // search field is reported by the et_search name rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
