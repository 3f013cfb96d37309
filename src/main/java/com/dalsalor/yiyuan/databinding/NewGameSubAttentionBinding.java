/*
 * Wraps the FrameLayout root of new_game_sub_attention without looking up any child view.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * View binding for new_game_sub_attention: the root only.
 */
public final class NewGameSubAttentionBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  public NewGameSubAttentionBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewGameSubAttentionBinding bind(@NonNull View rootView) {
    // Only casts the root, so a root that is not a FrameLayout throws ClassCastException.
    return new NewGameSubAttentionBinding((FrameLayout) rootView);
  }
}
