/*
 * Wraps an item_recent_open_server_date row, made of a date TextView and a check ImageView under a
 * LinearLayout. The inflate overloads inflate the layout and pass it to bind, which requires both
 * children to be present before it builds the binding.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.norteria.yiyuan.R;

/** View binding for item_recent_open_server_date: the views the screen reads. */
public final class ItemRecentOpenServerDateBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final ImageView ivCheck;

  public ItemRecentOpenServerDateBinding(@NonNull LinearLayout rootView, @NonNull TextView tvDate, @NonNull ImageView ivCheck) {
    this.rootView = rootView;
    this.tvDate = tvDate;
    this.ivCheck = ivCheck;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecentOpenServerDateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecentOpenServerDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, only supplies layout params here; the addView below is the single point
    // of attachment, and it needs a non-null parent.
    View root = inflater.inflate(R.layout.item_recent_open_server_date, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecentOpenServerDateBinding bind(@NonNull View rootView) {
    int id = 0;
    // Each lookup stores its id before testing, so the exception text below names the first child
    // that is missing; tv_date is checked before iv_check.
    missingId: {
      id = R.id.tv_date;
      TextView tvDate = rootView.findViewById(id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.iv_check;
      ImageView ivCheck = rootView.findViewById(id);
      if (ivCheck == null) {
        break missingId;
      }

      // The root must be a LinearLayout or the cast throws; the two children are the ones found
      // above.
      return new ItemRecentOpenServerDateBinding((LinearLayout) rootView, tvDate, ivCheck);
    }
    // getResourceName gives the full package:type/entry name of the id, which makes the message
    // point at the exact view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
