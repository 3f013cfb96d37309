/*
 * Wraps act_topic_parent2_head, a FrameLayout holding two ImageViews and a DkPlayerView. inflate
 * builds the tree detached, attaches it on request and calls bind. bind requires all three views
 * and throws with the resource name of the first id it cannot find.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.dalsalor.yiyuan.custom.dkplayer.DkPlayerView;
import com.norteria.yiyuan.R;

/**
 * View binding for act_topic_parent2_head. Every field is a required view, so bind throws instead of leaving any
 * field null.
 */
public final class ActTopicParent2HeadBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageView firstImage;

  @NonNull
  public final ImageView secondImage;

  @NonNull
  public final DkPlayerView playerView;

  /**
   * Public and unchecked: it stores whatever views it is given, unlike bind, which verifies each
   * one first.
   */
  public ActTopicParent2HeadBinding(@NonNull FrameLayout rootView, @NonNull ImageView firstImage, @NonNull ImageView secondImage, @NonNull DkPlayerView playerView) {
    this.rootView = rootView;
    this.firstImage = firstImage;
    this.secondImage = secondImage;
    this.playerView = playerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActTopicParent2HeadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActTopicParent2HeadBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false and adds the view below, so the root keeps the parent's layout
    // params; parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.act_topic_parent2_head, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActTopicParent2HeadBinding bind(@NonNull View rootView) {
    // Records the id of the lookup in progress for the error message.
    int id;
    missingId: {
      // first_image is checked before second_image and player_view, so it is the one reported when
      // all three are missing.
      id = R.id.first_image;
      ImageView firstImage = rootView.findViewById(id);
      if (firstImage == null) {
        break missingId;
      }

      id = R.id.second_image;
      ImageView secondImage = rootView.findViewById(id);
      if (secondImage == null) {
        break missingId;
      }

      id = R.id.player_view;
      DkPlayerView playerView = rootView.findViewById(id);
      if (playerView == null) {
        break missingId;
      }

      // The cast assumes the layout's top element is a FrameLayout.
      return new ActTopicParent2HeadBinding((FrameLayout) rootView, firstImage, secondImage, playerView);
    }
    // For example, a layout without the player reports the resource name of R.id.player_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
