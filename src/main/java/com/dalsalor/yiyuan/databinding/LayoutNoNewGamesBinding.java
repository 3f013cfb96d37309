/*
 * View binding for layout_no_new_games that exposes the root LinearLayout and the tips text view.
 * inflate inflates detached and adds the root to the parent only on request, and bind looks up the
 * text view and fails fast if it is absent.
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

public final class LayoutNoNewGamesBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView textView;

  public LayoutNoNewGamesBinding(@NonNull LinearLayout rootView, @NonNull TextView textView) {
    this.rootView = rootView;
    this.textView = textView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNoNewGamesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_no_new_games, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNoNewGamesBinding bind(@NonNull View rootView) {
      // findViewById searches the root and its descendants for tv_tips; a null result means the
      // layout lacks that view.
      TextView textView = (TextView) rootView.findViewById(R.id.tv_tips);
      if (textView == null) {
        String missingId = rootView.getResources().getResourceName(R.id.tv_tips);
        // The message carries the resource name of the missing id, which identifies the view the
        // layout lacks.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
      }

    // The root must be a LinearLayout, otherwise this cast throws ClassCastException.
    return new LayoutNoNewGamesBinding((LinearLayout) rootView, textView);
  }
}
