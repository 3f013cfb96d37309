/*
 * Declares the binding type for item_gameinfo_comment, a comment row with avatar, nickname, text,
 * picture blocks, counts and reply rows. The constructor receives each view once and stores
 * several under two names, so both fields of each pair refer to the same object. Three accessor
 * pairs for the comment's Result (commentResult, item and result) all read mCommentResult and all
 * write through the abstract setCommentResult. attachExpand likewise reads and writes
 * expandVisible. setCommentActionListener derives the click handler from the menu listener.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import app.common.widget.adapter.item.base.listener.ItemClickListener;
import app.shared.core.ui.game.comment.listener.CommentActionListener;
import com.dalsalor.common.view.CustomAvatarView;
import com.dalsalor.yiyuan.bean.details.GameCommentBean.Data.DataPage.Result;
import core.common.ui.game.comment.view.listener.CommentMenuListener;
import com.dalsalor.yiyuan.custom.SourceView;
import com.dalsalor.yiyuan.custom.UserTitleRecycleView;
import com.dalsalor.yiyuan.custom.gameinfo.ListMoreTextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norteria.yiyuan.R;

/**
 * Base binding for item_gameinfo_comment.
 */
public abstract class ItemGameinfoCommentBinding extends ViewDataBinding {
  /** The adapter's names for views declared below: the three picture blocks, the title list, the
   * avatar, the like count and the row's body. */
  @NonNull
  public final GameInfoCommentImgBinding includeImgList;
  /**
   * Same object as secondImg.
   */
  @NonNull
  public final GameInfoCommentImgBinding includeImgList1;
  /**
   * Same object as thirdImg.
   */
  @NonNull
  public final GameInfoCommentImgBinding includeImgList2;
  /**
   * Same object as gameInfoRvUserTitle, and it is the field getTitleList returns.
   */
  @NonNull
  public final UserTitleRecycleView userTitleList;
  /**
   * Same object as avatarView.
   */
  @NonNull
  public final CustomAvatarView ivAvatar;
  /**
   * Same object as tvLikeCount.
   */
  @NonNull
  public final TextView tvAgreeNum;
  /**
   * Same object as clRoot.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  /**
   * tvReplay1 and tvReplay2 are stored exactly as passed, and no other field refers to them.
   */
  @NonNull
  public final android.widget.TextView tvReplay1;

  @NonNull
  public final android.widget.TextView tvReplay2;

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
  public final CustomAvatarView avatarView;

  @NonNull
  public final ImageView ivMessage;

  @NonNull
  public final ImageView ivVIcon;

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

  /**
   * Shared by getCommentResult, getItem and getResult. Every route that sets the result ends in
   * the abstract setCommentResult.
   */
  @Nullable
  protected Result mCommentResult;

  @Nullable
  protected boolean mIsMine;

  @Nullable
  protected boolean mIsReadOnly;

  @Nullable
  protected boolean mExpanded;

  /**
   * setCommentActionListener passes its derived handler, or null, to the abstract setClickHandler.
   */
  @Nullable
  protected CommentActionListener mClickHandler;

  @Nullable
  protected boolean mIsRecommended;

