/*
 * Declares the data-binding contract for a topic comment row: four bindable variables with
 * abstract setters that the generated implementation fills in, plus final references to the row's
 * views. Several views are exposed under two names. Each pair is assigned from the same
 * constructor argument, so code written against either name reaches the same view. Callers get an
 * instance through inflate, which passes the layout to ViewDataBinding.inflateInternal. They then
 * set variables through the setters and leave the implementation to rebind the views.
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalsalor.common.view.CustomAvatarView;
import com.dalsalor.yiyuan.bean.details.TopicCommentBean;
import com.dalsalor.yiyuan.custom.UserTitleRecycleView;
import com.dalsalor.yiyuan.custom.gameinfo.ListMoreTextView;
import com.norteria.yiyuan.R;

import app.shared.common.feature.details.topic.comment.CommentClickHandler;

/**
 * Abstract because the generated implementation supplies the setters and the rebind logic; this
 * class only stores views and variable values.
 */
public abstract class LayoutTopicCommentReplayBinding extends ViewDataBinding {
    /** The view holder's names for views declared below: the comment's picture block and the two
     * replies' ones, the publisher's titles, the body, the like count and the all-replies line. */
    @NonNull
    public final GameInfoCommentImgBinding includeImgList;
    @NonNull
    public final GameInfoCommentImgBinding includeCommentImg1;
    @NonNull
    public final GameInfoCommentImgBinding includeCommentImg2;
    @NonNull
    public final UserTitleRecycleView publisherTitleList;
    @NonNull
    public final ConstraintLayout contentLayout;
    @NonNull
    public final TextView tvAgreeNum;
    @NonNull
    public final TextView timeText;

  /**
   * Views that have ids but no binding expressions; the implementation takes them from the slots
   * it maps through sViewsWithIds.
   */
  @NonNull
  public final android.widget.TextView tvReplay1;

  @NonNull
  public final android.widget.TextView tvReplay2;


    /**
     * Bindable fields should change only through their setters, which also mark them dirty and
     * request a rebind; a direct write to the field leaves the views stale.
     */
    @Bindable
    public boolean mPraised;

    @Bindable
    public TopicCommentBean.DataPage.Result mTopicComment;

    @Bindable
    public boolean mExpanded;

    @Bindable
    public CommentClickHandler mClickHandler;

    @NonNull
    public final LinearLayout replyLayout;

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final GameInfoCommentImgBinding firstReplyImg;

    @NonNull
    public final GameInfoCommentImgBinding secondReplyImg;

    @NonNull
    public final GameInfoCommentImgBinding commentImg;

    @NonNull
    public final ImageView ivAgree;

    @NonNull
    public final CustomAvatarView avatarView;

    @NonNull
    public final ImageView messageIcon;

    @NonNull
    public final ImageView vIcon;

    @NonNull
    public final LinearLayout likeLayout;

    @NonNull
    public final LinearLayout bottomLayout;

    @NonNull
    public final ConstraintLayout headLayout;

    @NonNull
    public final UserTitleRecycleView rvUserTitlePublisher;

    @NonNull
    public final TextView likeCount;

    @NonNull
    public final ListMoreTextView tvContent;

    @NonNull
    public final TextView replyCount;

    @NonNull
    public final TextView nicknameText;

    @NonNull
    public final TextView replyTag;

    @NonNull
    public final TextView replyHintText;

    @NonNull
    public final TextView praisedTag;

    @NonNull
    public final TextView createTimeText;

