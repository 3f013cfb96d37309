/*
 * Holds references to the fragment_home_3 layout's root FrameLayout, its LoadinIMG loading image
 * and its DWebView. inflate builds the views, and bind finds both children by id, throwing if
 * either is absent.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalsalor.yiyuan.custom.LoadinIMG;
import com.norteria.yiyuan.R;

import wendu.dsbridge.DWebView;

public final class FragmentHome3Binding implements ViewBinding {

  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final LoadinIMG loadingImage;

  @NonNull
  public final DWebView webView;

  public FragmentHome3Binding(@NonNull FrameLayout rootView, @NonNull LoadinIMG loadingImage,
      @NonNull DWebView webView) {
    this.rootView = rootView;
    this.loadingImage = loadingImage;
    this.webView = webView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHome3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so parent only provides layout parameters, then adds the root by
    // hand only when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_home_3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHome3Binding bind(@NonNull View rootView) {
    int id;
    // The loading image is looked up before the web view; if both are absent, the exception names
    // the loading image's id.
    missingId: {
      id = R.id.loading;
      LoadinIMG loadingImage = rootView.findViewById(id);
      if (loadingImage == null) {
        break missingId;
      }

      id = R.id.webView;
      DWebView webView = rootView.findViewById(id);
      if (webView == null) {
        break missingId;
      }

      // The root must be a FrameLayout; any other type fails the cast.
      return new FragmentHome3Binding((FrameLayout) rootView, loadingImage, webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
