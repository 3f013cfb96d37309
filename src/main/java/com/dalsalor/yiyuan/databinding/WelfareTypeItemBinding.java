/*
 * View binding for welfare_type_item that wraps only a FrameLayout root, with no child looked up
 * by id. inflate creates the layout, optionally adds it to a parent and calls bind, which wraps
 * the root without any checks.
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
 * View binding for welfare_type_item. The frame is filled by the code that shows it; bind takes its root.
 */
public final class WelfareTypeItemBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  public WelfareTypeItemBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WelfareTypeItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WelfareTypeItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params; attaching is done by addView when asked, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.welfare_type_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WelfareTypeItemBinding bind(@NonNull View rootView) {
    // No children are checked, so the only way this can fail is a ClassCastException when the root
    // is not a FrameLayout.
    return new WelfareTypeItemBinding((FrameLayout) rootView);
  }
}
