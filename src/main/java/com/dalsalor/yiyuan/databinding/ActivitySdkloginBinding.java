/*
 * Wraps the activity_sdklogin layout so its views can be reached through fields. inflate builds
 * the view tree without attaching it, adds it to the parent only on request, and passes the root
 * to bind. bind looks up the one required child by id and returns an immutable holder of root and
 * child. If the child is absent, it throws NullPointerException naming the resource. The root is
 * cast to ConstraintLayout, so the layout's top view must be that type.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dalsalor.yiyuan.custom.LoadinIMG;
import com.norteria.yiyuan.R;

public final class ActivitySdkloginBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LoadinIMG loading;

  public ActivitySdkloginBinding(@NonNull ConstraintLayout rootView,
      @NonNull LoadinIMG loading) {
    this.rootView = rootView;
    this.loading = loading;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySdkloginBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attach, the root gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySdkloginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and adding by hand keeps the layout's own top view as root; the
    // inflate call with attach true would return the parent instead. When attachToParent is true,
    // parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.activity_sdklogin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySdkloginBinding bind(@NonNull View rootView) {
    // Holds the id of the first required view that is missing.
    int id;
    // A failed lookup breaks out of this block past the return and falls through to the throw with
    // id already set.
    missingId: {
      LoadinIMG loading = rootView.findViewById(R.id.loading);
      if (loading == null) {
        id = R.id.loading;
        break missingId;
      }

      return new ActivitySdkloginBinding((ConstraintLayout) rootView, loading);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
