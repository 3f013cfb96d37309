/*
 * Holds the views of one community article entry and the article bound to them. Besides plain
 * views, it keeps two fields of other binding types, one for a picture grid and one for vote
 * content. Either inflate method creates it from item_community_article through
 * ViewDataBinding.inflateInternal, and the short form passes the default binding component. The
 * article is written only through an abstract setter, so a concrete subclass maps it onto the
 * views. No getter is declared.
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
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.legacy.widget.Space;
import androidx.recyclerview.widget.RecyclerView;

import com.dalsalor.common.view.CustomAvatarView;
import com.dalsalor.yiyuan.bean.community.ArticleInfoBean;
import com.dalsalor.yiyuan.custom.UserTitleRecycleView;
import com.norteria.yiyuan.R;

public abstract class ItemCommunityArticleBinding extends ViewDataBinding {
  @NonNull
  public final CustomAvatarView avatar;

  @NonNull
  public final TextView commentCountText;

  @NonNull
  public final CardView card;

  @NonNull
  public final TextView contentText;

  @NonNull
  public final LinearLayout actionRow;

  @NonNull
  public final ConstraintLayout bodyLayout;

  @NonNull
  public final ConstraintLayout headerLayout;

  @NonNull
  public final LinearLayout containerContent;

  @NonNull
  public final Space bottomSpace;

  @NonNull
  public final FrameLayout mediaFrame;

  @NonNull
  public final ImageView ivVIcon;

  @NonNull
  public final LinearLayout footerRow;

  @NonNull
  public final TextView likeCountText;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final LayoutNinePalaceGridPictureBinding pictureGrid;

  @NonNull
  public final ImageView shareIcon;

  @NonNull
  public final TextView shareCountText;

  @NonNull
  public final RecyclerView rvMedal;

  @NonNull
  public final LinearLayout infoRow;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final TextView tvArticleContent;

  @NonNull
  public final UserTitleRecycleView titleList;

  @NonNull
  public final LinearLayout tagRow;

  @NonNull
  public final Space spaceLine;

  @NonNull
  public final LayoutVoteContentBinding voteContent;

  /**
   * mArticle stays null until something stores an article in it. With no getter declared, this
   * public field is the only place here to read the article from.
   */
  @Bindable
  public ArticleInfoBean mArticle;

  public ItemCommunityArticleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView card, LinearLayout containerContent, FrameLayout mediaFrame,
      LayoutNinePalaceGridPictureBinding pictureGrid, CustomAvatarView avatar, ImageView ivVIcon,
      ImageView shareIcon, LayoutVoteContentBinding voteContent,
      LinearLayout actionRow, ConstraintLayout headerLayout,
      LinearLayout infoRow, LinearLayout footerRow, ConstraintLayout bodyLayout,
      LinearLayout tagRow, RecyclerView rvMedal, UserTitleRecycleView titleList,
      Space spaceLine, TextView tvArticleContent, TextView contentText, TextView nameText,
      TextView timeText, TextView likeCountText, TextView commentCountText,
      TextView shareCountText, Space bottomSpace) {
    // The parent constructor gets the binding component, root view and local field count first.
    // Each argument is then stored once in its own field. The parameter order starts with card and
    // ends with bottomSpace and does not follow the declaration order, so callers must pass the
    // views in parameter order.
    super(_bindingComponent, _root, _localFieldCount);
    this.card = card;
    this.containerContent = containerContent;
    this.mediaFrame = mediaFrame;
    this.pictureGrid = pictureGrid;
    this.avatar = avatar;
    this.ivVIcon = ivVIcon;
    this.shareIcon = shareIcon;
    this.voteContent = voteContent;
    this.actionRow = actionRow;
    this.headerLayout = headerLayout;
    this.infoRow = infoRow;
    this.footerRow = footerRow;
    this.bodyLayout = bodyLayout;
    this.tagRow = tagRow;
    this.rvMedal = rvMedal;
    this.titleList = titleList;
    this.spaceLine = spaceLine;
    this.tvArticleContent = tvArticleContent;
    this.contentText = contentText;
    this.nameText = nameText;
    this.timeText = timeText;
    this.likeCountText = likeCountText;
    this.commentCountText = commentCountText;
    this.shareCountText = shareCountText;
    this.bottomSpace = bottomSpace;
  }

  @NonNull
  public static ItemCommunityArticleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup group,
      boolean attachToRoot) {
    // Forwards everything unchanged except the component, which is DataBindingUtil's default and
    // stays null unless one was installed with setDefaultComponent.
    return inflate(inflater, group, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCommunityArticleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup group,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates item_community_article under group, attaching the root only when attachToRoot is
    // true, and returns the generated binding cast to this type.
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_community_article, group, attachToRoot,
        component);
  }

  /**
   * This setter is abstract and accepts null, so a concrete subclass decides how the article, or
   * its absence, reaches the views.
   */
  public abstract void setArticle(@Nullable ArticleInfoBean article);
}
