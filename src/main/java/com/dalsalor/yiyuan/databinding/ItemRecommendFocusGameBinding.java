/*
 * View binding for item_recommend_focus_game: a ConstraintLayout root plus thirteen views,
 * including an OrderLayout and a nested ConstraintLayout, held as final fields for screen code to
 * fill. inflate creates the tree and passes it to bind. bind finds each view by id in field order
 * and breaks out at the first one not found, then throws a NullPointerException naming it. Unlike
 * the community item binding, the constructor is public, so a caller can also build one from views
 * it already holds, with no id lookup.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import com.dalsalor.common.view.OrderLayout;
import com.norteria.yiyuan.R;

/** View binding for item_recommend_focus_game: the views the screen reads. */
public final class ItemRecommendFocusGameBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ImageView bgImage;

  @NonNull
  public final ImageView ivGameIcon;

  @NonNull
  public final TextView gamePrefix;

  @NonNull
  public final TextView gameSuffix;

  @NonNull
  public final ImageView ivGameBadge;

  @NonNull
  public final TextView welfareText;

  @NonNull
  public final TextView tvGameTag;

  @NonNull
  public final OrderLayout layoutActivityTag;

  @NonNull
  public final ConstraintLayout layoutContent;

  @NonNull
  public final LinearLayout layoutPromotionalCopy;

  @NonNull
  public final TextView promotionalText;

  @NonNull
  public final LinearLayout layoutMore;

  /**
   * The views are stored as given, with no null check and no check that they share one tree; those
   * checks happen only in bind.
   */
  public ItemRecommendFocusGameBinding(@NonNull ConstraintLayout rootView, @NonNull TextView titleText, @NonNull ImageView bgImage, @NonNull ImageView ivGameIcon, @NonNull TextView gamePrefix, @NonNull TextView gameSuffix, @NonNull ImageView ivGameBadge, @NonNull TextView welfareText, @NonNull TextView tvGameTag, @NonNull OrderLayout layoutActivityTag, @NonNull ConstraintLayout layoutContent, @NonNull LinearLayout layoutPromotionalCopy, @NonNull TextView promotionalText, @NonNull LinearLayout layoutMore) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.bgImage = bgImage;
    this.ivGameIcon = ivGameIcon;
    this.gamePrefix = gamePrefix;
    this.gameSuffix = gameSuffix;
    this.ivGameBadge = ivGameBadge;
    this.welfareText = welfareText;
    this.tvGameTag = tvGameTag;
    this.layoutActivityTag = layoutActivityTag;
    this.layoutContent = layoutContent;
    this.layoutPromotionalCopy = layoutPromotionalCopy;
    this.promotionalText = promotionalText;
    this.layoutMore = layoutMore;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecommendFocusGameBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate with a null parent and no attach, so the root comes back detached and
    // without parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecommendFocusGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is always false here, and the root is added by hand below so the returned binding
    // wraps the layout's own root. When attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.item_recommend_focus_game, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecommendFocusGameBinding bind(@NonNull View rootView) {
    // id is set before each lookup so that after a break it holds the id that wasn't found. The
    // initial 0 is never read because the first step overwrites it.
    int id = 0;
    missingId: {
      id = R.id.title_text;
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.bg_image;
      ImageView bgImage = rootView.findViewById(id);
      if (bgImage == null) {
        break missingId;
      }

      id = R.id.iv_game_icon;
      ImageView ivGameIcon = rootView.findViewById(id);
      if (ivGameIcon == null) {
        break missingId;
      }

      id = R.id.game_prefix;
      TextView gamePrefix = rootView.findViewById(id);
      if (gamePrefix == null) {
        break missingId;
      }

      id = R.id.game_suffix;
      TextView gameSuffix = rootView.findViewById(id);
      if (gameSuffix == null) {
        break missingId;
      }

      id = R.id.iv_game_badge;
      ImageView ivGameBadge = rootView.findViewById(id);
      if (ivGameBadge == null) {
        break missingId;
      }

      id = R.id.welfare_text;
      TextView welfareText = rootView.findViewById(id);
      if (welfareText == null) {
        break missingId;
      }

      id = R.id.tv_game_tag;
      TextView tvGameTag = rootView.findViewById(id);
      if (tvGameTag == null) {
        break missingId;
      }

      // findViewById's generic return is cast to OrderLayout on assignment, so a different view
      // type under this id fails with a ClassCastException rather than a null.
      id = R.id.layout_activity_tag;
      OrderLayout layoutActivityTag = rootView.findViewById(id);
      if (layoutActivityTag == null) {
        break missingId;
      }

      id = R.id.layout_content;
      ConstraintLayout layoutContent = rootView.findViewById(id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.layout_promotional_copy;
      LinearLayout layoutPromotionalCopy = rootView.findViewById(id);
      if (layoutPromotionalCopy == null) {
        break missingId;
      }

      id = R.id.promotional_text;
      TextView promotionalText = rootView.findViewById(id);
      if (promotionalText == null) {
        break missingId;
      }

      id = R.id.layout_more;
      LinearLayout layoutMore = rootView.findViewById(id);
      if (layoutMore == null) {
        break missingId;
      }

      // Casting rootView requires the layout's top element to be a ConstraintLayout.
      return new ItemRecommendFocusGameBinding((ConstraintLayout) rootView, titleText, bgImage, ivGameIcon, gamePrefix, gameSuffix, ivGameBadge, welfareText, tvGameTag, layoutActivityTag, layoutContent, layoutPromotionalCopy, promotionalText, layoutMore);
    }
    // This is reached only by a break; getResourceName gives the readable name of the id that
    // wasn't found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
