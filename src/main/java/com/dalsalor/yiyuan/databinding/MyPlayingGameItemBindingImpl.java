/*
 * Binds a playing-game row: 31 views are mapped by id into the superclass, and a PlayingGameData's
 * name and icon go into gameNameText and gameIcon. setPlayingGame stores the data and sets bit
 * 0x1, and invalidateAll sets bit 0x2. executeBindings takes and clears both bits under the lock.
 * If either bit was set, it rereads the name and icon and pushes them to the views. The view in
 * slot 14 belongs to an included layout, so it gets its own binding through
 * MyGameTopMergeBinding.bind.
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
import androidx.recyclerview.widget.RecyclerView;
import com.dalsalor.yiyuan.bean.game.PlayingGameData;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.norteria.yiyuan.R;
import tsch.stech.qtech.case_.z.ImageLoader2;

/**
 * Shows the playing game's name and icon in the row's text and image views.
 */
public class MyPlayingGameItemBindingImpl extends MyPlayingGameItemBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot numbers match the cast order in the private constructor. Because sIncludes is null,
        // the include's root is mapped by id like any other view.
        sViewsWithIds.put(R.id.constraint_layout, 1);
        sViewsWithIds.put(R.id.view2, 2);
        sViewsWithIds.put(R.id.image_view, 3);
        sViewsWithIds.put(R.id.image_view2, 4);
        sViewsWithIds.put(R.id.linear_layout, 5);
        sViewsWithIds.put(R.id.linear_layout2, 6);
        sViewsWithIds.put(R.id.linear_layout3, 7);
        sViewsWithIds.put(R.id.linear_layout4, 8);
        sViewsWithIds.put(R.id.linear_layout5, 9);
        sViewsWithIds.put(R.id.linear_layout6, 10);
        sViewsWithIds.put(R.id.linear_layout7, 11);
        sViewsWithIds.put(R.id.linear_layout8, 12);
        sViewsWithIds.put(R.id.view3, 13);
        sViewsWithIds.put(R.id.my_game_top_merge_binding, 14);
        sViewsWithIds.put(R.id.text_view, 15);
        sViewsWithIds.put(R.id.view4, 16);
        sViewsWithIds.put(R.id.view5, 17);
        sViewsWithIds.put(R.id.view6, 18);
        sViewsWithIds.put(R.id.view7, 19);
        sViewsWithIds.put(R.id.text_view2, 20);
        sViewsWithIds.put(R.id.recycler_view, 21);
        sViewsWithIds.put(R.id.recycler_view2, 22);
        sViewsWithIds.put(R.id.recycler_view3, 23);
        sViewsWithIds.put(R.id.recycler_view4, 24);
        sViewsWithIds.put(R.id.text_view3, 25);
        sViewsWithIds.put(R.id.text_view4, 26);
        sViewsWithIds.put(R.id.text_view5, 27);
        sViewsWithIds.put(R.id.text_view6, 28);
        sViewsWithIds.put(R.id.text_view7, 29);
        sViewsWithIds.put(R.id.text_view8, 30);
        sViewsWithIds.put(R.id.text_view9, 31);
    }
    // views
    @NonNull
    public final FrameLayout mboundView0;

    public MyPlayingGameItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 32 is slot 0 for the root plus the 31 id slots.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 32, sIncludes, sViewsWithIds));
    }
    private MyPlayingGameItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The view in slot 14 is wrapped by MyGameTopMergeBinding.bind, so the superclass receives
        // a binding for it rather than a plain View.
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[1]
            , (View) bindings[2]
            , (ImageView) bindings[3]
            , (ImageView) bindings[4]
            , (LinearLayout) bindings[5]
            , (LinearLayout) bindings[6]
            , (LinearLayout) bindings[7]
            , (LinearLayout) bindings[8]
            , (LinearLayout) bindings[9]
            , (LinearLayout) bindings[10]
            , (LinearLayout) bindings[11]
            , (LinearLayout) bindings[12]
            , (View) bindings[13]
            , MyGameTopMergeBinding.bind((View) bindings[14])
            , (TextView) bindings[15]
            , (View) bindings[16]
            , (View) bindings[17]
            , (View) bindings[18]
            , (View) bindings[19]
            , (TextView) bindings[20]
            , (RecyclerView) bindings[21]
            , (RecyclerView) bindings[22]
            , (RecyclerView) bindings[23]
            , (RecyclerView) bindings[24]
            , (TextView) bindings[25]
            , (TextView) bindings[26]
            , (TextView) bindings[27]
            , (TextView) bindings[28]
            , (TextView) bindings[29]
            , (TextView) bindings[30]
            , (TextView) bindings[31]
            );
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // This runs after the field initializer, so the flags go from all ones to exactly 0x2. The
        // first pass then binds whatever mPlayingGame holds, which is null until setPlayingGame is
        // called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the invalidate-all bit, kept apart from 0x1 so that both can be tested
                // with the 0x3 mask.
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
        variableSet = false;
            // Always false: the playing game is set through setPlayingGame, not by variable id.
            return variableSet;
    }

    @Override
    public void setPlayingGame(@Nullable PlayingGameData playingGameData) {
        // The field is written before the flag is set, so a pass that sees bit 0x1 reads the new
        // value.
        this.mPlayingGame = playingGameData;
        synchronized(this) {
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
        synchronized(this) {
            // Because the flags are copied and cleared under the lock, a setPlayingGame call
            // during this pass sets 0x1 again and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        PlayingGameData playingGame = mPlayingGame;
        String playingGameGameName = null;
        String playingGameGameIcon = null;
        // Example: after setPlayingGame alone the flags are 0x1, and 0x1 & 0x3 is nonzero, so both
        // views are rebound. With flags of 0, nothing is touched.
        if ((dirtyFlags & 0x3L) != 0) {
            // With a null game both values stay null, and those nulls are still passed to the text
            // view and to ImageLoader2.loadPlain.
            if (playingGame != null) {
                playingGameGameName = playingGame.getGameName();
                playingGameGameIcon = playingGame.getGameIcon();
            }
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.gameNameText, playingGameGameName);
            ImageLoader2.loadPlain(this.gameIcon, playingGameGameIcon, null);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
