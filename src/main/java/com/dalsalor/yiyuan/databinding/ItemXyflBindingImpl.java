/*
 * Concrete ItemXyflBinding that fills a game card from a CardGameListBean. The static table gives
 * each of 21 child ids a slot, mapBindings fills a 22-slot array, and the constructor hands slots
 * 1 to 21 to the superclass in order. setCardGame stores the bean and sets bit 0x2, and
 * invalidateAll sets bit 0x1. executeBindings writes the bean's fields into the views when either
 * bit is set and the bean is non-null.
 */
package com.dalsalor.yiyuan.databinding;

import android.util.SparseIntArray;
import android.view.View;
import com.dalsalor.yiyuan.bean.details.RecommendResultBean.CardGameListBean;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.dalsalor.common.view.RoundImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.norteria.yiyuan.R;
import lib.binding.support.text.TextAdapter;
import tsch.stech.qtech.case_.z.ImageLoader2;
import tsch.stech.qtech.visibility.ViewVisibilityHelper;

/**
 * Binds a download-welfare page from cardGame: the game's icon, name, recommendation, tag and score.
 */
public class ItemXyflBindingImpl extends ItemXyflBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers must line up with the indexes cast in the constructor. For example,
        // cover_image is slot 3 and is read back as the RoundImageView.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title_text, 1);
        sViewsWithIds.put(R.id.subtitle_text, 2);
        sViewsWithIds.put(R.id.cover_image, 3);
        sViewsWithIds.put(R.id.game_name_text, 4);
        sViewsWithIds.put(R.id.first_row, 5);
        sViewsWithIds.put(R.id.second_row, 6);
        sViewsWithIds.put(R.id.third_row, 7);
        sViewsWithIds.put(R.id.fourth_row, 8);
        sViewsWithIds.put(R.id.tag_text, 9);
        sViewsWithIds.put(R.id.rating_text, 10);
        sViewsWithIds.put(R.id.top_divider, 11);
        sViewsWithIds.put(R.id.bottom_divider, 12);
        sViewsWithIds.put(R.id.detail_row, 13);
        sViewsWithIds.put(R.id.detail_title, 14);
        sViewsWithIds.put(R.id.detail_value, 15);
        sViewsWithIds.put(R.id.detail_label, 16);
        sViewsWithIds.put(R.id.action_layout, 17);
        sViewsWithIds.put(R.id.action_text, 18);
        sViewsWithIds.put(R.id.size_text, 19);
        sViewsWithIds.put(R.id.download_count_text, 20);
        sViewsWithIds.put(R.id.category_text, 21);
    }
    // views
    @NonNull
    public final FrameLayout mboundView0;

    public ItemXyflBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Twenty-two slots: the root frame at 0 plus the 21 ids in the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private ItemXyflBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[1]
            , (TextView) bindings[2]
            , (RoundImageView) bindings[3]
            , (TextView) bindings[4]
            , (LinearLayout) bindings[5]
            , (LinearLayout) bindings[6]
            , (LinearLayout) bindings[7]
            , (LinearLayout) bindings[8]
            , (TextView) bindings[9]
            , (TextView) bindings[10]
            , (View) bindings[11]
            , (View) bindings[12]
            , (LinearLayout) bindings[13]
            , (TextView) bindings[14]
            , (TextView) bindings[15]
            , (TextView) bindings[16]
            , (RelativeLayout) bindings[17]
            , (TextView) bindings[18]
            , (TextView) bindings[19]
            , (TextView) bindings[20]
            , (TextView) bindings[21]
            );
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // If no bean has been set yet, the first pass binds nothing; a later setCardGame sets bit
        // 0x2 and triggers another pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning keeps only bit 0x1, dropping the all-ones start value.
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
        variableSet = false;
            // Returns false for every variable id, so the card can only be set through
            // setCardGame.
            return variableSet;
    }

    @Override
    public void setCardGame(@Nullable CardGameListBean cardGame) {
        this.mCardGame = cardGame;
        synchronized(this) {
            // ORs in its own bit so a pending full rebind is kept; for example, flags of 0x1
            // become 0x3.
            mDirtyFlags |= 0x2L;
        }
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
            dirtyFlags = mDirtyFlags;
            // Flags are copied and cleared under the lock, so a setter that runs during this pass
            // marks the binding dirty again instead of being lost.
            mDirtyFlags = 0;
        }
        // Read once into a local so every view in this pass is filled from the same bean.
        CardGameListBean game = mCardGame;
        // The page shows the game's icon, name, recommendation, first tag and score.
        if ((dirtyFlags & 0x3L) != 0 && game != null) {
            // Reached only when bit 0x1 or 0x2 is set and game is non-null; with a null bean the
            // views keep what they showed before.
            ImageLoader2.loadPlain(this.coverImage, game.getGameIcon(), null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.gameNameText, game.getGameName());
            TextAdapter.setTextOrHide(this.subtitleText, game.getRecommendDesc());
            // Only the first tag is shown; an empty tag list passes null instead of calling
            // get(0).
            TextAdapter.setTextOrHide(this.tagText, game.getTagList().isEmpty() ? null : game.getTagList().get(0));
            // The visibility argument is score > 0, so a score of 0 passes false and 4 passes
            // true. The rating text below is set either way.
            ViewVisibilityHelper.setVisible(this.ratingText, game.getScore() > 0);
            // String.valueOf gives the score's decimal text; for example, 4 becomes "4".
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.ratingText, String.valueOf(game.getScore()));
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
