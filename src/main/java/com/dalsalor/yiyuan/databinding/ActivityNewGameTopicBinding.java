/*
 * Holds typed references to every view of the activity_new_game_topic layout, plus seven
 * observable values for a game topic screen: loading and video flags, title, description, follow
 * state, comment count and the topic bean. A caller gets an instance through inflate, which
 * inflates R.layout.activity_new_game_topic without a parent, and then pushes state through the
 * abstract setters. The getters only read back the stored fields. The view fields are final and
 * fixed in the constructor, while the bindable fields are public and mutable.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dalsalor.common.view.EmptyView;
import com.dalsalor.yiyuan.bean.details.GameTopicBean;
import com.dalsalor.yiyuan.custom.LoadRecyclerView;
import com.dalsalor.yiyuan.custom.dkplayer.DkPlayerView;
import com.norteria.yiyuan.R;

public abstract class ActivityNewGameTopicBinding extends ViewDataBinding {
  @Bindable
  public boolean mIsLoading;

  @Bindable
  public boolean mHasVideo;

  @Bindable
  public String mTopicTitle;

  /**
   * Nullable topic bean. getGameTopic hands back this same reference, so any change a caller makes
   * to the object is seen by every reader.
   */
  @Bindable
  public GameTopicBean.DataBeanX mGameTopic;

  @Bindable
  public String mTopicDescription;

  @Bindable
  public boolean mFollowed;

  @Bindable
  public String mCommentCount;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final View statusBarView;

  @NonNull
  public final DkPlayerView videoPlayer;

  @NonNull
  public final EmptyView emptyView;

  @NonNull
  public final ImageView coverImage;

  @NonNull
  public final ImageView shareButton;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final ImageView likeButton;

  @NonNull
  public final ImageView moreButton;

  @NonNull
  public final ImageView avatarImage;

  @NonNull
  public final RelativeLayout headerLayout;

  @NonNull
  public final RelativeLayout bottomLayout;

  @NonNull
  public final RelativeLayout commentLayout;

  @NonNull
  public final LoadRecyclerView gameListView;

  @NonNull
  public final RecyclerView commentList;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final TextView countText;

  @NonNull
  public final TextView contentText;

  @NonNull
  public final TextView actionText;

  @NonNull
  public final ImageView closeButton;

  /**
   * Passes the first three arguments unchanged to ViewDataBinding, then stores each view in its
   * matching final field. Many parameters share a type, so a call with arguments in the wrong
   * order would still compile but wire the wrong view.
   */
  public ActivityNewGameTopicBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, View statusBarView, DkPlayerView videoPlayer,
      EmptyView emptyView, ImageView coverImage, ImageView shareButton, ImageView backButton,
      ImageView likeButton, ImageView moreButton, ImageView avatarImage,
      RelativeLayout headerLayout, RelativeLayout bottomLayout, RelativeLayout commentLayout,
      LoadRecyclerView gameListView, RecyclerView commentList, NestedScrollView scrollView,
      TextView titleText, TextView nameText, TextView timeText, TextView countText,
      TextView contentText, TextView actionText, ImageView closeButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.statusBarView = statusBarView;
    this.videoPlayer = videoPlayer;
    this.emptyView = emptyView;
    this.coverImage = coverImage;
    this.shareButton = shareButton;
    this.backButton = backButton;
    this.likeButton = likeButton;
    this.moreButton = moreButton;
    this.avatarImage = avatarImage;
    this.headerLayout = headerLayout;
    this.bottomLayout = bottomLayout;
    this.commentLayout = commentLayout;
    this.gameListView = gameListView;
    this.commentList = commentList;
    this.scrollView = scrollView;
    this.titleText = titleText;
    this.nameText = nameText;
    this.timeText = timeText;
    this.countText = countText;
    this.contentText = contentText;
    this.actionText = actionText;
    this.closeButton = closeButton;
  }

  /**
   * Abstract, so what storing the flag changes on screen is decided by the concrete subclass.
   */
  public abstract void setIsLoading(boolean isLoading);

  public abstract void setHasVideo(boolean hasVideo);

  public abstract void setTopicTitle(@Nullable String topicTitle);

  public abstract void setGameTopic(@Nullable GameTopicBean.DataBeanX gameTopic);

  public abstract void setTopicDescription(@Nullable String topicDescription);

  public abstract void setFollowed(boolean followed);

  public abstract void setCommentCount(@Nullable String commentCount);

  /**
   * Returns the stored field as is, with no recomputation, so it reflects the last write, whether
   * made through setIsLoading or by assigning the field directly.
   */
  public boolean getIsLoading() {
    return mIsLoading;
  }

  public boolean getHasVideo() {
    return mHasVideo;
  }

  @Nullable
  public String getTopicTitle() {
    return mTopicTitle;
  }

  @Nullable
  public GameTopicBean.DataBeanX getGameTopic() {
    return mGameTopic;
  }

  @Nullable
  public String getTopicDescription() {
    return mTopicDescription;
  }

  /**
   * Named isFollowed rather than getFollowed, unlike the other boolean getters here, so callers
   * must use this name.
   */
  public boolean isFollowed() {
    return mFollowed;
  }

  @Nullable
  public String getCommentCount() {
    return mCommentCount;
  }

  /**
   * Delegates to the two-argument overload with DataBindingUtil's default binding component, so
   * callers need not supply one.
   */
  @NonNull
  public static ActivityNewGameTopicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityNewGameTopicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false for attach, so the root view of the returned binding is not
    // attached to any ViewGroup and the caller must place it.
    return ViewDataBinding.<ActivityNewGameTopicBinding>inflateInternal(inflater, R.layout.activity_new_game_topic, null, false, component);
  }
}
