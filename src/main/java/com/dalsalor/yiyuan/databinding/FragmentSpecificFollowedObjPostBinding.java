/*
 * Wraps the FrameLayout root of fragment_specific_followed_obj_post, with no child view lookups.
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

/** Holds the views of the fragment_specific_followed_obj_post layout that the code reads. */
public final class FragmentSpecificFollowedObjPostBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  /**
   * Private, so bind is the only way to create an instance.
   */
  private FragmentSpecificFollowedObjPostBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSpecificFollowedObjPostBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSpecificFollowedObjPostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached and added to the parent only when attachToParent is true, in
    // which case parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_specific_followed_obj_post, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSpecificFollowedObjPostBinding bind(@NonNull View rootView) {
    {
      // With no child ids to check, this binding cannot throw the missing-view error; its only
      // failure is ClassCastException when the root is not a FrameLayout.
      return new FragmentSpecificFollowedObjPostBinding((FrameLayout) rootView);
    }
  }
}
