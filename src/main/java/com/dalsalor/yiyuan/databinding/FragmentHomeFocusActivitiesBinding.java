/*
 * Wraps fragment_home_focus_activities, a FrameLayout root holding a DWebView and a FrameLayout
 * loading overlay. Both inflate overloads end in bind, which finds the web view first and then the
 * loading layout and throws on the first missing id. The constructor is private, so bind is the
 * only way to get an instance.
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
import wendu.dsbridge.DWebView;

/** The views of R.layout.fragment_home_focus_activities the screen reads. */
public final class FragmentHomeFocusActivitiesBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final DWebView webView;

  @NonNull
  public final FrameLayout loadingLayout;

  private FragmentHomeFocusActivitiesBinding(@NonNull FrameLayout rootView, @NonNull DWebView webView, @NonNull FrameLayout loadingLayout) {
    this.rootView = rootView;
    this.webView = webView;
    this.loadingLayout = loadingLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeFocusActivitiesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeFocusActivitiesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach; attachment happens below only when asked, and then
    // parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_home_focus_activities, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeFocusActivitiesBinding bind(@NonNull View rootView) {
    // Holds the id being looked up. After a break it names the view that was missing: a layout
    // lacking only loading_layout reports that id, not web_view.
    int id;
    missingId: {
      id = R.id.web_view;
      DWebView webView = rootView.findViewById(id);
      if (webView == null) {
        break missingId;
      }
      id = R.id.loading_layout;
      FrameLayout loadingLayout = rootView.findViewById(id);
      if (loadingLayout == null) {
        break missingId;
      }
      // The cast requires a FrameLayout root, or ClassCastException is thrown.
      return new FragmentHomeFocusActivitiesBinding((FrameLayout) rootView, webView, loadingLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
