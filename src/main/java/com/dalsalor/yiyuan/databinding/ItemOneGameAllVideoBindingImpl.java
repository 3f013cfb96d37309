/*
 * Binds one game card in a list to a GameImageCardListBean. The constructor finds the layout's
 * views once. After that, a new bean or a call to invalidateAll sets a bit in mDirtyFlags and asks
 * for a rebind. When the rebind runs, executeBindings takes those bits and clears them, then reads
 * every shown value from the bean in one pass. The bean itself decides emptiness and whether the
 * tips show, and the results go into the views as text, tags, an icon URL and visibility. No
 * observable fields are watched, so the views refresh only after a new bean is set or after
 * invalidateAll.
 */
package com.dalsalor.yiyuan.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.dalsalor.common.view.AlwaysMarqueeTextView;
import com.dalsalor.common.view.OrderLayout;
import com.dalsalor.yiyuan.bean.details.GameImageCardListBean;
import com.dalsalor.yiyuan.bean.main.GameTagListBean;
import com.dalsalor.yiyuan.custom.dkplayer.banner.BannerCardVideoView;
import com.dalsalor.yiyuan.main.home.view.QualityGameLabel;
import lib.binding.support.tag.TagListAdapter;
import lib.binding.support.text.TextAdapter;
import com.norteria.yiyuan.R;

import java.util.List;

import tsch.stech.qtech.visibility.ViewVisibilityHelper;

public class ItemOneGameAllVideoBindingImpl extends ItemOneGameAllVideoBinding {

    /**
     * There are no included sub-layouts, so mapBindings gets null for them.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // These views are reached only by their id. They take slots 12 to 16, after the tagged
        // views in slots 0 to 11, which is why the constructor asks mapBindings for 17 slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.video_view, 12);
        sViewsWithIds.put(R.id.cl_game_info_root, 13);
        sViewsWithIds.put(R.id.ll_game_score_root, 14);
        sViewsWithIds.put(R.id.ll_game_type_root, 15);
        sViewsWithIds.put(R.id.ll_label_root, 16);
    }
    /**
     * Two views are held only by this class: the Space in slot 10, shown with the game tips, and
     * the plain View in slot 8, shown when the players count is not empty.
     */
    @NonNull
    public final Space mboundView10;
    @NonNull
    public final View mboundView8;

