/*
 * Holds one boolean, hasContent, and applies it to the tab layout. setHasContent and invalidateAll
 * set dirty bits and request a rebind. executeBindings takes and clears those bits under the
 * instance lock and, when either is set, passes the current value to
 * ViewVisibilityHelper.setVisible. The views come from a five-slot array that mapBindings fills.
 */
package com.dalsalor.yiyuan.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.norteria.yiyuan.R;

public class FragmentGiftListBindingImpl extends FragmentGiftListBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 2 to 4 are found by id. Slot 0, the root, and slot 1, the tab layout, are mapped
        // without an id. The recycler view's id comes from a different R class than the others.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.titleLayout, 2);
        sViewsWithIds.put(R.id.fresh, 3);
        sViewsWithIds.put(com.game.sdk.R.id.recyclerView, 4);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentGiftListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 is the size of the bindings array, one slot for each index from 0 to 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public FragmentGiftListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (com.dalsalor.yiyuan.custom.tabs.TabLayout) bindings[1]
            , (com.dalsalor.yiyuan.custom.TitleLayout) bindings[2]
            );
        // Clears the tags used to find the two views mapped without an id, then links the root
        // view to this binding.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tabLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 forces the bind pass to apply hasContent even though setHasContent was never
                // called, so the tab layout starts with the false default.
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 174 is the id for the hasContent variable, matching the id notified in setHasContent.
        if (174 == variableId) {
            // The variable must be a non-null Boolean, because the cast unboxes it; null throws a
            // NullPointerException.
            setHasContent((boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHasContent(boolean hasContent) {
        this.mHasContent = hasContent;
        synchronized(this) {
            // Bit 0x1 marks hasContent as changed; the value was already stored above, so the
            // scheduled bind reads it.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(174);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so nothing here causes a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and reset under the lock, so a setHasContent call made during this pass
            // schedules a new pass rather than being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // read HasContent
        boolean hasContent = this.mHasContent;
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            // The tab layout's visibility follows hasContent: true shows it.
            tsch.stech.qtech.visibility.ViewVisibilityHelper.setVisible(this.tabLayout, hasContent);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): hasContent
        flag 1 (0x2L): null
    flag mapping end*/
}
