/*
 * Holds typed references to the views of the image reader detail layout: a FrameLayout root, a
 * ProgressBar, a SubsamplingScaleImageView and a PhotoView. inflate builds the view tree and hands
 * it to bind. bind looks up each child by id and throws if any is absent, so an instance it
 * returns has every field non-null.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.norteria.yiyuan.R;

import uk.co.senab.photoview.PhotoView;

public final class FragmentImageReaderDetailBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView_;

  @NonNull
  public final ProgressBar loading;

  @NonNull
  public final SubsamplingScaleImageView longImageView;

  @NonNull
  public final PhotoView zoomImageView;

  public FragmentImageReaderDetailBinding(@NonNull FrameLayout rootView_,
      @NonNull ProgressBar loading, @NonNull SubsamplingScaleImageView longImageView,
      @NonNull PhotoView zoomImageView) {
    this.rootView_ = rootView_;
    this.loading = loading;
    this.longImageView = longImageView;
    this.zoomImageView = zoomImageView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static FragmentImageReaderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated against parent without attaching, so parent still supplies layout
    // parameters, and the attach is then done by hand. parent must be non-null when attachToParent
    // is true, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_image_reader_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentImageReaderDetailBinding bind(@NonNull View rootView) {
    int id;
    // id holds the id being searched, so breaking out leaves it on the first missing view. For
    // example, with loading present and long_image_view absent, the error names long_image_view
    // and zoom_image_view is never looked up.
    missingId: {
      id = R.id.loading;
      ProgressBar loading = rootView.findViewById(id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.long_image_view;
      SubsamplingScaleImageView longImageView = rootView.findViewById(id);
      if (longImageView == null) {
        break missingId;
      }

      id = R.id.zoom_image_view;
      PhotoView zoomImageView = rootView.findViewById(id);
      if (zoomImageView == null) {
        break missingId;
      }

      return new FragmentImageReaderDetailBinding((FrameLayout) rootView, loading, longImageView,
          zoomImageView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