    public ItemOneGameAllVideoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree once and returns an array of 17 views indexed by
        // binding slot. The second constructor then casts each slot to the widget type it expects.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    public ItemOneGameAllVideoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields are passed because no observable is watched, which is also why
        // onFieldChange always returns false. The slot order here must match the parent
        // constructor's parameter order, or views land in the wrong fields or fail their cast.
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[13]
            , (AlwaysMarqueeTextView) bindings[2]
            , (TextView) bindings[3]
            , (TextView) bindings[6]
            , (ImageView) bindings[5]
            , (LinearLayout) bindings[14]
            , (LinearLayout) bindings[15]
            , (LinearLayout) bindings[16]
            , (OrderLayout) bindings[11]
            , (CardView) bindings[0]
            , (QualityGameLabel) bindings[4]
            , (TextView) bindings[1]
            , (TextView) bindings[7]
            , (TextView) bindings[9]
            , (BannerCardVideoView) bindings[12]
            );
        // Each mapped view has its layout binding tag removed now that the array holds a direct
        // reference to it.
        this.mGameNamePrefixText.setTag(null);
        this.mGameNameSuffixText.setTag(null);
        this.mScoreText.setTag(null);
        this.mScoreicon.setTag(null);
        this.mboundView10 = (Space) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView8 = (View) bindings[8];
        this.mboundView8.setTag(null);
        this.mtagLayout.setTag(null);
        this.minfoLayout.setTag(null);
        this.mqualityLabel.setTag(null);
        this.mtitleText.setTag(null);
        this.mtagsLayout.setTag(null);
        this.mplayersText.setTag(null);
        // setRootTag links the root view to this binding. invalidateAll then queues the first full
        // bind, so the views are filled even if no bean is ever set.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns instead of OR-ing, so a pending bit 0 is dropped. That loses
                // nothing, because bit 1 forces the same full recompute in executeBindings.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true from a setter or invalidateAll call until the next executeBindings
            // clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 207 is accepted. Any other id returns false, so the caller learns that
        // this layout has no such variable, and nothing is stored.
        if (207 == variableId) {
            setGameData((GameImageCardListBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setGameData(@Nullable GameImageCardListBean GameData) {
        // The field is written outside the lock. The lock guards only the flags word, which
        // executeBindings reads and clears.
        this.mGameData = GameData;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers of this binding are told about property 207 before the rebind is queued.
        notifyPropertyChanged(207);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observable local fields, so no field change ever triggers a rebind from
        // here.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The flags are read and zeroed under one lock. A setter that runs after this point sets a
        // new bit and gets its own later pass, so its change is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean gameData_hasChoicenessGameIcon = false;
        String gameData_gameNameSuffix = null;
        String gameData_gameNamePrefix = null;
        boolean gameData_gameTipsIsShow = false;
        GameImageCardListBean gameData = mGameData;
        String gameData_gameTagShow = null;
        String gameData_choicenessTagIcon = null;
        String gameData_gameScore = null;
        boolean gameData_stringIsNoEmptyGameGamePlayerNum = false;
        List<GameTagListBean> gameData_gameTagList = null;
        String gameData_playersNum = null;
        boolean gameData_stringIsNoEmptyGameTitle = false;
        boolean gameData_stringIsNoEmptyGameGameScore = false;
        String gameTitle = null;
        List<String> gameData_tagList = null;
        boolean gameData_stringIsEmptyGameTitle = false;
        boolean gameData_stringIsEmptyGameScore = false;
        boolean gameData_stringIsEmptyPlayersNum = false;

        // The 0x3 mask covers both bits. setGameData leaves 0x1 and invalidateAll leaves 0x2;
        // either way the result is non-zero, so all values are recomputed together, with no update
        // of single fields.
        if ((dirtyFlags & 0x3L) != 0) {

                if (gameData != null) {
                    gameData_gameTagShow = gameData.getGameTagShow();
                    gameTitle = gameData.getTitle();
                    gameData_gameTagList = gameData.getGameTagList();
                    gameData_gameScore = gameData.getGameScore();
                    gameData_hasChoicenessGameIcon = gameData.hasChoicenessGameIcon();
                    gameData_gameNamePrefix = gameData.getGameNamePrefix();
                    gameData_playersNum = gameData.getPlayersNum();
                    gameData_tagList = gameData.getTagList();
                    gameData_gameNameSuffix = gameData.getGameNameSuffix();
                    gameData_choicenessTagIcon = gameData.getChoicenessTagIcon();
                }


                // The bean judges emptiness of the values just read. gameTipsIsShow weighs the
                // tag-show string together with the game tag list.
                if (gameData != null) {
                    gameData_stringIsEmptyGameTitle = gameData.stringIsEmpty(gameTitle);
                    gameData_gameTipsIsShow = gameData.gameTipsIsShow(gameData_gameTagShow, gameData_gameTagList);
                    gameData_stringIsEmptyGameScore = gameData.stringIsEmpty(gameData_gameScore);
                    gameData_stringIsEmptyPlayersNum = gameData.stringIsEmpty(gameData_playersNum);
                }

                // without data the emptiness checks stay false, so these views end up shown
                gameData_stringIsNoEmptyGameGamePlayerNum = !gameData_stringIsEmptyPlayersNum;
                gameData_stringIsNoEmptyGameTitle = !gameData_stringIsEmptyGameTitle;
                gameData_stringIsNoEmptyGameGameScore = !gameData_stringIsEmptyGameScore;
        }

        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.mGameNamePrefixText, gameData_gameNamePrefix);
            TextAdapter.setTextOrHide(this.mGameNameSuffixText, gameData_gameNameSuffix);
            TextViewBindingAdapter.setText(this.mScoreText, gameData_gameScore);
            // The score text and its icon share one flag, so they appear and disappear together.
            ViewVisibilityHelper.setVisible(this.mScoreText, gameData_stringIsNoEmptyGameGameScore);
            ViewVisibilityHelper.setVisible(this.mScoreicon, gameData_stringIsNoEmptyGameGameScore);
            // Without a bean, gameTipsIsShow and hasChoicenessGameIcon keep their false defaults.
            // The tip Space, the tag layout and the quality label are therefore hidden even while
            // the title, score and player views show.
            ViewVisibilityHelper.setVisible(this.mboundView10, gameData_gameTipsIsShow);
            ViewVisibilityHelper.setVisible(this.mboundView8, gameData_stringIsNoEmptyGameGamePlayerNum);
            ViewVisibilityHelper.setVisible(this.mtagLayout, gameData_gameTipsIsShow);
            // The tags are pushed after the layout's visibility is set. The same choiceness flag
            // that shows the quality label is handed to the tag adapter, along with a fixed false
            // argument.
            TagListAdapter.setTags(this.mtagLayout, gameData_gameTagList, gameData_hasChoicenessGameIcon, false);
            // The icon URL is set whether or not the next line hides the label.
            this.mqualityLabel.setUrlImage(gameData_choicenessTagIcon);
            ViewVisibilityHelper.setVisible(this.mqualityLabel, gameData_hasChoicenessGameIcon);
            TextViewBindingAdapter.setText(this.mtitleText, gameTitle);
            ViewVisibilityHelper.setVisible(this.mtitleText, gameData_stringIsNoEmptyGameTitle);
            // The free tag list and the players count go straight to the helper. The slot-8
            // separator already got its visibility from the same players count above.
            ViewVisibilityHelper.bindTags(this.mtagsLayout, gameData_tagList);
            ViewVisibilityHelper.bindText(this.mplayersText, gameData_playersNum);
        }
    }
    // bit 0: bound data changed, bit 1: full rebind requested
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
