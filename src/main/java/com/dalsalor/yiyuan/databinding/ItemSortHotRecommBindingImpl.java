/*
 * Implements the item_sort_hot_recomm binding with no bindable variables. The constructor wraps
 * the included layout's view in its own binding, and the dirty mask uses only a full-rebind bit,
 * which executeBindings clears.
 */
package com.dalsalor.yiyuan.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.norteria.yiyuan.R;

/**
 * The layout has no binding expressions: the included row is bound through its own view binding.
 */
public class ItemSortHotRecommBindingImpl extends ItemSortHotRecommBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The included layout's view sits in slot 1 and the root in slot 0, which gives the 2-slot
        // array mapped below.
        sViewsWithIds.put(R.id.include_hot_recomm_layout, 1);
    }
    @NonNull
    public final RelativeLayout root;

    public ItemSortHotRecommBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    public ItemSortHotRecommBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // LayoutClassifyRankGameBinding.bind wraps the slot 1 view before the superclass stores
        // it.
        super(bindingComponent, root, 0
            , LayoutClassifyRankGameBinding.bind((View) bindings[1])
            );
        // The root view is kept in this class as a RelativeLayout, cast from slot 0.
        this.root = (RelativeLayout) bindings[0];
        this.root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag this class uses.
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
        // Rejects every variable id, so a caller setting any variable gets false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Nothing is bound from expressions; clearing the flags ends the pass.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
