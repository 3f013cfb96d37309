/*
 * Wraps an inflated item_recomment_game_title layout whose root is a LinearLayout and exposes no
 * child views. inflate always inflates detached, adds the root to parent only when asked, then
 * hands it to bind.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.norteria.yiyuan.R;

public final class ItemRecommentGameTitleBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public ItemRecommentGameTitleBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecommentGameTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here keeps the choice of attaching separate from inflation.
    View root = inflater.inflate(R.layout.item_recomment_game_title, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, or addView throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecommentGameTitleBinding bind(@NonNull View rootView) {
    // A null view fails fast with the name "rootView" instead of failing later.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemRecommentGameTitleBinding((LinearLayout) rootView);
  }
}