  protected ItemGameinfoCommentBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout llRoot, ConstraintLayout clRoot, UserTitleRecycleView gameInfoRvUserTitle, GameInfoCommentImgBinding firstImg, GameInfoCommentImgBinding secondImg, GameInfoCommentImgBinding thirdImg, ImageView ivAgree, CustomAvatarView avatarView, ImageView ivMessage, ImageView ivVIcon, LinearLayout llReply, LinearLayout llCreateTimeRoot, LinearLayout llReplyRoot, ConstraintLayout llHead, SourceView sourceView, TextView tvReplyLabel, ListMoreTextView tvContent, TextView tvLikeCount, TextView tvFrom, TextView tvLookAll, TextView tvGameTimes, TextView tvReplyCount, TextView tvNickname, TextView tvCreateTime, TextView tvSplitter, TextView viewRecommended, View view18, android.widget.TextView tvReplay1, android.widget.TextView tvReplay2) {
    super(_bindingComponent, _root, _localFieldCount);
    // These first seven assignments alias later parameters. Each pair of names therefore refers to
    // one view, and a change made through either name shows on both.
    this.includeImgList = firstImg;
    this.includeImgList1 = secondImg;
    this.includeImgList2 = thirdImg;
    this.userTitleList = gameInfoRvUserTitle;
    this.ivAvatar = avatarView;
    this.tvAgreeNum = tvLikeCount;
    this.contentLayout = clRoot;
    this.tvReplay1 = tvReplay1;
    this.tvReplay2 = tvReplay2;
    this.llRoot = llRoot;
    this.clRoot = clRoot;
    this.gameInfoRvUserTitle = gameInfoRvUserTitle;
    this.firstImg = firstImg;
    this.secondImg = secondImg;
    this.thirdImg = thirdImg;
    this.ivAgree = ivAgree;
    this.avatarView = avatarView;
    this.ivMessage = ivMessage;
    this.ivVIcon = ivVIcon;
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

  /**
   * setItem and setResult both end here, so the subclass's implementation is the one place the
   * row's data is stored.
   */
  public abstract void setCommentResult(@Nullable Result commentResult);

  /** The long-press menu is open: taps other than delete only close it. */
  @Bindable
  protected boolean mLongPressActive;
  /** The comment runs past its line limit, so the expand control shows. */
  @Bindable
  protected boolean mExpandVisible;
  /** More replies than the two rows drawn. */
  @Bindable
  protected boolean mReplyMoreVisible;
  /**
   * Kept alongside the click handler derived from it, so getCommentActionListener still returns
   * the original menu listener.
   */
  @Nullable
  @Bindable
  protected CommentMenuListener mCommentActionListener;

  public boolean getLongPressActive() {
    return mLongPressActive;
  }

  public void setLongPressActive(boolean longPressActive) {
    // Stores the value only. Nothing here notifies observers or requests a rebind.
    this.mLongPressActive = longPressActive;
  }

  public boolean getExpandVisible() {
    return mExpandVisible;
  }

  public void setExpandVisible(boolean expandVisible) {
    // Stores only, and attachExpand writes through this same setter.
    this.mExpandVisible = expandVisible;
  }

  public boolean getReplyMoreVisible() {
    return mReplyMoreVisible;
  }

  public void setReplyMoreVisible(boolean replyMoreVisible) {
    // Stores only, with no notification or rebind.
    this.mReplyMoreVisible = replyMoreVisible;
  }

  @Nullable
  public CommentMenuListener getCommentActionListener() {
    return mCommentActionListener;
  }

  public void setCommentActionListener(@Nullable CommentMenuListener listener) {
    // The listener is stored first, then the click handler is rebuilt from it.
    this.mCommentActionListener = listener;
    // The null test is needed because evaluating listener::onClick with a null listener throws
    // NullPointerException. A null listener therefore clears the click handler.
    setClickHandler(listener == null ? null : listener::onClick); // the row's clicks go to the click handler
  }

  /** The game page's row shows the picture block. */
  @Bindable
  protected boolean mShowImg;
  /** The game page's row offers the whole text. */
  @Bindable
  protected boolean mShowAllTxt;
  @Nullable
  @Bindable
  protected ItemClickListener mListener;

  public boolean getShowImg() {
    return mShowImg;
  }

  public void setShowImg(boolean showImg) {
    // Stores only; no rebind is requested here.
    this.mShowImg = showImg;
  }

  public boolean getShowAllTxt() {
    return mShowAllTxt;
  }

  public void setShowAllTxt(boolean showAllTxt) {
    // Stores only; no rebind is requested here.
    this.mShowAllTxt = showAllTxt;
  }

  /** The game page's name for expandVisible. */
  public boolean getAttachExpand() {
    // Reads the same field as getExpandVisible, so the two names never disagree.
    return mExpandVisible;
  }

  public void setAttachExpand(boolean attachExpand) {
    // Routes through setExpandVisible, so any change to that setter also applies to this name.
    setExpandVisible(attachExpand);
  }

  @Nullable
  public ItemClickListener getListener() {
    return mListener;
  }

  public void setListener(@Nullable ItemClickListener listener) {
    // Stores the item listener only. It is separate from the click handler and the menu listener.
    this.mListener = listener;
  }

  /** The game page's name for the user title list. */
  @NonNull
  public UserTitleRecycleView getTitleList() {
    // Returns the final userTitleList field, which is the same object as gameInfoRvUserTitle.
    return userTitleList;
  }

  /** The game page's name for the commentResult variable. */
  @Nullable
  public Result getItem() {
    return mCommentResult;
  }

  public void setItem(@Nullable Result item) {
    // Delegates so the subclass's setCommentResult handles the row whichever name the caller uses.
    setCommentResult(item);
  }

  /** The adapter's name for the commentResult variable. */
  @Nullable
  public Result getResult() {
    return mCommentResult;
  }

  public void setResult(@Nullable Result result) {
    // Same delegation as setItem.
    setCommentResult(result);
  }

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

  /**
   * Also reached from setCommentActionListener, with a handler derived from the menu listener.
   */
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
    // With attachToRoot false, root only supplies layout params and the new view is not added to
    // it.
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
    // The cast relies on the view having been inflated from item_gameinfo_comment.
    return (ItemGameinfoCommentBinding) bind(component, view, R.layout.item_gameinfo_comment);
  }
}
