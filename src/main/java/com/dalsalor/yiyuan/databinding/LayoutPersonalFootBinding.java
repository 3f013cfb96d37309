/*
 * View binding for layout_personal_foot that holds a LinearLayout root and five children: three
 * LinearLayout containers, a ProgressBar and a TextView. inflate never lets the inflater attach
 * the view. It adds the root to the parent itself when asked, then calls bind. bind creates the
 * binding only once all five children have been found.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norteria.yiyuan.R;

/**
 * View binding for layout_personal_foot: the root and the child views its callers use, looked up by id.
 */
public final class LayoutPersonalFootBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout loadingContainer;

  @NonNull
  public final LinearLayout endContainer;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final LinearLayout emptyContainer;

  @NonNull
  public final TextView statusText;

  private LayoutPersonalFootBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout loadingContainer, @NonNull LinearLayout endContainer, @NonNull ProgressBar progressBar, @NonNull LinearLayout emptyContainer, @NonNull TextView statusText) {
    this.rootView = rootView;
    this.loadingContainer = loadingContainer;
    this.endContainer = endContainer;
    this.progressBar = progressBar;
    this.emptyContainer = emptyContainer;
    this.statusText = statusText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPersonalFootBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPersonalFootBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false gives the root the parent's layout params without
    // adding it. The add happens below, and only on request.
    View root = inflater.inflate(R.layout.layout_personal_foot, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPersonalFootBinding bind(@NonNull View rootView) {
    // Each child is looked up in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.loading_container;
      // findChildViewById searches the root's descendants but not the root itself, and returns
      // null when no descendant has the id.
      LinearLayout loadingContainer = ViewBindings.findChildViewById(rootView, id);
      if (loadingContainer == null) {
        break missingId;
      }

      id = R.id.end_container;
      LinearLayout endContainer = ViewBindings.findChildViewById(rootView, id);
      if (endContainer == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.empty_container;
      LinearLayout emptyContainer = ViewBindings.findChildViewById(rootView, id);
      if (emptyContainer == null) {
        break missingId;
      }

      id = R.id.status_text;
      TextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      // The root must be a LinearLayout, since any other type throws ClassCastException on this
      // cast.
      return new LayoutPersonalFootBinding((LinearLayout) rootView, loadingContainer, endContainer, progressBar, emptyContainer, statusText);
    }
    // For example, if only progress_bar is absent, id is R.id.progress_bar here and the message
    // names that resource. getResourceName itself throws if the resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
