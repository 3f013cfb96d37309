/*
 * Wraps an item_recent_test_time row: a FrameLayout root holding one TextView. Both inflate
 * overloads call bind, which finds the text view or throws NullPointerException naming the missing
 * id.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.norteria.yiyuan.R;

/** View binding for item_recent_test_time: the date header above a day's games. */
public final class ItemRecentTestTimeBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final TextView dateText;

  public ItemRecentTestTimeBinding(@NonNull FrameLayout rootView, @NonNull TextView dateText) {
    this.rootView = rootView;
    this.dateText = dateText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecentTestTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecentTestTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached so the returned root is the row itself; attachToParent true
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.item_recent_test_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecentTestTimeBinding bind(@NonNull View rootView) {
    // The field is named dateText but is found by the id tv_date, so the layout must give the text
    // view that id.
    int id = R.id.tv_date; // the pinned date header looks the same view up by this id
    TextView dateText = rootView.findViewById(id);
    if (dateText == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // Throws ClassCastException when the root is not a FrameLayout.
    return new ItemRecentTestTimeBinding((FrameLayout) rootView, dateText);
  }
}
