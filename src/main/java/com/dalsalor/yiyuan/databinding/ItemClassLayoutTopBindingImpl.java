/*
 * Binds a CategoryGameBean, a Boolean highlight and an IntCallback click handler onto one row of
 * views: game icon, marquee name prefix, name suffix, score icon and text, tag text, quality
 * label, player count and a tag list layout. Each setter stores its value, sets a dirty bit and
 * requests a rebind. executeBindings then takes and clears the bits under the object lock and
 * pushes only the values whose bits are set. A click on the root view calls the handler with the
 * bean's game id, and both are read when the click happens, not at bind time.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import lib.binding.support.image.ImageAdapter;
import lib.binding.support.tag.TagListAdapter;
import com.norteria.yiyuan.R;

import app.support.common.generated.callback.ClickHandlers;

public class ItemClassLayoutTopBindingImpl extends ItemClassLayoutTopBinding implements app.support.common.generated.callback.ClickHandlers.ClickCallback {

    /**
     * There are no included layouts, so mapBindings receives null for them.
     */
    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps three view ids to slots 12 to 14 of the bindings array; these views are only looked up,
     * get no values bound and keep their tags.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.num, 12);
        sViewsWithIds.put(R.id.num_iv, 13);
        sViewsWithIds.put(R.id.mid, 14);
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
    public final android.view.View.OnClickListener mCallback8;

    /**
     * Collects 15 view slots, 0 to 14, from the root: tagged views in 0 to 11 and the id-mapped
     * ones in 12 to 14, then hands the array to the next constructor.
     */
    public ItemClassLayoutTopBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    public ItemClassLayoutTopBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the order of the base constructor's parameters, not by index; the 0
        // local field count matches onFieldChange, which never asks for a rebind.
        super(bindingComponent, root, 0
            , (com.dalsalor.common.view.OrderLayout) bindings[11]
            , (android.widget.ImageView) bindings[2]
            , (com.dalsalor.common.view.RoundImageView) bindings[1]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.TextView) bindings[12]
            , (android.widget.ImageView) bindings[13]
            , (com.dalsalor.yiyuan.main.home.view.QualityGameLabel) bindings[5]
            , (android.view.View) bindings[9]
            , (com.dalsalor.common.view.AlwaysMarqueeTextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[10]
            );
        // Clears the tag each bound view carried for lookup; the views found only by id (slots 12
        // to 14) are left as they are.
        this.orderLayout.setTag(null);
        this.iconImage.setTag(null);
        this.roundImage.setTag(null);
        this.scoreImage.setTag(null);
        // The root and the two unnamed text views are held only by this class, so they are cast
        // from slots 0, 7 and 8 here.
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
        mCallback8 = new ClickHandlers(this, 1);
        // Runs last, so the first bind sees every view field and the listener already set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: bit 0x8 alone matches every mask tested in
                // executeBindings (0xd, 0xc and 0x8), so all views are rebound.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the click handler's 0x2, which no view
            // binding reads.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Routes on the numeric variable id; any other id returns false so the caller knows this
        // layout has no such variable.
        if (88 == variableId) {
            setHighlighted((java.lang.Boolean) variable);
        }
        else if (93 == variableId) {
            setClickHandler((lib.base.core.feature.callback.IntCallback) variable);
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
     * Sets bit 0x1, which only the tag list mask 0xd picks up, so a highlight change rebinds
     * orderLayout alone.
     */
    public void setHighlighted(@Nullable java.lang.Boolean Highlighted) {
        this.mHighlighted = Highlighted;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(88);
        super.requestRebind();
    }
    /**
     * Sets bit 0x2, which no view binding tests; the handler is looked up when a click happens.
     */
    public void setClickHandler(@Nullable lib.base.core.feature.callback.IntCallback ClickHandler) {
        this.mClickHandler = ClickHandler;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(93);
        super.requestRebind();
    }
    /**
     * Sets bit 0x4, part of both 0xd and 0xc, so a new bean rebinds every bean-derived view.
     */
    public void setGameBean(@Nullable com.dalsalor.yiyuan.bean.category.CategoryGameBean GameBean) {
        this.mGameBean = GameBean;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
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
        // bit for the next pass instead of losing it.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean highlighted = mHighlighted;
        com.dalsalor.yiyuan.bean.category.CategoryGameBean gameBean = mGameBean;
        int gameBeanIsFirst = 0;
        java.lang.String gameBeanGetScoreDesc = null;
        boolean highlightedBoolean = false;
        java.lang.String gameBeanGetPlayersNum = null;
        boolean gameBeanHasChoicenessGameIcon = false;
        boolean gameBeanIsFirstInt1 = false;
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

        // Mask 0xd is highlight 0x1 plus bean 0x4 plus full 0x8, the inputs of the tag list.
        if ((dirtyFlags & 0xdL) != 0) {
                // read highlighted
                highlightedBoolean = androidx.databinding.ViewDataBinding.safeUnbox(highlighted);
                // read gameBean
                if (gameBean != null) {
                    // read gameBean.gameTagList
                    gameBeanGetGameTagList = gameBean.getGameTagList();
                    // read gameBean.hasChoicenessGameIcon()
                    gameBeanHasChoicenessGameIcon = gameBean.hasChoicenessGameIcon();
                }
            // Records in the local copy which case applies, 0x20 with a choiceness icon and 0x10
            // without, as in the flag mapping below.
            if((dirtyFlags & 0xdL) != 0) {
                if(gameBeanHasChoicenessGameIcon) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }

                // read gameBean.hasChoicenessGameIcon() ? 1 : 2
                gameBeanHasChoicenessGameIcon2 = ((gameBeanHasChoicenessGameIcon) ? (1) : (2));
        }

        // Mask 0xc is bean 0x4 plus full 0x8. With a null bean every local keeps its default:
        // score 0f hides the score views, a null game tag hides the tag text, and the text views
        // get null.
        if ((dirtyFlags & 0xcL) != 0) {

            if (gameBean != null) {
                // read gameBean.first
                gameBeanIsFirst = gameBean.isFirst() ? 1 : 0;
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
                // read gameBean.showPlayersNumByMixServer()
                gameBeanShowPlayersNumByMixServer = gameBean.showPlayersNumByMixServer();
                // read gameBean.gameNamePrefix
                gameBeanGetGameNamePrefix = gameBean.getGameNamePrefix();
                // read gameBean.gameTag
                gameBeanGetGameTag = gameBean.getGameTag();
            }
            // read gameBean.first == 1
            gameBeanIsFirstInt1 = (((gameBeanIsFirst) == (1))) ? (true) : (false);
            // read gameBean.score != 0
            gameBeanGetScoreFloat0 = (((gameBeanGetScore) != (0f)) ? true : false);
            // read !TextUtils.isEmpty(gameBean.gameTag)
            gameBeanHasGameTag = ((!android.text.TextUtils.isEmpty(gameBeanGetGameTag))) ? (true) : (false);
        }
        // Example: highlighted true and a bean with a choiceness icon give setTags(orderLayout,
        // tag list, 1, true); without the icon the mode is 2, and a null highlight unboxes to
        // false through safeUnbox.
        if ((dirtyFlags & 0xdL) != 0) {
            TagListAdapter.setTags(this.orderLayout, gameBeanGetGameTagList, gameBeanHasChoicenessGameIcon2, highlightedBoolean);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            // The icon shows only when isFirst() is true, since it is turned into 1 or 0 and
            // compared with 1.
            tsch.stech.qtech.visibility.ViewVisibilityHelper.setVisible(this.iconImage, gameBeanIsFirstInt1);

            ImageAdapter.loadImage(this.roundImage, gameBeanGetIconUrl, null);

            // The score icon and the description on mboundView7 share one test, score != 0f.
            tsch.stech.qtech.visibility.ViewVisibilityHelper.setVisible(this.scoreImage, gameBeanGetScoreFloat0);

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
            // showPlayersNumByMixServer; shapeView uses the separate showPlayersNumDivByMixServer
            // test.
            tsch.stech.qtech.visibility.ViewVisibilityHelper.setVisible(this.tvNum, gameBeanShowPlayersNumByMixServer);
        }
        // Only a full invalidation sets 0x8, so the click listener and the fake bold style are
        // applied then, not on each bean or highlight change.
        if ((dirtyFlags & 0x8L) != 0) {
            this.mboundView0.setOnClickListener(mCallback8);
            tsch.stech.qtech.for_.visual.BindingAdapters.applyFakeBold(this.tfText, java.lang.Boolean.TRUE);
        }
    }
    /**
     * sourceId is not checked; nothing is called unless both the handler and the bean are non-null
     * at the moment of the click.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // clickHandler != null
        boolean clickHandlerJavaLangObjectNull = false;
        // gameBean != null
        boolean gameBeanJavaLangObjectNull = false;
        // clickHandler
        lib.base.core.feature.callback.IntCallback clickHandler = mClickHandler;
        // gameBean
        com.dalsalor.yiyuan.bean.category.CategoryGameBean gameBean = mGameBean;

        // clickHandler != null
        clickHandlerJavaLangObjectNull = (clickHandler) != (null);
        // gameBean != null
        gameBeanJavaLangObjectNull = (gameBean) != (null);
        if (clickHandlerJavaLangObjectNull) {
            if (gameBeanJavaLangObjectNull) {
                // read gameBean.getGameId()
                clickHandler.onResult(gameBean.getGameId());
            }
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): highlighted
        flag 1 (0x2L): clickHandler
        flag 2 (0x4L): gameBean
        flag 3 (0x8L): all
        flag 4 (0x10L): !gameBean.hasChoicenessGameIcon()
        flag 5 (0x20L): gameBean.hasChoicenessGameIcon()
      flag mapping end*/
}
