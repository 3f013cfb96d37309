/*
 * View binding for one comment manager entry, an icon and a name inside a LinearLayout row.
 * inflate builds the row and passes it to bind. bind looks up ivIcon and then tvName, and either
 * returns the binding or throws naming the id it failed on. getRoot returns the row itself.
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
 * View binding for layout_comment_manager_item. Every field is a required view, so bind throws instead of leaving any
 * field null.
 */
public final class LayoutCommentManagerItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView tvName;

  public LayoutCommentManagerItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivIcon, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCommentManagerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCommentManagerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; adding the row is done separately, so it
    // happens at most once.
    View root = inflater.inflate(R.layout.layout_comment_manager_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCommentManagerItemBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in order, so if both views are absent the message names ivIcon, the first one
    // checked.
    missingId: {
      id = R.id.ivIcon;
      ImageView ivIcon = rootView.findViewById(id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      // Only the two children are found by id; the root is cast, so a root that is not a
      // LinearLayout throws ClassCastException.
      return new LayoutCommentManagerItemBinding((LinearLayout) rootView, ivIcon, tvName);
    }
    // id here is always the lookup that failed, never a later one, because each break leaves the
    // block at once.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
