/*
 * Binding for the player's error layout, built the same way as the completion one: no children are
 * resolved, and bind wraps the root after casting it, so getRoot returns that same view.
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
 * View binding for yiyuan_player_layout_error_view. The layout is a plain frame the player fills; bind takes its root.
 */
public final class YiyuanPlayerLayoutErrorViewBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  public YiyuanPlayerLayoutErrorViewBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static YiyuanPlayerLayoutErrorViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YiyuanPlayerLayoutErrorViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent here but false for attaching gives the root the parent's layout params; the
    // optional addView then attaches it.
    View root = inflater.inflate(R.layout.yiyuan_player_layout_error_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YiyuanPlayerLayoutErrorViewBinding bind(@NonNull View rootView) {
    // The cast requires the layout's top view to be a FrameLayout.
    return new YiyuanPlayerLayoutErrorViewBinding((FrameLayout) rootView);
  }
}
