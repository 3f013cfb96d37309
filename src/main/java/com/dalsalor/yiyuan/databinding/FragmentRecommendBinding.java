/*
 * Resolves ten parts of fragment_recommend under a RelativeLayout root: frame containers, images,
 * a header LinearLayout, a RecyclerView, a plain spacer view and two included layouts. Each
 * included layout is found by the id on its include and handed to that layout's own binding class,
 * so newFish and smallGameBall are bindings rather than views. inflate inflates detached, attaches
 * on request and then calls bind. bind checks the ids in alphabetical order and throws at the
 * first missing one.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.norteria.yiyuan.R;

/**
 * View binding for fragment_recommend. Every field is a required view, so bind throws instead of leaving any
 * field null.
 */
public final class FragmentRecommendBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final FrameLayout bannerContainer;

  @NonNull
  public final ImageView bubbleView;

  @NonNull
  public final FrameLayout floatContainer;

  @NonNull
  public final LinearLayout headerBinding;

  /**
   * Holds the binding made from the view with id new_fish_include rather than that view itself.
   */
  @NonNull
  public final NewFishBinding newFish;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmallGameBallBinding smallGameBall;

  @NonNull
  public final FrameLayout titleBar;

  @NonNull
  public final ImageView topImage;

  /**
   * Typed as plain View, so the layout may declare any view class for top_spacer.
   */
  @NonNull
  public final View topSpacer;

  public FragmentRecommendBinding(@NonNull RelativeLayout rootView, @NonNull FrameLayout bannerContainer, @NonNull ImageView bubbleView, @NonNull FrameLayout floatContainer, @NonNull LinearLayout headerBinding, @NonNull NewFishBinding newFish, @NonNull RecyclerView recyclerView, @NonNull SmallGameBallBinding smallGameBall, @NonNull FrameLayout titleBar, @NonNull ImageView topImage, @NonNull View topSpacer) {
    this.rootView = rootView;
    this.bannerContainer = bannerContainer;
    this.bubbleView = bubbleView;
    this.floatContainer = floatContainer;
    this.headerBinding = headerBinding;
    this.newFish = newFish;
    this.recyclerView = recyclerView;
    this.smallGameBall = smallGameBall;
    this.titleBar = titleBar;
    this.topImage = topImage;
    this.topSpacer = topSpacer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRecommendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRecommendBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_recommend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRecommendBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.banner_container;
      FrameLayout bannerContainer = rootView.findViewById(id);
      if (bannerContainer == null) {
        break missingId;
      }

      id = R.id.bubble_view;
      ImageView bubbleView = rootView.findViewById(id);
      if (bubbleView == null) {
        break missingId;
      }

      id = R.id.float_container;
      FrameLayout floatContainer = rootView.findViewById(id);
      if (floatContainer == null) {
        break missingId;
      }

      id = R.id.header_binding;
      LinearLayout headerBinding = rootView.findViewById(id);
      if (headerBinding == null) {
        break missingId;
      }

      // The lookup uses new_fish_include, the id of the included view, while the field is named
      // newFish.
      id = R.id.new_fish_include;
      View newFish_view = rootView.findViewById(id);
      if (newFish_view == null) {
        break missingId;
      }
      // Reached only when the include was found, so bind gets a non-null view; anything it throws
      // surfaces before the remaining ids are checked.
      NewFishBinding newFish = NewFishBinding.bind(newFish_view);

      id = R.id.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.small_game_ball_include;
      View smallGameBall_view = rootView.findViewById(id);
      if (smallGameBall_view == null) {
        break missingId;
      }
      // The same pattern applies to the small-game-ball include: the view is found by its include
      // id, then bound with its own binding class.
      SmallGameBallBinding smallGameBall = SmallGameBallBinding.bind(smallGameBall_view);

      id = R.id.title_bar;
      FrameLayout titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.top_image;
      ImageView topImage = rootView.findViewById(id);
      if (topImage == null) {
        break missingId;
      }

      id = R.id.top_spacer;
      View topSpacer = rootView.findViewById(id);
      if (topSpacer == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameters exactly; several share a type
      // (three FrameLayouts, two ImageViews), so a swap would still compile.
      return new FragmentRecommendBinding((RelativeLayout) rootView, bannerContainer, bubbleView, floatContainer, headerBinding, newFish, recyclerView, smallGameBall, titleBar, topImage, topSpacer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Because of the alphabetical order, a layout missing both bubble_view and top_image reports
    // bubble_view, since the block exits at the first gap.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
