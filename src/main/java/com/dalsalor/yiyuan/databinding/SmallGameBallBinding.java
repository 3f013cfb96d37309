/*
 * Looks up the four child views of small_game_ball under its LinearLayout root and exposes them
 * under shorter names than their IDs. Both inflate overloads end in bind, which either finds all
 * four or throws naming the first one missing.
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
 * View binding for small_game_ball. Every field is a required view, so bind throws instead of leaving any
 * field null.
 */
public final class SmallGameBallBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Found under R.id.small_game_ball_container. The other fields likewise drop the small_game_ball
   * prefix, and title and countdown gain Text.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView countdownText;

  public SmallGameBallBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout container, @NonNull ImageView icon, @NonNull TextView titleText, @NonNull TextView countdownText) {
    this.rootView = rootView;
    this.container = container;
    this.icon = icon;
    this.titleText = titleText;
    this.countdownText = countdownText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SmallGameBallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SmallGameBallBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached keeps the layout's own root as the view bound below; with
    // attachToParent true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.small_game_ball, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SmallGameBallBinding bind(@NonNull View rootView) {
    int id;
    // IDs are checked in the order container, icon, title, countdown. id holds the one being
    // looked up, so if both the icon and the title were absent, the message would name only
    // small_game_ball_icon.
    missingId: {
      id = R.id.small_game_ball_container;
      LinearLayout container = rootView.findViewById(id);
      if (container == null) {
        break missingId;
      }

      id = R.id.small_game_ball_icon;
      ImageView icon = rootView.findViewById(id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.small_game_ball_title;
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.small_game_ball_countdown;
      TextView countdownText = rootView.findViewById(id);
      if (countdownText == null) {
        break missingId;
      }

      // The root cast fails with a ClassCastException unless the layout's root is a LinearLayout.
      return new SmallGameBallBinding((LinearLayout) rootView, container, icon, titleText, countdownText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
