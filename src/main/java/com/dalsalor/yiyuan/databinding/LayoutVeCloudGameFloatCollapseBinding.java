/*
 * Wraps the collapsed floating control layout: bind looks up its icon and its text by id under
 * rootView and returns them together with the root cast to LinearLayout.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norteria.yiyuan.R;

public final class LayoutVeCloudGameFloatCollapseBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final ImageView collapseIcon;

  @NonNull
  public final TextView collapseText;

  public LayoutVeCloudGameFloatCollapseBinding(@NonNull LinearLayout root,
      @NonNull ImageView collapseIcon, @NonNull TextView collapseText) {
    this.root = root;
    this.collapseIcon = collapseIcon;
    this.collapseText = collapseText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static LayoutVeCloudGameFloatCollapseBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so when a lookup fails and breaks out of the
    // block, id names the missing view.
    missingId: {
      id = R.id.iv_float_collapse;
      ImageView collapseIcon = ViewBindings.findChildViewById(rootView, id);
      if (collapseIcon == null) {
        break missingId;
      }

      id = R.id.tv_float_collapse;
      TextView collapseText = ViewBindings.findChildViewById(rootView, id);
      if (collapseText == null) {
        break missingId;
      }

      // Reached only when both views were found; the cast throws ClassCastException if rootView is
      // not a LinearLayout.
      return new LayoutVeCloudGameFloatCollapseBinding((LinearLayout) rootView, collapseIcon,
          collapseText);
    }
    // getResourceName turns the numeric id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
