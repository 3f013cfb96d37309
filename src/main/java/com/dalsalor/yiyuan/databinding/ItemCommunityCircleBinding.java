/*
 * Binds the item_community_circle layout: inflate creates the view tree and hands it to bind,
 * which casts the root to LinearLayout and passes the name and description TextViews found by id
 * straight to the private constructor.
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
import com.norteria.yiyuan.R;

/** Holds the views of the item_community_circle layout that the code reads. */
public final class ItemCommunityCircleBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView tvCircleName;

  @NonNull
  public final TextView tvCircleDesc;

  private ItemCommunityCircleBinding(@NonNull LinearLayout rootView, @NonNull TextView tvCircleName,
      @NonNull TextView tvCircleDesc) {
    this.rootView = rootView;
    this.tvCircleName = tvCircleName;
    this.tvCircleDesc = tvCircleDesc;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCommunityCircleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCommunityCircleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached and, only if attachToParent is true, added to parent
    // afterwards, so parent must be non-null in that case.
    View root = inflater.inflate(R.layout.item_community_circle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCommunityCircleBinding bind(@NonNull View rootView) {
    {
      // The cast throws ClassCastException if the view given to bind is not a LinearLayout; both
      // ids are searched only within that root's subtree.
      return new ItemCommunityCircleBinding((LinearLayout) rootView,
          (TextView) rootView.findViewById(R.id.tvCircleName),
          (TextView) rootView.findViewById(R.id.tvCircleDesc));
    }
  }
}
