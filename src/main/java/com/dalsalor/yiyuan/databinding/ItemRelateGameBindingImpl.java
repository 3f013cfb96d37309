/*
 * Binds one related-game row: a game result fills the icon, name, suffix and tag views, and a
 * click on the content area hands the game's id to an IntCallback presenter. Dirty bits are 0x1
 * presenter, 0x2 game result and 0x4 all. executeBindings updates views on mask 0x6 and attaches
 * the click listener only on 0x4, since the listener object never changes. The click handler reads
 * both variables when the click happens, so changing the presenter needs no view update.
 */
package com.dalsalor.yiyuan.databinding;

import lib.binding.support.text.TextAdapter;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import tsch.stech.qtech.visibility.ViewVisibilityHelper;
import tsch.stech.qtech.case_.z.ImageLoader2;
import app.support.common.generated.callback.ClickHandlers;
import lib.base.core.feature.callback.IntCallback;

public class ItemRelateGameBindingImpl extends ItemRelateGameBinding implements ClickHandlers.ClickCallback {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // A null id table means every view in this layout is found through binding tags, filling
        // slots 0 to 8.
        sViewsWithIds = null;
    }
    @NonNull
    public final android.view.View mboundView6;
    @NonNull
    public final android.widget.TextView mboundView8;
    /**
     * Routes clicks with source id 1 back to _internalCallbackOnClick.
     */
    @Nullable
    public final android.view.View.OnClickListener mCallback55;

    public ItemRelateGameBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    public ItemRelateGameBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the superclass parameter order; slot 0 is the root and slots 6 and 8 are
        // kept locally.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[4]
            , (com.dalsalor.common.view.RoundImageView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[7]
            );
        this.contentLayout.setTag(null);
        this.gameIcon.setTag(null);
        this.rootLayout.setTag(null);
        this.mboundView6 = (android.view.View) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.gameNameText.setTag(null);
        this.subtitleText.setTag(null);
        this.tagLayout.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        // Created before invalidateAll so the first pass attaches a non-null listener.
        mCallback55 = new ClickHandlers(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 alone covers both the listener attachment and the 0x6 view updates.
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
        // 207 is the game-result variable id and 93 the presenter id; other ids return false.
        if (207 == variableId) {
            setGameResult((com.dalsalor.yiyuan.bean.details.GameRelateResult.DataPage.Result) variable);
        }
        else if (93 == variableId) {
            setPresenter((IntCallback) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setGameResult(@Nullable com.dalsalor.yiyuan.bean.details.GameRelateResult.DataPage.Result GameResult) {
        this.mGameResult = GameResult;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(207);
        super.requestRebind();
    }
    @Override
    public void setPresenter(@Nullable IntCallback Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            // Bit 0x1 lies outside the 0x4 and 0x6 masks, so setting only the presenter changes no
            // view; it is read at click time.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(93);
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean canShowTagDiv2 = false;
        java.lang.String gameNameSuffix = null;
        java.lang.String gameIcon = null;
        java.lang.String classifyTag2 = null;
        java.lang.String classifyTag = null;
        com.dalsalor.yiyuan.bean.details.GameRelateResult.DataPage.Result gameResult = this.mGameResult;
        java.lang.String gameNamePrefix = null;
        boolean visibilityShowClassifyTag = false;
        boolean isShowClassifyTag = false;

        // 0x6 means the game result changed or everything was invalidated.
        if ((dirtyFlags & 0x6L) != 0) {



                    // With a null result every string stays null and every flag stays false, which
                    // hides the tag views.
                    if (gameResult != null) {
                        // read gameResult.canShowTagDiv2()
                        canShowTagDiv2 = gameResult.canShowTagDiv2();
                        // read gameResult.gameNameSuffix
                        gameNameSuffix = gameResult.getGameNameSuffix();
                        // read gameResult.gameIcon
                        gameIcon = gameResult.getGameIcon();
                        // read gameResult.classifyTag2
                        classifyTag2 = gameResult.getClassifyTag2();
                        // read gameResult.classifyTag
                        classifyTag = gameResult.getClassifyTag();
                        // read gameResult.showClassifyTag
                        visibilityShowClassifyTag = gameResult.showClassifyTag();
                        // read gameResult.gameNamePrefix
                        gameNamePrefix = gameResult.getGameNamePrefix();
                    }
                // Example: a classifyTag of "" or null gives false, hiding both titleText and
                // subtitleText even when classifyTag2 has text.
                if((dirtyFlags & 0x6L) != 0) {
                    // read TextUtils.isEmpty(classifyTag)
                    isShowClassifyTag = !android.text.TextUtils.isEmpty(classifyTag);
                }
        }
        // Set only on full invalidation, because mCallback55 is fixed for the binding's lifetime.
        if ((dirtyFlags & 0x4L) != 0) {

            this.contentLayout.setOnClickListener(mCallback55);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // tagLayout follows the result's own flag, while the title and subtitle inside follow
            // isShowClassifyTag.
            ViewVisibilityHelper.setVisible(this.tagLayout, visibilityShowClassifyTag);
            ViewVisibilityHelper.setVisible(this.mboundView6, canShowTagDiv2);
            TextAdapter.setTextOrHide(this.mboundView8, gameNameSuffix);
            ImageLoader2.loadPlain(this.gameIcon, gameIcon, null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.gameNameText, gameNamePrefix);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, classifyTag);
            ViewVisibilityHelper.setVisible(this.titleText, isShowClassifyTag);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleText, classifyTag2);
            ViewVisibilityHelper.setVisible(this.subtitleText, isShowClassifyTag);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Both variables are snapshotted once so the null checks and the call below see the same
        // objects.
        IntCallback presenter = mPresenter;
        com.dalsalor.yiyuan.bean.details.GameRelateResult.DataPage.Result gameResult = mGameResult;
        // presenter != null
        boolean presenterJavaLangObjectNull = false;
        // gameResult != null
        boolean gameResultJavaLangObjectNull = false;



        presenterJavaLangObjectNull = (presenter) != (null);
        gameResultJavaLangObjectNull = (gameResult) != (null);
        // A click does nothing unless both the presenter and the game result are set.
        if (presenterJavaLangObjectNull) {



            if(gameResultJavaLangObjectNull) {

                presenter.onResult(gameResult.getGameId());
            }
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
