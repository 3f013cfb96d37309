/*
 * Binds a NewGameDetailBean onto the game card views. The constructor maps 13 view slots, passes
 * eleven of them to the parent, keeps the root card and one dot view itself, and schedules a first
 * rebind. setGameDetail and invalidateAll record pending work in mDirtyFlags under the instance
 * lock. executeBindings later takes and clears those flags, reads every bean value once, and
 * writes text, images and visibility to the views. Fake bold on the score text is applied only on
 * a full invalidation, not on each bean change.
 */
package com.dalsalor.yiyuan.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.norteria.yiyuan.R;

import tsch.stech.qtech.for_.visual.BindingAdapters;
import tsch.stech.qtech.visibility.ViewVisibilityHelper;
import tsch.stech.qtech.case_.z.ImageLoader2;

public class LayoutDiscoverBodyGameBindingImpl extends LayoutDiscoverBodyGameBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only the tag container is looked up by id, and it goes into slot 12; mapBindings fills
        // the other slots from the layout's binding tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_game_introduce_detail_desc, 12);
    }
    // views
    @NonNull
    public final androidx.cardview.widget.CardView mboundView0;
    @NonNull
    public final android.view.View dot01View;

    public LayoutDiscoverBodyGameBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Thirteen is the slot count: one more than index 12, the highest slot the second
        // constructor reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    public LayoutDiscoverBodyGameBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passing 0 as the local field count means no observable fields are tracked, which is why
        // onFieldChange returns false. The slot order differs from the field order; for example
        // descText is slot 2 and scoreText is slot 7.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (com.dalsalor.common.view.RoundImageView) bindings[4]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.TextView) bindings[7]
            , (android.view.View) bindings[10]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[11]
            );
        this.bgImage.setTag(null);
        this.gameIcon.setTag(null);
        this.scoreIcon.setTag(null);
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.dot01View = (android.view.View) bindings[8];
        this.dot01View.setTag(null);
        this.scoreText.setTag(null);
        this.dot02View.setTag(null);
        this.descText.setTag(null);
        this.namePrefixText.setTag(null);
        this.upTimeText.setTag(null);
        this.tagText.setTag(null);
        this.openServerTimeText.setTag(null);
        // setRootTag links the root view back to this binding. invalidateAll then sets the
        // full-rebind bit, so the first executeBindings writes every view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning instead of ORing drops any pending 0x1 bit. That is harmless, because
                // 0x2 alone still passes the 0x3 test in executeBindings, so every view is
                // rewritten and the fake bold step also runs.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 23 is recognized; any other id leaves the binding unchanged and returns
        // false. A value that is not a NewGameDetailBean makes the cast throw ClassCastException.
        if (23 == variableId) {
            setGameDetail((com.dalsalor.yiyuan.bean.game.NewGameDetailBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setGameDetail(@Nullable com.dalsalor.yiyuan.bean.game.NewGameDetailBean GameDetail) {
        this.mGameDetail = GameDetail;
        synchronized(this) {
            // Bit 0x1 marks a bean change. It is ORed in, so a pending full-rebind bit 0x2 from
            // invalidateAll is kept.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing the flags in one locked step means a setGameDetail arriving
            // while the views are being written leaves a fresh bit for the next pass instead of
            // being cleared.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String gameDetailGetGameNamePrefix = null;
        com.dalsalor.yiyuan.bean.game.NewGameDetailBean gameDetail = mGameDetail;
        boolean gameDetailScoreVisibility = false;
        java.lang.String gameDetailGetGameScore = null;
        java.lang.String gameDetailGetTagIndex = null;
        java.lang.String gameDetailGetDesc = null;
        java.lang.String gameDetailGetUpTimeStr = null;
        boolean gameDetailTagListIsEmpty = false;
        boolean gameDetailDot01Visibility = false;
        java.lang.String gameDetailGetOpenServerTimeStr = null;
        boolean gameDetailDot02Visibility = false;
        java.lang.String gameDetailGetGameIcon = null;
        java.lang.String gameDetailGetShowImg = null;
        boolean gameDetailNotScoreVisibility = false;
        boolean gameDetailTagListNotEmpty = false;
        boolean gameDetailUpTimeStrNotEmpty = false;
        boolean gameDetailOpenServerTimeStrNotEmpty = false;

        // Either bit triggers a full reread. If gameDetail is null, every string stays null and
        // every boolean stays false. The derived flags below then become: not-score true, tag list
        // non-empty true, and both time strings non-empty false.
        if ((dirtyFlags & 0x3L) != 0) {
                if (gameDetail != null) {
                    // read gameDetail.gameNamePrefix
                    gameDetailGetGameNamePrefix = gameDetail.getGameNamePrefix();
                    // read gameDetail.scoreVisibility()
                    gameDetailScoreVisibility = gameDetail.scoreVisibility();
                    // read gameDetail.gameScore
                    gameDetailGetGameScore = gameDetail.getGameScore();
                    // read gameDetail.desc
                    gameDetailGetDesc = gameDetail.getDesc();
                    // read gameDetail.upTimeStr
                    gameDetailGetUpTimeStr = gameDetail.getUpTimeStr();
                    // read gameDetail.tagListIsEmpty()
                    gameDetailTagListIsEmpty = gameDetail.tagListIsEmpty();
                    // read gameDetail.dot01Visibility()
                    gameDetailDot01Visibility = gameDetail.dot01Visibility();
                    // read gameDetail.openServerTimeStr
                    gameDetailGetOpenServerTimeStr = gameDetail.getOpenServerTimeStr();
                    // read gameDetail.dot02Visibility()
                    gameDetailDot02Visibility = gameDetail.dot02Visibility();
                    // read gameDetail.gameIcon
                    gameDetailGetGameIcon = gameDetail.getGameIcon();
                    // read gameDetail.showImg
                    gameDetailGetShowImg = gameDetail.getShowImg();
                    // read gameDetail.getTagIndex(0)
                    gameDetailGetTagIndex = gameDetail.getTagIndex(0);
                }
            // scoreIcon and scoreText receive the inverse of scoreVisibility(), so when the bean
            // returns true, both get false. TextUtils.isEmpty treats null and "" alike, so either
            // value makes the matching time view receive false.
            gameDetailNotScoreVisibility = !gameDetailScoreVisibility;
            gameDetailTagListNotEmpty = !gameDetailTagListIsEmpty;
            gameDetailUpTimeStrNotEmpty = !TextUtils.isEmpty(gameDetailGetUpTimeStr);
            gameDetailOpenServerTimeStrNotEmpty = !TextUtils.isEmpty(gameDetailGetOpenServerTimeStr);
        }

        if ((dirtyFlags & 0x3L) != 0) {
            ImageLoader2.loadPlain(this.bgImage, gameDetailGetShowImg, null);
            ImageLoader2.loadPlain(this.gameIcon, gameDetailGetGameIcon, null);
            ViewVisibilityHelper.setVisible(this.scoreIcon, gameDetailNotScoreVisibility);
            ViewVisibilityHelper.setVisible(this.dot01View, gameDetailDot01Visibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.scoreText, gameDetailGetGameScore);
            ViewVisibilityHelper.setVisible(this.scoreText, gameDetailNotScoreVisibility);
            ViewVisibilityHelper.setVisible(this.dot02View, gameDetailDot02Visibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.descText, gameDetailGetDesc);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.namePrefixText, gameDetailGetGameNamePrefix);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.upTimeText, gameDetailGetUpTimeStr);
            ViewVisibilityHelper.setVisible(this.upTimeText, gameDetailUpTimeStrNotEmpty);
            // Only the first tag, getTagIndex(0), is shown in tagText. Its visibility comes from
            // tagListIsEmpty(), not from the returned string.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tagText, gameDetailGetTagIndex);
            ViewVisibilityHelper.setVisible(this.tagText, gameDetailTagListNotEmpty);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.openServerTimeText, gameDetailGetOpenServerTimeStr);
            ViewVisibilityHelper.setVisible(this.openServerTimeText, gameDetailOpenServerTimeStrNotEmpty);
        }
        // Only bit 0x2, set by invalidateAll, reaches this step. The bold style is therefore
        // applied on the first bind and on later full invalidations, but not after a plain
        // setGameDetail.
        if ((dirtyFlags & 0x2L) != 0) {
            BindingAdapters.applyFakeBold(this.scoreText, Boolean.TRUE);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
