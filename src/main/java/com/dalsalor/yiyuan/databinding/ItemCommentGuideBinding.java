/*
 * Holds the root LinearLayout and the single ImageView of item_comment_guide, with the icon looked
 * up by id once at bind time. inflate never lets the inflater attach and adds the view itself, so
 * bind always receives the inflated root. bind either returns a new binding or throws.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.norteria.yiyuan.R;

/**
 * View binding for item_comment_guide. Every field is a required view, so bind throws instead of leaving any
 * field null.
 */
public final class ItemCommentGuideBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ivIcon;

  public ItemCommentGuideBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivIcon) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCommentGuideBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCommentGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand below. When attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.item_comment_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCommentGuideBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ivIcon;
      ImageView ivIcon = rootView.findViewById(id);
      if (ivIcon == null) {
        break missingId;
      }

      // rootView must be the LinearLayout root, or this cast throws ClassCastException.
      return new ItemCommentGuideBinding((LinearLayout) rootView, ivIcon);
    }
    // Reached only through the break; getResourceName turns the id into its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
