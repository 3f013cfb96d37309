/*
 * A view binding for the activity_specific_followed_obj_post layout: a LinearLayout root holding a
 * FrameLayout container and a ViewPager2. The inflate methods inflate detached, attach only when
 * requested, and then call bind. bind resolves the two ids in order and throws with the name of
 * the first id it cannot find.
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
import androidx.viewpager2.widget.ViewPager2;

import com.norteria.yiyuan.R;

public final class ActivitySpecificFollowedObjPostBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final FrameLayout vgObjContainer;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Takes views that were already resolved and does no lookup or null check of its own; bind is
   * the path that checks for missing views.
   */
  public ActivitySpecificFollowedObjPostBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout vgObjContainer, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.vgObjContainer = vgObjContainer;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySpecificFollowedObjPostBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given and nothing is attached, so the caller places getRoot() in its view
    // hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySpecificFollowedObjPostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is passed as false here and done by hand below. A true attachToParent with a null
    // parent fails at addView.
    View root = inflater.inflate(R.layout.activity_specific_followed_obj_post, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySpecificFollowedObjPostBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Field names differ from the layout ids: vg_obj_container becomes vgObjContainer and vp2
      // becomes viewPager.
      id = R.id.vg_obj_container;
      FrameLayout vgObjContainer = rootView.findViewById(id);
      if (vgObjContainer == null) {
        break missingId;
      }

      id = R.id.vp2;
      ViewPager2 viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // The root view must itself be a LinearLayout, or this cast throws ClassCastException.
      return new ActivitySpecificFollowedObjPostBinding((LinearLayout) rootView, vgObjContainer,
          viewPager);
    }
    // Only the first missing id reaches this point, because the labeled block stops at the first
    // failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
