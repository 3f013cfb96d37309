/*
 * Fills the followed-games item from a MyFollowGamesResult and forwards clicks on the root to an
 * IntCallback with the game id. Setters store a variable, mark a dirty bit and request a rebind;
 * executeBindings later snapshots and clears the bits, reads each game field once and pushes text,
 * image, tags and visibility to the views. The click listener is installed only on a full
 * invalidate and reads the handler and game at click time, so replacing either needs no new
 * listener. Dirty bits are read and written under this binding's monitor.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import lib.binding.support.image.ImageAdapter;
import lib.binding.support.tag.TagListAdapter;
import lib.binding.support.text.TextAdapter;
import com.norteria.yiyuan.R;

import tsch.stech.qtech.visibility.ViewVisibilityHelper;
import lib.base.core.feature.callback.IntCallback;
import app.support.common.generated.callback.ClickHandlers;

public class ItemMyFollowGamesBindingImpl extends ItemMyFollowGamesBinding implements ClickHandlers.ClickCallback {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only three views are found by id; slots 1 to 8 are located through layout tags, and slot
        // 0 is the root.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.linearLayout, 9);
        sViewsWithIds.put(R.id.follow_wiki_tx1, 10);
        sViewsWithIds.put(R.id.follow_wiki_tx2, 11);
    }
    /**
     * Created once in the constructor with this binding as callback and 1 as its id, and never
     * replaced.
     */
    @Nullable
    public final android.view.View.OnClickListener mCallback1;

    public ItemMyFollowGamesBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Twelve slots, indexes 0 to 11, as used by the casts below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    public ItemMyFollowGamesBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No observable fields are tracked (count 0), so onFieldChange never has work to do.
        super(bindingComponent, root, 0
            , (com.dalsalor.common.view.OrderLayout) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (com.dalsalor.common.view.RoundImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.view.View) bindings[4]
            );
        // Clears the tags mapBindings used to locate these views; the three id-only views carry
        // none.
        this.orderLayout.setTag(null);
        this.rootConstraint.setTag(null);
        this.contentConstraint.setTag(null);
        this.gameIconView.setTag(null);
        this.gameNamePrefix.setTag(null);
        this.gameNameSuffix.setTag(null);
        this.scoreText.setTag(null);
        this.categoryText.setTag(null);
        this.divider.setTag(null);
        setRootTag(root);
        // Set before invalidateAll so the listener already exists when the full rebind applies it
        // to the root.
        mCallback1 = new ClickHandlers(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only flag 2 is set; executeBindings treats it as both refresh every game view
                // and install the click listener.
                mDirtyFlags = 0x4L;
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
        // 93 and 22 are the bindable ids for followHandler and gameInfo, the same numbers the
        // setters send through notifyPropertyChanged.
        if (93 == variableId) {
            setFollowHandler((IntCallback) variable);
        }
        else if (22 == variableId) {
            setGameInfo((com.dalsalor.yiyuan.bean.game.MyFollowGamesResult) variable);
        }
        else {
            // Unknown ids leave the binding unchanged and return false.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFollowHandler(@Nullable IntCallback FollowHandler) {
        this.mFollowHandler = FollowHandler;
        synchronized(this) {
            // Flag 0 is not in any mask tested by executeBindings, so a handler change alone
            // updates no view; the click path reads mFollowHandler directly.
            mDirtyFlags |= 0x1L;
        }
        // Property listeners are notified first, then the rebind is scheduled.
        notifyPropertyChanged(93);
        super.requestRebind();
    }
    @Override
    public void setGameInfo(@Nullable com.dalsalor.yiyuan.bean.game.MyFollowGamesResult GameInfo) {
        this.mGameInfo = GameInfo;
        synchronized(this) {
            // Flag 1 falls inside the 0x6 mask, so the next executeBindings refreshes all game
            // views.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // Snapshot and clear under the lock, so setters called while binding mark bits for the
        // next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String gameName = null;
        java.lang.String nameSuffix = null;
        float score = 0;
        java.lang.String gameIcon = null;
        int typeCase = 0;
        java.lang.String categoryName = null;
        java.util.List<com.dalsalor.yiyuan.bean.main.GameTagListBean> loadGameTagList = null;
        // Read once, so a setter running meanwhile only affects the next pass.
        com.dalsalor.yiyuan.bean.game.MyFollowGamesResult gameInfo = mGameInfo;
        boolean joinGameVisibility = false;
        boolean gameScoreVisibility = false;

        // 0x6 combines gameInfo (0x2) and invalidateAll (0x4). Example: after only
        // setFollowHandler the bits are 0x1, and 0x1 & 0x6 is 0, so reading and view updates are
        // both skipped.
        if ((dirtyFlags & 0x6L) != 0) {



                // With no game, the locals keep their defaults: null strings and tag list, score 0
                // and wiki status 0.
                if (gameInfo != null) {
                    // read gameInfo.gameNamePrefix
                    gameName = gameInfo.getGameNamePrefix();
                    // read gameInfo.gameNameSuffix
                    nameSuffix = gameInfo.getGameNameSuffix();
                    // read gameInfo.score
                    score = gameInfo.getScore();
                    // read gameInfo.gameIcon
                    gameIcon = gameInfo.getGameIcon();
                    // read gameInfo.wikiStatus
                    typeCase = gameInfo.getWikiStatus();
                    // read gameInfo.categoryName
                    categoryName = gameInfo.getCategoryName();
                    // read gameInfo.gameTagList
                    loadGameTagList = gameInfo.getGameTagList();
                }
            // read score > 0
            gameScoreVisibility = (score > 0);
            // read gameInfo.showWikiVisible(wikiStatus)
            if (gameInfo != null) {
                // Visibility of the content area comes from the game's own rule for its wiki
                // status and stays false when there is no game.
                joinGameVisibility = gameInfo.showWikiVisible(typeCase);
            }
        }
        // Same mask as above, so views are written exactly when the values were read.
        if ((dirtyFlags & 0x6L) != 0) {

            TagListAdapter.setTags(this.orderLayout, loadGameTagList, 0, false);
            ViewVisibilityHelper.setVisible(this.contentConstraint, joinGameVisibility);
            ImageAdapter.loadImage(this.gameIconView, gameIcon, null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.gameNamePrefix, gameName);
            TextAdapter.setTextOrHide(this.gameNameSuffix, nameSuffix);
            // A score of 0 or below hides both scoreText and divider; for example, score 4.5 shows
            // both, while a null game gives 0 and hides them.
            ViewVisibilityHelper.setVisible(this.scoreText, gameScoreVisibility);
            ViewVisibilityHelper.setScore(this.scoreText, score);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.categoryText, categoryName);
            ViewVisibilityHelper.setVisible(this.divider, gameScoreVisibility);
        }
        // The listener is set only on a full invalidate, because mCallback1 never changes after
        // construction.
        if ((dirtyFlags & 0x4L) != 0) {

            this.rootConstraint.setOnClickListener(mCallback1);
        }
    }
    /**
     * sourceId is not checked because this binding has a single click callback.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // followHandler
        IntCallback followHandler = mFollowHandler;
        // gameInfo
        com.dalsalor.yiyuan.bean.game.MyFollowGamesResult gameInfo = mGameInfo;
        // followHandler != null
        boolean followHandlerJavaLangObjectNull = false;
        // gameInfo != null
        boolean gameInfoJavaLangObjectNull = false;



        // Both values are read from the fields at click time; the handler receives the game id
        // only when neither is null, otherwise the click does nothing.
        followHandlerJavaLangObjectNull = (followHandler) != (null);
        gameInfoJavaLangObjectNull = (gameInfo) != (null);
        if (gameInfoJavaLangObjectNull) {
            if (followHandlerJavaLangObjectNull) {




                followHandler.onResult(gameInfo.getGameId());
            }
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): followHandler
        flag 1 (0x2L): gameInfo
        flag 2 (0x4L): invalidateAll
    flag mapping end*/
}
