/*
 * Wraps an item_recent_test row: a FrameLayout root with one included layout, found by the id
 * layout_opentest. bind looks that view up and hands it to ItemOpentestLayoutBinding.bind, so
 * callers reach the row's inner views through the nested layoutOpentest binding.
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

/**
 * View binding for item_recent_test: one game row, whose views sit in the included
 * item_opentest_layout.
 */
public final class ItemRecentTestBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ItemOpentestLayoutBinding layoutOpentest;

  public ItemRecentTestBinding(@NonNull FrameLayout rootView, @NonNull ItemOpentestLayoutBinding layoutOpentest) {
    this.rootView = rootView;
    this.layoutOpentest = layoutOpentest;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecentTestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecentTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_recent_test, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecentTestBinding bind(@NonNull View rootView) {
    // The include's id is the only lookup made at this level; any checks on the views inside the
    // include happen in ItemOpentestLayoutBinding.bind.
    int id = R.id.layout_opentest;
    View layoutOpentest = rootView.findViewById(id);
    if (layoutOpentest == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The nested binding is built after the null check, so it always receives a non-null view; the
    // root must be a FrameLayout for the cast to succeed.
    return new ItemRecentTestBinding((FrameLayout) rootView, ItemOpentestLayoutBinding.bind(layoutOpentest));
  }
}
