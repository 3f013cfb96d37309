/*
 * Binds one game-comment list item: it copies a comment result and three flags (mine, read-only,
 * recommended) into avatar, text, icon and reply-area views, and forwards six view clicks to a
 * CommentActionListener as integer codes. Each setter stores its value, sets a bit in mDirtyFlags
 * and requests a rebind. executeBindings later snapshots and clears those bits and updates only
 * the view groups whose masks overlap them. Three included image-row bindings share the lifecycle
 * owner, invalidation and pending checks, and run at the end of each pass. The constructor ends
 * with invalidateAll, so the first pass wires the listeners and fills every view.
 */
package com.dalsalor.yiyuan.databinding;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dalsalor.common.view.CustomAvatarView;
import com.norteria.yiyuan.R;

import lib.binding.support.image.AvatarBinder;
import tsch.stech.qtech.case_.z.ImageLoader2;
import app.shared.core.ui.game.comment.listener.CommentActionListener;
import tsch.stech.qtech.visibility.ViewVisibilityHelper;

/**
 * Implements ClickCallback so that each ClickHandlers instance created in the constructor routes
 * back into _internalCallbackOnClick with its own source id.
 */
public class ItemGameinfoCommentBindingImpl extends ItemGameinfoCommentBinding implements app.support.common.generated.callback.ClickHandlers.ClickCallback {

    /**
     * Describes which binding slots hold included layouts, so mapBindings can build their child
     * bindings instead of plain views.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps layout view ids to binding-array slots for views that carry no binding expression but
     * are still needed by the superclass.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The root (slot 0) includes one image row at slot 20, and the linear layout at slot 8
        // includes two more at slots 21 and 22.
        sIncludes = new ViewDataBinding.IncludedLayouts(30);
        sIncludes.setIncludes(0, 
            new String[] {"game_info_comment_img"},
            new int[] {20},
            new int[] {R.layout.game_info_comment_img});
        sIncludes.setIncludes(8, 
            new String[] {"game_info_comment_img", "game_info_comment_img"},
            new int[] {21, 22},
            new int[] {R.layout.game_info_comment_img,
                R.layout.game_info_comment_img});
        // Slots 23 to 31 are filled by id lookup; slots 0 to 22 come from the layout's binding
        // tags or the includes above.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_replay1, 30);
        sViewsWithIds.put(R.id.tv_replay2, 31);
        sViewsWithIds.put(R.id.ll_head, 23);
        sViewsWithIds.put(R.id.game_info_rv_user_title, 24);
        sViewsWithIds.put(R.id.tv_content, 25);
        sViewsWithIds.put(R.id.ll_create_time_root, 26);
        sViewsWithIds.put(R.id.iv_message, 27);
        sViewsWithIds.put(R.id.iv_agree, 28);
        sViewsWithIds.put(R.id.tv_look_all, 29);
    }
    // views
    @NonNull
    public final android.widget.ImageView ivBadge;
    /**
     * Assigned from slot 19 and given clickCallback6, so a tap on it reports action code 4.
     */
    @NonNull
    public final android.widget.LinearLayout llActions;
    /**
     * Assigned from slot 6; its visibility and image both come from the comment result's good-icon
     * fields.
     */
    @NonNull
    public final android.widget.ImageView ivGoodIcon;
    // listeners
    @Nullable
    public final android.view.View.OnClickListener clickCallback5;
    /**
     * Each callback field wraps this binding with a fixed source id (the number in its name),
     * which _internalCallbackOnClick maps to an action code.
     */
    @Nullable
    public final android.view.View.OnClickListener clickCallback1;
    @Nullable
    public final android.view.View.OnClickListener clickCallback6;
    @Nullable
    public final android.view.View.OnClickListener clickCallback2;
    @Nullable
    public final android.view.View.OnClickListener clickCallback3;
    @Nullable
    public final android.view.View.OnClickListener clickCallback4;

