/*
 * Implements the item_my_game_info binding by mapping the inflated views into a ten-slot array and
 * keeping a bit set of pending changes. Setters only record a dirty bit and request a rebind. The
 * view work happens later in executeBindings, which takes and clears the bits under the object
 * lock and then pushes gameResult into the included top binding and playTime into the included
 * play-time binding. Invalidation, pending-binding checks and lifecycle owner changes are passed
 * on to both included bindings, so the item and its includes are refreshed as one unit.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.norteria.yiyuan.R;

public class ItemMyGameInfoBindingImpl extends ItemMyGameInfoBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The slot count 10 matches the size passed to mapBindings; the two includes take slots 3
        // and 4 inside the views at slots 1 and 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(1, 
            new String[] {"item_my_game_top_merge"},
            new int[] {3},
            new int[] {R.layout.item_my_game_top_merge});
        sIncludes.setIncludes(2, 
            new String[] {"my_playing_game_time_merge"},
            new int[] {4},
            new int[] {R.layout.my_playing_game_time_merge});
        sViewsWithIds = new android.util.SparseIntArray();
        // Views found by id rather than by tag get fixed slots 5 to 9, which the constructor reads
        // back by the same indices.
        sViewsWithIds.put(R.id.tv_play_time_desc, 5);
        sViewsWithIds.put(R.id.middle_line, 6);
        sViewsWithIds.put(R.id.no_role_info_line, 7);
        sViewsWithIds.put(R.id.rv_role_server_info, 8);
        sViewsWithIds.put(R.id.click_read_all, 9);
    }
    @NonNull
    public final androidx.cardview.widget.CardView mboundView0;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView1;

    public ItemMyGameInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree and fills a ten-entry array whose indices line up with
        // the casts in the next constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    public ItemMyGameInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 2 covers the two included bindings, watched as local fields 0 and
        // 1 in onFieldChange. The field named root is slot 2, a ConstraintLayout, while slot 0 is
        // the CardView at the top of the item.
        super(bindingComponent, root, 2
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[9]
            , (android.view.View) bindings[6]
            , (com.dalsalor.yiyuan.databinding.MyPlayingGameTimeMergeBinding) bindings[4]
            , (com.dalsalor.yiyuan.databinding.ItemMyGameTopMergeBinding) bindings[3]
            , (android.view.View) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (android.widget.TextView) bindings[5]
            );
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        // Clearing the tags removes the markers the layout carried for mapBindings, leaving the
        // views' tags free once mapping is done.
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.root.setTag(null);
        setContainedBinding(this.playingGameTimeMerge);
        setContainedBinding(this.topMerge);
        setRootTag(root);
        // Marks everything dirty, so the first executeBindings fills both included bindings even
        // if no setter has run.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns 0x10 instead of ORing it in, replacing any pending bits; 0x10 alone
                // already selects every update in executeBindings.
                mDirtyFlags = 0x10L;
        }
        topMerge.invalidateAll();
        playingGameTimeMerge.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either include counts, so anything waiting on this item also waits for
        // its children.
        if (topMerge.hasPendingBindings()) {
            return true;
        }
        if (playingGameTimeMerge.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 207 and 116 are the only variable ids routed to setters here; any other id returns
        // false, telling the caller the variable does not belong to this layout.
        if (207 == variableId) {
            setGameResult((com.dalsalor.yiyuan.bean.game.MyGameResult) variable);
        }
        else if (116 == variableId) {
            setPlayTime((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setGameResult(@Nullable com.dalsalor.yiyuan.bean.game.MyGameResult GameResult) {
        this.mGameResult = GameResult;
        synchronized(this) {
            // Bit 0x4 is what selects the topMerge update in executeBindings.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(207);
        super.requestRebind();
    }
    @Override
    public void setPlayTime(@Nullable java.lang.String PlayTime) {
        this.mPlayTime = PlayTime;
        synchronized(this) {
            // Bit 0x8 is what selects the playingGameTimeMerge update in executeBindings.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(116);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Passed down so the included bindings observe the same lifecycle as this one.
        super.setLifecycleOwner(lifecycleOwner);
        topMerge.setLifecycleOwner(lifecycleOwner);
        playingGameTimeMerge.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeTopMerge((com.dalsalor.yiyuan.databinding.ItemMyGameTopMergeBinding) object, fieldId);
            case 1 :
                return onChangePlayingGameTime((com.dalsalor.yiyuan.databinding.MyPlayingGameTimeMergeBinding) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeTopMerge(com.dalsalor.yiyuan.databinding.ItemMyGameTopMergeBinding TopMerge, int fieldId) {
        // Only fieldId 0 from the included binding marks this item dirty and returns true; any
        // other property id returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangePlayingGameTime(com.dalsalor.yiyuan.databinding.MyPlayingGameTimeMergeBinding PlayingGameTime, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the bits under the lock, so a setter that runs during this pass sets
        // fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dalsalor.yiyuan.bean.game.MyGameResult gameResult = mGameResult;
        java.lang.String playTime = mPlayTime;

        // 0x14 is 0x4 or 0x10, so topMerge gets the game result when it was set or on full
        // invalidation. For example, after only setPlayTime the bits are 0x8: 0x8 & 0x14 is 0, so
        // the top binding is left alone, while 0x8 & 0x18 is nonzero and the play time is passed
        // on.
        if (((dirtyFlags & 0x14L) != 0) && (dirtyFlags & 0x14L) != 0) {
            topMerge.setGameResult(gameResult);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            this.playingGameTimeMerge.setPlayTime(playTime);
        }
        // Runs the included bindings' own pending work now, so the values just set reach their
        // views in this same pass.
        executeBindingsOn(topMerge);
        executeBindingsOn(playingGameTimeMerge);
    }
    // Dirty flags: 0x1 topMerge, 0x2 playingGameTimeMerge, 0x4 gameResult, 0x8 playTime, 0x10 rebind all
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
