/*
 * View binding for item_focus_community that keeps its avatar image (siv) and name text as fields.
 * inflate always goes through bind. bind looks up each required id in turn and fails at once,
 * naming the first id that cannot be found.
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
import com.google.android.material.imageview.ShapeableImageView;
import com.norteria.yiyuan.R;

/** Holds the views of the item_focus_community layout that the code reads. */
public final class ItemFocusCommunityBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ShapeableImageView siv;

  @NonNull
  public final TextView name;

  /**
   * The constructor is private, so instances come only from bind, after both views have been
   * found.
   */
  private ItemFocusCommunityBinding(@NonNull LinearLayout rootView, @NonNull ShapeableImageView siv, @NonNull TextView name) {
    this.rootView = rootView;
    this.siv = siv;
    this.name = name;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFocusCommunityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFocusCommunityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_focus_community, parent, false);
    // A true attachToParent requires parent to be non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFocusCommunityBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id in id before searching, so a break leaves id pointing at the
    // missing view. For example, if siv is found but name is not, the exception names R.id.name.
    missingId: {
      id = R.id.siv;
      ShapeableImageView siv = rootView.findViewById(id);
      if (siv == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or the cast throws ClassCastException.
      return new ItemFocusCommunityBinding((LinearLayout) rootView, siv, name);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The resource name gives the full package:type/entry form, so the failing id is readable in
    // the message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
