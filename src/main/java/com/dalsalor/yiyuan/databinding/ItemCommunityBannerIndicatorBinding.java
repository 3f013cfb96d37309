/*
 * Wraps the root FrameLayout of one banner indicator dot and keeps a nullable selected flag beside
 * it. Callers get an instance from inflate or bind, then call setSelected as the shown banner
 * changes. getSelected returns the Boolean exactly as stored, while the view itself only ever
 * receives true or false.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.norteria.yiyuan.R;

/** Holds the views of the item_community_banner_indicator layout that the code reads. */
public final class ItemCommunityBannerIndicatorBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  private ItemCommunityBannerIndicatorBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Nullable
  private java.lang.Boolean mSelected;

  /** Lights the dot of the shown banner. */
  public void setSelected(@Nullable java.lang.Boolean selected) {
    this.mSelected = selected;
    // Boolean.TRUE.equals turns null into false, so setSelected(null) stores null but leaves the
    // dot unselected.
    rootView.setSelected(java.lang.Boolean.TRUE.equals(selected));
  }

  @Nullable
  public java.lang.Boolean getSelected() {
    return mSelected;
  }

  /** The variables are stored as set; nothing is pending. */
  public void executePendingBindings() {
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCommunityBannerIndicatorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCommunityBannerIndicatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater take layout params from parent without adding
    // the view; the add below happens only on request, so parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_community_banner_indicator, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCommunityBannerIndicatorBinding bind(@NonNull View rootView) {
    {
      return new ItemCommunityBannerIndicatorBinding((FrameLayout) rootView);
    }
  }
}
