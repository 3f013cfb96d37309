/*
 * Declares typed fields for the views of the fragment_community_detail_content layout, with
 * inflate entry points that hand the work to the data binding library. Every field is final and
 * set once by the constructor, which a subclass calls with views already found in the inflated
 * tree. The vote section is held as a child binding in voteContent, not as a View. The class is
 * abstract, so instances come from inflateInternal.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.dalsalor.yiyuan.custom.H5GameTextView;
import com.dalsalor.yiyuan.custom.UserTitleRecycleView;
import com.dalsalor.yiyuan.main.community.view.PicIndicatorView;
import com.dalsalor.yiyuan.main.download.DownloadButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.norteria.yiyuan.R;

public abstract class FragmentCommunityDetailContentBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnEnterRoom;

  @NonNull
  public final TextView btnFocus;

  @NonNull
  public final ImageView btnRewardAuthor;

  @NonNull
  public final DownloadButton downloadButton;

  @NonNull
  public final H5GameTextView entryGame;

  /**
   * Holds the included vote layout, whose binding is kept in voteContent.
   */
  @NonNull
  public final FrameLayout voteContainer;

  @NonNull
  public final ImageView gameIconView;

  @NonNull
  public final ImageView goodPostIcon;

  @NonNull
  public final ImageView userFrameView;

  @NonNull
  public final ShapeableImageView userIconView;

  /**
   * Not a View but the child binding for the included vote layout; its views are reached through
   * it, and the subclass forwards its lifecycle owner and pending-binding checks to it.
   */
  @NonNull
  public final LayoutVoteContentBinding voteContent;

  @NonNull
  public final PicIndicatorView picIndicatorView;

  @NonNull
  public final RecyclerView medalList;

  @NonNull
  public final UserTitleRecycleView personalTitleList;

  @NonNull
  public final RecyclerView rewardIconList;

  @NonNull
  public final TextView contentText;

  @NonNull
  public final TextView gameNameText;

  @NonNull
  public final TextView gameScoreText;

  @NonNull
  public final TextView gameTagText;

  @NonNull
  public final TextView goodPostText;

  @NonNull
  public final TextView picCountText;

  @NonNull
  public final TextView rewardText;

  @NonNull
  public final TextView subTitleText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView userNickNameText;

  @NonNull
  public final LinearLayout gameCard;

  @NonNull
  public final ConstraintLayout picContainer;

  @NonNull
  public final LinearLayout rewardMessageContainer;

  @NonNull
  public final LinearLayout titleContainer;

  @NonNull
  public final FrameLayout userIconContainer;

  @NonNull
  public final LinearLayout userInfoContainer;

  @NonNull
  public final ViewPager picPager;

  /**
   * Takes 32 view arguments after the first three, each stored unchanged in the same-named field;
   * many share a type, such as the twelve TextViews, so a swapped argument compiles yet binds the
   * wrong view.
   */
  public FragmentCommunityDetailContentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView btnEnterRoom, TextView btnFocus, ImageView btnRewardAuthor,
      DownloadButton downloadButton, H5GameTextView entryGame, FrameLayout voteContainer,
      ImageView gameIconView, ImageView goodPostIcon, ImageView userFrameView,
      ShapeableImageView userIconView, LayoutVoteContentBinding voteContent,
      PicIndicatorView picIndicatorView, RecyclerView medalList,
      UserTitleRecycleView personalTitleList, RecyclerView rewardIconList, TextView contentText,
      TextView gameNameText, TextView gameScoreText, TextView gameTagText, TextView goodPostText,
      TextView picCountText, TextView rewardText, TextView subTitleText, TextView titleText,
      TextView userNickNameText, LinearLayout gameCard, ConstraintLayout picContainer,
      LinearLayout rewardMessageContainer, LinearLayout titleContainer,
      FrameLayout userIconContainer, LinearLayout userInfoContainer, ViewPager picPager) {
    // _localFieldCount sizes the superclass's table of observed fields; the subclass passes 1, for
    // voteContent at local id 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnEnterRoom = btnEnterRoom;
    this.btnFocus = btnFocus;
    this.btnRewardAuthor = btnRewardAuthor;
    this.downloadButton = downloadButton;
    this.entryGame = entryGame;
    this.voteContainer = voteContainer;
    this.gameIconView = gameIconView;
    this.goodPostIcon = goodPostIcon;
    this.userFrameView = userFrameView;
    this.userIconView = userIconView;
    this.voteContent = voteContent;
    this.picIndicatorView = picIndicatorView;
    this.medalList = medalList;
    this.personalTitleList = personalTitleList;
    this.rewardIconList = rewardIconList;
    this.contentText = contentText;
    this.gameNameText = gameNameText;
    this.gameScoreText = gameScoreText;
    this.gameTagText = gameTagText;
    this.goodPostText = goodPostText;
    this.picCountText = picCountText;
    this.rewardText = rewardText;
    this.subTitleText = subTitleText;
    this.titleText = titleText;
    this.userNickNameText = userNickNameText;
    this.gameCard = gameCard;
    this.picContainer = picContainer;
    this.rewardMessageContainer = rewardMessageContainer;
    this.titleContainer = titleContainer;
    this.userIconContainer = userIconContainer;
    this.userInfoContainer = userInfoContainer;
    this.picPager = picPager;
  }

  @NonNull
  public static FragmentCommunityDetailContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component from DataBindingUtil, null unless the app has set one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentCommunityDetailContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates fragment_community_detail_content, attaches it to root only when
    // attachToRoot is true, and returns the binding the library creates for that layout.
    return ViewDataBinding.<FragmentCommunityDetailContentBinding>inflateInternal(inflater, R.layout.fragment_community_detail_content, root, attachToRoot, component);
  }
}
