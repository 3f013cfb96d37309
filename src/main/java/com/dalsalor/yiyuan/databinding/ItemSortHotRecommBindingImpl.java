package com.dalsalor.yiyuan.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.norteria.yiyuan.R;

public class ItemSortHotRecommBindingImpl extends ItemSortHotRecommBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // The root in slot 0 includes sort_item_common_layout, whose binding goes into slot 1. The
        // 2 here and the 2 passed to mapBindings must cover both slots.
        sIncludes = new ViewDataBinding.IncludedLayouts(2);
        sIncludes.setIncludes(0, 
            new String[] {"sort_item_common_layout"},
            new int[] {1},
            new int[] {R.layout.sort_item_common_layout});
        sViewsWithIds = null;
    }
    @NonNull
    public final RelativeLayout root;

    public ItemSortHotRecommBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    public ItemSortHotRecommBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field: the included binding is observed as field 0, which onFieldChange
        // dispatches.
        super(bindingComponent, root, 1
            , (SortItemCommonLayoutBinding) bindings[1]
            );
        // Registers the included binding as a child so it runs with this binding.
        setContainedBinding(this.sortItemCommonLayout);
        this.root = (RelativeLayout) bindings[0];
        this.root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // Invalidating this binding also invalidates the included one. hasPendingBindings likewise
        // reports work if either has dirty bits.
        sortItemCommonLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (sortItemCommonLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included binding gets the same lifecycle owner as this one.
        sortItemCommonLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onSortItemChanged((SortItemCommonLayoutBinding) object, fieldId);
        }
        return false;
    }
    public final boolean onSortItemChanged(SortItemCommonLayoutBinding SortItem, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        // Only field id 0 from the child marks 0x1 and returns true. Any other id
                        // is ignored.
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // This binding has no expressions of its own, so a pass only clears its flags and runs
            // the child's pending bindings.
            mDirtyFlags = 0;
        }
        executeBindingsOn(sortItemCommonLayout);
    }
    // dirty bits: 0x1 included layout changed, 0x2 full rebind
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