    public ItemGameinfoCommentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Passes 32 as the slot count, enough for indexes 0 through 31 used below, and hands the
        // typed array to the second constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 32, sIncludes, sViewsWithIds));
    }
    /**
     * Casts each slot of the mapped array to its view type; the 3 passed to the superclass is the
     * count of observed local fields, matching the three included bindings handled in
     * onFieldChange.
     */
    public ItemGameinfoCommentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 3
            , (android.widget.LinearLayout) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.dalsalor.yiyuan.custom.UserTitleRecycleView) bindings[24]
            , (com.dalsalor.yiyuan.databinding.GameInfoCommentImgBinding) bindings[20]
            , (com.dalsalor.yiyuan.databinding.GameInfoCommentImgBinding) bindings[21]
            , (com.dalsalor.yiyuan.databinding.GameInfoCommentImgBinding) bindings[22]
            , (android.widget.ImageView) bindings[28]
            , (CustomAvatarView) bindings[1]
            , (android.widget.ImageView) bindings[27]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.LinearLayout) bindings[26]
            , (android.widget.LinearLayout) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[23]
            , (com.dalsalor.yiyuan.custom.SourceView) bindings[4]
            , (android.widget.TextView) bindings[17]
            , (com.dalsalor.yiyuan.custom.gameinfo.ListMoreTextView) bindings[25]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.view.View) bindings[18]
                , (android.widget.TextView) bindings[30]
                , (android.widget.TextView) bindings[31]
            );
        // Clearing the tags removes the markers mapBindings used to locate these views, so the
        // tags are free for other use.
        this.llRoot.setTag(null);
        this.clRoot.setTag(null);
        // Registering each included binding lets it be tracked as local fields 0 to 2, so its
        // changes reach onFieldChange.
        setContainedBinding(this.firstImg);
        setContainedBinding(this.secondImg);
        setContainedBinding(this.thirdImg);
        this.avatarView.setTag(null);
        this.ivVIcon.setTag(null);
        this.tvReplyLabel.setTag(null);
        this.llReply.setTag(null);
        // These three views are declared in this class rather than the superclass, so they are
        // assigned from slots 13, 19 and 6 here.
        this.ivBadge = (android.widget.ImageView) bindings[13];
        this.ivBadge.setTag(null);
        this.llActions = (android.widget.LinearLayout) bindings[19];
        this.llActions.setTag(null);
        this.ivGoodIcon = (android.widget.ImageView) bindings[6];
        this.ivGoodIcon.setTag(null);
        this.sourceView.setTag(null);
        this.tvLikeCount.setTag(null);
        this.tvFrom.setTag(null);
        this.tvGameTimes.setTag(null);
        this.tvReplyCount.setTag(null);
        this.tvNickname.setTag(null);
        this.llReplyRoot.setTag(null);
        this.llCreateTimeRoot.setTag(null);
        this.viewRecommended.setTag(null);
        this.tvCreateTime.setTag(null);
        this.tvSplitter.setTag(null);
        // Stores this binding on the root view so the binding can later be found again from that
        // view.
        setRootTag(root);
        // listeners
        clickCallback5 = new app.support.common.generated.callback.ClickHandlers(this, 5);
        clickCallback1 = new app.support.common.generated.callback.ClickHandlers(this, 1);
        clickCallback6 = new app.support.common.generated.callback.ClickHandlers(this, 6);
        clickCallback2 = new app.support.common.generated.callback.ClickHandlers(this, 2);
        clickCallback3 = new app.support.common.generated.callback.ClickHandlers(this, 3);
        clickCallback4 = new app.support.common.generated.callback.ClickHandlers(this, 4);
        // Sets the full-invalidate bit so the first executeBindings attaches listeners and binds
        // every view group.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assigns rather than ORs 0x200, but every mask tested in executeBindings includes 0x200,
        // so all view groups are rebound anyway.
        synchronized(this) {
                mDirtyFlags = 0x200L;
        }
        // The included image rows are invalidated too, so they rebind on the same pass.
        firstImg.invalidateAll();
        secondImg.invalidateAll();
        thirdImg.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports pending work if this binding has dirty bits or any of the three included
        // bindings does, checking them in order and stopping at the first hit.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (firstImg.hasPendingBindings()) {
            return true;
        }
        if (secondImg.hasPendingBindings()) {
            return true;
        }
        if (thirdImg.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The ids are generated variable ids; an unknown id returns false and nothing changes.
        // Passing null for a Boolean variable throws NullPointerException when it is unboxed, and
        // a value of the wrong type throws ClassCastException.
        boolean variableSet = true;
        if (207 == variableId) {
            setCommentResult((com.dalsalor.yiyuan.bean.details.GameCommentBean.Data.DataPage.Result) variable);
        }
        else if (144 == variableId) {
            setMine((Boolean) variable);
        }
        else if (68 == variableId) {
            setReadOnly((Boolean) variable);
        }
        else if (157 == variableId) {
            setExpanded((Boolean) variable);
        }
        else if (17 == variableId) {
            setClickHandler((app.shared.core.ui.game.comment.listener.CommentActionListener) variable);
        }
        else if (163 == variableId) {
            setRecommended((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCommentResult(@Nullable com.dalsalor.yiyuan.bean.details.GameCommentBean.Data.DataPage.Result commentResult) {
        // The field is written before the dirty bit is set, so a rebind triggered by that bit
        // always sees the new value.
        this.mCommentResult = commentResult;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        // Notifies observers using the same id that setVariable maps to this setter.
        notifyPropertyChanged(207);
        super.requestRebind();
    }
    @Override
    public void setMine(boolean isMine) {
        // Sets flag 0x40, which feeds the 0x250 mask that controls llReply visibility.
        this.mIsMine = isMine;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(144);
        super.requestRebind();
    }
    @Override
    public void setReadOnly(boolean isReadOnly) {
        // Read-only changes set 0x20, which falls inside the 0x230 mask that recomputes the
        // reply-area visibility.
        this.mIsReadOnly = isReadOnly;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(68);
        super.requestRebind();
    }
    @Override
    public void setExpanded(boolean Expanded) {
        this.mExpanded = Expanded;
    }
    @Override
    public void setClickHandler(@Nullable app.shared.core.ui.game.comment.listener.CommentActionListener clickHandler) {
        // Flag 0x100 is marked, but executeBindings has no block that depends on it alone; clicks
        // still use the new handler because the callbacks read mClickHandler when a click arrives.
        this.mClickHandler = clickHandler;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }
    @Override
    public void setRecommended(boolean isRecommended) {
        // Only the recommended marker view depends on this flag, through the 0x208 mask.
        this.mIsRecommended = isRecommended;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(163);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The owner is forwarded to each included binding so that they observe the same lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        this.firstImg.setLifecycleOwner(lifecycleOwner);
        this.secondImg.setLifecycleOwner(lifecycleOwner);
        this.thirdImg.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId 0, 1 and 2 are the first, second and third included image bindings, in the
        // order they were registered; any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeFirstImg((com.dalsalor.yiyuan.databinding.GameInfoCommentImgBinding) object, fieldId);
            case 1 :
                return onChangeSecondImg((com.dalsalor.yiyuan.databinding.GameInfoCommentImgBinding) object, fieldId);
            case 2 :
                return onChangeThirdImg((com.dalsalor.yiyuan.databinding.GameInfoCommentImgBinding) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeFirstImg(com.dalsalor.yiyuan.databinding.GameInfoCommentImgBinding FirstImg, int fieldId) {
        // Only fieldId 0 marks the row dirty and returns true to request a rebind; other field ids
        // return false and cause no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeSecondImg(com.dalsalor.yiyuan.databinding.GameInfoCommentImgBinding SecondImg, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeThirdImg(com.dalsalor.yiyuan.databinding.GameInfoCommentImgBinding ThirdImg, int fieldId) {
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
        // Flags are copied and cleared under the lock, so a setter called during this pass sets
        // fresh bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Variables are read once into locals so the whole pass works from one consistent
        // snapshot.
        boolean recommended = mIsRecommended;
        boolean visibility = false;
        com.dalsalor.yiyuan.bean.details.GameCommentBean.Data.DataPage.Result commentResult = mCommentResult;
        boolean readOnly = mIsReadOnly;
        boolean mine = mIsMine;
        boolean showVIcon = false;
        java.lang.String creatTimeShow = null;
        boolean showLookMore = false;
        java.lang.String vIcon = null;
        int replayListSize = 0;
        java.lang.String headImg = null;
        float starNum = 0f;
        java.lang.String gameTimesShow = null;
        boolean showGoodIcon = false;
        java.lang.String frameImg = null;
        java.lang.String phoneModel = null;
        java.lang.String nickname = null;
        java.lang.String replayCountStr = null;
        java.lang.String likeCountStr = null;
        boolean notShowSplit = false;
        boolean booleanGetOneSelfMineDividerVisible = false;
        java.util.List<com.dalsalor.yiyuan.bean.details.GameCommentBean.Data.DataPage.Result> replyList = null;
        java.lang.String goodIcon = null;
        boolean booleanGetReplyListReplayCountVisibleMoreTvVisible = false;
        boolean replyListSizeGreaterThan0 = false;
        boolean replyListSizeGreaterThan1 = false;
        boolean notReadOnly = false;
        boolean replyListSizeGreaterThan1NotReadOnly = false;
        float starNumStringDivide2 = 0f;
        java.lang.String phoneModelStringPhoneModel = null;
        boolean phoneModelStringPhoneModelIsEmpty = false;
        boolean booleanPhoneModelStringPhoneModelIsEmpty = false;

        // Mask 0x230 means commentResult, read-only or full invalidate is dirty; those are the
        // inputs to the reply-area visibility.
        if ((dirtyFlags & 0x230L) != 0) {
            // Mask 0x210 narrows this to commentResult or full invalidate, the only inputs to the
            // header and counter fields.
            if ((dirtyFlags & 0x210L) != 0) {

                // With a null comment result, every local keeps its default: star count 0, strings
                // null and flags false. The phone-model check then hides tvFrom and ivBadge, while
                // the splitter stays visible because notShowSplit is false.
                if (commentResult != null) {
                    // read commentResult.showVIcon()
                    showVIcon = commentResult.showVIcon();
                    // read commentResult.getCreatTimeShow()
                    creatTimeShow = commentResult.getCreatTimeShow();
                    // read commentResult.getShowLookMore()
                    showLookMore = commentResult.getShowLookMore();
                    // read commentResult.getVIcon()
                    vIcon = commentResult.getVIcon();
                    // read commentResult.getHeadImg()
                    headImg = commentResult.getHeadImg();
                    // read commentResult.getStarNum()
                    starNum = commentResult.getStarNum();
                    // read commentResult.getGameTimesShow()
                    gameTimesShow = commentResult.getGameTimesShow();
                    // read commentResult.showGoodIcon()
                    showGoodIcon = commentResult.showGoodIcon();
                    // read commentResult.getFrameImg()
                    frameImg = commentResult.getFrameImg();
                    // read commentResult.getPhoneModel()
                    phoneModel = commentResult.getPhoneModel();
                    // read commentResult.getGoodIcon()
                    goodIcon = commentResult.getGoodIcon();
                    // read commentResult.getNickname()
                    nickname = commentResult.getNickname();
                    // read commentResult.getReplayCountStr()
                    replayCountStr = commentResult.getReplayCountStr();
                    // read commentResult.getLikeCountStr()
                    likeCountStr = commentResult.getLikeCountStr();
                    // read commentResult.getNotShowSplit()
                    notShowSplit = commentResult.getNotShowSplit();
                }


                // read starNum / 2f
                starNumStringDivide2 = starNum / 2f;
                // read "来自" + commentResult.getPhoneModel()
                phoneModelStringPhoneModel = "来自" + phoneModel;
                // read TextUtils.isEmpty(commentResult.getPhoneModel())
                phoneModelStringPhoneModelIsEmpty = TextUtils.isEmpty(phoneModel);
                // read !commentResult.getNotShowSplit()
                visibility = !notShowSplit;
                // read !TextUtils.isEmpty(commentResult.getPhoneModel())
                booleanPhoneModelStringPhoneModelIsEmpty = !phoneModelStringPhoneModelIsEmpty;
            }

                // The reply list is read whenever read-only changes as well, because reply
                // visibility combines the list size with the read-only flag.
                if (commentResult != null) {
                    // read commentResult.getReplyList()
                    replyList = commentResult.getReplyList();
                }
                // A null list counts as size 0, so both size tests come out false.
                if (replyList != null) {
                    // read commentResult.getReplyList().size()
                    replayListSize = replyList.size();
                }
                // read 0 < commentResult.getReplyList().size()
                replyListSizeGreaterThan0 = 0 < replayListSize;
                // read 1 < commentResult.getReplyList().size()
                replyListSizeGreaterThan1 = 1 < replayListSize;
                // These branch bits record which side of each size test holds; they are consumed
                // by the 0xa000 mask below. Example: a list of 1 sets 0x2000 and 0x4000.
                if((dirtyFlags & 0x230L) != 0) {
                    if(replyListSizeGreaterThan0) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }
                if((dirtyFlags & 0x230L) != 0) {
                    if(replyListSizeGreaterThan1) {
                            dirtyFlags |= 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x4000L;
                    }
                }
        }
        // Records the isMine branch; only the true branch (0x800) later reads getOneself.
        if ((dirtyFlags & 0x250L) != 0) {
                if(mine) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
        }
        // Example: isMine true and getOneself() true give true, which leaves llReply visible; with
        // isMine false this read is skipped and the value stays false.
        if ((dirtyFlags & 0x800L) != 0) {

                if (commentResult != null) {
                    // read commentResult.getOneself()
                    booleanGetOneSelfMineDividerVisible = commentResult.getOneself();
                }
        }
        // !readOnly is needed only when at least one size test is true; otherwise both ternaries
        // below yield false without reading it.
        if ((dirtyFlags & 0xa000L) != 0) {
                // read !isReadOnly
                notReadOnly = !readOnly;
        }
        // llReply is only shown when mine is set
        if ((dirtyFlags & 0x250L) == 0 || !mine) {
                // The value is also forced to false when none of its inputs is dirty, though in
                // that case llReply is not updated on this pass.
                booleanGetOneSelfMineDividerVisible = false;
        }
        // Example: three replies and readOnly false make both values true; three replies and
        // readOnly true make both false; one reply and readOnly false gives true and false.
        if ((dirtyFlags & 0x230L) != 0) {
                // read 0 < commentResult.getReplyList().size() ? !isReadOnly : false
                booleanGetReplyListReplayCountVisibleMoreTvVisible = replyListSizeGreaterThan0 ? notReadOnly : false;
                // read 1 < commentResult.getReplyList().size() ? !isReadOnly : false
                replyListSizeGreaterThan1NotReadOnly = replyListSizeGreaterThan1 ? notReadOnly : false;
        }
        // Listeners are attached only on a full invalidation, which the constructor triggers;
        // later passes leave them in place.
        if ((dirtyFlags & 0x200L) != 0) {

            this.clRoot.setOnClickListener(clickCallback1);
            this.avatarView.setOnClickListener(clickCallback2);
            this.tvReplyLabel.setOnClickListener(clickCallback5);
            this.llReply.setOnClickListener(clickCallback4);
            this.llActions.setOnClickListener(clickCallback6);
            this.tvNickname.setOnClickListener(clickCallback3);
        }
        // Header, icons and counters are refreshed only when the comment result changed or
        // everything was invalidated.
        if ((dirtyFlags & 0x210L) != 0) {

            AvatarBinder.bind(this.avatarView, headImg, frameImg);
            ViewVisibilityHelper.setVisible(this.ivVIcon, showVIcon);
            ImageLoader2.loadPlain(this.ivVIcon, vIcon, null);
            // The badge shares tvFrom's rule: it is shown only when the phone model is non-empty.
            ViewVisibilityHelper.setVisible(this.ivBadge, booleanPhoneModelStringPhoneModelIsEmpty);
            ViewVisibilityHelper.setVisible(this.llActions, showLookMore);
            ViewVisibilityHelper.setVisible(this.ivGoodIcon, showGoodIcon);
            ImageLoader2.loadPlain(this.ivGoodIcon, goodIcon, null);
            // The star count is halved before display; for example, a star count of 9 gives a
            // source value of 4.5, and 0 gives 0.
            this.sourceView.setSource(starNumStringDivide2);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvLikeCount, likeCountStr);
            // The text is the prefix joined with phoneModel; when phoneModel is empty or null,
            // tvFrom is hidden by the next line.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvFrom, phoneModelStringPhoneModel);
            ViewVisibilityHelper.setVisible(this.tvFrom, booleanPhoneModelStringPhoneModelIsEmpty);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvGameTimes, gameTimesShow);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvReplyCount, replayCountStr);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvNickname, nickname);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCreateTime, creatTimeShow);
            // The splitter is shown unless the comment result asks for no split.
            ViewVisibilityHelper.setVisible(this.tvSplitter, visibility);
        }
        if ((dirtyFlags & 0x230L) != 0) {

            // llRoot and llReplyRoot share one rule: at least one reply and not read-only.
            // llCreateTimeRoot needs at least two replies and not read-only.
            ViewVisibilityHelper.setVisible(this.llRoot, booleanGetReplyListReplayCountVisibleMoreTvVisible);
            ViewVisibilityHelper.setVisible(this.llReplyRoot, booleanGetReplyListReplayCountVisibleMoreTvVisible);
            ViewVisibilityHelper.setVisible(this.llCreateTimeRoot, replyListSizeGreaterThan1NotReadOnly);
        }
        if ((dirtyFlags & 0x208L) != 0) {

            // Recommended state changes only the marker view, so the 0x208 mask is kept separate
            // from the comment fields.
            ViewVisibilityHelper.setVisible(this.viewRecommended, recommended);
        }
        if ((dirtyFlags & 0x250L) != 0) {

            // Recomputed whenever the comment result, isMine or full invalidation is dirty, since
            // all three feed the getOneself check.
            ViewVisibilityHelper.setVisible(this.llReply, booleanGetOneSelfMineDividerVisible);
        }
        // Included image rows run their own pending bindings after this binding's views, in first,
        // second, third order.
        executeBindingsOn(firstImg);
        executeBindingsOn(secondImg);
        executeBindingsOn(thirdImg);
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                CommentActionListener clickHandler = mClickHandler;
                if (clickHandler != null) {
                    clickHandler.onClick(2);
                }
                break;
            }
            case 2: {
                CommentActionListener clickHandler = mClickHandler;
                if (clickHandler != null) {
                    clickHandler.onClick(5);
                }
                break;
            }
            case 3: {
                CommentActionListener clickHandler = mClickHandler;
                if (clickHandler != null) {
                    clickHandler.onClick(6);
                }
                break;
            }
            case 4: {
                CommentActionListener clickHandler = mClickHandler;
                if (clickHandler != null) {
                    clickHandler.onClick(0);
                }
                break;
            }
            case 5: {
                CommentActionListener clickHandler = mClickHandler;
                if (clickHandler != null) {
                    clickHandler.onClick(3);
                }
                break;
            }
            case 6: {
                CommentActionListener clickHandler = mClickHandler;
                if (clickHandler != null) {
                    clickHandler.onClick(4);
                }
                break;
            }
            // Source ids outside 1 to 6 are ignored; the constructor creates callbacks only for
            // those six ids.
            default:
                break;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): firstImg
        flag 1 (0x2L): secondImg
        flag 2 (0x4L): thirdImg
        flag 3 (0x8L): isRecommended
        flag 4 (0x10L): commentResult
        flag 5 (0x20L): isReadOnly
        flag 6 (0x40L): isMine
        flag 8 (0x100L): clickHandler
        flag 9 (0x200L): invalidateAll
        flag 10 (0x400L): isMine false
        flag 11 (0x800L): isMine true
        flag 12 (0x1000L): replyList size > 0 false
        flag 13 (0x2000L): replyList size > 0 true
        flag 14 (0x4000L): replyList size > 1 false
        flag 15 (0x8000L): replyList size > 1 true
    flag mapping end*/
}
