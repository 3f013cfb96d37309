/*
 * Wraps the dialog_web layout as a ViewBinding. inflate builds the view tree and hands it to bind.
 * bind looks up seven child views by id and keeps them in final fields next to the root. It checks
 * the ids in a fixed order, from toolbar to tab_bar, and stops at the first one it cannot find.
 * Callers reach the toolbar buttons, the DWebView, its loading bar and the tab bar through the
 * public fields, and getRoot returns the LinearLayout to place in a window or dialog.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import wendu.dsbridge.DWebView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.norteria.yiyuan.R;

/**
 * View binding for dialog_web.
 */
public final class DialogWebBinding implements ViewBinding {
  /**
   * Private; callers read it through getRoot. bind sets it from the view it was given, cast to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout toolbar;

  @NonNull
  public final ImageView btnHome;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final FrameLayout contentFrame;

  @NonNull
  public final DWebView webView;

  @NonNull
  public final ProgressBar loadingView;

  @NonNull
  public final LinearLayout tabBar;

  /**
   * Private, so bind is the only way to make an instance, and bind has already checked every
   * argument for null.
   */
  private DialogWebBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout toolbar, @NonNull ImageView btnHome, @NonNull ImageView btnClose, @NonNull FrameLayout contentFrame, @NonNull DWebView webView, @NonNull ProgressBar loadingView, @NonNull LinearLayout tabBar) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.btnHome = btnHome;
    this.btnClose = btnClose;
    this.contentFrame = contentFrame;
    this.webView = webView;
    this.loadingView = loadingView;
    this.tabBar = tabBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogWebBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): with no parent, the inflated root gets no layout
    // params from a container until someone adds it to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, so the parent only supplies layout
    // params and the view is added below; a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_web, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWebBinding bind(@NonNull View rootView) {
    // id holds the id being looked up, so after a failed lookup leaves the block it still names
    // the missing view.
    int id;
    missingId: {
      id = R.id.toolbar;
      LinearLayout toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.btn_home;
      ImageView btnHome = rootView.findViewById(id);
      if (btnHome == null) {
        break missingId;
      }

      id = R.id.btn_close;
      ImageView btnClose = rootView.findViewById(id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.content_frame;
      FrameLayout contentFrame = rootView.findViewById(id);
      if (contentFrame == null) {
        break missingId;
      }

      id = R.id.web_view;
      DWebView webView = rootView.findViewById(id);
      if (webView == null) {
        break missingId;
      }

      id = R.id.loading_view;
      ProgressBar loadingView = rootView.findViewById(id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.tab_bar;
      LinearLayout tabBar = rootView.findViewById(id);
      if (tabBar == null) {
        break missingId;
      }

      // The cast needs the inflated root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new DialogWebBinding((LinearLayout) rootView, toolbar, btnHome, btnClose, contentFrame, webView, loadingView, tabBar);
    }
    // Reached only through a break. getResourceName turns the failing id into its resource name
    // for the message; for example, a layout without web_view fails after toolbar, btn_home,
    // btn_close and content_frame are found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
