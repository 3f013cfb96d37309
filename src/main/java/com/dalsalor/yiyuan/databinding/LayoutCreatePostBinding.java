/*
 * Binds the create-post layout: a LinearLayout root kept private behind getRoot, plus public
 * cancel and send TextViews. inflate produces the view and hands it to bind. bind requires both
 * buttons by id and throws on the first one that is absent.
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

/**
 * View binding for layout_create_post.
 */
public final class LayoutCreatePostBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cancelButton;

  @NonNull
  public final TextView sendButton;

  private LayoutCreatePostBinding(@NonNull LinearLayout rootView, @NonNull TextView cancelButton, @NonNull TextView sendButton) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.sendButton = sendButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCreatePostBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCreatePostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lends its layout params without attaching. The attach step below
    // runs only when asked, and then it needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_create_post, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCreatePostBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run cancel_button, then send_button. id is left on the one that failed, so if both
      // are absent the message names cancel_button.
      id = R.id.cancel_button;
      TextView cancelButton = rootView.findViewById(id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.send_button;
      TextView sendButton = rootView.findViewById(id);
      if (sendButton == null) {
        break missingId;
      }

      // Both buttons were found; the root must also be a LinearLayout or the cast throws.
      return new LayoutCreatePostBinding((LinearLayout) rootView, cancelButton, sendButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
