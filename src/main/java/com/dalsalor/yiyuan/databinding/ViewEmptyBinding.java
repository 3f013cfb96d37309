/*
 * View binding for view_empty that wraps a LinearLayout root and two children, each looked up by
 * id. The inflate overloads inflate the layout, add it to the parent if asked, and then hand the
 * root to bind. bind finds each child or throws a NullPointerException naming the resource id that
 * was not found.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.norteria.yiyuan.R;

/**
 * View binding for view_empty: the root and the child views its callers use, looked up by id.
 */
public final class ViewEmptyBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is private, so callers reach the root only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutContent;

  @NonNull
  public final TextView tvMessage;

  /**
   * Private, so instances come only from bind, after every child has been found.
   */
  private ViewEmptyBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout layoutContent, @NonNull TextView tvMessage) {
    this.rootView = rootView;
    this.layoutContent = layoutContent;
    this.tvMessage = tvMessage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used to build the root's layout params, while attaching is left to the
    // explicit addView below.
    View root = inflater.inflate(R.layout.view_empty, parent, false);
    if (attachToParent) {
      // Only reached with attachToParent true, and then a non-null parent is needed.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewEmptyBinding bind(@NonNull View rootView) {
    // Each child is looked up in turn; the first missing one is reported by its id.
    int id;
    // The labelled block is left early with id still holding the view that was not found. Example:
    // if layout_content is found but tv_message is not, id equals R.id.tv_message when the block
    // ends.
    missingId: {
      id = R.id.layout_content;
      LinearLayout layoutContent = rootView.findViewById(id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.tv_message;
      TextView tvMessage = rootView.findViewById(id);
      if (tvMessage == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a LinearLayout.
      return new ViewEmptyBinding((LinearLayout) rootView, layoutContent, tvMessage);
    }
    // Converts the numeric id into its resource name, so the error message names the view that is
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
