/*
 * Binds one row of a game rank list. A RankListBean.DataPage.Result supplies the icon, name, tags,
 * score, player count and H5 status. A Selected flag switches between a gold rank icon and an
 * index label, and an IntCallback receives the game id. Each setter stores a field, sets a dirty
 * bit (0x1 for clickHandler, 0x2 for selected, 0x4 for rankItem) and requests a rebind.
 * executeBindings takes and clears the bits, then updates only the matching views. Bit 0x8 marks a
 * full refresh, which also attaches the click listener and the bold style. mCallback1 is built
 * with this as its ClickCallback, and _internalCallbackOnClick reads the fields at click time.
 */
package com.dalsalor.yiyuan.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import lib.binding.support.tag.TagListAdapter;
import com.norteria.yiyuan.R;

import tsch.stech.qtech.case_.z.ImageLoader2;
import lib.base.core.feature.callback.IntCallback;
import tsch.stech.qtech.for_.visual.BindingAdapters;
import app.support.common.generated.callback.ClickHandlers;
import tsch.stech.qtech.visibility.ViewVisibilityHelper;

public class GameInfoRankTagGameItemBindingImpl extends GameInfoRankTagGameItemBinding implements ClickHandlers.ClickCallback {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 13 to 22 are found by resource id rather than by binding tag; each put maps an id
        // to its slot in the bindings array.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.view_bg, 13);
        sViewsWithIds.put(R.id.mid, 14);
        sViewsWithIds.put(R.id.tv_tag1, 15);
        sViewsWithIds.put(R.id.tag_division2, 16);
        sViewsWithIds.put(R.id.tv_tag2, 17);
        sViewsWithIds.put(R.id.tag_division3, 18);
        sViewsWithIds.put(R.id.rl_download_group, 19);
        sViewsWithIds.put(R.id.ll_sort_desc_root, 20);
        sViewsWithIds.put(R.id.iv_sort_desc, 21);
        sViewsWithIds.put(R.id.tv_sort_desc, 22);
    }
    // views
    @NonNull
    public final androidx.cardview.widget.CardView mboundView0;
    @NonNull
    public final android.widget.TextView mboundView7;
    // listeners
    @Nullable
    public final android.view.View.OnClickListener mCallback1;

    public GameInfoRankTagGameItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 23 slots are 0 to 12 for tagged views and 13 to 22 for the id-mapped views listed
        // above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    public GameInfoRankTagGameItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.dalsalor.common.view.OrderLayout) bindings[10]
            , (com.dalsalor.yiyuan.main.download.DownloadButton) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (com.dalsalor.common.view.RoundImageView) bindings[4]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.TextView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[19]
            , (android.view.View) bindings[8]
            , (android.view.View) bindings[16]
            , (android.view.View) bindings[18]
            , (com.dalsalor.yiyuan.custom.LightGameView) bindings[12]
            , (com.dalsalor.common.view.AlwaysMarqueeTextView) bindings[5]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[17]
            , (android.view.View) bindings[13]
            );
        // Tags are cleared only on the views from slots 0 to 12; the id-mapped slots 13 to 22 are
        // left untouched.
        this.cardGameTag.setTag(null);
        this.downloadButton.setTag(null);
        this.findGame.setTag(null);
        this.gameImg.setTag(null);
        this.ivRankGold.setTag(null);
        this.ivScoreIcon.setTag(null);
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.tvCardIndex.setTag(null);
        this.tvDev.setTag(null);
        this.cardLightGameView.setTag(null);
        this.tvGameName.setTag(null);
        this.tvPlaying.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new ClickHandlers(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 alone passes every mask in executeBindings (0xa, 0xc, 0x8), so every view is
                // bound on the next pass.
                mDirtyFlags = 0x8L;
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
        // Routes by variable id: 93 to clickHandler, 89 to selected and 207 to rankItem; any other
        // id returns false. A value of the wrong type throws ClassCastException.
        boolean variableSet = true;
            if (93 == variableId) {
                setClickHandler((IntCallback) variable);
        }
        else if (89 == variableId) {
                setSelected((Boolean) variable);
        }
        else if (207 == variableId) {
                setRankItem((com.dalsalor.yiyuan.bean.main.RankListBean.DataPage.Result) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setRankItem(@Nullable com.dalsalor.yiyuan.bean.main.RankListBean.DataPage.Result RankItem) {
        this.mRankItem = RankItem;
        synchronized(this) {
            // 0x4 passes the 0xc mask, so both reading the rank item and every view that depends
            // on it run again.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(207);
        super.requestRebind();
    }
    @Override
    public void setSelected(@Nullable Boolean Selected) {
        this.mSelected = Selected;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(89);
        super.requestRebind();
    }
    @Override
    public void setClickHandler(@Nullable IntCallback ClickHandler) {
        this.mClickHandler = ClickHandler;
        synchronized(this) {
            // No mask in executeBindings includes 0x1 without 0x8. The handler is read only when a
            // click happens, so this rebind updates no view.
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
            // Copying and clearing the bits under the lock leaves any bit set by a concurrent
            // setter for the next rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean selected = mSelected;
        // These defaults stand in only when their block is skipped. The view updates that use them
        // are guarded by the same masks, so a skipped block's defaults never reach a view.
        boolean androidxDatabindingViewDataBindingSafeUnboxSelected = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxSelectedViewDataBindingSafeUnboxSelected = false;
        com.dalsalor.yiyuan.bean.main.RankListBean.DataPage.Result rankItem = mRankItem;
        boolean rankItemShowPlayersNum = false;
        java.lang.String rankItemIconUrl = null;
        boolean rankItemCanShowDivision = false;
        java.util.List<com.dalsalor.yiyuan.bean.main.GameTagListBean> rankItemGameTagList = null;
        boolean rankItemCanShowScore = false;
        java.lang.String rankItemScoreDesc = null;
        java.lang.String rankItemGameNamePrefix = null;
        java.lang.String rankItemPlayersNum = null;
        boolean rankItemIsH5Game = false;

        if ((dirtyFlags & 0xaL) != 0) {
            // safeUnbox turns a null Selected into false, so a row with selected null shows the
            // index and hides the gold icon.
            androidxDatabindingViewDataBindingSafeUnboxSelected = androidx.databinding.ViewDataBinding.safeUnbox(selected);
            // The argument is already a primitive, so this is simply the negation of selected.
            androidxDatabindingViewDataBindingSafeUnboxSelectedViewDataBindingSafeUnboxSelected = androidx.databinding.ViewDataBinding.safeUnbox(!androidxDatabindingViewDataBindingSafeUnboxSelected);
        }
        if ((dirtyFlags & 0xcL) != 0) {
                // With a null rankItem, every local keeps its default: null texts and tag list,
                // and false flags. downloadButton is then shown (its value is !false), while
                // cardLightGameView, the score icon and text, tvDev and tvPlaying are hidden.
                if (rankItem != null) {
                    // read rankItem.showPlayersNum
                    rankItemShowPlayersNum = rankItem.showPlayersNum();
                    // read rankItem.iconUrl
                    rankItemIconUrl = rankItem.getIconUrl();
                    // read rankItem.canShowDivision1
                    rankItemCanShowDivision = rankItem.canShowDivision1();
                    // read rankItem.gameTagList
                    rankItemGameTagList = rankItem.getGameTagList();
                    // read rankItem.canShowScore
                    rankItemCanShowScore = rankItem.canShowScore();
                    // read rankItem.scoreDesc
                    rankItemScoreDesc = rankItem.getScoreDesc();
                    // read rankItem.gameNamePrefix
                    rankItemGameNamePrefix = rankItem.getGameNamePrefix();
                    // read rankItem.playersNum
                    rankItemPlayersNum = rankItem.getPlayersNum();
                    // read rankItem.isH5Game
                    rankItemIsH5Game = rankItem.isH5Game();
                }
        }

        if ((dirtyFlags & 0xcL) != 0) {
            TagListAdapter.setTags(this.cardGameTag, rankItemGameTagList, 2, false);
            // downloadButton and cardLightGameView take opposite states from isH5Game, so exactly
            // one of them is visible.
            ViewVisibilityHelper.setVisible(this.downloadButton, !rankItemIsH5Game);
            ImageLoader2.loadPlain(this.gameImg, rankItemIconUrl, null);
            ViewVisibilityHelper.setVisible(this.ivScoreIcon, rankItemCanShowScore);
            // The score text and the score icon share canShowScore, so they appear and hide
            // together.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, rankItemScoreDesc);
            ViewVisibilityHelper.setVisible(this.mboundView7, rankItemCanShowScore);
            ViewVisibilityHelper.setVisible(this.tvDev, rankItemCanShowDivision);
            ViewVisibilityHelper.setVisible(this.cardLightGameView, rankItemIsH5Game);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvGameName, rankItemGameNamePrefix);
            // tvPlaying gets its text from playersNum and its visibility from showPlayersNum, so a
            // player count can be set while the view is hidden.
            ViewVisibilityHelper.bindText(this.tvPlaying, rankItemPlayersNum);
            ViewVisibilityHelper.setVisible(this.tvPlaying, rankItemShowPlayersNum);
        }
        if ((dirtyFlags & 0x8L) != 0) {
            // These depend on no variable, so they run only on a full refresh, which invalidateAll
            // triggers from the constructor.
            this.findGame.setOnClickListener(mCallback1);
            BindingAdapters.applyFakeBold(this.mboundView7, java.lang.Boolean.TRUE);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            // When selected is true, the gold icon is shown and the index is hidden; false or null
            // gives the reverse.
            ViewVisibilityHelper.setVisible(this.ivRankGold, androidxDatabindingViewDataBindingSafeUnboxSelected);
            ViewVisibilityHelper.setVisible(this.tvCardIndex, androidxDatabindingViewDataBindingSafeUnboxSelectedViewDataBindingSafeUnboxSelected);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        IntCallback clickHandler = mClickHandler;
        // The fields are copied to locals so that a setter running on another thread cannot clear
        // them between the null check and the call.
        com.dalsalor.yiyuan.bean.main.RankListBean.DataPage.Result rankItem = mRankItem;
        // clickHandler != null
        boolean clickHandlerJavaLangObjectNull = false;
        // rankItem != null
        boolean rankItemJavaLangObjectNull = false;

        clickHandlerJavaLangObjectNull = (clickHandler) != (null);
        // A click does nothing unless both the handler and the rank item are set; for example, a
        // click before setRankItem is dropped.
        if (clickHandlerJavaLangObjectNull) {

            rankItemJavaLangObjectNull = (rankItem) != (null);
            if (rankItemJavaLangObjectNull) {

                clickHandler.onResult(rankItem.getGameId());
            }
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): clickHandler
        flag 1 (0x2L): selected
        flag 2 (0x4L): rankItem
        flag 3 (0x8L): null
    flag mapping end*/
}
