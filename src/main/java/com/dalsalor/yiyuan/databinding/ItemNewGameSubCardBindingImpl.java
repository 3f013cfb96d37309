/*
 * Pushes one RecommendResultBean.CardGameListBean into the sub-card's views: the icon and label
 * images, title and name suffix, score, tags and player count. It also sets the visibility of the
 * label, badge, quality mark, divider and player text. setGameInfo sets dirty bit 1 and
 * invalidateAll sets bit 4. executeBindings takes and clears the flags under the lock, derives the
 * display values once and applies them when bit 1 or 4 is set. The fake-bold title style is
 * applied only on a full rebind, since it does not depend on the bean.
 */
package com.dalsalor.yiyuan.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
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
import com.dalsalor.yiyuan.bean.details.RecommendResultBean;
import com.dalsalor.yiyuan.main.home.view.QualityGameLabel;
import lib.binding.support.text.TextAdapter;
import com.norteria.yiyuan.R;

import java.util.List;

import tsch.stech.qtech.case_.z.ImageLoader2;
import tsch.stech.qtech.for_.visual.BindingAdapters;
import tsch.stech.qtech.visibility.ViewVisibilityHelper;

public class ItemNewGameSubCardBindingImpl extends ItemNewGameSubCardBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Slots 11 to 20 hold id-only views. Slots 0 to 10 are the views with binding expressions,
        // whose tags the constructor clears.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rl_game, 11);
        sViewsWithIds.put(R.id.cv_img, 12);
        sViewsWithIds.put(R.id.ll_game_type_root, 13);
        sViewsWithIds.put(R.id.ol_tag, 14);
        sViewsWithIds.put(R.id.card_video, 15);
        sViewsWithIds.put(R.id.fl_img, 16);
        sViewsWithIds.put(R.id.cl_loading, 17);
        sViewsWithIds.put(R.id.iv_loading, 18);
        sViewsWithIds.put(R.id.rl_title, 19);
        sViewsWithIds.put(R.id.tv_bg_title, 20);
    }
    public long dirtyFlags = -1L;

    @Override
    public void executeBindings() {
        long dirtyFlags2;
        synchronized (this) {
            dirtyFlags2 = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        boolean isOfficial = false;
        RecommendResultBean.CardGameListBean gameItem = this.mGameInfo;
        String avatar = null;
        int isOfficialInt = 0;
        String gameName2 = null;
        String gameNameSuffix = null;
        List<String> tags = null;
        String playersNum = null;
        float score = 0.0f;
        String labelIconUrl = null;
        String qualityIconUrl = null;
        boolean isQuality = false;
        boolean isGameScore = false;
        boolean hasPlayers = false;
        // Mask 5 means game info or full rebind. With a null bean the values keep their defaults:
        // score 0, flags false, strings and tags null.
        if ((dirtyFlags2 & 5) != 0) {
            if (gameItem != null) {
                isQuality = gameItem.hasChoicenessTagIcon();
                avatar = gameItem.getGameIcon();
                gameName2 = gameItem.getGameNamePrefix();
                playersNum = gameItem.getPlayersNum();
                tags = gameItem.getTagList();
                score = (float) gameItem.getScore();
                gameNameSuffix = gameItem.getGameNameSuffix();
                isOfficialInt = gameItem.isOfficial();
                labelIconUrl = gameItem.getLabelSmallIcon();
                qualityIconUrl = gameItem.getChoicenessTagIcon();
            }
            // Any nonzero score counts, so 4.5 passes true to both the badge icon and score text
            // visibility. Likewise isOfficial is true for any nonzero int, such as 1 or 2.
            isGameScore = score != 0.0f;
            isOfficial = isOfficialInt != 0;
            boolean isPlayersEmpty = false;
            // The bean itself judges whether the player count is empty. With a null bean,
            // isPlayersEmpty stays false, so hasPlayers is true.
            if (gameItem != null) {
                isPlayersEmpty = gameItem.stringIsEmpty(playersNum);
            }
            hasPlayers = !isPlayersEmpty;
        }
        if ((dirtyFlags2 & 5) != 0) {
            // One hasPlayers flag drives both the divider and the player text, and one isGameScore
            // flag drives the badge and score text, so each pair changes together.
            ImageLoader2.loadPlain(this.gameIcon, avatar, null);
            ViewVisibilityHelper.setVisible(this.labelIcon, isOfficial);
            ImageLoader2.loadPlain(this.labelIcon, labelIconUrl, null);
            ViewVisibilityHelper.setVisible(this.badgeIcon, isGameScore);
            TextAdapter.setTextOrHide(this.gameName, gameNameSuffix);
            this.qualityLabel.setUrlImage(qualityIconUrl);
            ViewVisibilityHelper.setVisible(this.qualityLabel, isQuality);
            ViewVisibilityHelper.setVisible(this.divider, hasPlayers);
            TextViewBindingAdapter.setText(this.titleText, gameName2);
            ViewVisibilityHelper.setVisible(this.scoreText, isGameScore);
            // setScore gets the float score even when it is 0; visibility is set separately just
            // above.
            ViewVisibilityHelper.setScore(this.scoreText, score);
            ViewVisibilityHelper.bindTags(this.tagsText, tags);
            ViewVisibilityHelper.setPlayersNum(this.playersText, playersNum);
            ViewVisibilityHelper.setVisible(this.playersText, hasPlayers);
        }
        // Bit 4 is set only by invalidateAll. After a later setGameInfo alone (flags 1), this step
        // is skipped and the bold style is not reapplied.
        if ((dirtyFlags2 & 4) != 0) {
            BindingAdapters.applyFakeBold(this.titleText, Boolean.TRUE);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags == 0) {
                return false;
            }
            return true;
        }
    }

    public ItemNewGameSubCardBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Uses 21 slots: eleven bound views plus the ten listed in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // 207 matches setGameInfo's notifyPropertyChanged id. The value for 77 is unboxed into
        // setCompact, so it must be a non-null Boolean.
        if (207 == variableId) {
            setGameInfo((RecommendResultBean.CardGameListBean) variable);
        } else if (77 != variableId) {
            return false;
        } else {
            setCompact(((Boolean) variable).booleanValue());
        }
        return true;
    }

    public void setCompact(boolean Compact) {
        this.mCompact = Compact;
    }

    public ItemNewGameSubCardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each index is the slot mapBindings assigned. Slot 0, the tag container, is the root, and
        // slots 11 to 20 are the id-only views.
        super(bindingComponent, root, 0, (CardView) bindings[15], (ConstraintLayout) bindings[17], (CardView) bindings[12], (FrameLayout) bindings[16], (ImageView) bindings[1], (ImageView) bindings[18], (ImageView) bindings[2], (ImageView) bindings[6], (LinearLayout) bindings[13], (LinearLayout) bindings[0], (TextView) bindings[4], (OrderLayout) bindings[14], (QualityGameLabel) bindings[5], (ConstraintLayout) bindings[11], (RelativeLayout) bindings[19], (View) bindings[9], (TextView) bindings[20], (AlwaysMarqueeTextView) bindings[3], (TextView) bindings[7], (TextView) bindings[8], (TextView) bindings[10]);
        this.gameIcon.setTag((Object) null);
        this.labelIcon.setTag((Object) null);
        this.badgeIcon.setTag((Object) null);
        this.tagContainer.setTag((Object) null);
        this.gameName.setTag((Object) null);
        this.qualityLabel.setTag((Object) null);
        this.divider.setTag((Object) null);
        this.titleText.setTag((Object) null);
        this.scoreText.setTag((Object) null);
        this.tagsText.setTag((Object) null);
        this.playersText.setTag((Object) null);
        setRootTag(root);
        // Sets bit 4 so the first pass binds the bean values and applies the bold title.
        invalidateAll();
    }

    @Override
    public void setGameInfo(@Nullable RecommendResultBean.CardGameListBean GameInfo) {
        this.mGameInfo = GameInfo;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(207);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
