/*
 * Holds the footer frame, the loading row and the fail row of message_load_more, together with the
 * FrameLayout root. inflate inflates the layout without attaching, adds it to the parent when
 * asked, and returns the result of bind. bind looks up the three ids and passes the results
 * straight to the constructor, which fills both the main fields and their alias fields.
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
 * View binding for the list footer message_load_more: the footer frame, the loading row and the
 * fail / no-more row. The footers that use it name the same three views differently, so each view
 * is also held under those names (loadingContainer/frameContainer = footerLayout, dotsLayout =
 * loadingLayout, endLayout/linearContainer = loadFailLayout).
 */
public final class MessageLoadMoreBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final FrameLayout footerLayout;

  @NonNull
  public final LinearLayout loadingLayout;

  @NonNull
  public final LinearLayout loadFailLayout;

  @NonNull
  public final FrameLayout loadingContainer;

  @NonNull
  public final FrameLayout frameContainer;

  @NonNull
  public final LinearLayout dotsLayout;

  @NonNull
  public final LinearLayout endLayout;

  @NonNull
  public final LinearLayout linearContainer;

  public MessageLoadMoreBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout footerLayout,
      @NonNull LinearLayout loadingLayout, @NonNull LinearLayout loadFailLayout) {
    this.rootView = rootView;
    this.footerLayout = footerLayout;
    this.loadingLayout = loadingLayout;
    this.loadFailLayout = loadFailLayout;
    // The aliases are assigned from the same arguments as the main fields, so both names always
    // point at one view. A visibility change through either name affects that same view.
    this.loadingContainer = footerLayout;
    this.frameContainer = footerLayout;
    this.dotsLayout = loadingLayout;
    this.endLayout = loadFailLayout;
    this.linearContainer = loadFailLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MessageLoadMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MessageLoadMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching by hand keeps the returned root as the inflated FrameLayout that bind casts, not
    // the parent.
    View root = inflater.inflate(R.layout.message_load_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MessageLoadMoreBinding bind(@NonNull View rootView) {
    // Whatever findViewById returns is passed on as is, and the three lookups are independent of
    // each other.
    FrameLayout footerLayout = rootView.findViewById(R.id.footer_layout);
    LinearLayout loadingLayout = rootView.findViewById(R.id.loading_layout);
    LinearLayout loadFailLayout = rootView.findViewById(R.id.load_fail_layout);
    return new MessageLoadMoreBinding((FrameLayout) rootView, footerLayout, loadingLayout, loadFailLayout);
  }
}
