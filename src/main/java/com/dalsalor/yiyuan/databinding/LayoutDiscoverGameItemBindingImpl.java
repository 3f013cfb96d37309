/*
 * Turns three row inputs (a hidden flag, a game bean and a fit flag) into view updates through a
 * bitmask of dirty flags. Each setter stores its value, ORs in one bit under the object lock and
 * requests a rebind. executeBindings later snapshots and clears the mask, derives only the values
 * whose inputs changed, and pushes them to the views. Bit 0x8 marks a full refresh and is folded
 * into every mask test. As a result, invalidateAll rewrites every view, including the one-off
 * fake-bold styling.
 */
package com.dalsalor.yiyuan.databinding;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dalsalor.yiyuan.bean.classifyGame.DiscoverGameBean;
import lib.binding.support.tag.TagListAdapter;
import com.norteria.yiyuan.R;

import tsch.stech.qtech.for_.visual.BindingAdapters;
import tsch.stech.qtech.case_.z.ImageLoader2;
import tsch.stech.qtech.visibility.ViewVisibilityHelper;

public class LayoutDiscoverGameItemBindingImpl extends LayoutDiscoverGameItemBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to fixed slots in the bindings array for views found by id. These are
        // slots 10 to 15; slots 0 to 9 are found through layout tags and have those tags cleared
        // in the constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.game_info_desc_root, 10);
        sViewsWithIds.put(R.id.view_gap_2, 11);
        sViewsWithIds.put(R.id.tv_play_num, 12);
        sViewsWithIds.put(R.id.rl_down_load_bt_root, 13);
        sViewsWithIds.put(R.id.bt_download, 14);
        sViewsWithIds.put(R.id.tv_entry_game, 15);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    public final android.widget.ImageView mboundView3;
    @NonNull
    public final android.widget.TextView mboundView4;
    @NonNull
    public final android.view.View mboundView5;
    @NonNull
    public final android.widget.TextView mboundView6;
    @NonNull
    public final android.widget.TextView mboundView8;

    public LayoutDiscoverGameItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 16 is the slot count, so indices 0 to 15 cover every view this binding touches.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    public LayoutDiscoverGameItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 local fields, so no observable objects are watched. That is why onFieldChange
        // has nothing to handle.
        super(bindingComponent, root, 0
            , (com.dalsalor.common.view.OrderLayout) bindings[7]
            , (com.dalsalor.yiyuan.main.download.DownloadButton) bindings[14]
            , (android.widget.LinearLayout) bindings[10]
            , (com.dalsalor.yiyuan.main.home.view.QualityGameLabel) bindings[9]
            , (android.widget.RelativeLayout) bindings[13]
            , (com.dalsalor.common.view.RoundImageView) bindings[1]
            , (com.dalsalor.yiyuan.custom.LightGameView) bindings[15]
            , (com.dalsalor.common.view.AlwaysMarqueeTextView) bindings[2]
            , (android.widget.TextView) bindings[12]
            , (android.view.View) bindings[11]
            );
        // Each tagged view has its tag cleared once mapBindings has used the tag to locate it.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.widget.ImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.view.View) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.gameinfoTagLeftlayout.setTag(null);
        this.gameItemVipImg.setTag(null);
        this.rvIcon.setTag(null);
        this.tvMarqueeTitle.setTag(null);
        // Registers this binding on the root view. invalidateAll then schedules the first full
        // bind; without it the views would keep their layout defaults until a setter ran.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the mask instead of ORing into it, because 0x8 alone already triggers
                // every block in executeBindings.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports pending work whenever any bit is set. This binding has no included child
        // bindings to consult.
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
        // These ids match the ones each setter passes to notifyPropertyChanged. A value of the
        // wrong type throws ClassCastException at the cast, and an unknown id returns false.
        if (159 == variableId) {
            setIsHidden((Boolean) variable);
        }
        else if (23 == variableId) {
            setGameInfo((DiscoverGameBean) variable);
        }
        else if (15 == variableId) {
            setIsFit((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIsHidden(@Nullable Boolean IsHidden) {
        // The order is: value first, then dirty bit 0x1, then the change notification and the
        // rebind request.
        this.mIsHidden = IsHidden;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(159);
        super.requestRebind();
    }
    @Override
    public void setGameInfo(@Nullable DiscoverGameBean GameInfo) {
        this.mGameInfo = GameInfo;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }
    @Override
    public void setIsFit(@Nullable Boolean IsFit) {
        this.mIsFit = IsFit;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false in every case, since no local fields are observed.
        return false;
    }

    @Override
    public void executeBindings() {
        // Snapshots and clears the mask under the lock. A setter that runs during this bind then
        // sets a fresh bit that leads to another pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean isHidden = mIsHidden;
        com.dalsalor.yiyuan.bean.classifyGame.DiscoverGameBean gameInfo = mGameInfo;
        java.lang.Boolean isFit = mIsFit;

        // 0xb is isHidden, gameInfo and full refresh combined. gameInfo is included because the
        // open-server-time visibility further down also depends on the bean.
        long hiddenDirtyFlags = dirtyFlags & 0xbL;
        boolean isHiddenValue;
        boolean isShown;
        if (hiddenDirtyFlags != 0) {
            // safeUnbox turns a null Boolean into false, so an unset isHidden behaves as not
            // hidden.
            isHiddenValue = ViewDataBinding.safeUnbox(isHidden);
            if (hiddenDirtyFlags != 0) {
                if (isHiddenValue) {
                    // Bits 0x80 and 0x40 are internal branch markers. 0x80 later gates the
                    // open-server-time check.
                    dirtyFlags |= 0x80L;
                }
                else {
                    dirtyFlags |= 0x40L;
                }
            }
            // isShown is used only for gameinfoTagLeftlayout, which is refreshed on an isHidden
            // change or a full refresh (0x9). A gameInfo-only change leaves isShown false and
            // unused.
            if ((dirtyFlags & 0x9L) != 0) {
                isShown = ViewDataBinding.safeUnbox(Boolean.valueOf(!isHiddenValue));
            }
            else {
                isShown = false;
            }
        }
        else {
            isHiddenValue = false;
            isShown = false;
        }

        // 0xe is gameInfo, isFit and full refresh combined, because the tag list depends on both
        // the bean and the fit flag.
        long tagDirtyFlags = dirtyFlags & 0xeL;
        int tagLayoutMode;
        String gameInfoGameNamePrefix;
        boolean gameInfoGameScoreVisibility;
        String gameInfoScore;
        String gameInfoGameTag;
        String gameInfoGameIcon;
        String gameInfoChoicenessTagIcon;
        boolean gameInfoVisibilityGap01;
        boolean hasGameTag;
        java.util.ArrayList gameInfoGameTagList;
        String gameInfoOpenServerTimeStr;
        if (tagDirtyFlags != 0) {
            // Bean fields are read only when gameInfo or a full refresh is dirty (0xa). An
            // isFit-only change keeps them null, and the views that use them are updated under the
            // same 0xa test.
            if ((dirtyFlags & 0xaL) != 0) {
                if (gameInfo != null) {
                    gameInfoGameNamePrefix = gameInfo.getGameNamePrefix();
                    gameInfoGameScoreVisibility = gameInfo.gameScoreVisibility();
                    gameInfoScore = gameInfo.getScore();
                    gameInfoGameTag = gameInfo.getGameTag();
                    gameInfoOpenServerTimeStr = gameInfo.getOpenServerTimeStr();
                    gameInfoGameIcon = gameInfo.getGameIcon();
                    gameInfoChoicenessTagIcon = gameInfo.getChoicenessTagIcon();
                    gameInfoVisibilityGap01 = gameInfo.visibilityGap01();
                }
                else {
                    gameInfoGameNamePrefix = null;
                    gameInfoGameScoreVisibility = false;
                    gameInfoScore = null;
                    gameInfoGameTag = null;
                    gameInfoOpenServerTimeStr = null;
                    gameInfoGameIcon = null;
                    gameInfoChoicenessTagIcon = null;
                    gameInfoVisibilityGap01 = false;
                }
                // A null or empty tag string hides mboundView6 further down.
                hasGameTag = !TextUtils.isEmpty(gameInfoGameTag);
            }
            else {
                gameInfoGameNamePrefix = null;
                gameInfoGameScoreVisibility = false;
                gameInfoScore = null;
                gameInfoGameTag = null;
                gameInfoOpenServerTimeStr = null;
                gameInfoGameIcon = null;
                gameInfoChoicenessTagIcon = null;
                gameInfoVisibilityGap01 = false;
                hasGameTag = false;
            }
            // The tag list is read on any 0xe change, even isFit alone, because setTags needs it
            // together with the layout mode.
            gameInfoGameTagList = gameInfo != null ? gameInfo.getGameTagList() : null;
            boolean isFitValue = ViewDataBinding.safeUnbox(isFit);
            if (tagDirtyFlags != 0) {
                dirtyFlags |= isFitValue ? 0x20L : 0x10L;
            }
            // Worked case: a null isFit unboxes to false, giving mode 2, while true gives mode 1.
            // The 0 in the else branch is never passed on, because setTags runs under the same 0xe
            // test.
            tagLayoutMode = isFitValue ? 1 : 2;
        }
        else {
            tagLayoutMode = 0;
            gameInfoGameScoreVisibility = false;
            gameInfoOpenServerTimeStr = null;
            gameInfoGameNamePrefix = null;
            gameInfoScore = null;
            gameInfoGameTag = null;
            gameInfoGameIcon = null;
            gameInfoChoicenessTagIcon = null;
            gameInfoVisibilityGap01 = false;
            hasGameTag = false;
            gameInfoGameTagList = null;
        }

        boolean openServerTimeVisibility;
        // Example: setIsHidden(true) alone leaves mask 0x1 and sets 0x80. The string is then
        // fetched here even though the bean block above was skipped, and a non-empty value makes
        // mboundView8 visible.
        if ((dirtyFlags & 0x80L) != 0) {
            if (gameInfo != null) {
                gameInfoOpenServerTimeStr = gameInfo.getOpenServerTimeStr();
            }
            openServerTimeVisibility = !TextUtils.isEmpty(gameInfoOpenServerTimeStr);
        }
        else {
            openServerTimeVisibility = false;
        }
        long openServerTimeDirtyFlags = dirtyFlags & 0xbL;
        // the open server time is only shown while the item is hidden
        if (openServerTimeDirtyFlags == 0 || !isHiddenValue) {
            openServerTimeVisibility = false;
        }

        if ((dirtyFlags & 0x9L) != 0) {
            // On a full refresh with isHidden unset, isShown is true, so the tag layout is
            // visible.
            ViewVisibilityHelper.setVisible(this.gameinfoTagLeftlayout, isShown);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            // Tags are rebuilt on bean or fit changes whatever the layout's visibility, so a
            // hidden layout still holds the current tags.
            TagListAdapter.setTags(this.gameinfoTagLeftlayout, gameInfoGameTagList, tagLayoutMode, false);
        }
        if ((dirtyFlags & 0xaL) != 0) {
                // The score icon and the score text share one visibility flag taken from the bean.
                ViewVisibilityHelper.setVisible(this.mboundView3, gameInfoGameScoreVisibility);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, gameInfoScore);
                ViewVisibilityHelper.setVisible(this.mboundView4, gameInfoGameScoreVisibility);
                ViewVisibilityHelper.setVisible(this.mboundView5, gameInfoVisibilityGap01);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, gameInfoGameTag);
                ViewVisibilityHelper.setVisible(this.mboundView6, hasGameTag);
                // The text is set on bean changes, but its visibility is decided separately
                // further down from the hidden state and whether the string is empty.
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView8, gameInfoOpenServerTimeStr);
                this.gameItemVipImg.setUrlImage(gameInfoChoicenessTagIcon);
                // When the bean is null, the loader receives a null icon URL.
                ImageLoader2.loadPlain(this.rvIcon, gameInfoGameIcon, null);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvMarqueeTitle, gameInfoGameNamePrefix);
        }
        if ((dirtyFlags & 0x8L) != 0) {
            // Applied only on a full refresh (0x8), which invalidateAll sets during construction.
            // Later setter calls do not reapply it.
            BindingAdapters.applyFakeBold(this.mboundView4, Boolean.TRUE);
        }
        if (openServerTimeDirtyFlags != 0) {
            // Uses the same 0xb gate as the hidden computation, so a gameInfo change re-evaluates
            // this visibility even when isHidden did not change.
            ViewVisibilityHelper.setVisible(this.mboundView8, openServerTimeVisibility);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): isHidden
        flag 1 (0x2L): gameInfo
        flag 2 (0x4L): isFit
        flag 3 (0x8L): null
        flag 4 (0x10L): isFit false
        flag 5 (0x20L): isFit true
        flag 6 (0x40L): isHidden false
        flag 7 (0x80L): isHidden true
    flag mapping end*/
}
