/*
 * Implements the game row binding, in which one bindable CategoryGameBean drives the icon, name,
 * tags, score, badge, quality label, divider and player count. setCategoryGame stores the bean and
 * sets bit 0x1, and invalidateAll sets 0x2. executeBindings snapshots and clears the mask under
 * the lock, reads each needed property from the bean into locals once, then applies them all
 * whenever 0x1 or 0x2 is set. A null bean leaves the locals at their defaults, so the views
 * receive null text and false flags.
 */
package com.dalsalor.yiyuan.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.dalsalor.common.view.AlwaysMarqueeTextView;
import com.dalsalor.common.view.OrderLayout;
import com.dalsalor.common.view.RoundImageView;
import com.dalsalor.yiyuan.bean.category.CategoryGameBean;
import com.dalsalor.yiyuan.bean.main.GameTagListBean;
import com.dalsalor.yiyuan.main.home.view.QualityGameLabel;
import lib.binding.support.tag.TagListAdapter;
import com.norteria.yiyuan.R;

import java.util.List;

import tsch.stech.qtech.for_.visual.BindingAdapters;
import tsch.stech.qtech.visibility.ViewVisibilityHelper;
import tsch.stech.qtech.case_.z.ImageLoader2;

public class ItemSortNormalClassLayoutBindingImpl extends ItemSortNormalClassLayoutBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // These six ids take slots 9 to 14: views reached by id but never bound from the bean.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cl_game_item_root, 9);
        sViewsWithIds.put(R.id.mid, 10);
        sViewsWithIds.put(R.id.tv_tag1, 11);
        sViewsWithIds.put(R.id.tag_division2, 12);
        sViewsWithIds.put(R.id.tv_tag2, 13);
        sViewsWithIds.put(R.id.tag_division3, 14);
    }
    @NonNull
    public final RelativeLayout root;
    @NonNull
    public final TextView scoreText;

    public ItemSortNormalClassLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 15 slots: 0 to 8 for bound views and 9 to 14 for the ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    public ItemSortNormalClassLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot numbers do not follow field order; for example orderLayout comes from slot 7 and
        // gameIcon from slot 1, so each cast must stay matched to its slot.
        super(bindingComponent, root, 0
            , (OrderLayout) bindings[7]
            , (ConstraintLayout) bindings[9]
            , (RoundImageView) bindings[1]
            , (ImageView) bindings[3]
            , (LinearLayout) bindings[10]
            , (QualityGameLabel) bindings[8]
            , (View) bindings[5]
            , (View) bindings[12]
            , (View) bindings[14]
            , (AlwaysMarqueeTextView) bindings[2]
            , (TextView) bindings[6]
            , (TextView) bindings[11]
            , (TextView) bindings[13]
            );
        this.orderLayout.setTag(null);
        this.gameIcon.setTag(null);
        this.badgeImage.setTag(null);
        // root (slot 0) and scoreText (slot 4) exist only in this class, not in the abstract
        // parent.
        this.root = (RelativeLayout) bindings[0];
        this.root.setTag(null);
        this.scoreText = (TextView) bindings[4];
        this.scoreText.setTag(null);
        this.qualityGameLabel.setTag(null);
        this.tagDivision1.setTag(null);
        this.gameName.setTag(null);
        this.playersNumText.setTag(null);
        setRootTag(root);
        // Marks a full rebind, so the first executeBindings pass fills every view even when no
        // bean is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // 22 is the same id that setCategoryGame passes to notifyPropertyChanged; any other id
        // returns false.
        if (22 == variableId) {
            setCategoryGame((CategoryGameBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCategoryGame(@Nullable CategoryGameBean CategoryGame) {
        this.mCategoryGame = CategoryGame;
        synchronized(this) {
            // Only the bean reference is tracked; changes inside the same bean object are not
            // picked up until this setter or invalidateAll runs again.
            mDirtyFlags |= 0x1L;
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
        long dirtyFlags = 0;
        synchronized(this) {
            // Clearing under the lock lets a setter that runs mid-pass set its bit for the next
            // pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CategoryGameBean categoryGame = mCategoryGame;
        boolean categoryGameCanShowScore = false;
        List<GameTagListBean> categoryGameGameTagList = null;
        String categoryGameScoreDesc = null;
        boolean categoryGameCanShowDivision1 = false;
        String categoryGamePlayersNum = null;
        // Stays 0 only when neither bit is set; whenever the block below runs, it ends up as 1 or
        // 2.
        int tagListType = 0;
        String categoryGameChoicenessTagIcon = null;
        String categoryGameIconUrl = null;
        boolean categoryGameHasChoicenessTagIcon = false;
        String categoryGameGameNamePrefix = null;
        boolean categoryGameShowPlayersNumByMixServer = false;
        boolean categoryGameHasChoicenessGameIcon = false;

        if ((dirtyFlags & 0x3L) != 0) {
            // With a null bean every read is skipped, so texts stay null and every flag stays
            // false.
            if(categoryGame != null) {
                // read categoryGame.gameTagList
                categoryGameGameTagList = categoryGame.getGameTagList();
                // read categoryGame.scoreDesc
                categoryGameScoreDesc = categoryGame.getScoreDesc();
                // read categoryGame.canShowDivision1
                categoryGameCanShowDivision1 = categoryGame.canShowDivision1();
                // read categoryGame.playersNum
                categoryGamePlayersNum = String.valueOf(categoryGame.getPlayersNum());
                // read categoryGame.choicenessTagIcon
                categoryGameChoicenessTagIcon = categoryGame.getChoicenessTagIcon();
                // read categoryGame.iconUrl
                categoryGameIconUrl = categoryGame.getIconUrl();
                // read categoryGame.showPlayersNumByMixServer
                categoryGameShowPlayersNumByMixServer = categoryGame.showPlayersNumByMixServer();
                // read categoryGame.hasChoicenessGameIcon
                categoryGameHasChoicenessGameIcon = categoryGame.hasChoicenessGameIcon();
                // read categoryGame.gameNamePrefix
                categoryGameGameNamePrefix = categoryGame.getGameNamePrefix();
                // read categoryGame.hasChoicenessTagIcon
                categoryGameHasChoicenessTagIcon = categoryGame.hasChoicenessTagIcon();
                // read categoryGame.canShowScore
                categoryGameCanShowScore = categoryGame.canShowScore();
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if(categoryGameHasChoicenessGameIcon) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
            // 1 when the game has a choiceness icon, otherwise 2
            tagListType = categoryGameHasChoicenessGameIcon ? 1 : 2;
        }
        // Uses the same mask as the read block, so every value applied here was read in this pass.
        if ((dirtyFlags & 0x3L) != 0) {
            // Example: a bean without a choiceness game icon, or a null bean, gives tagListType 2,
            // and a bean with one gives 1; the last argument is always false.
            TagListAdapter.setTags(this.orderLayout, categoryGameGameTagList, tagListType, false);
            ImageLoader2.loadPlain(this.gameIcon, categoryGameIconUrl, null);
            // badgeImage and scoreText get the same canShowScore flag.
            ViewVisibilityHelper.setVisible(this.badgeImage, categoryGameCanShowScore);
            TextViewBindingAdapter.setText(this.scoreText, categoryGameScoreDesc);
            ViewVisibilityHelper.setVisible(this.scoreText, categoryGameCanShowScore);
            // The label gets its url even when hasChoicenessTagIcon is false; the next call sets
            // its visibility separately.
            this.qualityGameLabel.setUrlImage(categoryGameChoicenessTagIcon);
            ViewVisibilityHelper.setVisible(this.qualityGameLabel, categoryGameHasChoicenessTagIcon);
            ViewVisibilityHelper.setVisible(this.tagDivision1, categoryGameCanShowDivision1);
            TextViewBindingAdapter.setText(this.gameName, categoryGameGameNamePrefix);
            // setTextOrHide and setVisible both act on playersNumText, in this order. Swapping
            // them changes which call runs last on the view.
            lib.binding.support.text.TextAdapter.setTextOrHide(this.playersNumText, categoryGamePlayersNum);
            ViewVisibilityHelper.setVisible(this.playersNumText, categoryGameShowPlayersNumByMixServer);
        }
        // Bit 0x2 is set only by invalidateAll and the all-ones initial mask, so applyFakeBold
        // runs on full rebinds and not when only the bean changes.
        if ((dirtyFlags & 0x2L) != 0) {
            BindingAdapters.applyFakeBold(this.scoreText, Boolean.TRUE);
        }
    }
    // dirty bits: 0x1 categoryGame, 0x2 full rebind, 0x4/0x8 hasChoicenessGameIcon false/true
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
