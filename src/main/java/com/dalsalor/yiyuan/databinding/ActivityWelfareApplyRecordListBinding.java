/*
 * Holds typed references to the welfare apply record list screen from
 * activity_welfare_apply_record_list: title bar, tab strip, loading view and a ViewPager2 for the
 * pages. bind resolves the four children in order, mixing ids from this app's R class with one
 * from another module's R class, and throws naming the first that is missing. A returned binding
 * therefore has all fields non-null, and its root is a ConstraintLayout.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.dalsalor.yiyuan.custom.LoadingView;
import com.dalsalor.yiyuan.custom.TitleLayout;
import com.google.android.material.tabs.TabLayout;
import com.norteria.yiyuan.R;

public final class ActivityWelfareApplyRecordListBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TitleLayout layoutTitle;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final LoadingView viewLoading;

  @NonNull
  public final ViewPager2 viewPager;

  public ActivityWelfareApplyRecordListBinding(@NonNull ConstraintLayout rootView,
      @NonNull TitleLayout layoutTitle, @NonNull TabLayout tabLayout,
      @NonNull LoadingView viewLoading, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.layoutTitle = layoutTitle;
    this.tabLayout = tabLayout;
    this.viewLoading = viewLoading;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWelfareApplyRecordListBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root stays detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWelfareApplyRecordListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the layout root, which bind needs; attaching happens
    // next if requested.
    View root = inflater.inflate(R.layout.activity_welfare_apply_record_list, parent, false);
    // The parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWelfareApplyRecordListBinding bind(@NonNull View rootView) {
    int id;
    // Lookups stop at the first missing view, and id keeps that view's id for the message below.
    missingId: {
      id = R.id.layout_title;
      TitleLayout layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.view_loading;
      LoadingView viewLoading = ViewBindings.findChildViewById(rootView, id);
      if (viewLoading == null) {
        break missingId;
      }

      // The pager id comes from the game SDK's resources
      id = com.game.sdk.R.id.view_pager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      return new ActivityWelfareApplyRecordListBinding((ConstraintLayout) rootView, layoutTitle,
          tabLayout, viewLoading, viewPager);
    }
    // Reached only via a break; the resource name of the failed id goes into the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
