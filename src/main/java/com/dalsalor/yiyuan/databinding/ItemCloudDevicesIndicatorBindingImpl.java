/*
 * Turns the checked flag into the selected state of the indicator view. setChecked stores the
 * Boolean, raises bit 0 and requests a rebind. executeBindings reads and clears the flags under
 * the lock and, if bit 0 or bit 1 is set, calls setSelected on the indicator. The constructor maps
 * the root frame and the indicator view found by id, then raises bit 1 so the first pass sets the
 * state.
 */
package com.dalsalor.yiyuan.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.norteria.yiyuan.R;

/**
 * Selects (colours) the dot of the device page shown.
 */
public class ItemCloudDevicesIndicatorBindingImpl extends ItemCloudDevicesIndicatorBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.indicator, 1);
    }
    // views
    @NonNull
    public final FrameLayout mboundView0;
    @NonNull
    public final View indicator;

    public ItemCloudDevicesIndicatorBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots are mapped: slot 0 is the root frame and slot 1 is the view with id indicator.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ItemCloudDevicesIndicatorBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.indicator = (View) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 1 marks a full rebind, so the state is written even if setChecked is never
                // called.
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
            // Every id is refused, so the state can only be set through setChecked.
            return variableSet;
    }

    @Override
    public void setChecked(@Nullable Boolean checked) {
        this.mChecked = checked;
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Example: setChecked(null) after a finished pass leaves 0x1, and 0x1 & 0x3 is 1.
        // safeUnbox then turns null into false, so the indicator is deselected.
        if ((dirtyFlags & 0x3L) != 0) {
            // read safeUnbox(checked)
            this.indicator.setSelected(safeUnbox(mChecked));
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
