/*
 * Implements the reply-row binding. It maps the inflated views into slots, wires seven click
 * listeners once, and on each rebind copies fields of the reply data and the self flag into texts,
 * images and visibility. Setters only record a bit in mDirtyFlags and request a rebind.
 * executeBindings later takes and clears those bits under the object lock and updates only the
 * views whose inputs changed. Clicks come back through _internalCallbackOnClick, which turns each
 * listener's id into a code passed to the click handler current at that moment.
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
import androidx.recyclerview.widget.RecyclerView;

import com.dalsalor.common.view.CustomAvatarView;
import com.dalsalor.common.view.EmptyView;
import com.dalsalor.yiyuan.bean.messagereplay.MessageReplayBean;
import com.dalsalor.yiyuan.custom.UserTitleRecycleView;
import lib.binding.support.image.AvatarBinder;
import com.norteria.yiyuan.R;

import tsch.stech.qtech.visibility.ViewVisibilityHelper;
import app.support.common.generated.callback.ClickHandlers;
import ext.shared.core.feature.message.reply.listener.ReplayClickHandler;
import tsch.stech.qtech.case_.z.ImageLoader2;

/**
 * Bits in mDirtyFlags: 0x1 reply data, 0x2 self, 0x4 click handler, 0x8 full invalidate.
 * executeBindings adds 0x10 or 0x20 and 0x40 or 0x80 to its local copy to record which showTop and
 * self branch was taken.
 */
public class ItemMessageReplayBindingImpl extends ItemMessageReplayBinding implements ClickHandlers.ClickCallback {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    /**
     * Keys are view ids from the layout, and values are slot indexes in the bindings array.
     */
    @Nullable
    public static final SparseIntArray viewIds = new SparseIntArray();

    static {
        // Views with no binding expression are found by id. Their slots 15–20 must match the casts
        // in the constructor. All other slots are found through binding tags.
        viewIds.put(R.id.tv_content, 19);
        viewIds.put(R.id.tv_agree_num, 20);
        viewIds.put(R.id.ll_head, 15);
        viewIds.put(R.id.rv_user_title_to_replay_message, 16);
        viewIds.put(R.id.iv_list, 17);
        viewIds.put(R.id.iv_agree, 18);

    }

    /**
     * Starts with every bit set. The constructor then calls invalidateAll, which replaces this
     * with 0x8 before the first bind.
     */
    public long mDirtyFlags = -1L;

    /**
     * Each listener is created once in the constructor and attached on a full bind. Each one
     * forwards to _internalCallbackOnClick with its own id.
     */
    @Nullable
    public final View.OnClickListener nicknameListener;

    @Nullable
    public final View.OnClickListener moreListener;

    @Nullable
    public final View.OnClickListener contentListener;

    @Nullable
    public final View.OnClickListener replyListener;

    @Nullable
    public final View.OnClickListener avatarListener;

    @Nullable
    public final View.OnClickListener replyIconListener;

    @Nullable
    public final View.OnClickListener likeLayoutListener;

