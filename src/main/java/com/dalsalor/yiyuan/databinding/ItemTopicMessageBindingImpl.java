/*
 * Binds one topic comment row. The setters for the pinned flag, the comment result, the expanded
 * flag, the liked flag and the action presenter each store their value, OR their own bit into
 * mDirtyFlags and request a rebind. executeBindings takes and clears those bits under the lock,
 * then refreshes only the view groups they touch: texts, avatar and reply visibility from the
 * result, footer visibility from the result plus expanded, and three more visibilities from the
 * pinned and liked flags. Seven click listeners, built once in the constructor, send each tap
 * through _internalCallbackOnClick to whatever presenter is set at that moment, as a fixed action
 * code.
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
import com.dalsalor.yiyuan.bean.details.TopicCommentBean;
import com.norteria.yiyuan.R;

import java.util.List;

import tsch.stech.qtech.visibility.ViewVisibilityHelper;
import app.support.common.generated.callback.ClickHandlers;
import lib.binding.support.image.AvatarBinder;
import tsch.stech.qtech.case_.z.ImageLoader2;
import app.support.common.ui.page.base.action.ActionPresenter;
import app.common.widget.adapter.item.base.listener.ItemClickListener;

public class ItemTopicMessageBindingImpl extends ItemTopicMessageBinding implements ClickHandlers.ClickCallback {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Gives each view found only by id a fixed slot in the array mapBindings fills; the
        // constructor casts these same slots, so a slot changed here must change there as well.
        sViewsWithIds.put(R.id.ll_head, 16);
        sViewsWithIds.put(R.id.tv_content, 17);
        sViewsWithIds.put(R.id.iv_list, 18);
        sViewsWithIds.put(R.id.rv_comment_img1, 19);
        sViewsWithIds.put(R.id.rv_comment_img2, 20);
        sViewsWithIds.put(R.id.iv_message, 21);
        sViewsWithIds.put(R.id.iv_agree, 22);
        sViewsWithIds.put(R.id.view_split, 23);
        sViewsWithIds.put(R.id.tv_replay1, 25);
        sViewsWithIds.put(R.id.tv_replay2, 26);
    }

    @NonNull
    public final TextView authDescView;
    /**
     * Each listener carries the source id its name spells out, from one to seven;
     * _internalCallbackOnClick turns that id into a presenter action.
     */
    @Nullable
    public final View.OnClickListener clickListenerSix;
    @Nullable
    public final View.OnClickListener clickListenerFive;
    @Nullable
    public final View.OnClickListener clickListenerOne;
    @Nullable
    public final View.OnClickListener clickListenerSeven;
    @Nullable
    public final View.OnClickListener clickListenerTwo;
    @Nullable
    public final View.OnClickListener clickListenerThree;
    @Nullable
    public final View.OnClickListener clickListenerFour;
    // 脏标记，用于跟踪数据是否变化，决定是否需要重新绑定
    public long mDirtyFlags = -1L;

    /**
     * mapBindings collects the row's views into an array of 27 slots, which the constructor below
     * splits between the superclass fields and authDescView.
     */
    public ItemTopicMessageBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root,
                ViewDataBinding.mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
    }

    public ItemTopicMessageBindingImpl(DataBindingComponent bindingComponent, View root,
                                       Object[] bindings) {
        // Slots 18 and 15 are each passed for two parameters, so two superclass fields refer to
        // the same RecyclerView and two to the same TextView.
        super(bindingComponent, root, 0,
                (ConstraintLayout) bindings[10],
                (LinearLayout) bindings[6],
                (ConstraintLayout) bindings[0],
                (ImageView) bindings[22],
                (CustomAvatarView) bindings[1],
                (RecyclerView) bindings[18],
                (ImageView) bindings[21],
                (ImageView) bindings[2],
                (LinearLayout) bindings[14],
                (LinearLayout) bindings[5],
                (ConstraintLayout) bindings[16],
                (RecyclerView) bindings[19],
                (RecyclerView) bindings[20],
                (TextView) bindings[15],
                (TextView) bindings[17],
                (TextView) bindings[13],
                (TextView) bindings[3],
                (TextView) bindings[7],
                (TextView) bindings[8],
                (TextView) bindings[9],
                (TextView) bindings[12],
                (View) bindings[11],
                (View) bindings[23],
                (RecyclerView) bindings[18],
                (TextView) bindings[15], // the like count: the holder colours it and a like writes the new count there
                (TextView) bindings[25],
                (TextView) bindings[26]);
        // Clearing the tags that mapBindings read frees each view's tag for other use; setRootTag
        // then ties the root view back to this binding.
        this.root.setTag(null);
        this.replyContainer.setTag(null);
        this.contentContainer.setTag(null);
        this.avatarView.setTag(null);
        this.replyIcon.setTag(null);
        this.actionContainer.setTag(null);
        this.footerContainer.setTag(null);
        this.authDescView = (TextView) bindings[4];
        this.authDescView.setTag(null);
        this.nameText.setTag(null);
        this.contentText.setTag(null);
        this.likeCountText.setTag(null);
        this.replyCountText.setTag(null);
        this.tagText.setTag(null);
        this.floorText.setTag(null);
        this.moreText.setTag(null);
        this.topDivider.setTag(null);
        setRootTag(root);
        // 初始化监听器变量
        clickListenerSix = new ClickHandlers(this, 6);
        clickListenerFive = new ClickHandlers(this, 5);
        clickListenerOne = new ClickHandlers(this, 1);
        clickListenerSeven = new ClickHandlers(this, 7);
        clickListenerTwo = new ClickHandlers(this, 2);
        clickListenerThree = new ClickHandlers(this, 3);
        clickListenerFour = new ClickHandlers(this, 4);
        // Starts with a full rebind, so the first pass attaches the listeners and fills the views
        // from whatever variables are set by then.
        invalidateAll();
    }

    /**
     * Replaces the flags rather than ORing into them; every mask executeBindings tests (32, 33,
     * 34, 38, 40) includes 32, so the next pass runs every branch.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 32L;
        }
        requestRebind();
    }

    /**
     * Stays true while any bit is set, including a lone presenter bit 16 that no branch of
     * executeBindings reads.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    /**
     * The superclass was given zero local fields and both arms return false, so an observed field
     * change never marks this binding dirty.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return false;
            default:
                return false;
        }
    }

    /**
     * Each id here is the same one its setter passes to notifyPropertyChanged; an unknown id
     * returns false and changes nothing. Null for the pinned, expanded or liked id fails when
     * unboxed, and a value of the wrong type fails its cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (163 == variableId) {
            setPinned((Boolean) variable);
        } else if (207 == variableId) {
            setCommentResult((TopicCommentBean.DataPage.Result) variable);
        } else if (144 == variableId) {
            setExpanded((Boolean) variable);
        } else if (157 == variableId) {
            setLiked((Boolean) variable);
        } else if (17 == variableId) {
            setComment((ActionPresenter) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Bits used by the setters: pinned 1, result 2, expanded 4, liked 8, presenter 16. They
     * accumulate until executeBindings clears them, so one pass can serve several setters.
     */
    @Override
    public void setPinned(boolean pinned) {
        this.mPinned = pinned;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(163);
        super.requestRebind();
    }

    @Override
    public void setCommentResult(@Nullable TopicCommentBean.DataPage.Result commentResult) {
        this.mCommentResult = commentResult;
        synchronized (this) {
            mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(207);
        super.requestRebind();
    }

    @Override
    public void setExpanded(boolean expanded) {
        this.mExpanded = expanded;
        synchronized (this) {
            mDirtyFlags |= 4L;
        }
        notifyPropertyChanged(144);
        super.requestRebind();
    }

    @Override
    public void setLiked(boolean liked) {
        this.mLiked = liked;
        synchronized (this) {
            mDirtyFlags |= 8L;
        }
        notifyPropertyChanged(157);
        super.requestRebind();
    }

    @Override
    public void setComment(@Nullable ActionPresenter comment) {
        this.mComment = comment;
        synchronized (this) {
            mDirtyFlags |= 16L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    public void setClickListener(@Nullable ItemClickListener clickListener) {
        this.mClickListener = clickListener;
    }

    /**
     * Copies and zeroes the flags under the lock before touching any view, so a setter that runs
     * mid-pass sets its bit in the cleared field and gets a later pass instead of being lost. Each
     * branch below tests its own bits joined with 32.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }

        boolean pinned = this.mPinned;
        TopicCommentBean.DataPage.Result commentResult = this.mCommentResult;
        boolean expanded = this.mExpanded;
        boolean liked = this.mLiked;

        String authDesc = null;
        String creatTimeShow = null;
        String vIcon = null;
        String likeNum = null;
        boolean showAuthDesc = false;
        String headImg = null;
        boolean showVicon = false;
        List<TopicCommentBean.DataPage.Result.ReplyList> replyList = null;
        String frameImg = null;
        String replyNum = null;
        String nickname = null;

        // Mask 34 is the result bit 2 or a full rebind. With a null result every local keeps its
        // null or false default, so the views below get null text and their optional parts are
        // hidden.
        if ((dirtyFlags & 34L) != 0) {
            if (commentResult != null) {
                authDesc = commentResult.getAuthDesc();
                creatTimeShow = commentResult.getCreatTimeShow();
                vIcon = commentResult.getVIcon();
                likeNum = String.valueOf(commentResult.getLikeNum());
                showAuthDesc = commentResult.showAuthDesc();
                headImg = commentResult.getHeadImg();
                showVicon = commentResult.showVicon();
                replyList = commentResult.getReplyList();
                frameImg = commentResult.getFrameImg();
                replyNum = commentResult.getReplyNum();
                nickname = commentResult.getNickname();
            }
        }

        // Bits 64 and 128 live only in this local copy: 128 records expanded true and 64 expanded
        // false, and either is set only when bit 2, 4 or 32 was.
        if ((dirtyFlags & 38L) != 0L) {
            if (expanded) {
                dirtyFlags |= 128L;
            } else {
                dirtyFlags |= 64L;
            }
        }

        // 仅在展开且为本人评论时显示
        boolean oneself = (dirtyFlags & 128L) != 0L && commentResult != null ? "1".equals(commentResult.getOneself()) : false;
        // Example: expanded true with getOneself() "1" sets 128, so oneself and showFooter are
        // true; "0", a null result or expanded false give false. If only pinned or liked changed,
        // showFooter is false here but the footer branch does not run, so the footer keeps its
        // last state.
        boolean showFooter = (dirtyFlags & 38L) != 0L ? (expanded ? oneself : false) : false;

        // The listeners are final, so attaching them once per full rebind is enough; single-bit
        // changes never touch them.
        if ((dirtyFlags & 32L) != 0L) {
            root.setOnClickListener(clickListenerFive);
            contentContainer.setOnClickListener(clickListenerOne);
            avatarView.setOnClickListener(clickListenerTwo);
            actionContainer.setOnClickListener(clickListenerSeven);
            footerContainer.setOnClickListener(clickListenerFour);
            likeCountText.setOnClickListener(clickListenerThree);
            topDivider.setOnClickListener(clickListenerSix);
        }

        // Mask 40 is the liked bit 8 or a full rebind.
        if ((dirtyFlags & 40L) != 0L) {
            ViewVisibilityHelper.setVisible(root, liked);
            ViewVisibilityHelper.setVisible(this.topDivider, liked);
        }

        // Example: a reply list of one item shows replyContainer and replyCountText and hides
        // tagText; two or more items show all three; a null or empty list hides all three.
        if ((dirtyFlags & 34L) != 0L) {
            ViewVisibilityHelper.setVisible(replyContainer, replyList != null && replyList.size() > 0);
            AvatarBinder.bind(avatarView, headImg, frameImg);
            ViewVisibilityHelper.setVisible(replyIcon, showVicon);
            ImageLoader2.loadPlain(replyIcon, vIcon, null);
            TextViewBindingAdapter.setText(authDescView, authDesc);
            ViewVisibilityHelper.setVisible(authDescView, showAuthDesc);
            TextViewBindingAdapter.setText(nameText, likeNum);
            TextViewBindingAdapter.setText(contentText, replyNum);
            TextViewBindingAdapter.setText(likeCountText, nickname);
            ViewVisibilityHelper.setVisible(replyCountText, replyList != null && replyList.size() > 0);
            ViewVisibilityHelper.setVisible(tagText, replyList != null && replyList.size() > 1);
            TextViewBindingAdapter.setText(moreText, creatTimeShow);
        }

        // Mask 38 is the result, expanded or full-rebind bit, the same set that decided showFooter
        // above.
        if ((dirtyFlags & 38L) != 0L) {
            ViewVisibilityHelper.setVisible(footerContainer, showFooter);
        }

        // Mask 33 is the pinned bit 1 or a full rebind.
        if ((dirtyFlags & 33L) != 0L) {
            ViewVisibilityHelper.setVisible(this.floorText, pinned);
        }
    }

    // 内部点击监听器回调
    @Override
    public final void _internalCallbackOnClick(int sourceId, View view) {
        // Reads mComment at tap time, so a presenter set after binding takes effect without a
        // rebind, and a tap while it is null is dropped. Example: a tap on avatarView arrives as
        // source 2 and sends action 4; root (5) and topDivider (6) both send action 1.
        switch (sourceId) {
            case 1: {
                ActionPresenter presenter = this.mComment;
                if ((presenter != null) ? true : false) {
                    presenter.onClick(2);
                }
                break;
            }
            case 2: {
                ActionPresenter presenter = this.mComment;
                if ((presenter != null) ? true : false) {
                    presenter.onClick(4);
                }
                break;
            }
            case 3: {
                ActionPresenter presenter = this.mComment;
                if ((presenter != null) ? true : false) {
                    presenter.onClick(5);
                }
                break;
            }
            case 4: {
                ActionPresenter presenter = this.mComment;
                if ((presenter != null) ? true : false) {
                    presenter.onClick(0);
                }
                break;
            }
            case 5: {
                ActionPresenter presenter = this.mComment;
                if ((presenter != null) ? true : false) {
                    presenter.onClick(1);
                }
                break;
            }
            case 6: {
                ActionPresenter presenter = this.mComment;
                if ((presenter != null) ? true : false) {
                    presenter.onClick(1);
                }
                break;
            }
            case 7: {
                ActionPresenter presenter = this.mComment;
                if ((presenter != null) ? true : false) {
                    presenter.onClick(3);
                }
                break;
            }
        }
    }
}
