/*
 * Holds typed references to the welfare apply screen's title bar, list and loading view from
 * activity_welfare_apply. Both inflate overloads hand the inflated root to bind, which finds each
 * child by id. bind throws, naming the first missing child, or otherwise returns a binding whose
 * fields are all non-null.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalsalor.yiyuan.custom.LoadingView;
import com.dalsalor.yiyuan.custom.TitleLayout;
import com.norteria.yiyuan.R;

public final class ActivityWelfareApplyBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TitleLayout layoutTitle;

  @NonNull
  public final RecyclerView rvWelfareApply;

  @NonNull
  public final LoadingView viewLoading;

  public ActivityWelfareApplyBinding(@NonNull ConstraintLayout rootView,
      @NonNull TitleLayout layoutTitle, @NonNull RecyclerView rvWelfareApply,
      @NonNull LoadingView viewLoading) {
    this.rootView = rootView;
    this.layoutTitle = layoutTitle;
    this.rvWelfareApply = rvWelfareApply;
    this.viewLoading = viewLoading;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWelfareApplyBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached, with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWelfareApplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here so the inflater returns the layout root; the parent only shapes
    // layout params.
    View root = inflater.inflate(R.layout.activity_welfare_apply, parent, false);
    // An attachToParent of true needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWelfareApplyBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so the exception after the block can name it, for example
    // R.id.rv_welfare_apply if the list is absent.
    int id;
    missingId: {
      id = R.id.layout_title;
      TitleLayout layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }

      id = R.id.rv_welfare_apply;
      RecyclerView rvWelfareApply = ViewBindings.findChildViewById(rootView, id);
      if (rvWelfareApply == null) {
        break missingId;
      }

      id = R.id.view_loading;
      LoadingView viewLoading = ViewBindings.findChildViewById(rootView, id);
      if (viewLoading == null) {
        break missingId;
      }

      // Reached only when all three lookups succeeded; the root cast assumes a ConstraintLayout.
      return new ActivityWelfareApplyBinding((ConstraintLayout) rootView, layoutTitle,
          rvWelfareApply, viewLoading);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
