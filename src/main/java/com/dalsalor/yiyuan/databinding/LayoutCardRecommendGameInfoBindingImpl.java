/*
 * Fills one game row of a rank card from a RankCardGameInfo and keeps the row's views in the base
 * type. The public constructor maps 17 views from the tree, and the private one passes 16 of them
 * to the base and keeps the root. setGameInfo, or setVariable with id 40, stores the info, marks a
 * bit and schedules a rebind. executeBindings then takes and clears the flags under the lock and,
 * if a relevant bit is set, pushes the info's fields to the icon, the texts and the quality label.
 */
package com.dalsalor.yiyuan.databinding;

import android.util.SparseIntArray;
import android.view.View;
import com.dalsalor.yiyuan.bean.details.RecommendResultBean.RankCardChartsInfo.RankCardGameInfo;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.legacy.widget.Space;
import com.dalsalor.common.view.AlwaysMarqueeTextView;
import com.dalsalor.common.view.OrderLayout;
import com.dalsalor.common.view.RoundImageView;
import com.dalsalor.yiyuan.main.home.view.QualityGameLabel;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import lib.binding.support.text.TextAdapter;
import tsch.stech.qtech.case_.z.ImageLoader2;
import tsch.stech.qtech.visibility.ViewVisibilityHelper;

import com.norteria.yiyuan.R;

/**
 * Binds a game row of a rank card from its game info (bit 0 of the dirty flags: a full rebind, bit 1: new game info).
 */
public class LayoutCardRecommendGameInfoBindingImpl extends LayoutCardRecommendGameInfoBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.root_layout, 1);
        sViewsWithIds.put(R.id.badge_image, 2);
        sViewsWithIds.put(R.id.game_icon, 3);
        sViewsWithIds.put(R.id.arrow_icon, 4);
        sViewsWithIds.put(R.id.order_layout, 5);
        sViewsWithIds.put(R.id.quality_label, 6);
        sViewsWithIds.put(R.id.top_space, 7);
        sViewsWithIds.put(R.id.middle_space, 8);
        sViewsWithIds.put(R.id.bottom_space, 9);
        sViewsWithIds.put(R.id.name_text, 10);
        sViewsWithIds.put(R.id.subtitle_text, 11);
        sViewsWithIds.put(R.id.count_text, 12);
        sViewsWithIds.put(R.id.rank_text, 13);
        sViewsWithIds.put(R.id.size_text, 14);
        sViewsWithIds.put(R.id.divider_top, 15);
        // Ids 1 to 16 fill those slots of the bindings array and slot 0 holds the root, so
        // mapBindings is given a size of 17.
        sViewsWithIds.put(R.id.divider_bottom, 16);
    }
    // views
    @NonNull
    public final FrameLayout mboundView0;

    public LayoutCardRecommendGameInfoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private LayoutCardRecommendGameInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[1]
            , (ImageView) bindings[2]
            , (RoundImageView) bindings[3]
            , (ImageView) bindings[4]
            , (OrderLayout) bindings[5]
            , (QualityGameLabel) bindings[6]
            , (Space) bindings[7]
            , (Space) bindings[8]
            , (Space) bindings[9]
            , (AlwaysMarqueeTextView) bindings[10]
            , (TextView) bindings[11]
            , (TextView) bindings[12]
            , (TextView) bindings[13]
            , (TextView) bindings[14]
            , (View) bindings[15]
            , (View) bindings[16]
            );
        this.mboundView0 = (FrameLayout) bindings[0];
        // Clearing the root's tag drops the layout marker that mapBindings read. setRootTag then
        // stores this binding on the root so that a later bind call finds it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L; // a full rebind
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
        // 40 is the same id that setGameInfo notifies with. A value of another type makes the cast
        // throw ClassCastException, and any other id returns false.
        if (40 == variableId) {
            setGameInfo((RankCardGameInfo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setGameInfo(@Nullable RankCardGameInfo gameInfo) {
        this.mGameInfo = gameInfo;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Observers of property 40 are told first, and the rebind runs later, so several calls
        // before the next frame lead to one pass.
        notifyPropertyChanged(40);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and zeroing the flags in one locked step means a setGameInfo during the pass
        // sets bit 1 again and gets its own rebind, so the change is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        RankCardGameInfo gameInfo = mGameInfo;
        String gameInfoGameIcon = null;
        String gameInfoGameNamePrefix = null;
        String gameInfoTypeword = null;
        String gameInfoPlayersNum = null;
        String gameInfoGameSize = null;
        String gameInfoPosition = null;
        String gameInfoChoicenessTagIcon = null;
        boolean gameInfoHasChoicenessTagIcon = false;

        // A row of a rank card: the game's rank, icon, name, type, players and size; without a game all are cleared.
        if ((dirtyFlags & 0x3L) != 0) {
            // With a null gameInfo, the locals keep their null and false defaults and every setter
            // below still runs. Each view then receives null or false in place of the previous
            // game's values.
            if (gameInfo != null) {
                gameInfoGameIcon = gameInfo.getGameIcon();
                gameInfoGameNamePrefix = gameInfo.getGameNamePrefix();
                gameInfoTypeword = gameInfo.getTypeword();
                gameInfoPlayersNum = gameInfo.getPlayersNum();
                gameInfoGameSize = gameInfo.getGameSize();
                // Only a positive position is shown. Position 3 gives "3", while 0 or a negative
                // value gives null for the rank text.
                gameInfoPosition = gameInfo.getPosition() > 0 ? String.valueOf(gameInfo.getPosition()) : null;
                gameInfoChoicenessTagIcon = gameInfo.getChoicenessTagIcon();
                gameInfoHasChoicenessTagIcon = gameInfo.hasChoicenessTagIcon();
            }
            ImageLoader2.loadPlain(this.gameIcon, gameInfoGameIcon, null);
            TextViewBindingAdapter.setText(this.nameText, gameInfoGameNamePrefix);
            TextAdapter.setTextOrHide(this.subtitleText, gameInfoTypeword);
            ViewVisibilityHelper.setPlayersNum(this.countText, gameInfoPlayersNum);
            TextAdapter.setTextOrHide(this.sizeText, gameInfoGameSize);
            TextViewBindingAdapter.setText(this.rankText, gameInfoPosition);
            // The label gets the icon URL first and its visibility flag second, both taken from
            // the same info. With no info it receives null and false.
            this.qualityLabel.setUrlImage(gameInfoChoicenessTagIcon);
            ViewVisibilityHelper.setVisible(this.qualityLabel, gameInfoHasChoicenessTagIcon);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