    /**
     * mapBindings walks the inflated tree and fills each slot, either by binding tag or through
     * the viewIds map.
     */
    public ItemMessageReplayBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 21 slots, indices 0 to 20, the highest index used in the casts below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, includedLayouts, viewIds));
    }

    public ItemMessageReplayBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A cast that names the wrong view type throws ClassCastException here, when the row is
        // created.
        super(bindingComponent, root, 0
                , (ConstraintLayout) bindings[0]
                , (EmptyView) bindings[14]
                , (ImageView) bindings[18]
                , (CustomAvatarView) bindings[1]
                , (RecyclerView) bindings[17]
                , (ImageView) bindings[7]
                , (ImageView) bindings[2]
                , (LinearLayout) bindings[9]
                , (LinearLayout) bindings[4]
                , (ConstraintLayout) bindings[15]
                , (UserTitleRecycleView) bindings[16]
                , (TextView) bindings[10]
                , (TextView) bindings[5]
                , (TextView) bindings[13]
                , (TextView) bindings[8]
                , (TextView) bindings[3]
                , (TextView) bindings[6]
                , (View) bindings[12]
                , (View) bindings[11]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[20]
        );
        // Views found by binding tag have that tag cleared once they are mapped. Views found by id
        // through viewIds are left untouched.
        contentLayout.setTag(null);
        emptyView.setTag(null);
        avatarView.setTag(null);
        replyIconView.setTag(null);
        vIconView.setTag(null);
        actionLayout.setTag(null);
        moreLayout.setTag(null);
        likeCountText.setTag(null);
        replyButton.setTag(null);
        topTag.setTag(null);
        replyCountText.setTag(null);
        nicknameText.setTag(null);
        timeText.setTag(null);
        topDivider.setTag(null);
        splitLine.setTag(null);
        // Stores this binding on the root view so DataBindingUtil can find it from the view later.
        setRootTag(root);

        // The second argument is the id that _internalCallbackOnClick switches on. For example, 7
        // here reaches case 7, which calls onClick(3).
        likeLayoutListener = new ClickHandlers(this, 7);
        nicknameListener = new ClickHandlers(this, 3);
        moreListener = new ClickHandlers(this, 4);
        contentListener = new ClickHandlers(this, 1);
        replyListener = new ClickHandlers(this, 5);
        avatarListener = new ClickHandlers(this, 2);
        replyIconListener = new ClickHandlers(this, 6);
        // Runs after the listeners exist, since the bind it schedules attaches them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This is an assignment, not an OR, so pending variable bits are replaced. 0x8 alone
            // still passes every gate in executeBindings (0x9, 0xb and 0x8), so everything is
            // rebound.
            mDirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True while any setter or invalidateAll has run since the last executeBindings took
            // the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // The numbers are the data-binding variable ids this layout accepts. Any other id returns
        // false and stores nothing.
        if (207 == variableId) {
            setReplayData((MessageReplayBean.Data) variable);
        } else if (144 == variableId) {
            // The cast unboxes a Boolean, so a null variable here throws NullPointerException.
            setSelf((boolean) variable);
        } else if (17 == variableId) {
            setClickHandler((ReplayClickHandler) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setReplayData(@Nullable MessageReplayBean.Data ReplayData) {
        this.mReplayData = ReplayData;
        synchronized (this) {
            // OR keeps bits set by other setters before the rebind runs, so several changes are
            // handled in one executeBindings.
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(207);
        super.requestRebind();
    }

    @Override
    public void setSelf(boolean Self) {
        this.mSelf = Self;
        synchronized (this) {
            mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(144);
        super.requestRebind();
    }

    @Override
    public void setClickHandler(@Nullable ReplayClickHandler ClickHandler) {
        this.mClickHandler = ClickHandler;
        synchronized (this) {
            // Bit 0x4 is in no gate of executeBindings, so a new handler updates no views. Clicks
            // use it anyway because the callbacks read mClickHandler each time.
            mDirtyFlags |= 4L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    /**
     * Returns false because the binding was built with zero local fields, so no observable is
     * watched.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The flags are taken and cleared in one locked step, so a setter running during the
            // bind leaves its bit for the next pass instead of losing it.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The variables are copied to locals once, so every view in this pass sees the same
        // values.
        MessageReplayBean.Data replayData = mReplayData;
        boolean self = mSelf;

        String creatTimeShowStr = null;
        String vIcon = null;
        String headImgStr = null;
        String frameImgStr = null;
        boolean showTopTagReplayBoolean = false;
        String replyCountStr = null;
        String nickNameStr = null;
        String likeCountCharStr = null;
        boolean showEmptyReplyBoolean = false;
        boolean showSplitReplyBoolean = false;
        boolean replyShowBoolean = false;
        boolean isOwnerBoolean = false;
        boolean showVIconReplayBoolean = false;

        // 行数据的依赖
        if ((dirtyFlags & 0x9L) != 0) {
            // With null data every local keeps its default: strings null, booleans false.
            if (replayData != null) {
                showVIconReplayBoolean = replayData.showVIcon();
                creatTimeShowStr = replayData.getCreatTimeShow();
                vIcon = replayData.getVIcon();
                headImgStr = replayData.getHeadImg();
                frameImgStr = replayData.getFrameImg();
                showTopTagReplayBoolean = replayData.getShowTop();
                replyCountStr = replayData.getReplayCountStr();
                nickNameStr = replayData.getNickname();
                likeCountCharStr = replayData.getLikeCountStr();
                showEmptyReplyBoolean = replayData.getShowEmpty();
                showSplitReplyBoolean = replayData.getShowSplit();
            }

            // Records the showTop branch: 0x20 when pinned, 0x10 otherwise. Only 0x10 later causes
            // getShowReplay to be read.
            if ((dirtyFlags & 0x9L) != 0) {
                if (showTopTagReplayBoolean) {
                    dirtyFlags |= 0x20L;
                } else {
                    dirtyFlags |= 0x10L;
                }
            }

        }

        // Records the self branch in the same way: 0x80 when self is true, 0x40 otherwise. Bit 0x4
        // alone matches neither 0x9 nor 0xb.
        if ((dirtyFlags & 0xbL) != 0) {
            if ((dirtyFlags & 0xbL) != 0) {
                if (self) {
                    dirtyFlags |= 0x80L;
                } else {
                    dirtyFlags |= 0x40L;
                }
            }
        }
        // Example: setting data with showTop true while self is true gives flags 0x1|0x20|0x80.
        // Only isOwnerBoolean is read here, and replyShowBoolean stays false until the pinned
        // override below sets it true.
        if ((dirtyFlags & 0x90L) != 0) {
            if ((dirtyFlags & 0x80L) != 0) {
                if (replayData != null) {
                    // Only the exact string "1" counts as owner. Null or any other value gives
                    // false.
                    isOwnerBoolean = "1".equals(replayData.getOneself());
                }
            }

            // Reached only after a data change or full invalidate with showTop false, because 0x10
            // is set nowhere else.
            if ((dirtyFlags & 0x10L) != 0) {
                if (replayData != null) {
                    replyShowBoolean = replayData.getShowReplay();
                }
            }

        }

        // 置顶时回复图标总是显示
        if ((dirtyFlags & 0x9L) != 0) {
            if (showTopTagReplayBoolean) {
                replyShowBoolean = true;
            }
        }

        // With self false, isOwnerBoolean is never computed, so moreLayout is hidden whatever the
        // data says.
        boolean moreBoolean = false;
        if ((dirtyFlags & 0xbL) != 0) {
            if (self) {
                moreBoolean = isOwnerBoolean;
            }
        }

        // 0x8 is set only by invalidateAll, so the listeners are attached on the first bind and
        // after later full invalidations, not on plain variable changes.
        if ((dirtyFlags & 0x8L) != 0) {

            this.contentLayout.setOnClickListener(contentListener);
            this.avatarView.setOnClickListener(avatarListener);
            this.replyIconView.setOnClickListener(replyIconListener);
            this.actionLayout.setOnClickListener(likeLayoutListener);
            this.moreLayout.setOnClickListener(moreListener);
            this.replyButton.setOnClickListener(replyListener);
            this.nicknameText.setOnClickListener(nicknameListener);
        }
        if ((dirtyFlags & 0x9L) != 0) {

            // 根据状态判断：是否出现空白布局
            ViewVisibilityHelper.setVisible(this.emptyView, showEmptyReplyBoolean);
            // Head image and frame are bound together, and both are null when the data is null.
            AvatarBinder.bind(this.avatarView, headImgStr, frameImgStr);
            ViewVisibilityHelper.setVisible(this.replyIconView, replyShowBoolean);
            ViewVisibilityHelper.visibleOrInvisible(this.vIconView, showVIconReplayBoolean);
            // The icon URL is passed to the loader even when showVIcon is false.
            ImageLoader2.loadPlain(this.vIconView, vIcon, null);

            TextViewBindingAdapter.setText(this.likeCountText, likeCountCharStr);              // 点赞数
            // topTag and topDivider (below) use the same pinned flag, so they appear or disappear
            // together.
            ViewVisibilityHelper.setVisible(this.topTag, showTopTagReplayBoolean);

            TextViewBindingAdapter.setText(this.replyCountText, replyCountStr);
            TextViewBindingAdapter.setText(this.nicknameText, nickNameStr);
            TextViewBindingAdapter.setText(this.timeText, creatTimeShowStr);     // 时间

            ViewVisibilityHelper.setVisible(this.topDivider, showTopTagReplayBoolean);
            ViewVisibilityHelper.setVisible(this.splitLine, showSplitReplyBoolean);
        }
        // Runs on a data, self or full-invalidate change, because moreBoolean depends on both
        // variables.
        if ((dirtyFlags & 0xbL) != 0) {
            ViewVisibilityHelper.setVisible(this.moreLayout, moreBoolean);
        }
    }

    /**
     * Maps each listener id to the code passed to the handler: 1 contentLayout→2, 2 avatar→6, 3
     * nickname→7, 4 moreLayout→0, 5 replyButton→5, 6 reply icon→4, 7 actionLayout→3. With no
     * handler set, the click is dropped.
     */
    @Override
    public final void _internalCallbackOnClick(int viewId, View view) {
        boolean viewClick;
        switch (viewId) {
            case 1: {
                viewClick = mClickHandler != null;
                if (viewClick) {
                    mClickHandler.onClick(2);
                }
                break;
            }
            case 2: {
                viewClick = mClickHandler != null;
                if (viewClick) {
                    mClickHandler.onClick(6);
                }
                break;
            }
            case 3: {
                viewClick = mClickHandler != null;
                if (viewClick) {
                    mClickHandler.onClick(7);
                }
                break;
            }
            case 4: {
                viewClick = mClickHandler != null;
                if (viewClick) {
                    mClickHandler.onClick(0);
                }
                break;
            }
            case 5: {
                viewClick = mClickHandler != null;
                if (viewClick) {
                    mClickHandler.onClick(5);
                }
                break;
            }
            case 6: {
                viewClick = mClickHandler != null;
                if (viewClick) {
                    mClickHandler.onClick(4);
                }
                break;
            }
            case 7: {
                viewClick = mClickHandler != null;
                if (viewClick) {
                    mClickHandler.onClick(3);
                }
                break;
            }
        }
    }
}
