/*
 * Binds the fragment_new_game_topic layout. inflate always builds the tree detached, attaches it
 * only on request, then calls bind. bind takes the root as the container, looks up the intercept
 * layout, tab layout, top-bar spacer, loading view and pager by ID in that order, and builds the
 * binding. The first missing ID stops the lookups and throws a NullPointerException naming that
 * resource.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dalsalor.yiyuan.custom.InterceptParentLayout;
import com.dalsalor.yiyuan.custom.LoadingView;
import com.dalsalor.yiyuan.custom.VPViewPager;
import com.dalsalor.yiyuan.custom.tabs.TabLayout;
import com.norteria.yiyuan.R;

public final class FragmentNewGameTopicBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Holds the same object as rootView, because bind takes it from the root instead of looking it
   * up.
   */
  @NonNull
  public final ConstraintLayout rootContainer;

  @NonNull
  public final InterceptParentLayout interceptLayout;

  @NonNull
  public final TabLayout tabLayout;

  /**
   * A plain View with no subtype, found under R.id.top_bar_height.
   */
  @NonNull
  public final View topBarHeight;

  @NonNull
  public final LoadingView viewLoading;

  @NonNull
  public final VPViewPager vp;

  public FragmentNewGameTopicBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout rootContainer, @NonNull InterceptParentLayout interceptLayout,
      @NonNull TabLayout tabLayout, @NonNull View topBarHeight, @NonNull LoadingView viewLoading,
      @NonNull VPViewPager vp) {
    this.rootView = rootView;
    this.rootContainer = rootContainer;
    this.interceptLayout = interceptLayout;
    this.tabLayout = tabLayout;
    this.topBarHeight = topBarHeight;
    this.viewLoading = viewLoading;
    this.vp = vp;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNewGameTopicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, parent must be non-null, or addView throws.
    View root = inflater.inflate(R.layout.fragment_new_game_topic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNewGameTopicBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out with id still set to the ID that failed, so the exception
    // names the right view.
    missingId: {
      // Cast before any lookup, so a root that is not a ConstraintLayout throws ClassCastException
      // rather than the missing-ID error.
      ConstraintLayout rootContainer = (ConstraintLayout) rootView;

      id = R.id.intercept_layout;
      InterceptParentLayout interceptLayout = rootView.findViewById(id);
      if (interceptLayout == null) {
        break missingId;
      }

      // This resource ID is camelCase, unlike the snake_case IDs around it.
      id = R.id.tabLayout;
      TabLayout tabLayout = rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.top_bar_height;
      View topBarHeight = rootView.findViewById(id);
      if (topBarHeight == null) {
        break missingId;
      }

      id = R.id.view_loading;
      LoadingView viewLoading = rootView.findViewById(id);
      if (viewLoading == null) {
        break missingId;
      }

      id = R.id.vp;
      VPViewPager vp = rootView.findViewById(id);
      if (vp == null) {
        break missingId;
      }

      // rootView and rootContainer are passed as the same object.
      return new FragmentNewGameTopicBinding((ConstraintLayout) rootView, rootContainer,
          interceptLayout, tabLayout, topBarHeight, viewLoading, vp);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
