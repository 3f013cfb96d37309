/*
 * View binding for welfare_item_title that wraps a LinearLayout root and one TextView, tv_title.
 * inflate creates the layout, optionally adds it to a parent and calls bind. bind looks up the
 * title and throws a NullPointerException naming the id if it is missing.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import android.widget.LinearLayout;
import android.widget.TextView;
import com.norteria.yiyuan.R;

/** View binding for welfare_item_title: the views the screen reads. */
public final class WelfareItemTitleBinding implements ViewBinding {
  /**
   * Public, so callers can reach the root directly as well as through getRoot.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView tvTitle;

  /**
   * Public constructor: a binding built here skips bind's lookup, so the caller must supply the
   * views.
   */
  public WelfareItemTitleBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WelfareItemTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WelfareItemTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies only layout params; it receives the view below when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.welfare_item_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WelfareItemTitleBinding bind(@NonNull View rootView) {
    // The starting 0 is always replaced before any break, so the error path names R.id.tv_title.
    int id = 0;
    missingId: {
      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root must be a LinearLayout for the cast to succeed.
      return new WelfareItemTitleBinding((LinearLayout) rootView, tvTitle);
    }
    // Looks up the resource name so the message says which view was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
