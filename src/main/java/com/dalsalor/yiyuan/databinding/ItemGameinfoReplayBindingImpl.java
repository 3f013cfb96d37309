/*
 * Binds one reply entry (a MessageReplayBean.Data), a pinned flag and a ReplyClickListener onto a
 * row layout that contains an included image binding. Each setter stores its value, ORs a dirty
 * bit into mDirtyFlags (0x2 reply, 0x4 pinned, 0x8 target, 0x1 from the included binding, 0x10 for
 * a full invalidate) and requests a rebind. executeBindings then takes and clears those bits under
 * the lock and updates only the views whose mask matches. Taps on eight views reach
 * _internalCallbackOnClick through ClickHandlers objects with source ids 1 to 8. The included
 * image binding is invalidated, checked and executed along with this one.
 */
package com.dalsalor.yiyuan.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.dalsalor.yiyuan.bean.messagereplay.MessageReplayBean;
import com.norteria.yiyuan.R;

import app.support.common.generated.callback.ClickHandlers;
import lib.binding.support.image.AvatarBinder;
import tsch.stech.qtech.case_.z.ImageLoader2;
import app.core.common.ui.detail.adapter.listener.ReplyClickListener;
import tsch.stech.qtech.for_.visual.BindingAdapters;
import tsch.stech.qtech.visibility.ViewVisibilityHelper;

public class ItemGameinfoReplayBindingImpl extends ItemGameinfoReplayBinding implements ClickHandlers.ClickCallback {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;

    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    /**
     * There is one click adapter per clickable view, each built in the constructor with its source
     * id: mCallback12 is 1, 16 is 2, 17 is 3, 18 is 4, 19 is 5, 20 is 6, 15 is 7 and 14 is 8. They
     * are attached only when bit 0x10 is set.
     */
    @Nullable
    public final android.view.View.OnClickListener mCallback20;
    @Nullable
    public final android.view.View.OnClickListener mCallback18;
    @Nullable
    public final android.view.View.OnClickListener mCallback16;
    @Nullable
    public final android.view.View.OnClickListener mCallback14;
    @Nullable
    public final android.view.View.OnClickListener mCallback12;
    @Nullable
    public final android.view.View.OnClickListener mCallback19;
    @Nullable
    public final android.view.View.OnClickListener mCallback17;
    @Nullable
    public final android.view.View.OnClickListener mCallback15;
    /**
     * Every bit starts set; the constructor's invalidateAll replaces this with 0x10, so the first
     * pass binds every view and attaches the listeners.
     */
    public long mDirtyFlags = -1L;
    /**
     * Kept here rather than in the superclass, from slot 10; it is visible only when the reply has
     * a non-empty phone model.
     */
    @NonNull
    public final android.widget.ImageView ivPhoneIcon;
    /**
     * Comes from slot 3; it is visible only when the reply has both showGoodIcon and showTop, and
     * goodIcon is loaded into it.
     */
    @NonNull
    public final android.widget.ImageView ivGoodIcon;

    static {
        // Slot 0, the root, hosts one include: the game_info_comment_img layout fills binding slot
        // 22, which the constructor casts to GameInfoCommentImgBinding.
        sIncludes = new ViewDataBinding.IncludedLayouts(28);
        sIncludes.setIncludes(0, new String[]{"game_info_comment_img"}, new int[]{22},
                new int[]{R.layout.game_info_comment_img});
        // These views have ids but no bound expressions and map to slots 23 to 30, so mapBindings
        // can find them by id and pass them to the superclass.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_content, 28);
        sViewsWithIds.put(R.id.tv_agree_num, 29);
        sViewsWithIds.put(R.id.tv_collect_num, 30);
        sViewsWithIds.put(R.id.ll_head, 23);
        sViewsWithIds.put(R.id.rv_user_title_publisher, 24);
        sViewsWithIds.put(R.id.ll_create_time_root, 25);
        sViewsWithIds.put(R.id.item_iv_collect, 26);
        sViewsWithIds.put(R.id.iv_agree, 27);
    }

