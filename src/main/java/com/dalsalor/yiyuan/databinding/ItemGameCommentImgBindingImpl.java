/*
 * Hands the cell's item string to ImageLoader2.loadPlain for riv on each pass that has work.
 * setItem sets dirty bit 0x1 and invalidateAll sets bit 0x2. executeBindings takes and clears the
 * bits under the lock and calls the loader when either bit is set. The constructor maps the root
 * frame and riv and ends with invalidateAll, so the first pass calls the loader even while the
 * item is still null.
 */
package com.dalsalor.yiyuan.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.view.View;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dalsalor.common.view.RoundImageView;
import tsch.stech.qtech.case_.z.ImageLoader2;
import com.norteria.yiyuan.R;

/**
 * Loads the picture at the item's URL into the cell.
 */
public class ItemGameCommentImgBindingImpl extends ItemGameCommentImgBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // riv has an id but no expression of its own, so mapBindings finds it by id and places it
        // in slot 1.
        sViewsWithIds.put(R.id.riv, 1);
    }
    // views
    @NonNull
    public final FrameLayout mboundView0;

    public ItemGameCommentImgBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 2 sizes the bindings array: slot 0 is the root frame and slot 1 is riv.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ItemGameCommentImgBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (RoundImageView) bindings[1]
            );
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Uses bit 0x2, distinct from setItem's 0x1; the 0x3 mask in executeBindings
                // accepts either.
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
        if (91 == variableId) {
            // Only id 91 is accepted; a value that is not a String throws ClassCastException on
            // this cast.
            setItem((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable String item) {
        this.mItem = item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Listeners for id 91 hear of the change before the rebind is requested.
        notifyPropertyChanged(91);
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
        // Read after the lock is released, so a setItem between the snapshot and this read is
        // loaded now, and its bit causes one more load next pass.
        String item = mItem;
        // Example: right after construction dirtyFlags is 0x2, and 0x2 & 0x3 = 2, so the loader
        // runs with a null item; a pass with no bits set skips it.
        if ((dirtyFlags & 0x3L) != 0) {
            ImageLoader2.loadPlain(this.riv, item, null);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