    /**
     * Receives every view already located and cast by the implementation; _localFieldCount is the
     * number of observed fields, which the implementation passes as 3, one per included image
     * binding.
     */
    public LayoutTopicCommentReplayBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                           LinearLayout replyLayout, ConstraintLayout rootLayout,
                                           GameInfoCommentImgBinding firstReplyImg, GameInfoCommentImgBinding secondReplyImg,
                                           GameInfoCommentImgBinding commentImg, ImageView ivAgree, CustomAvatarView avatarView,
                                           ImageView messageIcon, ImageView vIcon, LinearLayout likeLayout,
                                           LinearLayout bottomLayout, ConstraintLayout headLayout,
                                           UserTitleRecycleView rvUserTitlePublisher, TextView likeCount,
                                           ListMoreTextView tvContent, TextView replyCount, TextView nicknameText,
                                           TextView replyTag, TextView replyHintText, TextView praisedTag,
                                           TextView createTimeText, android.widget.TextView tvReplay1, android.widget.TextView tvReplay2) {
        super(_bindingComponent, _root, _localFieldCount);
    // Alias fields take the same arguments as the primary fields assigned below, so each pair
    // refers to one view object, and a change made through either name shows on the same view.
    this.tvReplay1 = tvReplay1;
    this.includeImgList = commentImg;
    this.includeCommentImg1 = firstReplyImg;
    this.includeCommentImg2 = secondReplyImg;
    this.publisherTitleList = rvUserTitlePublisher;
    this.contentLayout = rootLayout;
    this.tvAgreeNum = likeCount;
    this.timeText = praisedTag; // the "共N条回复>" line the holder writes, shown by praised (more than two replies)
    this.tvReplay2 = tvReplay2;
        this.replyLayout = replyLayout;
        this.rootLayout = rootLayout;
        this.firstReplyImg = firstReplyImg;
        this.secondReplyImg = secondReplyImg;
        this.commentImg = commentImg;
        this.ivAgree = ivAgree;
        this.avatarView = avatarView;
        this.messageIcon = messageIcon;
        this.vIcon = vIcon;
        this.likeLayout = likeLayout;
        this.bottomLayout = bottomLayout;
        this.headLayout = headLayout;
        this.rvUserTitlePublisher = rvUserTitlePublisher;
        this.likeCount = likeCount;
        this.tvContent = tvContent;
        this.replyCount = replyCount;
        this.nicknameText = nicknameText;
        this.replyTag = replyTag;
        this.replyHintText = replyHintText;
        this.praisedTag = praisedTag;
        this.createTimeText = createTimeText;
    }

    /**
     * Implemented by the generated class, which stores the value, sets its dirty bit and requests
     * a rebind.
     */
    public abstract void setPraised(boolean praised);

    /**
     * Returns the value last stored through setExpanded; nothing is read back from the views.
     */
    public boolean isExpanded() {
        return mExpanded;
    }

    public abstract void setExpanded(boolean expanded);

    /**
     * Uses the default binding component registered with DataBindingUtil.
     */
    @NonNull
    public static LayoutTopicCommentReplayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static LayoutTopicCommentReplayBinding inflate(@NonNull LayoutInflater inflater,
                                                          @Nullable ViewGroup root,
                                                          boolean attachToRoot,
                                                          @Nullable Object component) {
        // The data-binding runtime inflates layout_topic_comment_replay and creates the binding
        // class registered for that layout, passing the component on to it.
        return ViewDataBinding.<LayoutTopicCommentReplayBinding>inflateInternal(
                inflater,
                R.layout.layout_topic_comment_replay,
                root,
                attachToRoot,
                component);
    }

    /**
     * A null comment is accepted; the implementation then clears the texts and hides the reply
     * views.
     */
    public abstract void setTopicComment(@Nullable TopicCommentBean.DataPage.Result topicComment);

    public abstract void setClickHandler(@Nullable CommentClickHandler clickHandler);

    /** The view holder's name for the clickHandler variable. */
    public void setClickListener(@Nullable CommentClickHandler clickListener) {
        // Delegates so that setting the handler under this name still marks it dirty in the
        // implementation.
        setClickHandler(clickListener);
    }

    /** The view holder's name for the praised variable: more replies than the two previews. */
    public boolean getIsPraised() {
        return mPraised;
    }

    /**
     * Goes through setPraised rather than writing mPraised, so the dirty bit and rebind request
     * still happen.
     */
    public void setIsPraised(boolean isPraised) {
        setPraised(isPraised);
    }

    @Nullable
    public TopicCommentBean.DataPage.Result getTopicComment() {
        return mTopicComment;
    }

  /**
   * Returns the same field as getIsPraised; both names read mPraised.
   */
  public boolean getPraised() {
    return mPraised;
  }

  @Nullable
  public CommentClickHandler getClickHandler() {
    // Returns the handler read at click time; it may be null if none was set.
    return mClickHandler;
  }
}
