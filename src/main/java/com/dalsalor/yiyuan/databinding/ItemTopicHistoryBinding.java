/*
 * View binding for item_topic_history: a LinearLayout root with a cover image and a title text.
 * inflate always routes through bind, which checks iv_topic_cover and then tv_topic_title and
 * builds the binding only when both are found. Otherwise it throws a NullPointerException that
 * carries the resource name of the first missing id.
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
 * View binding for item_topic_history. Every field is a required view, so bind throws instead of leaving any
 * field null.
 */
public final class ItemTopicHistoryBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ivTopicCover;

  @NonNull
  public final TextView tvTopicTitle;

  public ItemTopicHistoryBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivTopicCover, @NonNull TextView tvTopicTitle) {
    this.rootView = rootView;
    this.ivTopicCover = ivTopicCover;
    this.tvTopicTitle = tvTopicTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTopicHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTopicHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here so parent only lends layout parameters; the addView below does
    // the attaching, and it needs a non-null parent.
    View root = inflater.inflate(R.layout.item_topic_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTopicHistoryBinding bind(@NonNull View rootView) {
    int id;
    // Leaving this labeled block by break skips the return and falls through to the error path,
    // with id still set to the lookup that failed.
    missingId: {
      id = R.id.iv_topic_cover;
      ImageView ivTopicCover = rootView.findViewById(id);
      if (ivTopicCover == null) {
        break missingId;
      }

      id = R.id.tv_topic_title;
      TextView tvTopicTitle = rootView.findViewById(id);
      if (tvTopicTitle == null) {
        break missingId;
      }

      // rootView must itself be a LinearLayout; the cast fails for any other root type.
      return new ItemTopicHistoryBinding((LinearLayout) rootView, ivTopicCover, tvTopicTitle);
    }
    // Resources.getResourceName turns the int id into its package:type/entry form for the message,
    // for example the entry name tv_topic_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
