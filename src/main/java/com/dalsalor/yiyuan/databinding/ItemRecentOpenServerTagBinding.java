/*
 * Wraps an item_recent_open_server_tag row whose FrameLayout root holds one TextView, tagText.
 * Inflation always goes through bind, which throws NullPointerException naming the id if the text
 * view is absent.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import android.widget.FrameLayout;
import android.widget.TextView;
import com.norteria.yiyuan.R;

/** View binding for item_recent_open_server_tag: the views the screen reads. */
public final class ItemRecentOpenServerTagBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final TextView tagText;

  public ItemRecentOpenServerTagBinding(@NonNull FrameLayout rootView, @NonNull TextView tagText) {
    this.rootView = rootView;
    this.tagText = tagText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecentOpenServerTagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecentOpenServerTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag passed to the inflater is always false, so it returns the row root that bind
    // expects and never the parent.
    View root = inflater.inflate(R.layout.item_recent_open_server_tag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecentOpenServerTagBinding bind(@NonNull View rootView) {
    // With a single required child the labelled block breaks in one case only, when tag_text is
    // missing, and id then holds R.id.tag_text.
    int id = 0;
    missingId: {
      id = R.id.tag_text;
      TextView tagText = rootView.findViewById(id);
      if (tagText == null) {
        break missingId;
      }

      // A root that is not a FrameLayout makes the cast throw ClassCastException.
      return new ItemRecentOpenServerTagBinding((FrameLayout) rootView, tagText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
