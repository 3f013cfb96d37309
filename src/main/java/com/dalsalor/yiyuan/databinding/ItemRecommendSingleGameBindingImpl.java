/*
 * Binds the single-game recommendation card. The constructor maps the root and seventeen id'd
 * views into eighteen slots and hands them to the base class, and setGameItem stores a
 * RecommendResultBean and schedules a rebind. Each pending change is a bit in mDirtyFlags, set
 * under the binding's lock. executeBindings takes and clears those bits, then either fills the
 * card from item.getSingleGameVo() or blanks it when there is no game, and hasPendingBindings
 * reports whether any bit is still set.
 */
package com.dalsalor.yiyuan.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.legacy.widget.Space;
import com.dalsalor.common.view.AlwaysMarqueeTextView;
import com.dalsalor.common.view.OrderLayout;
import com.dalsalor.yiyuan.bean.details.RecommendResultBean;
import com.dalsalor.yiyuan.main.home.view.QualityGameLabel;
import com.dalsalor.yiyuan.binding.NewTagBindingAdapter;
import tsch.stech.qtech.case_.z.ImageLoader2;
import tsch.stech.qtech.visibility.ViewVisibilityHelper;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.norteria.yiyuan.R;

/**
 * Binds the single-game card from gameItem: its picture, the game's name, tags and choice label.
 */
public class ItemRecommendSingleGameBindingImpl extends ItemRecommendSingleGameBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Each value is the slot mapBindings stores that view in, and slots 1 to 17 must match the
        // casts passed to the base constructor, so adding or reordering a view means updating
        // both.
        sViewsWithIds.put(R.id.card_view, 1);
        sViewsWithIds.put(R.id.game_icon, 2);
        sViewsWithIds.put(R.id.iv_have, 3);
        sViewsWithIds.put(R.id.iv_logo, 4);
        sViewsWithIds.put(R.id.ll_tag, 5);
        sViewsWithIds.put(R.id.order_layout, 6);
        sViewsWithIds.put(R.id.quality_label, 7);
        sViewsWithIds.put(R.id.rl_banner, 8);
        sViewsWithIds.put(R.id.tv_discount, 9);
        sViewsWithIds.put(R.id.tv_gone, 10);
        sViewsWithIds.put(R.id.tv_gone1, 11);
        sViewsWithIds.put(R.id.tv_gone2, 12);
        sViewsWithIds.put(R.id.tv_gone3, 13);
        sViewsWithIds.put(R.id.tv_marque, 14);
        sViewsWithIds.put(R.id.tv_score, 15);
        sViewsWithIds.put(R.id.tv_second, 16);
        sViewsWithIds.put(R.id.tv_version, 17);
    }
    // views
    @NonNull
    public final FrameLayout mboundView0;

    public ItemRecommendSingleGameBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Eighteen slots: index 0 for the root FrameLayout plus the seventeen ids listed above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private ItemRecommendSingleGameBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local field slots because the binding observes no fields, which matches
        // onFieldChange returning false.
        super(bindingComponent, root, 0
            , (CardView) bindings[1]
            , (ImageView) bindings[2]
            , (ImageView) bindings[3]
            , (ImageView) bindings[4]
            , (LinearLayout) bindings[5]
            , (OrderLayout) bindings[6]
            , (QualityGameLabel) bindings[7]
            , (ConstraintLayout) bindings[8]
            , (TextView) bindings[9]
            , (Space) bindings[10]
            , (View) bindings[11]
            , (TextView) bindings[12]
            , (TextView) bindings[13]
            , (AlwaysMarqueeTextView) bindings[14]
            , (TextView) bindings[15]
            , (TextView) bindings[16]
            , (TextView) bindings[17]
            );
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs after the field initializer, so the all-ones start value is replaced by bit 0 and
        // the first pass is requested.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 (0x1) marks a full rebind; setGameItem uses bit 1 (0x2), and
                // executeBindings tests both with the mask 0x3.
                mDirtyFlags = 0x1L;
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
        // This generic entry recognises no variable id and returns false for every call; gameItem
        // is set with setGameItem.
        variableSet = false;
            return variableSet;
    }

    @Override
    public void setGameItem(@Nullable RecommendResultBean gameItem) {
        // Stores the item before raising bit 1, so executeBindings reads the new value when it
        // handles that bit.
        this.gameItem = gameItem;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Example: a new item on a settled binding takes mDirtyFlags from 0 to 0x2, requestRebind
        // schedules a pass, and 0x2 & 0x3 is nonzero, so the card is redrawn.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing under the lock means a setGameItem during the pass leaves its
            // bit set for a later pass instead of having it erased here.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        RecommendResultBean item = gameItem;
        // game is null both when there is no item and when the item has no single-game part, and
        // both cases take the clearing branch.
        RecommendResultBean.SingleGameVoBean game = item != null ? item.getSingleGameVo() : null;
        // The card shows its picture, the game's icon, name and score, its activity tags and its choice label.
        if ((dirtyFlags & 0x3L) != 0 && game != null) {
            // Set back to VISIBLE because the clearing branch hides it, so a card that once had no
            // game shows its tags again.
            this.orderLayout.setVisibility(View.VISIBLE);
            ImageLoader2.loadPlain(this.ivLogo, item.getPic(), null);
            ImageLoader2.loadPlain(this.gameIcon, game.getGameIcon(), null);
            ViewVisibilityHelper.setVisible(this.llTag, game.getScore() > 0);
            ViewVisibilityHelper.setScore(this.tvScore, (float) game.getScore());
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvMarque, game.getGameName());
            // The choice flag goes to fillTags and also decides qualityLabel's visibility on the
            // next line, so the two stay in step.
            NewTagBindingAdapter.Companion.getINSTANCE().fillTags(this.orderLayout, game.getActivityTagList(), game.hasChoicenessGameIcon());
            ViewVisibilityHelper.setVisible(this.qualityLabel, game.hasChoicenessGameIcon());
            // Called even when hasChoicenessGameIcon is false, in which case the label has just
            // been hidden.
            this.qualityLabel.setUrlImage(game.getChoicenessGameIcon());
        } else if ((dirtyFlags & 0x3L) != 0) {
            // The drawables are removed directly instead of going through ImageLoader2.
            this.ivLogo.setImageDrawable(null);
            this.gameIcon.setImageDrawable(null);
            ViewVisibilityHelper.setVisible(this.llTag, false);
            // The score text is cleared with plain setText here, while the filled branch goes
            // through setScore.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvScore, null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvMarque, null);
            // GONE rather than INVISIBLE, so the tag row takes no space; qualityLabel's image is
            // left as it was and only hidden.
            this.orderLayout.setVisibility(View.GONE);
            ViewVisibilityHelper.setVisible(this.qualityLabel, false);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
