/*
 * Holds typed references to the header row's views so callers avoid repeated findViewById lookups.
 * inflate builds the view tree from item_community_header_layout and hands it to bind. bind looks
 * up the five child ids in a fixed order and wraps them, with the root, in one immutable instance.
 * If any lookup returns null, bind throws a NullPointerException that names the first missing id.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dalsalor.yiyuan.custom.LoadingView;
import com.norteria.yiyuan.R;

public final class ItemCommunityHeaderLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView sortIcon;

  @NonNull
  public final LoadingView loadingView;

  @NonNull
  public final TextView sortNameView;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final View sortView;

  public ItemCommunityHeaderLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView sortIcon, @NonNull LoadingView loadingView,
      @NonNull TextView sortNameView, @NonNull TextView titleView, @NonNull View sortView) {
    this.rootView = rootView;
    this.sortIcon = sortIcon;
    this.loadingView = loadingView;
    this.sortNameView = sortNameView;
    this.titleView = titleView;
    this.sortView = sortView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCommunityHeaderLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached so that bind always receives the layout's own root. When
    // attachToParent is true the view is added afterwards, which needs a non-null parent or
    // addView throws.
    View root = inflater.inflate(R.layout.item_community_header_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCommunityHeaderLayoutBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this labelled block while id still holds the id just tried, so
    // the error below names exactly that view. Later ids are never looked up.
    missingId: {
      id = R.id.iv_sort;
      ImageView sortIcon = (ImageView) rootView.findViewById(id);
      if (sortIcon == null) {
        break missingId;
      }

      id = R.id.loading_view;
      LoadingView loadingView = (LoadingView) rootView.findViewById(id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.tv_sort_name;
      TextView sortNameView = (TextView) rootView.findViewById(id);
      if (sortNameView == null) {
        break missingId;
      }

      id = R.id.tv_title_name;
      TextView titleView = (TextView) rootView.findViewById(id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.view_sort;
      View sortView = rootView.findViewById(id);
      if (sortView == null) {
        break missingId;
      }

      // Casting the root assumes the layout's top element is a ConstraintLayout; any other root
      // type throws ClassCastException here.
      return new ItemCommunityHeaderLayoutBinding((ConstraintLayout) rootView, sortIcon,
          loadingView, sortNameView, titleView, sortView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
