/*
 * Holds typed references to the views of the fragment_home layout, so callers look each view up
 * once. inflate builds the view tree without attaching it, adds it to the parent when asked, and
 * hands it to bind. bind looks up each required child by id in a fixed order, then either returns
 * a filled binding or throws with the name of the first absent id. The root must be a
 * PreviewRefreshLayout, and it fills both rootView and refreshLayout. The second_floor child is
 * wrapped in its own nested binding instead of being stored as a bare view.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.dalsalor.common.view.download.HomeDownTipView;
import com.dalsalor.yiyuan.main.home.view.GradientTabLayoutContainer;
import com.dalsalor.yiyuan.main.home.view.second_floor.PreviewRefreshLayout;
import com.google.android.material.tabs.TabLayout;
import com.norteria.yiyuan.R;

public final class FragmentHomeBinding implements ViewBinding {
  @NonNull
  public final PreviewRefreshLayout rootView;

  @NonNull
  public final View bgTopColor;

  @NonNull
  public final ConstraintLayout clTop;

  @NonNull
  public final ImageView customBgTopColor;

  @NonNull
  public final HomeDownTipView ivDownload;

  @NonNull
  public final ImageView ivSearch;

  /**
   * Same object as rootView: bind casts the root view for both, so this layout has no separate
   * refresh child.
   */
  @NonNull
  public final PreviewRefreshLayout refreshLayout;

  /**
   * Nested binding built from the second_floor child, so that child's views are reached through
   * this object instead of through this class.
   */
  @NonNull
  public final LayoutSecondFloorBinding secondFloor;

  @NonNull
  public final GradientTabLayoutContainer tabGroup;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager2 viewPager;

  public FragmentHomeBinding(@NonNull PreviewRefreshLayout rootView, @NonNull View bgTopColor,
      @NonNull ConstraintLayout clTop, @NonNull ImageView customBgTopColor,
      @NonNull HomeDownTipView ivDownload, @NonNull ImageView ivSearch,
      @NonNull PreviewRefreshLayout refreshLayout, @NonNull LayoutSecondFloorBinding secondFloor,
      @NonNull GradientTabLayoutContainer tabGroup, @NonNull TabLayout tabLayout,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.bgTopColor = bgTopColor;
    this.clTop = clTop;
    this.customBgTopColor = customBgTopColor;
    this.ivDownload = ivDownload;
    this.ivSearch = ivSearch;
    this.refreshLayout = refreshLayout;
    this.secondFloor = secondFloor;
    this.tabGroup = tabGroup;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public PreviewRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a detached tree with no parent, so no parent's layout params are applied to the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the inflated root itself is returned, and attaching is
    // done by hand below. A true attachToParent needs a non-null parent, or the addView call fails
    // on null.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which is reported below.
    int id;
    // Labeled block: each failed lookup breaks out with id still holding that child's id, which
    // skips the constructor call.
    missingId: {
      id = R.id.bg_top_color;
      View bgTopColor = ViewBindings.findChildViewById(rootView, id);
      if (bgTopColor == null) {
        break missingId;
      }

      id = R.id.cl_top;
      ConstraintLayout clTop = ViewBindings.findChildViewById(rootView, id);
      if (clTop == null) {
        break missingId;
      }

      id = R.id.custom_bg_top_color;
      ImageView customBgTopColor = ViewBindings.findChildViewById(rootView, id);
      if (customBgTopColor == null) {
        break missingId;
      }

      id = R.id.iv_download;
      HomeDownTipView ivDownload = ViewBindings.findChildViewById(rootView, id);
      if (ivDownload == null) {
        break missingId;
      }

      id = R.id.iv_search;
      ImageView ivSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivSearch == null) {
        break missingId;
      }

      // No lookup here: a root that is not a PreviewRefreshLayout throws ClassCastException
      // instead of the missing-view error, even after the earlier lookups passed.
      PreviewRefreshLayout refreshLayout = (PreviewRefreshLayout) rootView;

      id = R.id.second_floor;
      View secondFloor = ViewBindings.findChildViewById(rootView, id);
      if (secondFloor == null) {
        break missingId;
      }
      // Runs only after the null check, so a missing second_floor is reported under its own id
      // like any other child.
      LayoutSecondFloorBinding binding_secondFloor = LayoutSecondFloorBinding.bind(secondFloor);

      id = R.id.tab_group;
      GradientTabLayoutContainer tabGroup = ViewBindings.findChildViewById(rootView, id);
      if (tabGroup == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      // This id constant comes from another package's R class, so the pager in this layout must
      // carry that id.
      id = com.game.sdk.R.id.view_pager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      return new FragmentHomeBinding((PreviewRefreshLayout) rootView, bgTopColor, clTop,
          customBgTopColor, ivDownload, ivSearch, refreshLayout, binding_secondFloor, tabGroup,
          tabLayout, viewPager);
    }
    // Turns the numeric id into its resource name for the message. For example, a layout lacking
    // tab_group fails here with the name of tab_group.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
