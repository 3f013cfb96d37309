/*
 * View binding for view_pause that wraps a FrameLayout root and one ImageView, pause_button.
 * inflate creates the layout, optionally adds it to a parent and calls bind. bind looks up the
 * button by id and throws a NullPointerException naming the id if it is not there.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.norteria.yiyuan.R;

/**
 * Built only through bind, since the constructor is private.
 */
public final class ViewPauseBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView pauseButton;

  private ViewPauseBinding(@NonNull FrameLayout rootView, @NonNull ImageView pauseButton) {
    this.rootView = rootView;
    this.pauseButton = pauseButton;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPauseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPauseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; attaching happens below when asked.
    View root = inflater.inflate(R.layout.view_pause, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPauseBinding bind(@NonNull View rootView) {
    // There is only one child, so a plain check takes the place of a labelled block.
    int id = R.id.pause_button;
    ImageView pauseButton = rootView.findViewById(id);
    if (pauseButton == null) {
      // Turns the numeric id into its resource name for the error message.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The root must be a FrameLayout for the cast to succeed.
    return new ViewPauseBinding((FrameLayout) rootView, pauseButton);
  }
}
