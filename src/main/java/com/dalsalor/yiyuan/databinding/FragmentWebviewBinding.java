/*
 * Finds the web view and loading image inside an inflated fragment_webview layout and holds them
 * with the root FrameLayout. inflate creates the layout, attaches it if asked, and passes the root
 * to bind. bind either returns the finished binding or throws an exception naming the first view
 * it could not find.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import android.widget.FrameLayout;
import android.widget.ImageView;
import wendu.dsbridge.DWebView;
import com.norteria.yiyuan.R;

/** View binding for fragment_webview: the views the screen reads. */
public final class FragmentWebviewBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final DWebView webView;

  @NonNull
  public final ImageView loadingImage;

  public FragmentWebviewBinding(@NonNull FrameLayout rootView, @NonNull DWebView webView, @NonNull ImageView loadingImage) {
    this.rootView = rootView;
    this.webView = webView;
    this.loadingImage = loadingImage;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated unattached. When attachToParent is true the root is added
    // afterwards, so parent must then be non-null.
    View root = inflater.inflate(R.layout.fragment_webview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWebviewBinding bind(@NonNull View rootView) {
    int id = 0;
    missingId: {
      // id is set before each lookup so that after a break it names the missing view. For example,
      // if web_view is found but loading_image is not, the exception message gives loading_image's
      // resource name.
      id = R.id.web_view;
      DWebView webView = rootView.findViewById(id);
      if (webView == null) {
        break missingId;
      }

      id = R.id.loading_image;
      ImageView loadingImage = rootView.findViewById(id);
      if (loadingImage == null) {
        break missingId;
      }

      // The cast requires the given root to be a FrameLayout, and throws ClassCastException
      // otherwise.
      return new FragmentWebviewBinding((FrameLayout) rootView, webView, loadingImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
