/*
 * Holds the views of an item_post_category_header row, a LinearLayout root and its TextView
 * tv_name. inflate inflates without attaching, adds the root to parent only when attachToParent is
 * set, and then binds. bind finds tv_name or throws a NullPointerException that names the missing
 * id.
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

/** Holds the views of the item_post_category_header layout that the code reads. */
public final class ItemPostCategoryHeaderBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView tvName;

  /**
   * Private; bind is the only way to build an instance.
   */
  private ItemPostCategoryHeaderBinding(@NonNull LinearLayout rootView, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPostCategoryHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the row is neither attached nor given layout parameters from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPostCategoryHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false here means parent only supplies layout parameters. Attaching happens below, which
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.item_post_category_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPostCategoryHeaderBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this block, and the code after it reports the id that was
    // tried last.
    missingId: {
      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a LinearLayout.
      return new ItemPostCategoryHeaderBinding((LinearLayout) rootView, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
