/*
 * View binding for item_topic_image: a FrameLayout root holding an image_layout FrameLayout and a
 * topic_image ImageView. inflate builds the layout detached and passes it to bind, attaching it to
 * parent afterwards when asked. bind checks the two ids in order and throws a NullPointerException
 * that names the first one not found.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.norteria.yiyuan.R;

/**
 * View binding for item_topic_image. Every field is a required view, so bind throws instead of leaving any
 * field null.
 */
public final class ItemTopicImageBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final FrameLayout imageLayout;

  @NonNull
  public final ImageView topicImage;

  public ItemTopicImageBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout imageLayout, @NonNull ImageView topicImage) {
    this.rootView = rootView;
    this.imageLayout = imageLayout;
    this.topicImage = topicImage;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTopicImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTopicImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; with attachToParent true, parent.addView below does it, so
    // parent must not be null in that case.
    View root = inflater.inflate(R.layout.item_topic_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTopicImageBinding bind(@NonNull View rootView) {
    int id;
    // The order of lookups sets which id the error reports when both are absent: image_layout is
    // checked first, so it is the one named.
    missingId: {
      id = R.id.image_layout;
      FrameLayout imageLayout = rootView.findViewById(id);
      if (imageLayout == null) {
        break missingId;
      }

      id = R.id.topic_image;
      ImageView topicImage = rootView.findViewById(id);
      if (topicImage == null) {
        break missingId;
      }

      // The root is cast to FrameLayout, so a root of any other type throws ClassCastException
      // even when both children were found.
      return new ItemTopicImageBinding((FrameLayout) rootView, imageLayout, topicImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
