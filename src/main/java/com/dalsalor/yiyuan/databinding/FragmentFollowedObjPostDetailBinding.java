/*
 * Binds the followed-object post detail layout under a FrameLayout root. It keeps a LinearLayout
 * container, two SwipeRefreshLayouts, a RecyclerView and a FrameLayout found by
 * fl_empty_container. The view tree is inflated unattached and passed to bind, which looks up the
 * five ids in order and throws a NullPointerException naming the first missing one. A root of
 * another type fails at the FrameLayout cast instead.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import com.norteria.yiyuan.R;

/** Holds the views of the fragment_followed_obj_post_detail layout that the code reads. */
public final class FragmentFollowedObjPostDetailBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final LinearLayout vgObjContainer;

  @NonNull
  public final SwipeRefreshLayout srlContent;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final SwipeRefreshLayout srlEmpty;

  @NonNull
  public final FrameLayout flEmptyContainer;

  /**
   * Private, so instances come only from bind, which passes every child argument only after
   * finding it.
   */
  private FragmentFollowedObjPostDetailBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout vgObjContainer, @NonNull SwipeRefreshLayout srlContent, @NonNull RecyclerView rv, @NonNull SwipeRefreshLayout srlEmpty, @NonNull FrameLayout flEmptyContainer) {
    this.rootView = rootView;
    this.vgObjContainer = vgObjContainer;
    this.srlContent = srlContent;
    this.rv = rv;
    this.srlEmpty = srlEmpty;
    this.flEmptyContainer = flEmptyContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFollowedObjPostDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFollowedObjPostDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching by hand after an unattached inflate keeps root equal to the layout's top view,
    // which bind needs for its cast.
    View root = inflater.inflate(R.layout.fragment_followed_obj_post_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFollowedObjPostDetailBinding bind(@NonNull View rootView) {
    int id;
    // Each check breaks out with id still set to the view just tried; for example, it holds
    // R.id.srl_empty when the first three views were found.
    missingId: {
      id = R.id.vg_obj_container;
      LinearLayout vgObjContainer = rootView.findViewById(id);
      if (vgObjContainer == null) {
        break missingId;
      }

      id = R.id.srl_content;
      SwipeRefreshLayout srlContent = rootView.findViewById(id);
      if (srlContent == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = rootView.findViewById(id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.srl_empty;
      SwipeRefreshLayout srlEmpty = rootView.findViewById(id);
      if (srlEmpty == null) {
        break missingId;
      }

      id = R.id.fl_empty_container;
      FrameLayout flEmptyContainer = rootView.findViewById(id);
      if (flEmptyContainer == null) {
        break missingId;
      }

      return new FragmentFollowedObjPostDetailBinding((FrameLayout) rootView, vgObjContainer, srlContent, rv, srlEmpty, flEmptyContainer);
    }
    // The thrown message is the fixed prefix followed by the full resource name of the view that
    // was not found, for example the name of fl_empty_container.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