    public ItemGameinfoReplayBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The slot count passed here must cover the 28 used for sIncludes, or indices 23 to 27
        // fall outside the array; slots 28 to 30 are the content, like count and collect count.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 31, sIncludes, sViewsWithIds));
    }

    public ItemGameinfoReplayBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local field count, covering the included image binding at local id 0; the
        // remaining arguments are the mapped views in the superclass constructor's parameter
        // order.
        super(bindingComponent, root, 1
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (com.dalsalor.common.view.EmptyView) bindings[21]
                , (com.dalsalor.yiyuan.databinding.GameInfoCommentImgBinding) bindings[22]
                , (android.widget.ImageView) bindings[26]
                , (android.widget.ImageView) bindings[27]
                , (com.dalsalor.common.view.CustomAvatarView) bindings[1]
                , (android.widget.ImageView) bindings[14]
                , (android.widget.ImageView) bindings[2]
                , (android.widget.LinearLayout) bindings[16]
                , (android.widget.LinearLayout) bindings[12]
                , (android.widget.LinearLayout) bindings[25]
                , (android.widget.LinearLayout) bindings[7]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[23]
                , (com.dalsalor.yiyuan.custom.UserTitleRecycleView) bindings[24]
                , (android.widget.TextView) bindings[17]
                , (android.widget.TextView) bindings[13]
                , (android.widget.TextView) bindings[8]
                , (android.widget.TextView) bindings[11]
                , (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[20]
                , (android.widget.TextView) bindings[15]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[9]
                , (com.dalsalor.yiyuan.custom.SourceView) bindings[5]
                , (android.view.View) bindings[19]
                , (android.view.View) bindings[18]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[30]
        );
        // Clearing each view's tag removes the layout tag that mapBindings used to locate it.
        this.rootLayout.setTag(null);
        this.emptyView.setTag(null);
        // Makes the included image binding a child of this one, so its rebinds are driven through
        // this binding.
        setContainedBinding(this.imageBinding);
        this.ivAgree.setTag(null);
        this.likeIcon.setTag(null);
        this.replyIcon.setTag(null);
        this.actionRow.setTag(null);
        this.infoRow.setTag(null);
        this.footerRow.setTag(null);
        this.ivPhoneIcon = (android.widget.ImageView) bindings[10];
        this.ivPhoneIcon.setTag(null);
        this.ivGoodIcon = (android.widget.ImageView) bindings[3];
        this.ivGoodIcon.setTag(null);
        this.nameText.setTag(null);
        this.timeText.setTag(null);
        this.contentText.setTag(null);
        this.likeCountText.setTag(null);
        this.replyCountText.setTag(null);
        this.levelText.setTag(null);
        this.deviceText.setTag(null);
        this.ipText.setTag(null);
        this.dateText.setTag(null);
        this.sourceView.setTag(null);
        this.divider.setTag(null);
        this.background.setTag(null);
        // Tags the root with this binding so the binding can be looked up from the view later.
        setRootTag(root);
        // The adapters are created before invalidateAll, so the fields are non-null when the first
        // executeBindings attaches them.
        mCallback20 = new ClickHandlers(this, 6);
        mCallback18 = new ClickHandlers(this, 4);
        mCallback16 = new ClickHandlers(this, 2);
        mCallback14 = new ClickHandlers(this, 8);
        mCallback12 = new ClickHandlers(this, 1);
        mCallback19 = new ClickHandlers(this, 5);
        mCallback17 = new ClickHandlers(this, 3);
        mCallback15 = new ClickHandlers(this, 7);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This assigns rather than ORs, because bit 0x10 alone is enough: every view-updating
            // mask in executeBindings (0x10, 0x12, 0x16) includes it.
            mDirtyFlags = 0x10L;
        }
        // The included binding is refreshed as well, because its views belong to this row.
        imageBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Work is pending if any own bit is set or if the included binding still has work of
            // its own.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (imageBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // These ids match the ones each setter passes to notifyPropertyChanged; any other id
        // returns false, telling the caller this layout has no such variable.
        if (207 == variableId) {
            setReply((com.dalsalor.yiyuan.bean.messagereplay.MessageReplayBean.Data) variable);
        } else if (144 == variableId) {
            // The cast unboxes the value, so passing null for this id throws NullPointerException.
            setPinned((boolean) variable);
        } else if (17 == variableId) {
            setReplyTarget((ReplyClickListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setReply(@Nullable com.dalsalor.yiyuan.bean.messagereplay.MessageReplayBean.Data Reply) {
        // The field is stored before the bit is set, so the next executeBindings reads the new
        // reply; bit 0x2 drives every reply-derived view.
        this.mReply = Reply;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(207);
        super.requestRebind();
    }

    @Override
    public void setPinned(boolean Pinned) {
        // Bit 0x4 only affects footerRow visibility, through mask 0x16.
        this.mPinned = Pinned;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(144);
        super.requestRebind();
    }

    @Override
    public void setReplyTarget(@Nullable ReplyClickListener ReplyTarget) {
        // Bit 0x8 is in no mask of executeBindings because the click adapters read mReplayTarget
        // at tap time, so a new target takes effect without any view being rebound.
        this.mReplayTarget = ReplyTarget;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    /** The adapter hands the row's taps in as clickListener; the views' callbacks reach it through replyTarget. */
    @Override
    public void setClickListener(@Nullable app.common.widget.adapter.item.base.listener.ItemClickListener clickListener) {
        super.setClickListener(clickListener);
        // A new method reference is built on each call and captures the given listener; passing
        // null clears the target.
        setReplyTarget(clickListener == null ? null : clickListener::onClick);
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwards the owner so the included binding observes under the same lifecycle as this
        // row.
        imageBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the included image binding, the only local field allowed by the count
        // of 1 given to the superclass.
        switch (localFieldId) {
            case 0:
                return onChangeIncludeImage((com.dalsalor.yiyuan.databinding.GameInfoCommentImgBinding) object, fieldId);
        }
        return false;
    }

    public final boolean onChangeIncludeImage(com.dalsalor.yiyuan.databinding.GameInfoCommentImgBinding IncludeImage, int fieldId) {
        // Only field id 0 sets bit 0x1. That bit is in no view mask here, so the pass it triggers
        // only reaches executeBindingsOn(imageBinding).
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Reading and clearing the flags under the lock means a setter that runs during binding
        // queues a fresh pass instead of losing its bit.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        MessageReplayBean.Data reply = this.mReply;
        boolean pinned = this.mPinned;
        // starNum stays 0 unless a reply is read, and it is used only inside the 0x12 block.
        float starNum = 0f;
        boolean showVIcon;
        String collectTotal;
        boolean showGoodIcon;
        String phoneModelText;
        int nicknameColor;
        boolean hasPhoneModel;
        String creatTimeShow;
        String vIcon;
        String headImg;
        String gameTimesShow;
        String frameImg;
        boolean showTop;
        String goodIcon;
        int contentMarginStart;
        String nickname;
        String replayCountStr;
        String likeCountStr;
        boolean showEmpty;
        int contentMarginTop;
        boolean showSplit;
        boolean showCollect;

        // Mask 0x12 means the reply changed or a full rebind was requested. Every field is read
        // from the reply, or defaults to false, null and 0 when the reply is null.
        if ((dirtyFlags & 0x12L) != 0) {
            String phoneModel;
            if (reply != null) {
                showVIcon = reply.showVIcon();
                collectTotal = reply.getCollectTotal();
                creatTimeShow = reply.getCreatTimeShow();
                vIcon = reply.getVIcon();
                headImg = reply.getHeadImg();
                starNum = reply.getStarNum();
                gameTimesShow = reply.getGameTimesShow();
                showGoodIcon = reply.showGoodIcon();
                frameImg = reply.getFrameImg();
                phoneModel = reply.getPhoneModel();
                showTop = reply.getShowTop();
                goodIcon = reply.getGoodIcon();
                contentMarginStart = reply.getContentMarginStart();
                nickname = reply.getNickname();
                replayCountStr = reply.getReplayCountStr();
                likeCountStr = reply.getLikeCountStr();
                showEmpty = reply.getShowEmpty();
                contentMarginTop = reply.getContentMarginTop();
                showSplit = reply.getShowSplit();
                showCollect = reply.getShowCollect();
            } else {
                showVIcon = false;
                collectTotal = null;
                phoneModel = null;
                creatTimeShow = null;
                vIcon = null;
                headImg = null;
                gameTimesShow = null;
                showGoodIcon = false;
                frameImg = null;
                showTop = false;
                goodIcon = null;
                contentMarginStart = 0;
                nickname = null;
                replayCountStr = null;
                likeCountStr = null;
                showEmpty = false;
                contentMarginTop = 0;
                showSplit = false;
                showCollect = false;
            }
            // These branch bits record choices for later steps; of the bits set here, only 0x20
            // (showTop false) is read again, at the showReplay step.
            if ((dirtyFlags & 0x12L) != 0) {
                if (showGoodIcon) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
            if ((dirtyFlags & 0x12L) != 0) {
                if (showTop) {
                        dirtyFlags |= 0x40L | 0x1000L;
                }
                else {
                        dirtyFlags |= 0x20L | 0x800L;
                }
            }

            // the source view shows half of the star count
            starNum /= 2.0F;
            // A null phoneModel makes the prefix followed by the word null, but hasPhoneModel is
            // then false and the text is hidden; an empty one leaves the prefix alone, also
            // hidden.
            phoneModelText = "来自" + phoneModel;
            hasPhoneModel = !TextUtils.isEmpty(phoneModel);
            // Top replies (showTop) get one colour and others get another; the colour goes to
            // ipText, which shows the nickname.
            nicknameColor = showTop ? getColorFromResource(this.ipText, R.color.color_FF17171A)
                    : getColorFromResource(this.ipText, R.color.color_FF5E5F66);
        } else {
            // Without bit 0x12 these defaults never reach a view, because every update that uses
            // them sits inside a 0x12 block.
            phoneModelText = null;
            hasPhoneModel = false;
            showVIcon = false;
            collectTotal = null;
            headImg = null;
            nicknameColor = 0;
            creatTimeShow = null;
            vIcon = null;
            showGoodIcon = false;
            gameTimesShow = null;
            frameImg = null;
            showTop = false;
            goodIcon = null;
            contentMarginStart = 0;
            nickname = null;
            replayCountStr = null;
            likeCountStr = null;
            showEmpty = false;
            contentMarginTop = 0;
            showSplit = false;
            showCollect = false;
        }
        // Mask 0x16 adds pinned changes; bit 0x400 marks pinned as true for the oneself check
        // below.
        if ((dirtyFlags & 0x16L) != 0) {
            if (pinned) {
                    dirtyFlags |= 0x400L;
            }
            else {
                    dirtyFlags |= 0x200L;
            }
        }
        boolean oneself;
        boolean showReplay;
        // oneself needs pinned (0x400) and a reply whose getOneself() is the string "1".
        // showReplay is taken from the reply only when showTop is false (0x20).
        if ((dirtyFlags & 0x420L) != 0) {
            oneself = (dirtyFlags & 0x400L) != 0 && reply != null ? "1".equals(reply.getOneself()) : false;
            showReplay = (dirtyFlags & 0x20L) != 0 && reply != null ? reply.getShowReplay() : false;
        } else {
            showReplay = false;
            oneself = false;
        }
        // For example, showGoodIcon true with showTop false gives false, so the good icon stays
        // hidden.
        boolean showGoodIconView = (dirtyFlags & 0x12L) != 0 ? (showGoodIcon ? showTop : false) : false;
        // A top reply always shows likeIcon; otherwise it follows reply.getShowReplay(), and a
        // null reply gives false.
        if ((dirtyFlags & 0x12L) != 0) {
            if (showTop) {
                showReplay = true;
            }
        } else {
            showReplay = false;
        }
        // footerRow shows only when pinned and getOneself() equals "1"; for example, pinned true
        // with getOneself() "0" hides it.
        boolean showFooter = (dirtyFlags & 0x16L) != 0 ? (pinned ? oneself : false) : false;
        // Listeners are attached only on a full rebind; later reply or pinned changes leave them
        // in place.
        if ((dirtyFlags & 0x10L) != 0) {
            this.rootLayout.setOnClickListener(mCallback12);
            this.ivAgree.setOnClickListener(mCallback16);
            this.likeIcon.setOnClickListener(mCallback15);
            this.actionRow.setOnClickListener(mCallback14);
            this.infoRow.setOnClickListener(mCallback20);
            this.footerRow.setOnClickListener(mCallback18);
            this.contentText.setOnClickListener(mCallback19);
            this.ipText.setOnClickListener(mCallback17);
        }
        // Text goes to these fields: nameText gets likeCountStr, timeText collectTotal,
        // likeCountText the phone text, replyCountText gameTimesShow, deviceText replayCountStr,
        // ipText the nickname and dateText creatTimeShow. ivAgree receives the avatar and frame
        // images.
        if ((dirtyFlags & 0x12L) != 0) {
            ViewVisibilityHelper.setVisible(this.emptyView, showEmpty);
            AvatarBinder.bind(this.ivAgree, headImg, frameImg);
            ViewVisibilityHelper.setVisible(this.likeIcon, showReplay);
            ViewVisibilityHelper.setVisible(this.replyIcon, showVIcon);
            ImageLoader2.loadPlain(this.replyIcon, vIcon, null);
            ViewVisibilityHelper.setVisible(this.infoRow, showCollect);
            ViewVisibilityHelper.setVisible(this.ivPhoneIcon, hasPhoneModel);
            ViewVisibilityHelper.setVisible(this.ivGoodIcon, showGoodIconView);
            ImageLoader2.loadPlain(this.ivGoodIcon, goodIcon, null);
            TextViewBindingAdapter.setText(this.nameText, likeCountStr);
            TextViewBindingAdapter.setText(this.timeText, collectTotal);
            // The margins come from the reply, and are 0 and 0 for a null reply.
            BindingAdapters.setMargins(this.contentText, contentMarginTop, contentMarginStart);
            TextViewBindingAdapter.setText(this.likeCountText, phoneModelText);
            ViewVisibilityHelper.setVisible(this.likeCountText, hasPhoneModel);
            TextViewBindingAdapter.setText(this.replyCountText, gameTimesShow);
            // levelText, deviceText, sourceView and divider appear only for top replies.
            ViewVisibilityHelper.setVisible(this.levelText, showTop);
            TextViewBindingAdapter.setText(this.deviceText, replayCountStr);
            ViewVisibilityHelper.setVisible(this.deviceText, showTop);
            TextViewBindingAdapter.setText(this.ipText, nickname);
            this.ipText.setTextColor(nicknameColor);
            TextViewBindingAdapter.setText(this.dateText, creatTimeShow);
            // Receives the halved value: a reply with star number 7 shows 3.5, and a null reply
            // shows 0.
            this.sourceView.setSource(starNum);
            ViewVisibilityHelper.setVisible(this.sourceView, showTop);
            ViewVisibilityHelper.setVisible(this.divider, showTop);
            ViewVisibilityHelper.setVisible(this.background, showSplit);
        }
        if ((dirtyFlags & 0x16L) != 0) {
            ViewVisibilityHelper.setVisible(this.footerRow, showFooter);
        }
        // Runs the included binding's pending work on every pass, whatever bits were set.
        executeBindingsOn(imageBinding);
    }

    /**
     * Maps sourceId to a listener code: 1 root → 2, 2 ivAgree → 6, 3 ipText → 7, 4 footerRow → 0,
     * 5 contentText → 5, 6 infoRow → 8, 7 likeIcon → 4, 8 actionRow → 3. With no replyTarget set,
     * a click does nothing.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {

                // Copying the field into a local once means a target cleared between the null
                // check and the call cannot lead to a call on null.
                ReplyClickListener replyTarget = this.mReplayTarget;
                boolean replyTargetJavaLangObjectNull = (replyTarget) != (null);
                if (replyTargetJavaLangObjectNull) {


                    replyTarget.onClick(2);
                }
                break;
            }
            case 2: {

                ReplyClickListener replyTarget = this.mReplayTarget;
                boolean replyTargetJavaLangObjectNull = (replyTarget) != (null);
                if (replyTargetJavaLangObjectNull) {


                    replyTarget.onClick(6);
                }
                break;
            }
            case 3: {

                ReplyClickListener replyTarget = this.mReplayTarget;
                boolean replyTargetJavaLangObjectNull = (replyTarget) != (null);
                if (replyTargetJavaLangObjectNull) {


                    replyTarget.onClick(7);
                }
                break;
            }
            case 4: {

                ReplyClickListener replyTarget = this.mReplayTarget;
                boolean replyTargetJavaLangObjectNull = (replyTarget) != (null);
                if (replyTargetJavaLangObjectNull) {


                    replyTarget.onClick(0);
                }
                break;
            }
            case 5: {

                ReplyClickListener replyTarget = this.mReplayTarget;
                boolean replyTargetJavaLangObjectNull = (replyTarget) != (null);
                if (replyTargetJavaLangObjectNull) {


                    replyTarget.onClick(5);
                }
                break;
            }
            case 6: {

                ReplyClickListener replyTarget = this.mReplayTarget;
                boolean replyTargetJavaLangObjectNull = (replyTarget) != (null);
                if (replyTargetJavaLangObjectNull) {


                    replyTarget.onClick(8);
                }
                break;
            }
            case 7: {

                ReplyClickListener replyTarget = this.mReplayTarget;
                boolean replyTargetJavaLangObjectNull = (replyTarget) != (null);
                if (replyTargetJavaLangObjectNull) {


                    replyTarget.onClick(4);
                }
                break;
            }
            case 8: {

                ReplyClickListener replyTarget = this.mReplayTarget;
                boolean replyTargetJavaLangObjectNull = (replyTarget) != (null);
                if (replyTargetJavaLangObjectNull) {


                    replyTarget.onClick(3);
                }
                break;
            }
        }
    }
}
