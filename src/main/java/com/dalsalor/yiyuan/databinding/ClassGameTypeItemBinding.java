/*
 * Wraps class_game_type_item, a LinearLayout row with seventeen child views that include a
 * DownloadButton, an H5GameTextView and an OrderLayout. inflate always ends in bind. bind resolves
 * each view by id in the order the constructor takes them and stops at the first id that is
 * absent. The finished holder keeps final references, so code that fills a row can use them
 * without searching again. Because every lookup is required, a layout variant that leaves out any
 * one of these ids cannot be bound.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.dalsalor.common.view.OrderLayout;
import com.dalsalor.yiyuan.custom.H5GameTextView;
import com.dalsalor.yiyuan.main.download.DownloadButton;
import com.norteria.yiyuan.R;

/**
 * View binding for class_game_type_item. Every field is a required view, so bind throws instead of leaving any
 * field null.
 */
public final class ClassGameTypeItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView discussButton;

  /**
   * Typed as plain View, so any view class under the divider id satisfies the lookup.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final DownloadButton downloadButton;

  @NonNull
  public final LinearLayout fireBackground;

  @NonNull
  public final ImageView gameIcon;

  @NonNull
  public final H5GameTextView h5GameButton;

  @NonNull
  public final TextView hornText;

  @NonNull
  public final ImageView hotIcon;

  @NonNull
  public final LinearLayout itemLayout;

  @NonNull
  public final TextView namePrefix;

  @NonNull
  public final TextView nameSuffix;

  @NonNull
  public final TextView openTimeText;

  @NonNull
  public final TextView reserveButton;

  @NonNull
  public final TextView scoreText;

  @NonNull
  public final FrameLayout statusLayout;

  @NonNull
  public final OrderLayout tagContainer;

  @NonNull
  public final TextView tagText;

  /**
   * The argument order must match the call at the end of bind; the parameters are positional and
   * many share the TextView type, so swapping two of them would compile and wire the wrong views.
   */
  public ClassGameTypeItemBinding(@NonNull LinearLayout rootView, @NonNull TextView discussButton, @NonNull View divider, @NonNull DownloadButton downloadButton, @NonNull LinearLayout fireBackground, @NonNull ImageView gameIcon, @NonNull H5GameTextView h5GameButton, @NonNull TextView hornText, @NonNull ImageView hotIcon, @NonNull LinearLayout itemLayout, @NonNull TextView namePrefix, @NonNull TextView nameSuffix, @NonNull TextView openTimeText, @NonNull TextView reserveButton, @NonNull TextView scoreText, @NonNull FrameLayout statusLayout, @NonNull OrderLayout tagContainer, @NonNull TextView tagText) {
    this.rootView = rootView;
    this.discussButton = discussButton;
    this.divider = divider;
    this.downloadButton = downloadButton;
    this.fireBackground = fireBackground;
    this.gameIcon = gameIcon;
    this.h5GameButton = h5GameButton;
    this.hornText = hornText;
    this.hotIcon = hotIcon;
    this.itemLayout = itemLayout;
    this.namePrefix = namePrefix;
    this.nameSuffix = nameSuffix;
    this.openTimeText = openTimeText;
    this.reserveButton = reserveButton;
    this.scoreText = scoreText;
    this.statusLayout = statusLayout;
    this.tagContainer = tagContainer;
    this.tagText = tagText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ClassGameTypeItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ClassGameTypeItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the returned root as the row itself, which bind needs; the
    // attach is then done by hand when requested.
    View root = inflater.inflate(R.layout.class_game_type_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ClassGameTypeItemBinding bind(@NonNull View rootView) {
    int id;
    // The id variable always holds the id being searched, so leaving the block reports exactly
    // that id.
    missingId: {
      id = R.id.discuss_button;
      TextView discussButton = rootView.findViewById(id);
      if (discussButton == null) {
        break missingId;
      }

      id = R.id.divider;
      // Example: if a layout drops the divider, discuss_button is found, id becomes R.id.divider,
      // its lookup returns null, and the exception names divider; the fifteen lookups after it are
      // skipped.
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.download_button;
      // The result is assigned to a DownloadButton local, so a view of another class under this id
      // throws a ClassCastException rather than a missing-id error.
      DownloadButton downloadButton = rootView.findViewById(id);
      if (downloadButton == null) {
        break missingId;
      }

      id = R.id.fire_background;
      LinearLayout fireBackground = rootView.findViewById(id);
      if (fireBackground == null) {
        break missingId;
      }

      id = R.id.game_icon;
      ImageView gameIcon = rootView.findViewById(id);
      if (gameIcon == null) {
        break missingId;
      }

      id = R.id.h5_game_button;
      // As with the download button, the view under h5_game_button must be an H5GameTextView for
      // this assignment to succeed.
      H5GameTextView h5GameButton = rootView.findViewById(id);
      if (h5GameButton == null) {
        break missingId;
      }

      id = R.id.horn_text;
      TextView hornText = rootView.findViewById(id);
      if (hornText == null) {
        break missingId;
      }

      id = R.id.hot_icon;
      ImageView hotIcon = rootView.findViewById(id);
      if (hotIcon == null) {
        break missingId;
      }

      id = R.id.item_layout;
      LinearLayout itemLayout = rootView.findViewById(id);
      if (itemLayout == null) {
        break missingId;
      }

      id = R.id.name_prefix;
      TextView namePrefix = rootView.findViewById(id);
      if (namePrefix == null) {
        break missingId;
      }

      id = R.id.name_suffix;
      TextView nameSuffix = rootView.findViewById(id);
      if (nameSuffix == null) {
        break missingId;
      }

      id = R.id.open_time_text;
      TextView openTimeText = rootView.findViewById(id);
      if (openTimeText == null) {
        break missingId;
      }

      id = R.id.reserve_button;
      TextView reserveButton = rootView.findViewById(id);
      if (reserveButton == null) {
        break missingId;
      }

      id = R.id.score_text;
      TextView scoreText = rootView.findViewById(id);
      if (scoreText == null) {
        break missingId;
      }

      id = R.id.status_layout;
      FrameLayout statusLayout = rootView.findViewById(id);
      if (statusLayout == null) {
        break missingId;
      }

      id = R.id.tag_container;
      // tag_container must be an OrderLayout; a plain ViewGroup with this id would fail the cast
      // when assigned.
      OrderLayout tagContainer = rootView.findViewById(id);
      if (tagContainer == null) {
        break missingId;
      }

      id = R.id.tag_text;
      TextView tagText = rootView.findViewById(id);
      if (tagText == null) {
        break missingId;
      }

      // Reaching this line means all seventeen lookups returned views; the root is cast to
      // LinearLayout, so the row's outer view must stay a LinearLayout.
      return new ClassGameTypeItemBinding((LinearLayout) rootView, discussButton, divider, downloadButton, fireBackground, gameIcon, h5GameButton, hornText, hotIcon, itemLayout, namePrefix, nameSuffix, openTimeText, reserveButton, scoreText, statusLayout, tagContainer, tagText);
    }
    // Only one missing id is ever reported; after that view is added back, the next bind may still
    // fail on a later id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
