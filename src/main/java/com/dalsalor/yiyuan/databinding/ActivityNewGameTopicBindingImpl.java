/*
 * Binds the new game-topic screen. Six values (video flag, followed flag, loading flag, topic
 * description, game topic bean and topic title) are stored by their setters. Each setter marks one
 * dirty bit and requests a rebind. executeBindings later reads those bits and updates only the
 * affected views. The id table and constructor map 24 slots to the views handed to the parent and
 * the ones kept here. Visibility mostly goes through ViewVisibilityHelper, while the spread
 * layout's change is also reported to VdsAgent.
 */
package com.dalsalor.yiyuan.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.dalsalor.common.view.EmptyView;
import com.dalsalor.yiyuan.bean.details.GameTopicBean;
import com.dalsalor.yiyuan.custom.LoadRecyclerView;
import com.dalsalor.yiyuan.custom.dkplayer.DkPlayerView;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.norteria.yiyuan.R;

import tsch.stech.qtech.for_.visual.BindingAdapters;
import tsch.stech.qtech.visibility.ViewVisibilityHelper;

public class ActivityNewGameTopicBindingImpl extends ActivityNewGameTopicBinding  {

    @Nullable
    public static final IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_head_title, 13);
        sViewsWithIds.put(R.id.iv_back, 14);
        sViewsWithIds.put(R.id.top_scroll, 15);
        sViewsWithIds.put(R.id.rl_game_topic_banner_root, 16);
        sViewsWithIds.put(R.id.rl_desc_root, 17);
        sViewsWithIds.put(R.id.iv_divider, 18);
        sViewsWithIds.put(R.id.rv_game_topic_body, 19);
        sViewsWithIds.put(R.id.tv_hint, 20);
        sViewsWithIds.put(R.id.iv_message, 21);
        sViewsWithIds.put(R.id.iv_agree, 22);
        sViewsWithIds.put(R.id.close_button, 23);
    }

    // directly bound
    @NonNull
    public final ConstraintLayout rootLayout2;
    @NonNull
    public final View followedLayout;
    @NonNull
    public final View defaultSpreadView;
    @NonNull
    public final TextView followedText;
    @NonNull
    public final View followedView;
    @NonNull
    public final TextView tvGameItemCount;
    @NonNull
    public final LoadRecyclerView rvGames;
    @NonNull
    public final EmptyView loadingView;
    @NonNull
    public final ConstraintLayout spreadLayout;
    @NonNull
    public final TextView topicActivityContent;
    @NonNull
    public final TextView topicActivityName;
    /**
     * Bits 0x1 to 0x20 track the six setters and 0x40 means full refresh. Bits 0x80 to 0x1000 are
     * set only inside executeBindings to record branches. -1 keeps every bit set until the
     * constructor's invalidateAll.
     */
    public long mDirtyFlags = -1L;

    public ActivityNewGameTopicBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 24 slots: root at 0, tagged views at 1 to 12, and id-only views at 13 to 23.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    public ActivityNewGameTopicBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots go to the parent in its parameter order, not slot order. Several slots, such as 2,
        // 3 and 5, are also cast again below into this class's own fields.
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[10]
            , (View) bindings[6]
            , (DkPlayerView) bindings[4]
            , (EmptyView) bindings[9]
            , (ImageView) bindings[22]
            , (ImageView) bindings[14]
            , (ImageView) bindings[18]
            , (ImageView) bindings[3]
            , (ImageView) bindings[21]
            , (ImageView) bindings[2]
            , (RelativeLayout) bindings[13]
            , (RelativeLayout) bindings[17]
            , (RelativeLayout) bindings[16]
            , (LoadRecyclerView) bindings[8]
            , (RecyclerView) bindings[19]
            , (NestedScrollView) bindings[15]
            , (TextView) bindings[12]
            , (TextView) bindings[5]
            , (TextView) bindings[20]
            , (TextView) bindings[7]
            , (TextView) bindings[11]
            , (TextView) bindings[1]
            , (ImageView) bindings[23]
            );
        // These fields give executeBindings typed references; each cast must match the view type
        // in the layout or construction fails.
        this.followedLayout = (View) bindings[2];
        this.defaultSpreadView = (View) bindings[3];
        this.followedText = (TextView) bindings[5];
        this.followedView = (View) bindings[6];
        this.tvGameItemCount = (TextView) bindings[7];
        this.rvGames = (LoadRecyclerView) bindings[8];
        this.loadingView = (EmptyView) bindings[9];
        this.spreadLayout = (ConstraintLayout) bindings[10];
        this.topicActivityContent = (TextView) bindings[11];
        this.topicActivityName = (TextView) bindings[1];
        this.followedLayout.setTag(null);
        this.followedView.setTag(null);
        this.spreadLayout.setTag(null);
        this.videoPlayer.setTag(null);
        this.defaultSpreadView.setTag(null);
        this.loadingView.setTag(null);
        this.rootLayout2 = (ConstraintLayout) bindings[0];
        this.rootLayout2.setTag(null);
        this.rvGames.setTag(null);
        this.titleText.setTag(null);
        this.topicActivityContent.setTag(null);
        this.followedText.setTag(null);
        this.tvGameItemCount.setTag(null);
        this.topicActivityName.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 is the full-refresh bit. Every mask in executeBindings includes it, so all
                // views are rebound, and it is the only bit that applies the fake-bold styling.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Only this binding's own flags are checked, because there are no included bindings.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Starts true and is reset only in the final else, so an unknown id returns false and
        // changes nothing. A value of the wrong type throws from the cast, and a null for a
        // boolean id throws on unboxing.
        boolean variableSet = true;
        if (147 == variableId) {
            setHasVideo((boolean) variable);
        }
        else if (140 == variableId) {
            setFollowed((boolean) variable);
        }
        else if (166 == variableId) {
            setIsLoading((boolean) variable);
        }
        else if (19 == variableId) {
            setTopicDescription((String) variable);
        }
        else if (23 == variableId) {
            setGameTopic((com.dalsalor.yiyuan.bean.details.GameTopicBean.DataBeanX) variable);
        }
        else if (95 == variableId) {
            setTopicTitle((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCommentCount(@Nullable String CommentCount) {
        this.mCommentCount = CommentCount;
    }
    @Override
    public void setHasVideo(boolean HasVideo) {
        // Each setter follows the same order: store the field, set its own bit under the lock,
        // notify observers of its id, then request a rebind. This puts the bit in place before the
        // rebind runs.
        this.mHasVideo = HasVideo;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(147);
        super.requestRebind();
    }
    @Override
    public void setFollowed(boolean Followed) {
        this.mFollowed = Followed;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(140);
        super.requestRebind();
    }
    @Override
    public void setIsLoading(boolean Loading) {
        this.mIsLoading = Loading;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(166);
        super.requestRebind();
    }
    @Override
    public void setTopicTitle(@Nullable java.lang.String TopicTitle) {
        this.mTopicTitle = TopicTitle;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(95);
        super.requestRebind();
    }
    @Override
    public void setGameTopic(@Nullable com.dalsalor.yiyuan.bean.details.GameTopicBean.DataBeanX GameTopic) {
        this.mGameTopic = GameTopic;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }
    @Override
    public void setTopicDescription(@Nullable java.lang.String TopicDescription) {
        this.mTopicDescription = TopicDescription;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // Flags are copied and cleared under the lock. A setter running during this pass therefore
        // sets a fresh bit and requests another rebind.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean hasVideo = mHasVideo;
        boolean followed = mFollowed;
        boolean loading = mIsLoading;
        java.lang.String topicDescription = mTopicDescription;
        GameTopicBean.DataBeanX gameTopic = mGameTopic;
        java.lang.String topicTitle = mTopicTitle;
        // Defaults used when gameTopic is null. Spread type 0 takes the non-spread branch, and the
        // description and title stay null, so both texts are set from null.
        int gameTopicSpreadType = 0;
        java.lang.String gameTopicDesc = null;
        java.lang.String gameTopicTitle = null;
        boolean gameTopicSpreadTypeViewVisibilityGameTopicSpreadType2 = false;
        int gameTopicSpreadTypeViewVisibilityGameTopicSpreadType2ViewGONEViewVISIBLE = 0;
        int gameTopicSpreadTypeViewVisibilityGameTopicSpreadType2ViewVISIBLEViewGONE = 0;
        boolean videoPlayerVisible = false;

        // On a change in hasVideo or followed, or on a full refresh, records which branch the
        // video flag takes: 0x100 when true, 0x80 when false.
        if ((dirtyFlags & 0x43L) != 0) {
            if (hasVideo) {
                dirtyFlags |= 0x100L;
            }
            else {
                dirtyFlags |= 0x80L;
            }
        }
        // Runs when the game topic changed (0x10) or on a full refresh (0x40).
        if ((dirtyFlags & 0x50L) != 0) {
                if (gameTopic != null) {
                    // read gameTopic.spreadType
                    gameTopicSpreadType = gameTopic.spreadType;
                    // read gameTopic.descbe
                    gameTopicDesc = gameTopic.descbe;
                    // read gameTopic.title
                    gameTopicTitle = gameTopic.title;
                }

                // read (gameTopic.spreadType) == (2)
                gameTopicSpreadTypeViewVisibilityGameTopicSpreadType2 = (gameTopicSpreadType) == (2);
            // Records the branch taken: 0x400 and 0x1000 when the spread type is 2, otherwise
            // 0x200 and 0x800.
            if((dirtyFlags & 0x50L) != 0) {
                if(gameTopicSpreadTypeViewVisibilityGameTopicSpreadType2) {
                        dirtyFlags |= 0x400L;
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x200L;
                        dirtyFlags |= 0x800L;
                }
            }
                // read (gameTopic.spreadType) == (2) ? (View.VISIBLE) : (View.GONE)
                gameTopicSpreadTypeViewVisibilityGameTopicSpreadType2ViewVISIBLEViewGONE = ((gameTopicSpreadTypeViewVisibilityGameTopicSpreadType2) ? (View.VISIBLE) : (View.GONE));
                // read (gameTopic.spreadType) == (2) ? (View.GONE) : (View.VISIBLE)
                gameTopicSpreadTypeViewVisibilityGameTopicSpreadType2ViewGONEViewVISIBLE = ((gameTopicSpreadTypeViewVisibilityGameTopicSpreadType2) ? (View.GONE) : (View.VISIBLE));
        }
        if ((dirtyFlags & 0x43L) != 0) {
            // the video player is only shown when there is a video and it is followed
            videoPlayerVisible = hasVideo ? followed : false;
        }
        // Example: setFollowed(true) sets only 0x2. That matches 0x42 and 0x43, so the four
        // followed views and the video player are updated while the spread, loading and text views
        // are skipped.
        if ((dirtyFlags & 0x42L) != 0) {
            ViewVisibilityHelper.setVisible(this.followedLayout, followed);
            ViewVisibilityHelper.setVisible(this.followedView, followed);
            ViewVisibilityHelper.setVisible(this.rvGames, followed);
            ViewVisibilityHelper.setVisible(this.followedText, followed);
        }
        // Spread type 2 shows spreadLayout and hides defaultSpreadView. Any other value, including
        // the 0 used for a null topic, does the reverse.
        if ((dirtyFlags & 0x50L) != 0) {
            this.spreadLayout.setVisibility(gameTopicSpreadTypeViewVisibilityGameTopicSpreadType2ViewVISIBLEViewGONE);
            // VdsAgent is told of the visibility change only for spreadLayout. The other views
            // change visibility through ViewVisibilityHelper or setVisibility alone.
            VdsAgent.onSetViewVisibility(this.spreadLayout, gameTopicSpreadTypeViewVisibilityGameTopicSpreadType2ViewVISIBLEViewGONE);
            this.defaultSpreadView.setVisibility(gameTopicSpreadTypeViewVisibilityGameTopicSpreadType2ViewGONEViewVISIBLE);
            TextViewBindingAdapter.setText(this.topicActivityContent, gameTopicDesc);
            TextViewBindingAdapter.setText(this.topicActivityName, gameTopicTitle);
        }
        if ((dirtyFlags & 0x43L) != 0) {
            ViewVisibilityHelper.setVisible(this.videoPlayer, videoPlayerVisible);
        }
        // The loading view follows only isLoading (0x4) or a full refresh.
        if ((dirtyFlags & 0x44L) != 0) {
            ViewVisibilityHelper.setVisible(this.loadingView, loading);
        }
        // No setter sets 0x40, so fake bold is applied only on a full refresh, first triggered by
        // the constructor's invalidateAll.
        if ((dirtyFlags & 0x40L) != 0) {
            BindingAdapters.applyFakeBold(this.titleText, true);
            BindingAdapters.applyFakeBold(this.topicActivityContent, true);
            BindingAdapters.applyFakeBold(this.tvGameItemCount, true);
        }
        // The title text comes from topicTitle rather than from the game topic bean, and it
        // updates on 0x20 or a full refresh.
        if ((dirtyFlags & 0x60L) != 0) {
            ViewVisibilityHelper.bindText(this.titleText, topicTitle);
        }
        // tvGameItemCount is filled from topicDescription, so it changes with bit 0x8 and not with
        // the game topic bean.
        if ((dirtyFlags & 0x48L) != 0) {
            ViewVisibilityHelper.bindText(this.tvGameItemCount, topicDescription);
        }
    }
}
