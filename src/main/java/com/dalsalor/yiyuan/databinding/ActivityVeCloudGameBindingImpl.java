/*
 * Fills in the cloud game screen binding from an inflated tree. mapBindings collects id-bearing
 * and tagged views into an array, and the constructor turns each slot into a field or into an
 * included layout's binding. No variables or observed fields exist, so invalidateAll,
 * requestRebind and executeBindings only set and clear a flag without touching any view.
 */
package com.dalsalor.yiyuan.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.norteria.yiyuan.R;

public class ActivityVeCloudGameBindingImpl extends ActivityVeCloudGameBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each id to its slot in the bindings array, with slot 0 left for the root, giving
        // the five slots passed to mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layout_game_loading, 1);
        sViewsWithIds.put(R.id.layout_game_float_collapse, 2);
        sViewsWithIds.put(R.id.layout_game_float_expand, 3);
        sViewsWithIds.put(R.id.game_container, 4);
    }
    // views
    @NonNull
    public final android.widget.FrameLayout gameContainer2;

    public ActivityVeCloudGameBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public ActivityVeCloudGameBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each included layout is bound through its own binding class only if its slot was filled;
        // an empty slot yields null.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[4]
            , bindings[2] != null ? LayoutVeCloudGameFloatCollapseBinding.bind((android.view.View) bindings[2]) : null
            , bindings[3] != null ? LayoutVeCloudGameFloatExpandBinding.bind((android.view.View) bindings[3]) : null
            , bindings[1] != null ? LayoutVeCloudGameLoadingBinding.bind((android.view.View) bindings[1]) : null
            );
        this.gameContainer2 = (android.widget.FrameLayout) bindings[0];
        // Clearing the root's tag removes the layout tag used during mapping. setRootTag then
        // records this binding on the root so it can be found from the view.
        this.gameContainer2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets the single invalidation bit; requestRebind then schedules executeBindings.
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
        boolean variableSet = false;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Nothing is bound, so a rebind just clears the flags and hasPendingBindings turns
            // false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
