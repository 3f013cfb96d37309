/*
 * View binding for the sort title layout: it holds the root LinearLayout with the sort icon and
 * sort name views. Both inflate overloads inflate the layout unattached and pass its root to bind.
 * bind looks up each required id in turn inside a labeled block; the first missing view breaks out
 * with its id still held in a local, and the code after the block turns that id into a resource
 * name for the exception message.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.norteria.yiyuan.R;

/**
 * View binding for layout_item_sort_title. Every field is a required view, so bind throws instead of leaving any
 * field null.
 */
public final class LayoutItemSortTitleBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView sortIcon;

  @NonNull
  public final TextView sortName;

  /**
   * Public, so a caller that already has all three views can build the binding without any lookup.
   */
  public LayoutItemSortTitleBinding(@NonNull LinearLayout rootView, @NonNull ImageView sortIcon, @NonNull TextView sortName) {
    this.rootView = rootView;
    this.sortIcon = sortIcon;
    this.sortName = sortName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutItemSortTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemSortTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false so the parent only supplies layout parameters; attaching is done
    // by hand below.
    View root = inflater.inflate(R.layout.layout_item_sort_title, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent, since addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemSortTitleBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so after a break it names the view that was not found.
    int id;
    // The return inside the block leaves on success; reaching the code after the block means a
    // lookup failed.
    missingId: {
      id = R.id.sort_icon;
      ImageView sortIcon = rootView.findViewById(id);
      if (sortIcon == null) {
        // Stops at the first missing view; later ids are not checked.
        break missingId;
      }

      id = R.id.sort_name;
      TextView sortName = rootView.findViewById(id);
      if (sortName == null) {
        break missingId;
      }

      // The cast expects the root to be a LinearLayout; any other root throws ClassCastException.
      return new LayoutItemSortTitleBinding((LinearLayout) rootView, sortIcon, sortName);
    }
    // Example: if sort_name is absent, id holds R.id.sort_name and the message ends with that id's
    // full resource name in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
