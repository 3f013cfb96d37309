package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import app.shared.core.ui.game.comment.listener.CommentActionListener;
import com.dalsalor.common.view.CustomAvatarView;
import com.dalsalor.yiyuan.bean.details.GameCommentBean.Data.DataPage.Result;
import com.dalsalor.yiyuan.custom.SourceView;
import com.dalsalor.yiyuan.custom.UserTitleRecycleView;
import com.dalsalor.yiyuan.custom.gameinfo.ListMoreTextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norteria.yiyuan.R;

/**
 * Base binding for item_gameinfo_comment.
 */
public abstract class ItemGameinfoCommentBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final UserTitleRecycleView gameInfoRvUserTitle;

  @NonNull
  public final GameInfoCommentImgBinding firstImg;

  @NonNull
  public final GameInfoCommentImgBinding secondImg;

  @NonNull
  public final GameInfoCommentImgBinding thirdImg;

  @NonNull
  public final ImageView ivAgree;

  @NonNull
  public final CustomAvatarView ivVIcon;

  @NonNull
  public final ImageView ivMessage;

  @NonNull
  public final ImageView avatarView;

  @NonNull
  public final LinearLayout llReply;

  @NonNull
  public final LinearLayout llCreateTimeRoot;

  @NonNull
  public final LinearLayout llReplyRoot;

  @NonNull
  public final ConstraintLayout llHead;

  @NonNull
  public final SourceView sourceView;

  @NonNull
  public final TextView tvReplyLabel;

  @NonNull
  public final ListMoreTextView tvContent;

  @NonNull
  public final TextView tvLikeCount;

  @NonNull
  public final TextView tvFrom;

  @NonNull
  public final TextView tvLookAll;

  @NonNull
  public final TextView tvGameTimes;

  @NonNull
  public final TextView tvReplyCount;

  @NonNull
  public final TextView tvNickname;

  @NonNull
  public final TextView tvCreateTime;

  @NonNull
  public final TextView tvSplitter;

  @NonNull
  public final TextView viewRecommended;

  @NonNull
  public final View view18;

  @Nullable
  protected Result mCommentResult;

  @Nullable
  protected boolean mIsMine;

  @Nullable
  protected boolean mIsReadOnly;

  @Nullable
  protected boolean mExpanded;

  @Nullable
  protected CommentActionListener mClickHandler;

  @Nullable
  protected boolean mIsRecommended;

  protected ItemGameinfoCommentBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout llRoot, ConstraintLayout clRoot, UserTitleRecycleView gameInfoRvUserTitle, GameInfoCommentImgBinding firstImg, GameInfoCommentImgBinding secondImg, GameInfoCommentImgBinding thirdImg, ImageView ivAgree, CustomAvatarView ivVIcon, ImageView ivMessage, ImageView avatarView, LinearLayout llReply, LinearLayout llCreateTimeRoot, LinearLayout llReplyRoot, ConstraintLayout llHead, SourceView sourceView, TextView tvReplyLabel, ListMoreTextView tvContent, TextView tvLikeCount, TextView tvFrom, TextView tvLookAll, TextView tvGameTimes, TextView tvReplyCount, TextView tvNickname, TextView tvCreateTime, TextView tvSplitter, TextView viewRecommended, View view18) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llRoot = llRoot;
    this.clRoot = clRoot;
    this.gameInfoRvUserTitle = gameInfoRvUserTitle;
    this.firstImg = firstImg;
    this.secondImg = secondImg;
    this.thirdImg = thirdImg;
    this.ivAgree = ivAgree;
    this.ivVIcon = ivVIcon;
    this.ivMessage = ivMessage;
    this.avatarView = avatarView;
    this.llReply = llReply;
    this.llCreateTimeRoot = llCreateTimeRoot;
    this.llReplyRoot = llReplyRoot;
    this.llHead = llHead;
    this.sourceView = sourceView;
    this.tvReplyLabel = tvReplyLabel;
    this.tvContent = tvContent;
    this.tvLikeCount = tvLikeCount;
    this.tvFrom = tvFrom;
    this.tvLookAll = tvLookAll;
    this.tvGameTimes = tvGameTimes;
    this.tvReplyCount = tvReplyCount;
    this.tvNickname = tvNickname;
    this.tvCreateTime = tvCreateTime;
    this.tvSplitter = tvSplitter;
    this.viewRecommended = viewRecommended;
    this.view18 = view18;
  }

  public abstract void setCommentResult(@Nullable Result commentResult);

  @Nullable
  public Result getCommentResult() {
    return mCommentResult;
  }

  public abstract void setMine(@Nullable boolean mine);

  @Nullable
  public boolean getMine() {
    return mIsMine;
  }

  public abstract void setReadOnly(@Nullable boolean readOnly);

  @Nullable
  public boolean getReadOnly() {
    return mIsReadOnly;
  }

  public abstract void setExpanded(@Nullable boolean expanded);

  @Nullable
  public boolean getExpanded() {
    return mExpanded;
  }

  public abstract void setClickHandler(@Nullable CommentActionListener clickHandler);

  @Nullable
  public CommentActionListener getClickHandler() {
    return mClickHandler;
  }

  public abstract void setRecommended(@Nullable boolean recommended);

  @Nullable
  public boolean getRecommended() {
    return mIsRecommended;
  }

  @NonNull
  public static ItemGameinfoCommentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemGameinfoCommentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemGameinfoCommentBinding>inflateInternal(inflater, R.layout.item_gameinfo_comment, root, attachToRoot, component);
  }

  @NonNull
  public static ItemGameinfoCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemGameinfoCommentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemGameinfoCommentBinding>inflateInternal(inflater, R.layout.item_gameinfo_comment, null, false, component);
  }

  public static ItemGameinfoCommentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemGameinfoCommentBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemGameinfoCommentBinding) bind(component, view, R.layout.item_gameinfo_comment);
  }
}
