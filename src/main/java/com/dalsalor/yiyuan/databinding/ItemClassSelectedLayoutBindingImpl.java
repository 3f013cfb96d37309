/*
 * Binds a CategoryGameBean and an IntCallback presenter onto a game card showing icon, marquee
 * name prefix, name suffix, score icon and text, tag text, quality label, player count and a tag
 * list. The video card and player view are only looked up by id. Setters store values, set dirty
 * bits and request a rebind; executeBindings copies and clears the bits under the lock and updates
 * every bean view when the bean or full bit is set. A click on constraintRoot passes the bean's
 * game id to the presenter, both read at click time.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import lib.binding.support.image.ImageAdapter;
import lib.binding.support.tag.TagListAdapter;
import com.norteria.yiyuan.R;

import app.support.common.generated.callback.ClickHandlers;

public class ItemClassSelectedLayoutBindingImpl extends ItemClassSelectedLayoutBinding implements app.support.common.generated.callback.ClickHandlers.ClickCallback {

    /**
     * There are no included layouts, so mapBindings receives null for them.
     */
    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps four view ids to slots 12 to 15; these views, the video card and player among them, get
     * no bound values and keep their tags.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.mid, 12);
        sViewsWithIds.put(R.id.card_video, 13);
        sViewsWithIds.put(R.id.dkVideo, 14);
        sViewsWithIds.put(R.id.view_space, 15);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Shows the score description and is visible only when the score is non-zero.
     */
    @NonNull
    public final android.widget.TextView mboundView7;
    /**
     * Shows the tag text filled by bindTags and is visible only when the game tag is non-empty.
     */
    @NonNull
    public final android.widget.TextView mboundView8;
    // listeners
    @Nullable
    public final android.view.View.OnClickListener mCallback13;

    /**
     * Collects 16 view slots, 0 to 15, from the root: tagged views in 0 to 11 and the id-mapped
     * ones in 12 to 15.
     */
    public ItemClassSelectedLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    public ItemClassSelectedLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // constraintRoot comes from slot 1 and is a separate view from the root in slot 0;
        // cardVideo, dkVideo, mid and viewSpace come from the id-mapped slots.
        super(bindingComponent, root, 0
            , (com.dalsalor.common.view.OrderLayout) bindings[11]
            , (androidx.cardview.widget.CardView) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (com.dalsalor.yiyuan.custom.dkplayer.DkPlayerView) bindings[14]
            , (com.dalsalor.common.view.RoundImageView) bindings[2]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.LinearLayout) bindings[12]
            , (com.dalsalor.yiyuan.main.home.view.QualityGameLabel) bindings[5]
            , (android.view.View) bindings[9]
            , (com.dalsalor.common.view.AlwaysMarqueeTextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[10]
            , (android.view.View) bindings[15]
            );
        // Clears the lookup tag on each bound view; slots 12 to 15 are left as they are.
        this.orderLayout.setTag(null);
        this.constraintRoot.setTag(null);
        this.iconImage.setTag(null);
        this.scoreIcon.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.qualityLabel.setTag(null);
        this.shapeView.setTag(null);
        this.tfText.setTag(null);
        this.tvName.setTag(null);
        this.tvNum.setTag(null);
        setRootTag(root);
        // listeners
        mCallback13 = new ClickHandlers(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x8 alone matches both masks used in executeBindings,
                // 0xc and 0x8.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the presenter's 0x2, which no view binding
            // reads.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 88 reaches setFlag, which sets no dirty bit and requests no rebind, so it leaves
        // hasPendingBindings unchanged.
        if (88 == variableId) {
            setFlag((java.lang.Boolean) variable);
        }
        else if (93 == variableId) {
            setPresenter((lib.base.core.feature.callback.IntCallback) variable);
        }
        else if (22 == variableId) {
            setGameBean((com.dalsalor.yiyuan.bean.category.CategoryGameBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets bit 0x2, which no mask in executeBindings includes; the presenter is looked up at click
     * time.
     */
    public void setPresenter(@Nullable lib.base.core.feature.callback.IntCallback Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(93);
        super.requestRebind();
    }
    /**
     * Sets bit 0x4, part of mask 0xc, so a new bean rebinds every bean-derived view.
     */
    public void setGameBean(@Nullable com.dalsalor.yiyuan.bean.category.CategoryGameBean GameBean) {
        this.mGameBean = GameBean;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }
    // the flag is stored only; no binding depends on it
    public void setFlag(@Nullable java.lang.Boolean Flag) {
        this.mFlag = Flag;
    }

    /**
     * No observable fields are tracked, so a field change never triggers a rebind.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock lets a setter that runs during this pass leave its
        // bit for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dalsalor.yiyuan.bean.category.CategoryGameBean gameBean = mGameBean;
        java.lang.String gameBeanGetScoreDesc = null;
        boolean gameBeanHasChoicenessGameIcon = false;
        java.lang.String gameBeanGetPlayersNum = null;
        boolean gameBeanHasGameTag = false;
        java.util.List<java.lang.String> gameBeanGetTagList = null;
        java.lang.String gameBeanGetIconUrl = null;
        java.lang.String gameBeanGetGameNameSuffix = null;
        java.util.List<com.dalsalor.yiyuan.bean.main.GameTagListBean> gameBeanGetGameTagList = null;
        int gameBeanHasChoicenessGameIcon2 = 0;
        boolean gameBeanShowPlayersNumByMixServer = false;
        float gameBeanGetScore = 0f;
        java.lang.String gameBeanGetChoicenessTagIcon = null;
        java.lang.String gameBeanGetGameNamePrefix = null;
        boolean gameBeanGetScoreFloat0 = false;
        java.lang.String gameBeanGetGameTag = null;
        boolean gameBeanShowPlayersNumDivByMixServer = false;

        // read gameBean
        if ((dirtyFlags & 0xcL) != 0) {

                // With a null bean all locals keep their defaults: score 0f hides the score icon
                // and text, a null game tag hides the tag text, and a false icon flag gives tag
                // mode 2 and hides the quality label.
                if (gameBean != null) {
                    // read gameBean.gameTagList
                    gameBeanGetGameTagList = gameBean.getGameTagList();
                    // read gameBean.scoreDesc
                    gameBeanGetScoreDesc = gameBean.getScoreDesc();
                    // read gameBean.playersNum
                    gameBeanGetPlayersNum = String.valueOf(gameBean.getPlayersNum());
                    // read gameBean.choicenessTagIcon
                    gameBeanGetChoicenessTagIcon = gameBean.getChoicenessTagIcon();
                    // read gameBean.tagList
                    gameBeanGetTagList = gameBean.getTagList();
                    // read gameBean.gameNameSuffix
                    gameBeanGetGameNameSuffix = gameBean.getGameNameSuffix();
                    // read gameBean.score
                    gameBeanGetScore = (float) gameBean.getScore();
                    // read gameBean.showPlayersNumDivByMixServer()
                    gameBeanShowPlayersNumDivByMixServer = gameBean.showPlayersNumDivByMixServer();
                    // read gameBean.iconUrl
                    gameBeanGetIconUrl = gameBean.getIconUrl();
                    // read gameBean.hasChoicenessGameIcon()
                    gameBeanHasChoicenessGameIcon = gameBean.hasChoicenessGameIcon();
                    // read gameBean.showPlayersNumByMixServer()
                    gameBeanShowPlayersNumByMixServer = gameBean.showPlayersNumByMixServer();
                    // read gameBean.gameNamePrefix
                    gameBeanGetGameNamePrefix = gameBean.getGameNamePrefix();
                    // read gameBean.gameTag
                    gameBeanGetGameTag = gameBean.getGameTag();
                }
            // Records in the local copy which case applies, 0x20 with a choiceness icon and 0x10
            // without, as in the mapping below.
            if((dirtyFlags & 0xcL) != 0) {
                if(gameBeanHasChoicenessGameIcon) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
                // read gameBean.score != 0
                gameBeanGetScoreFloat0 = (((gameBeanGetScore) != (0f)) ? true : false);

                // read gameBean.hasChoicenessGameIcon() ? 1 : 2
                gameBeanHasChoicenessGameIcon2 = ((gameBeanHasChoicenessGameIcon) ? (1) : (2));
                // read !TextUtils.isEmpty(gameBean.gameTag)
                gameBeanHasGameTag = ((!android.text.TextUtils.isEmpty(gameBeanGetGameTag))) ? (true) : (false);
        }
        // Mask 0xc is bean 0x4 plus full 0x8; a presenter-only change (0x2) skips every view
        // update.
        if ((dirtyFlags & 0xcL) != 0) {
            // The last argument is always false here. Example: a bean with a choiceness icon gives
            // setTags(orderLayout, tag list, 1, false).
            TagListAdapter.setTags(this.orderLayout, gameBeanGetGameTagList, gameBeanHasChoicenessGameIcon2, false);

            ImageAdapter.loadImage(this.iconImage, gameBeanGetIconUrl, null);

            // The score icon and the description on mboundView7 share one test, score != 0f.
            tsch.stech.qtech.visibility.ViewVisibilityHelper.setVisible(this.scoreIcon, gameBeanGetScoreFloat0);

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, gameBeanGetScoreDesc);

            tsch.stech.qtech.visibility.ViewVisibilityHelper.setVisible(this.mboundView7, gameBeanGetScoreFloat0);

            tsch.stech.qtech.visibility.ViewVisibilityHelper.bindTags(this.mboundView8, gameBeanGetTagList);

            tsch.stech.qtech.visibility.ViewVisibilityHelper.setVisible(this.mboundView8, gameBeanHasGameTag);

            // The label's image URL is set even when the label is hidden by the next call.
            this.qualityLabel.setUrlImage(gameBeanGetChoicenessTagIcon);

            tsch.stech.qtech.visibility.ViewVisibilityHelper.setVisible(this.qualityLabel, gameBeanHasChoicenessGameIcon);

            tsch.stech.qtech.visibility.ViewVisibilityHelper.setVisible(this.shapeView, gameBeanShowPlayersNumDivByMixServer);

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tfText, gameBeanGetGameNamePrefix);

            lib.binding.support.text.TextAdapter.setTextOrHide(this.tvName, gameBeanGetGameNameSuffix);

            lib.binding.support.text.TextAdapter.setTextOrHide(this.tvNum, gameBeanGetPlayersNum);

            // The player count text is set first, then its visibility follows
            // showPlayersNumByMixServer; shapeView uses a separate test.
            tsch.stech.qtech.visibility.ViewVisibilityHelper.setVisible(this.tvNum, gameBeanShowPlayersNumByMixServer);
        }
        // Only a full invalidation sets 0x8, so the listener and the fake bold style are applied
        // then, not on bean changes.
        if ((dirtyFlags & 0x8L) != 0) {
            this.constraintRoot.setOnClickListener(mCallback13);
            tsch.stech.qtech.for_.visual.BindingAdapters.applyFakeBold(this.tfText, java.lang.Boolean.TRUE);
        }
    }
    /**
     * sourceId is not checked; nothing is called unless both the presenter and the bean are
     * non-null at the moment of the click.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // presenter != null
        boolean presenterJavaLangObjectNull = false;
        // gameBean != null
        boolean gameBeanJavaLangObjectNull = false;
        // presenter
        lib.base.core.feature.callback.IntCallback presenter = mPresenter;
        // gameBean
        com.dalsalor.yiyuan.bean.category.CategoryGameBean gameBean = mGameBean;

        // presenter != null
        presenterJavaLangObjectNull = (presenter) != (null);
        // gameBean != null
        gameBeanJavaLangObjectNull = (gameBean) != (null);
        if (presenterJavaLangObjectNull) {
            if (gameBeanJavaLangObjectNull) {
                // read gameBean.getGameId()
                presenter.onResult(gameBean.getGameId());
            }
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 1 (0x2L): presenter
        flag 2 (0x4L): gameBean
        flag 3 (0x8L): all
        flag 4 (0x10L): !gameBean.hasChoicenessGameIcon()
        flag 5 (0x20L): gameBean.hasChoicenessGameIcon()
      flag mapping end*/
}
