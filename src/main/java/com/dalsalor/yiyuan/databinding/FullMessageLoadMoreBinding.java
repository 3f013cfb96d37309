/*
 * Collects the four views of the full_message_load_more footer, each looked up by id under a
 * FrameLayout root. inflate creates the layout and hands its root to bind. bind checks the ids in
 * a fixed order and returns a binding only when all four are present.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.norteria.yiyuan.R;

/**
 * View binding for full_message_load_more. Every field is a required view, so bind throws instead of leaving any
 * field null.
 */
public final class FullMessageLoadMoreBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final FrameLayout footerLayout;

  @NonNull
  public final LinearLayout loadingLayout;

  @NonNull
  public final LinearLayout loadFailLayout;

  @NonNull
  public final FrameLayout loadMoreLayout;

  public FullMessageLoadMoreBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout footerLayout, @NonNull LinearLayout loadingLayout, @NonNull LinearLayout loadFailLayout, @NonNull FrameLayout loadMoreLayout) {
    this.rootView = rootView;
    this.footerLayout = footerLayout;
    this.loadingLayout = loadingLayout;
    this.loadFailLayout = loadFailLayout;
    this.loadMoreLayout = loadMoreLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FullMessageLoadMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FullMessageLoadMoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment happens after inflation, through addView, so passing true with a null parent
    // throws.
    View root = inflater.inflate(R.layout.full_message_load_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FullMessageLoadMoreBinding bind(@NonNull View rootView) {
    // No initial value is needed, because every break out of the block comes after an assignment,
    // which the compiler's definite-assignment check confirms.
    int id;
    missingId: {
      // The ids are checked in the order footer_layout, loading_layout, load_fail_layout,
      // load_more_layout, so when several views are missing the error names the earliest one. For
      // example, with loading_layout and load_more_layout both absent it reports loading_layout.
      id = R.id.footer_layout;
      FrameLayout footerLayout = rootView.findViewById(id);
      if (footerLayout == null) {
        break missingId;
      }

      id = R.id.loading_layout;
      LinearLayout loadingLayout = rootView.findViewById(id);
      if (loadingLayout == null) {
        break missingId;
      }

      id = R.id.load_fail_layout;
      LinearLayout loadFailLayout = rootView.findViewById(id);
      if (loadFailLayout == null) {
        break missingId;
      }

      id = R.id.load_more_layout;
      FrameLayout loadMoreLayout = rootView.findViewById(id);
      if (loadMoreLayout == null) {
        break missingId;
      }

      return new FullMessageLoadMoreBinding((FrameLayout) rootView, footerLayout, loadingLayout, loadFailLayout, loadMoreLayout);
    }
    // getResourceName turns the numeric id into its package:type/name form, so the message shows
    // the id's name rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
