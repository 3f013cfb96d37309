/*
 * Implements the fan-list binding. setShowEmpty stores the flag, sets dirty bit 0x1 and requests a
 * rebind, and executeBindings then shows either the swipe layout and list or the empty view, never
 * both at once. Dirty bits are read and cleared under the instance lock so that a setter running
 * during a rebind does not lose its bit; bit 0x2 marks a full invalidate.
 */
package com.dalsalor.yiyuan.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.norteria.yiyuan.R;

public class FragmentNewFanBindingImpl extends FragmentNewFanBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // cl_title has no binding expression, so it is found by ID and placed in slot 4; slots 0 to 3
    // hold the views tagged for binding, which is why mapBindings gets 5 slots.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.cl_title, 4);
  }
  // views
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentNewFanBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public FragmentNewFanBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.dalsalor.yiyuan.custom.TitleLayout) bindings[4]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[1]
            , (com.yanzhenjie.recyclerview.SwipeRecyclerView) bindings[2]
            , (com.dalsalor.common.view.EmptyView) bindings[3]
            );
        // Slot 0 is the layout root; it is kept here because the base class has no field for it.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Tags that mapBindings used to find the bound views are cleared once they are held in
        // fields.
        this.mboundView0.setTag(null);
        this.swipeRefresh.setTag(null);
        this.recyclerView.setTag(null);
        this.emptyView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only the invalidate bit is set, but executeBindings tests with mask 0x3, so the
                // first rebind still applies the visibility.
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
        // 146 is the ID this class also passes to notifyPropertyChanged for showEmpty; any other
        // ID leaves state unchanged and returns false.
        if (146 == variableId) {
            // A null argument fails on unboxing with a NullPointerException.
            setShowEmpty((boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setShowEmpty(boolean ShowEmpty) {
        this.mShowEmpty = ShowEmpty;
        synchronized(this) {
            // The field is written before the lock is taken; the bit set under the lock is what
            // makes the next executeBindings apply it.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(146);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking a snapshot and clearing it in one locked step means that bits set later
            // trigger a fresh pass instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean showEmpty = mShowEmpty;
        long dirtyFlagsLong0 = dirtyFlags;
        boolean jboolean0 = false;
        dirtyFlagsLong0 = dirtyFlags & 0x3L;
        if (dirtyFlagsLong0 != 0) {

            // Example: showEmpty true gives false here, so the swipe layout and list are hidden
            // while the empty view is shown; false gives the opposite.
            jboolean0 = !showEmpty;
        }

        if ((dirtyFlags & 0x3L) != 0) {
            tsch.stech.qtech.visibility.ViewVisibilityHelper.setVisible(this.swipeRefresh, jboolean0);
            tsch.stech.qtech.visibility.ViewVisibilityHelper.setVisible(this.recyclerView, jboolean0);
            tsch.stech.qtech.visibility.ViewVisibilityHelper.setVisible(this.emptyView, showEmpty);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): ShowEmpty
        flag 1 (0x2L): null
    flag mapping end*/
}
