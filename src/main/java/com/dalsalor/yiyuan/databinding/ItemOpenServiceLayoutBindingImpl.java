/*
 * Binds one open-server game row from a CategoryGameBean. The constructor maps the layout's tagged
 * views into slots and hands them to the base binding. setCategoryGame stores the bean and raises
 * a dirty bit, and requestRebind later runs executeBindings, which copies the bean into the views
 * once per pass. The only shared state is mDirtyFlags, which is read and written under the
 * binding's own lock.
 */
package com.dalsalor.yiyuan.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.dalsalor.common.view.AlwaysMarqueeTextView;
import com.dalsalor.common.view.OrderLayout;
import com.dalsalor.common.view.RoundImageView;
import com.dalsalor.yiyuan.bean.category.CategoryGameBean;
import com.dalsalor.yiyuan.main.home.view.QualityGameLabel;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.norteria.yiyuan.R;
import lib.binding.support.tag.TagListAdapter;
import tsch.stech.qtech.case_.z.ImageLoader2;
import tsch.stech.qtech.visibility.ViewVisibilityHelper;

/**
 * Binds an open-server row from categoryGame: the game's icon, name, choiceness label, score,
 * players and tags. The open time and server name are set by the adapter.
 */
public class ItemOpenServiceLayoutBindingImpl extends ItemOpenServiceLayoutBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. Slot 0 is reserved for the root, so
        // ids take slots 1 to 14.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.order_layout, 1);
        sViewsWithIds.put(R.id.title_text, 2);
        sViewsWithIds.put(R.id.game_icon, 3);
        sViewsWithIds.put(R.id.tag_layout, 4);
        sViewsWithIds.put(R.id.subtitle_text, 5);
        sViewsWithIds.put(R.id.quality_label, 6);
        sViewsWithIds.put(R.id.score_text, 7);
        sViewsWithIds.put(R.id.tips_text, 8);
        sViewsWithIds.put(R.id.players_text, 9);
        sViewsWithIds.put(R.id.tag_divider, 10);
        sViewsWithIds.put(R.id.score_divider, 11);
        sViewsWithIds.put(R.id.tips_divider, 12);
        sViewsWithIds.put(R.id.name_text, 13);
        sViewsWithIds.put(R.id.bottom_divider, 14);
    }
    // views
    @NonNull
    public final FrameLayout mboundView0;

    public ItemOpenServiceLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 15 is the root slot plus the 14 id slots, so it must stay one more than the highest
        // slot in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private ItemOpenServiceLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of observed local fields; none are observed, which matches
        // onFieldChange always returning false.
        super(bindingComponent, root, 0
            , (OrderLayout) bindings[1]
            , (TextView) bindings[2]
            , (RoundImageView) bindings[3]
            , (LinearLayout) bindings[4]
            , (TextView) bindings[5]
            , (QualityGameLabel) bindings[6]
            , (TextView) bindings[7]
            , (TextView) bindings[8]
            , (TextView) bindings[9]
            , (View) bindings[10]
            , (View) bindings[11]
            , (View) bindings[12]
            , (AlwaysMarqueeTextView) bindings[13]
            , (View) bindings[14]
            );
        this.mboundView0 = (FrameLayout) bindings[0];
        // Clears the tag on the root view that the view mapping used to find it.
        this.mboundView0.setTag(null);
        // Links the root view to this binding so that later lookups by view find it.
        setRootTag(root);
        // Marks everything dirty so the first pass runs even before a bean is set; with no bean,
        // that pass changes nothing.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the everything bit. It replaces the flags rather than OR-ing into them,
                // so it also overwrites the all-ones start value.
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
        // No variable id is accepted here, so the row's bean reaches the binding only through
        // setCategoryGame.
        boolean variableSet = true;
        variableSet = false;
            return variableSet;
    }

    @Override
    public void setCategoryGame(@Nullable CategoryGameBean categoryGame) {
        this.mCategoryGame = categoryGame;
        synchronized(this) {
            // 0x2 marks the bean as changed. For example, after invalidateAll (0x1) and this call
            // the flags are 0x3, and a single pass handles both.
            mDirtyFlags |= 0x2L;
        }
        // The views change only on the next rebind pass, not during this call; code that needs
        // them updated at once must run the pending bindings first.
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
            // The flags are taken and cleared under the lock. A setter that runs during this pass
            // then sets a fresh bit and gets its own pass, so its change is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CategoryGameBean game = mCategoryGame;
        // Either bit (0x1 for everything, 0x2 for the bean) triggers a full rebind. With a null
        // bean, the views keep whatever they last showed, which matters for recycled rows.
        if ((dirtyFlags & 0x3L) != 0 && game != null) {
            ImageLoader2.loadPlain(this.gameIcon, game.getIconUrl(), null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, game.getGameName());
            this.qualityLabel.setUrlImage(game.getChoicenessTagIcon());
            ViewVisibilityHelper.setVisible(this.qualityLabel, game.hasChoicenessTagIcon());
            ViewVisibilityHelper.bindScore(this.scoreText, game.getScoreDesc());
            // The divider's visibility follows whether the score text is non-empty, so an empty
            // score hides the divider.
            ViewVisibilityHelper.setVisible(this.scoreDivider, !game.getScoreDesc().isEmpty());
            ViewVisibilityHelper.setPlayersNum(this.playersText, game.getPlayersNum());
            TagListAdapter.setTags(this.orderLayout, game.getGameTagList(), 3, true);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
