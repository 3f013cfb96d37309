/*
 * Binds one game row of a tag list. The constructor maps twenty views by id into a slot array,
 * passes them to the base class and schedules a first pass. The click-listener and game setters
 * store their value, set a dirty bit and request a rebind. executeBindings then snapshots and
 * clears the bits. It sets the row's click listener when bit 0x1 or 0x2 is set, and the game name
 * when bit 0x2 or 0x4 is set. The bits are guarded by this object's lock, so a setter called while
 * a pass runs adds work to the next pass.
 */
package com.dalsalor.yiyuan.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.dalsalor.common.view.AlwaysMarqueeTextView;
import com.dalsalor.common.view.OrderLayout;
import com.dalsalor.common.view.RoundImageView;
import com.dalsalor.yiyuan.bean.category.CategoryGameBean;
import com.dalsalor.yiyuan.custom.LightGameView;
import com.dalsalor.yiyuan.main.download.DownloadButton;
import lib.base.core.feature.callback.IntCallback;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.norteria.yiyuan.R;

/**
 * The layout has no binding expressions: the views are only mapped, and the variables are kept for
 * the code that reads them back.
 */
public class GameInfoTagGameItemBindingImpl extends GameInfoTagGameItemBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view id to its slot in the array that mapBindings fills. Slot 0 is the root, so
     * the ids take slots 1 to 20 and the array needs 21 entries.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.card_game_tag, 1);
        sViewsWithIds.put(R.id.download_button, 2);
        sViewsWithIds.put(R.id.find_game, 3);
        sViewsWithIds.put(R.id.game_img, 4);
        sViewsWithIds.put(R.id.iv_rank_gold, 5);
        sViewsWithIds.put(R.id.iv_score_icon, 6);
        sViewsWithIds.put(R.id.iv_sort_desc, 7);
        sViewsWithIds.put(R.id.ll_sort_desc_root, 8);
        sViewsWithIds.put(R.id.mid, 9);
        sViewsWithIds.put(R.id.tv_card_index, 10);
        sViewsWithIds.put(R.id.rl_download_group, 11);
        sViewsWithIds.put(R.id.tv_dev, 12);
        sViewsWithIds.put(R.id.tag_division2, 13);
        sViewsWithIds.put(R.id.card_light_game_view, 14);
        sViewsWithIds.put(R.id.tv_game_name, 15);
        sViewsWithIds.put(R.id.tv_playing, 16);
        sViewsWithIds.put(R.id.tv_sort_desc, 17);
        sViewsWithIds.put(R.id.tv_tag1, 18);
        sViewsWithIds.put(R.id.view_bg, 19);
        sViewsWithIds.put(R.id.tv_tag2, 20);
    }
    // views
    @NonNull
    public final FrameLayout mboundView0;

    public GameInfoTagGameItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private GameInfoTagGameItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable fields are tracked, which is why
        // onFieldChange always returns false. Each cast assumes the slot holds the view type the
        // layout declares there.
        super(bindingComponent, root, 0
            , (OrderLayout) bindings[1]
            , (DownloadButton) bindings[2]
            , (ConstraintLayout) bindings[3]
            , (RoundImageView) bindings[4]
            , (ImageView) bindings[5]
            , (ImageView) bindings[6]
            , (ImageView) bindings[7]
            , (LinearLayout) bindings[8]
            , (LinearLayout) bindings[9]
            , (TextView) bindings[10]
            , (ConstraintLayout) bindings[11]
            , (View) bindings[12]
            , (View) bindings[13]
            , (LightGameView) bindings[14]
            , (AlwaysMarqueeTextView) bindings[15]
            , (TextView) bindings[16]
            , (TextView) bindings[17]
            , (TextView) bindings[18]
            , (View) bindings[19]
            , (TextView) bindings[20]
            );
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 stands for everything. Both checks in executeBindings include it, so a
                // full pass sets both the listener and the name.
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
        // Only variable id 128 is accepted here. The game, listener, click handler and top-three
        // values must go through their typed setters.
        if (128 == variableId) {
            setSelected((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClickHandler(@Nullable IntCallback clickHandler) {
        this.mClickHandler = clickHandler;
    }

    @Override
    public void setSelected(@Nullable Boolean selected) {
        this.mSelected = selected;
        // Notifies observers of property 128 but sets no dirty bit, so this call alone does not
        // rebind the row.
        notifyPropertyChanged(128);
    }

    @Override
    public void setCategoryGame(@Nullable CategoryGameBean categoryGame) {
        this.mCategoryGame = categoryGame;
        synchronized(this) {
            // Bit 0x4 is caught only by the 0x6 check. After setCategoryGame alone, 0x4 & 0x3 = 0
            // leaves the listener untouched, while 0x4 & 0x6 = 4 rewrites the name.
            mDirtyFlags |= 0x4L;
        }
        super.requestRebind();
    }

    @Override
    public void setTopThree(@Nullable Boolean topThree) {
        this.mTopThree = topThree;
    }

    @Override
    public void setItemClickListener(@Nullable View.OnClickListener itemClickListener) {
        this.mItemClickListener = itemClickListener;
        synchronized(this) {
            // Bit 0x1 is caught only by the 0x3 check, so a new listener is applied without
            // touching the name.
            mDirtyFlags |= 0x1L;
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
        // The bits are copied and zeroed under the lock. A setter running during the pass
        // therefore adds bits for the next pass instead of having them wiped out.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        View.OnClickListener itemClickListener = mItemClickListener;
        // The whole row opens the game.
        if ((dirtyFlags & 0x3L) != 0) {
            this.mboundView0.setOnClickListener(itemClickListener);
        }
        // The game's name from the bound game.
        if ((dirtyFlags & 0x6L) != 0 && mCategoryGame != null) {
            // Runs only when a game is bound; with none, the previous name stays on screen. The
            // adapter skips the set when the text is unchanged.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvGameName, mCategoryGame.getGameName());
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
