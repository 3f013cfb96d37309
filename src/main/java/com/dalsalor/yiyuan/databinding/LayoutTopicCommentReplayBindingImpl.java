/*
 * Implements the comment row binding. Each setter records its value, sets a dirty bit and requests
 * a rebind; executeBindings later takes and clears those bits under a lock and updates only the
 * views whose inputs changed. The topic comment drives the avatar, texts and reply visibility,
 * expanded together with the comment's oneself value decides the bottom bar, and praised toggles
 * one tag view. Three included image bindings are registered as contained bindings; they are
 * invalidated, given the lifecycle owner and executed together with this one. Five click listeners
 * go through _internalCallbackOnClick, which forwards a fixed code to the click handler.
 */
package com.dalsalor.yiyuan.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import com.dalsalor.common.view.CustomAvatarView;
import com.dalsalor.yiyuan.bean.details.TopicCommentBean;
import com.dalsalor.yiyuan.custom.UserTitleRecycleView;
import com.dalsalor.yiyuan.custom.gameinfo.ListMoreTextView;
import lib.binding.support.image.AvatarBinder;
import lib.binding.support.image.ImageAdapter;
import com.norteria.yiyuan.R;

import java.util.List;

import app.shared.common.feature.details.topic.comment.CommentClickHandler;
import tsch.stech.qtech.visibility.ViewVisibilityHelper;
import app.support.common.generated.callback.ClickHandlers;

public class LayoutTopicCommentReplayBindingImpl extends LayoutTopicCommentReplayBinding implements ClickHandlers.ClickCallback {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    /**
     * The field numbers do not match the source ids passed in the constructor (mCallback1 carries
     * source id 3), so trace clicks by id, not by field name.
     */
    @Nullable
    public final View.OnClickListener mCallback1;
    @Nullable
    public final View.OnClickListener mCallback2;
    @Nullable
    public final View.OnClickListener mCallback3;
    @Nullable
    public final View.OnClickListener mCallback4;
    @Nullable
    public final View.OnClickListener mCallback5;

    static {
        // 23 is the size of the bindings array and must match the count passed to mapBindings.
        // Indexes 13 to 22 lie past the views that carry binding expressions.
        sIncludes = new ViewDataBinding.IncludedLayouts(23);
        // Slot 0, the root, includes one image layout at slot 13, and slot 5, which becomes
        // replyLayout, includes two at slots 14 and 15. The constructor casts these to commentImg,
        // firstReplyImg and secondReplyImg.
        sIncludes.setIncludes(0, new String[] {"game_info_comment_img"}, new int[] {13}, new int[] {R.layout.game_info_comment_img});
        sIncludes.setIncludes(5, new String[] {"game_info_comment_img", "game_info_comment_img"},
            new int[] {14, 15},
            new int[] {R.layout.game_info_comment_img,
                R.layout.game_info_comment_img});
        // Maps view ids to the slots where mapBindings stores those views; for example tv_replay1
        // lands in slot 21 and becomes tvReplay1, and ll_head lands in slot 16 and becomes
        // headLayout.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_replay1, 21);
        sViewsWithIds.put(R.id.tv_replay2, 22);
        sViewsWithIds.put(R.id.ll_head, 16);
        sViewsWithIds.put(R.id.rv_user_title_publisher, 17);
        sViewsWithIds.put(R.id.tv_content, 18);
        sViewsWithIds.put(R.id.iv_message, 19);
        sViewsWithIds.put(R.id.iv_agree, 20);
    }

    // bits: 0x1-0x4 included layouts, 0x8 praised, 0x10 topicComment, 0x20 expanded,
    // 0x40 clickHandler, 0x80 all, 0x100/0x200 branch taken on expanded
    public long mDirtyFlags = -1L;

    public LayoutTopicCommentReplayBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree once and fills a 23-slot array using layout tags,
        // sIncludes and sViewsWithIds, then passes it to the array constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }

    public LayoutTopicCommentReplayBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 3 as the local field count, one per included binding handled in onFieldChange,
        // and casts each slot to the type the base constructor expects.
        super(bindingComponent, root, 3
            , (LinearLayout) bindings[5]
            , (ConstraintLayout) bindings[0]
            , (GameInfoCommentImgBinding) bindings[14]
            , (GameInfoCommentImgBinding) bindings[15]
            , (GameInfoCommentImgBinding) bindings[13]
            , (ImageView) bindings[20]
            , (CustomAvatarView) bindings[1]
            , (ImageView) bindings[19]
            , (ImageView) bindings[2]
            , (LinearLayout) bindings[11]
            , (LinearLayout) bindings[4]
            , (ConstraintLayout) bindings[16]
            , (UserTitleRecycleView) bindings[17]
            , (TextView) bindings[12]
            , (ListMoreTextView) bindings[18]
            , (TextView) bindings[10]
            , (TextView) bindings[3]
            , (TextView) bindings[6]
            , (TextView) bindings[7]
            , (TextView) bindings[8]
            , (TextView) bindings[9]
                , (android.widget.TextView) bindings[21]
                , (android.widget.TextView) bindings[22]
            );
        // Clears the tags that mapBindings used to find the bound views.
        this.replyLayout.setTag(null);
        this.rootLayout.setTag(null);
        // Makes this binding the container of the three included bindings; hasPendingBindings and
        // executeBindings check and run their work as well.
        setContainedBinding(this.firstReplyImg);
        setContainedBinding(this.secondReplyImg);
        setContainedBinding(this.commentImg);
        this.avatarView.setTag(null);
        this.vIcon.setTag(null);
        this.likeLayout.setTag(null);
        this.bottomLayout.setTag(null);
        this.likeCount.setTag(null);
        this.replyCount.setTag(null);
        this.nicknameText.setTag(null);
        this.replyTag.setTag(null);
        this.replyHintText.setTag(null);
        this.praisedTag.setTag(null);
        this.createTimeText.setTag(null);
        // Stores this binding on the root view so that it can be fetched from the view later.
        setRootTag(root);
        // Each listener gets a source id that _internalCallbackOnClick switches on: 5, 3, 2, 4 and
        // 1 in the order created here.
        mCallback3 = new ClickHandlers(this, 5);
        mCallback1 = new ClickHandlers(this, 3);
        mCallback2 = new ClickHandlers(this, 2);
        mCallback4 = new ClickHandlers(this, 4);
        mCallback5 = new ClickHandlers(this, 1);
        // Sets the all bit, so the first pass runs every block, including the listener wiring that
        // runs only on that bit.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags instead of OR-ing them: every mask in executeBindings
                // includes 0x80, so any partial bits already set are covered.
                mDirtyFlags = 0x80L;
        }
        // Included bindings keep their own dirty state, so each one is invalidated separately
        // before the rebind request.
        commentImg.invalidateAll();
        firstReplyImg.invalidateAll();
        secondReplyImg.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The lock covers only this class's flags; the included bindings are asked afterwards,
            // outside it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (commentImg.hasPendingBindings()) {
            return true;
        }
        if (firstReplyImg.hasPendingBindings()) {
            return true;
        }
        if (secondReplyImg.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Matches the ids each setter passes to notifyPropertyChanged and returns false for any
        // other id. The boolean casts unbox, so praised and expanded must arrive as non-null
        // Booleans.
        boolean variableSet = true;
        if (163 == variableId) {
            setPraised((boolean) variable);
        }
        else if (207 == variableId) {
            setTopicComment((TopicCommentBean.DataPage.Result) variable);
        }
        else if (144 == variableId) {
            setExpanded((boolean) variable);
        }
        else if (17 == variableId) {
            setClickHandler((CommentClickHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPraised(boolean Praised) {
        // Every setter follows the same order: store the field, set its bit under the lock, notify
        // observers, then request a rebind.
        this.mPraised = Praised;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(163);
        super.requestRebind();
    }
    @Override
    public void setTopicComment(@Nullable TopicCommentBean.DataPage.Result TopicComment) {
        this.mTopicComment = TopicComment;
        synchronized(this) {
            // 0x10 is part of both the 0x90 and 0xb0 masks, so a new comment refreshes its texts
            // and also the bottom-bar decision.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(207);
        super.requestRebind();
    }
    @Override
    public void setExpanded(boolean Expanded) {
        this.mExpanded = Expanded;
        synchronized(this) {
            // 0x20 is part of the 0xb0 mask only, so toggling expanded recomputes the bottom bar
            // and leaves the comment texts untouched.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(144);
        super.requestRebind();
    }
    @Override
    public void setClickHandler(@Nullable CommentClickHandler ClickHandler) {
        this.mClickHandler = ClickHandler;
        synchronized(this) {
            // 0x40 is in none of the masks used by executeBindings. Listeners are attached once on
            // the all bit and read mClickHandler at click time, so a new handler takes effect
            // without rewiring.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Passes the owner on to each included binding so all of them follow the same lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        commentImg.setLifecycleOwner(lifecycleOwner);
        firstReplyImg.setLifecycleOwner(lifecycleOwner);
        secondReplyImg.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids 0 to 2 are the three included bindings, matching the count of 3 given to
        // super; any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeCommentImg((GameInfoCommentImgBinding) object, fieldId);
            case 1 :
                return onChangeFirstReplyImg((GameInfoCommentImgBinding) object, fieldId);
            case 2 :
                return onChangeSecondReplyImg((GameInfoCommentImgBinding) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeCommentImg(GameInfoCommentImgBinding CommentImg, int fieldId) {
        // Only field id 0 sets this binding's bit; any other field id is reported as unhandled.
        // The bit is in no mask in executeBindings, whose included-binding step runs on every pass
        // regardless.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeFirstReplyImg(GameInfoCommentImgBinding FirstReplyImg, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeSecondReplyImg(GameInfoCommentImgBinding SecondReplyImg, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags under the lock, so a setter running during this pass sets
        // fresh bits for the next pass instead of losing them.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reads each variable once, so all the blocks below work from one snapshot.
        boolean praised = mPraised;
        TopicCommentBean.DataPage.Result topicComment = mTopicComment;
        boolean expanded = mExpanded;

        // These defaults apply when no comment is set: null texts and images and all visibilities
        // false, so replyLayout, vIcon, replyTag and replyHintText are hidden.
        String topicCommentNickname = null;
        String topicCommentReplyNum = null;
        String topicCommentCreatTimeShow = null;
        String topicCommentVIcon = null;
        String topicCommentLikeNum = null;
        String topicCommentHeadImg = null;
        String topicCommentFrameImg = null;
        boolean topicCommentShowVicon = false;
        boolean hasReplies = false;
        boolean hasMoreReplies = false;

        if ((dirtyFlags & 0x90L) != 0) {
                List<TopicCommentBean.DataPage.Result.ReplyList> topicCommentReplyList = null;
                if (topicComment != null) {
                    topicCommentCreatTimeShow = topicComment.getCreatTimeShow();
                    topicCommentVIcon = topicComment.getVIcon();
                    topicCommentLikeNum = String.valueOf(topicComment.getLikeNum());
                    topicCommentHeadImg = topicComment.getHeadImg();
                    topicCommentShowVicon = topicComment.showVicon();
                    topicCommentReplyList = topicComment.getReplyList();
                    topicCommentFrameImg = topicComment.getFrameImg();
                    topicCommentReplyNum = topicComment.getReplyNum();
                    topicCommentNickname = topicComment.getNickname();
                }

                // An empty or null list gives size 0, so both flags are false. Size 1 sets
                // hasReplies only, and size 2 or more sets both. replyLayout and replyTag follow
                // hasReplies; replyHintText follows hasMoreReplies.
                int topicCommentReplyListSize = 0;
                if (topicCommentReplyList != null) {
                    topicCommentReplyListSize = topicCommentReplyList.size();
                }
            hasReplies = topicCommentReplyListSize > 0;
            hasMoreReplies = topicCommentReplyListSize > 1;
        }
        if ((dirtyFlags & 0xb0L) != 0) {

                // Sets 0x200 or 0x100 on the local copy only, so these bits never reach
                // mDirtyFlags.
                if ((dirtyFlags & 0xb0L) != 0) {
                    if(expanded) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }
        }
        // Calls getOneself only on the expanded branch and only with a comment present; the result
        // is true only when it equals "1".
        boolean topicCommentOneself = (dirtyFlags & 0x200L) != 0 && topicComment != null ? "1".equals(topicComment.getOneself()) : false;
        // bottom layout is shown only for the user's own comment while expanded
        boolean showBottomLayout = (dirtyFlags & 0xb0L) != 0 ? expanded ? topicCommentOneself : false : false;
        // Runs when the comment changed or on a full refresh. Texts and visibility go through
        // ViewVisibilityHelper, the avatar and frame through AvatarBinder, and the v icon through
        // ImageAdapter with a null third argument.
        if ((dirtyFlags & 0x90L) != 0) {
                ViewVisibilityHelper.setVisible(this.replyLayout, hasReplies);
                AvatarBinder.bind(this.avatarView, topicCommentHeadImg, topicCommentFrameImg);
                ViewVisibilityHelper.setVisible(this.vIcon, topicCommentShowVicon);
                ImageAdapter.loadImage(this.vIcon, topicCommentVIcon, null);
                ViewVisibilityHelper.bindText(this.likeCount, topicCommentLikeNum);
                ViewVisibilityHelper.bindText(this.replyCount, topicCommentReplyNum);
                TextViewBindingAdapter.setText(this.nicknameText, topicCommentNickname);
                ViewVisibilityHelper.setVisible(this.replyTag, hasReplies);
                ViewVisibilityHelper.setVisible(this.replyHintText, hasMoreReplies);
                TextViewBindingAdapter.setText(this.createTimeText, topicCommentCreatTimeShow);
        }
        // Listeners are attached only on a full refresh. rootLayout, avatarView, likeLayout,
        // bottomLayout and nicknameText receive source ids 1, 2, 5, 4 and 3.
        if ((dirtyFlags & 0x80L) != 0) {
            this.rootLayout.setOnClickListener(mCallback5);
            this.avatarView.setOnClickListener(mCallback2);
            this.likeLayout.setOnClickListener(mCallback3);
            this.bottomLayout.setOnClickListener(mCallback4);
            this.nicknameText.setOnClickListener(mCallback1);
        }
        // For example, expanded set to true on a comment whose getOneself returns "1" sets 0x20;
        // the 0xb0 mask matches, 0x200 is added and the bar is shown. Collapsing the same comment
        // takes the 0x100 branch and hides it.
        if ((dirtyFlags & 0xb0L) != 0) {
            ViewVisibilityHelper.setVisible(this.bottomLayout, showBottomLayout);
        }
        if ((dirtyFlags & 0x88L) != 0) {
            // praisedTag follows the praised variable alone, either on its own bit or on a full
            // refresh.
            ViewVisibilityHelper.setVisible(this.praisedTag, praised);
        }
        // Included bindings are executed on every pass, whatever bits were set.
        executeBindingsOn(commentImg);
        executeBindingsOn(firstReplyImg);
        executeBindingsOn(secondReplyImg);
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                CommentClickHandler clickHandler = mClickHandler;
                if (clickHandler != null) {
                    clickHandler.onClick(2);
                }
                break;
            }
            case 2: {
                CommentClickHandler clickHandler = mClickHandler;
                if (clickHandler != null) {
                    clickHandler.onClick(4);
                }
                break;
            }
            case 5: {
                CommentClickHandler clickHandler = mClickHandler;
                if (clickHandler != null) {
                    clickHandler.onClick(3);
                }
                break;
            }
            case 3: {
                CommentClickHandler clickHandler = mClickHandler;
                if (clickHandler != null) {
                    clickHandler.onClick(5);
                }
                break;
            }
            case 4: {
                CommentClickHandler clickHandler = mClickHandler;
                if (clickHandler != null) {
                    clickHandler.onClick(0);
                }
                break;
            }
        }
    }
}
