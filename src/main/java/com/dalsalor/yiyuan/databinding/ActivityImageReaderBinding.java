/*
 * Finds the image reader's save view, its ViewPager and the pager's text label under a
 * LinearLayout root and keeps them in final fields. inflate creates the view tree and calls bind,
 * which checks each id in order and throws a NullPointerException naming the first view it cannot
 * find.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;
import com.norteria.yiyuan.R;

/**
 * View binding for activity_image_reader. Every field is a required view, so bind throws instead of leaving any
 * field null.
 */
public final class ActivityImageReaderBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Typed as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View veryImageSave;

  @NonNull
  public final ViewPager veryImageViewpager;

  @NonNull
  public final TextView veryImageViewpagerText;

  /**
   * Public, so callers that already hold the views can build an instance without any lookup.
   */
  public ActivityImageReaderBinding(@NonNull LinearLayout rootView, @NonNull View veryImageSave, @NonNull ViewPager veryImageViewpager, @NonNull TextView veryImageViewpagerText) {
    this.rootView = rootView;
    this.veryImageSave = veryImageSave;
    this.veryImageViewpager = veryImageViewpager;
    this.veryImageViewpagerText = veryImageViewpagerText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityImageReaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityImageReaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false here; when attachToParent is true the root is added below, so parent must
    // then be non-null.
    View root = inflater.inflate(R.layout.activity_image_reader, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityImageReaderBinding bind(@NonNull View rootView) {
    int id;
    // Checks run in the order veryImageSave, veryImageViewpager, veryImageViewpagerText; if the
    // first and the last are both missing, the error names only veryImageSave.
    missingId: {
      id = R.id.veryImageSave;
      View veryImageSave = rootView.findViewById(id);
      if (veryImageSave == null) {
        break missingId;
      }

      id = R.id.veryImageViewpager;
      ViewPager veryImageViewpager = rootView.findViewById(id);
      if (veryImageViewpager == null) {
        break missingId;
      }

      id = R.id.veryImageViewpagerText;
      TextView veryImageViewpagerText = rootView.findViewById(id);
      if (veryImageViewpagerText == null) {
        break missingId;
      }

      return new ActivityImageReaderBinding((LinearLayout) rootView, veryImageSave, veryImageViewpager, veryImageViewpagerText);
    }
    // getResourceName turns the id that failed into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
