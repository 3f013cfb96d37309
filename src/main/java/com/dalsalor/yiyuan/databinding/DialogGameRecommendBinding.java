/*
 * Builds a view binding for dialog_game_recommend. inflate creates the view tree, and bind finds
 * four child views by id under the root, returning a binding only when all four are present. bind
 * checks the ids in a fixed order and records each id before its lookup. The first missing view
 * ends the labeled block, and the method throws with that id's resource name instead of building a
 * partial binding.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;
import com.norteria.yiyuan.R;

/**
 * View binding for dialog_game_recommend. Every field is a required view, so bind throws instead of leaving any
 * field null.
 */
public final class DialogGameRecommendBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageView closeView;

  @NonNull
  public final RecyclerView rvTipsName;

  @NonNull
  public final ViewPager viewPager;

  @NonNull
  public final LinearLayout viewRootLayout;

  public DialogGameRecommendBinding(@NonNull FrameLayout rootView, @NonNull ImageView closeView, @NonNull RecyclerView rvTipsName, @NonNull ViewPager viewPager, @NonNull LinearLayout viewRootLayout) {
    this.rootView = rootView;
    this.closeView = closeView;
    this.rvTipsName = rvTipsName;
    this.viewPager = viewPager;
    this.viewRootLayout = viewRootLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogGameRecommendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGameRecommendBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false resolves the XML layout params against parent while leaving the
    // view detached until the next step.
    View root = inflater.inflate(R.layout.dialog_game_recommend, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, or this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGameRecommendBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this block skips the return, so reaching the code after it means a lookup
    // failed and id holds the failing id.
    missingId: {
      id = R.id.close_view;
      ImageView closeView = rootView.findViewById(id);
      if (closeView == null) {
        break missingId;
      }

      // Example: if close_view is found but rv_tips_name is not, id now holds R.id.rv_tips_name
      // and the exception names that entry.
      id = R.id.rv_tips_name;
      RecyclerView rvTipsName = rootView.findViewById(id);
      if (rvTipsName == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.view_root_layout;
      LinearLayout viewRootLayout = rootView.findViewById(id);
      if (viewRootLayout == null) {
        break missingId;
      }

      // rootView must be a FrameLayout, or this cast throws ClassCastException even though every
      // child was found.
      return new DialogGameRecommendBinding((FrameLayout) rootView, closeView, rvTipsName, viewPager, viewRootLayout);
    }
    // getResourceName returns the full package:type/entry name for the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
