/*
 * View binding for layout_topic_replay_item: a LinearLayout root holding a first reply row and a
 * second reply row with an image. inflate always inflates detached and then adds the root to
 * parent by hand, and both inflate forms end in bind. bind looks up six child views by id in a
 * fixed order and builds the binding only when all of them are found. The first missing view stops
 * the search and becomes an exception naming its resource id.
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
import com.dalsalor.common.view.RoundImageView;
import com.norteria.yiyuan.R;

/**
 * View binding for layout_topic_replay_item. Every field is a required view, so bind throws instead of leaving any
 * field null.
 */
public final class LayoutTopicReplayItemBinding implements ViewBinding {
  /**
   * This is the layout's root, returned by getRoot; bind fills it by casting the view it was
   * given.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout firstReplayRoot;

  @NonNull
  public final TextView firstFloorContent;

  @NonNull
  public final ImageView goToTopicIcon;

  @NonNull
  public final LinearLayout secondReplyRoot;

  @NonNull
  public final RoundImageView secondFloorImage;

  @NonNull
  public final TextView secondFloorContent;

  /**
   * Stores the views as given, with no lookup or check; bind is the path that verifies each one
   * exists.
   */
  public LayoutTopicReplayItemBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout firstReplayRoot, @NonNull TextView firstFloorContent, @NonNull ImageView goToTopicIcon, @NonNull LinearLayout secondReplyRoot, @NonNull RoundImageView secondFloorImage, @NonNull TextView secondFloorContent) {
    this.rootView = rootView;
    this.firstReplayRoot = firstReplayRoot;
    this.firstFloorContent = firstFloorContent;
    this.goToTopicIcon = goToTopicIcon;
    this.secondReplyRoot = secondReplyRoot;
    this.secondFloorImage = secondFloorImage;
    this.secondFloorContent = secondFloorContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTopicReplayItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root comes back unattached and without layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTopicReplayItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and adding the view afterwards gives the same tree as attaching, but inflate
    // then returns the layout's own root instead of parent, which bind needs.
    View root = inflater.inflate(R.layout.layout_topic_replay_item, parent, false);
    // When attachToParent is true, parent must not be null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTopicReplayItemBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break it names the view that was missing.
    int id;
    // Each failed lookup breaks out of this block; only the path where all six views are found
    // reaches the return inside it.
    missingId: {
      id = R.id.firstReplayRoot;
      LinearLayout firstReplayRoot = rootView.findViewById(id);
      if (firstReplayRoot == null) {
        break missingId;
      }

      id = R.id.firstFloorContent;
      TextView firstFloorContent = rootView.findViewById(id);
      if (firstFloorContent == null) {
        break missingId;
      }

      id = R.id.goToTopicIcon;
      ImageView goToTopicIcon = rootView.findViewById(id);
      if (goToTopicIcon == null) {
        break missingId;
      }

      id = R.id.secondReplyRoot;
      LinearLayout secondReplyRoot = rootView.findViewById(id);
      if (secondReplyRoot == null) {
        break missingId;
      }

      id = R.id.secondFloorImage;
      RoundImageView secondFloorImage = rootView.findViewById(id);
      if (secondFloorImage == null) {
        break missingId;
      }

      id = R.id.secondFloorContent;
      TextView secondFloorContent = rootView.findViewById(id);
      if (secondFloorContent == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a LinearLayout.
      return new LayoutTopicReplayItemBinding((LinearLayout) rootView, firstReplayRoot, firstFloorContent, goToTopicIcon, secondReplyRoot, secondFloorImage, secondFloorContent);
    }
    // Example: if goToTopicIcon is absent, id still equals R.id.goToTopicIcon, so the message ends
    // with that id's full resource name in package:id/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
