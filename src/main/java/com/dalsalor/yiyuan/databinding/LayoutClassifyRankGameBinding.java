/*
 * View binding for one ranked game row, plus helpers that show data on it. inflate builds the row
 * from its layout and hands the root to bind. bind looks up each child id in turn, then either
 * builds the binding from the root and the thirteen views it found or throws naming the first id
 * it could not find. setTopThree toggles the rank background. setGameBean stores the bean and
 * shows its name and icon, and getGameBean returns whatever was stored last.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.bumptech.glide.Glide;
import com.dalsalor.yiyuan.bean.category.CategoryGameBean;
import com.dalsalor.common.view.RoundImageView;
import com.norteria.yiyuan.R;

/**
 * View binding for layout_classify_rank_game. Every field is a required view, so bind throws instead of leaving any
 * field null.
 */
public final class LayoutClassifyRankGameBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout itemLayout;

  @NonNull
  public final View viewBg;

  @NonNull
  public final ImageView ivRankNumIcon;

  @NonNull
  public final TextView num;

  @NonNull
  public final RoundImageView gameImg;

  @NonNull
  public final TextView tvGameName;

  @NonNull
  public final LinearLayout llSortDescRoot;

  @NonNull
  public final ImageView ivSortDesc;

  @NonNull
  public final TextView tvSortDesc;

  @NonNull
  public final View tagDivision2;

  @NonNull
  public final View thirdDivider;

  @NonNull
  public final TextView tvTag1;

  @NonNull
  public final TextView tvTag2;

  public LayoutClassifyRankGameBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout itemLayout, @NonNull View viewBg, @NonNull ImageView ivRankNumIcon, @NonNull TextView num, @NonNull RoundImageView gameImg, @NonNull TextView tvGameName, @NonNull LinearLayout llSortDescRoot, @NonNull ImageView ivSortDesc, @NonNull TextView tvSortDesc, @NonNull View tagDivision2, @NonNull View thirdDivider, @NonNull TextView tvTag1, @NonNull TextView tvTag2) {
    this.rootView = rootView;
    this.itemLayout = itemLayout;
    this.viewBg = viewBg;
    this.ivRankNumIcon = ivRankNumIcon;
    this.num = num;
    this.gameImg = gameImg;
    this.tvGameName = tvGameName;
    this.llSortDescRoot = llSortDescRoot;
    this.ivSortDesc = ivSortDesc;
    this.tvSortDesc = tvSortDesc;
    this.tagDivision2 = tagDivision2;
    this.thirdDivider = thirdDivider;
    this.tvTag1 = tvTag1;
    this.tvTag2 = tvTag2;
  }

  /**
   * Holds the bean last passed to setGameBean so getGameBean can return it; no view reads this
   * field.
   */
  @Nullable
  private CategoryGameBean gameBean;

  /** The rank background marks the first three rows. */
  public void setTopThree(boolean topThree) {
    // GONE also takes the background out of layout, unlike INVISIBLE, so rows below the top three
    // give up its space.
    viewBg.setVisibility(topThree ? View.VISIBLE : View.GONE);
  }

  /** Shows the game's name and icon; the holder binds rank, reason and tags itself. */
  public void setGameBean(@Nullable CategoryGameBean gameBean) {
    this.gameBean = gameBean;
    // A null bean clears the name, but the icon is only loaded for a non-null bean, so on null the
    // image view keeps whatever it last showed.
    tvGameName.setText(gameBean == null ? "" : gameBean.getGameName());
    if (gameBean != null) {
      // Glide ties the request to the image view's host lifecycle and replaces any earlier request
      // made on the same view.
      Glide.with(gameImg).load(gameBean.getIconUrl()).into(gameImg);
    }
  }

  @Nullable
  public CategoryGameBean getGameBean() {
    return gameBean;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutClassifyRankGameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutClassifyRankGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params from it. Attaching happens
    // below, so attachToParent true needs a non-null parent or addView fails.
    View root = inflater.inflate(R.layout.layout_classify_rank_game, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutClassifyRankGameBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so after a break it still names the view that was missing.
    int id;
    // A failed lookup breaks out of this block to the throw below, and reaching the end returns
    // the binding. For example, if view_bg is absent, id still equals R.id.view_bg and the message
    // names it.
    missingId: {
      id = R.id.item_layout;
      ConstraintLayout itemLayout = rootView.findViewById(id);
      if (itemLayout == null) {
        break missingId;
      }

      id = R.id.view_bg;
      View viewBg = rootView.findViewById(id);
      if (viewBg == null) {
        break missingId;
      }

      id = R.id.iv_rank_num_icon;
      ImageView ivRankNumIcon = rootView.findViewById(id);
      if (ivRankNumIcon == null) {
        break missingId;
      }

      id = R.id.num;
      TextView num = rootView.findViewById(id);
      if (num == null) {
        break missingId;
      }

      id = R.id.game_img;
      RoundImageView gameImg = rootView.findViewById(id);
      if (gameImg == null) {
        break missingId;
      }

      id = R.id.tv_game_name;
      TextView tvGameName = rootView.findViewById(id);
      if (tvGameName == null) {
        break missingId;
      }

      id = R.id.ll_sort_desc_root;
      LinearLayout llSortDescRoot = rootView.findViewById(id);
      if (llSortDescRoot == null) {
        break missingId;
      }

      id = R.id.iv_sort_desc;
      ImageView ivSortDesc = rootView.findViewById(id);
      if (ivSortDesc == null) {
        break missingId;
      }

      id = R.id.tv_sort_desc;
      TextView tvSortDesc = rootView.findViewById(id);
      if (tvSortDesc == null) {
        break missingId;
      }

      id = R.id.tag_division2;
      View tagDivision2 = rootView.findViewById(id);
      if (tagDivision2 == null) {
        break missingId;
      }

      id = R.id.third_divider;
      View thirdDivider = rootView.findViewById(id);
      if (thirdDivider == null) {
        break missingId;
      }

      id = R.id.tv_tag1;
      TextView tvTag1 = rootView.findViewById(id);
      if (tvTag1 == null) {
        break missingId;
      }

      id = R.id.tv_tag2;
      TextView tvTag2 = rootView.findViewById(id);
      if (tvTag2 == null) {
        break missingId;
      }

      // The root is not looked up by id; it must be a ConstraintLayout or this cast throws
      // ClassCastException.
      return new LayoutClassifyRankGameBinding((ConstraintLayout) rootView, itemLayout, viewBg, ivRankNumIcon, num, gameImg, tvGameName, llSortDescRoot, ivSortDesc, tvSortDesc, tagDivision2, thirdDivider, tvTag1, tvTag2);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
