/*
 * Concrete binding for item_personal_tag: mapBindings returns two views, the root FrameLayout at
 * index 0 and the picture ImageView at index 1, and executeBindings passes mPicture to
 * ImageLoader2.loadPlain. Its state is one dirty-flag word guarded by synchronized(this). Bit 0x1
 * is set by setPicture and bit 0x2 by invalidateAll, and each is followed by requestRebind.
 * Because the constructor calls invalidateAll, the first pass loads the picture even if setPicture
 * was never called, in which case mPicture is still null.
 */
package com.dalsalor.yiyuan.databinding;

import tsch.stech.qtech.case_.z.ImageLoader2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.norteria.yiyuan.R;

/**
 * The tag picture is loaded into ivPicture when set; other views are only mapped, and the variables are kept for
 * the code that reads them back.
 */
public class ItemPersonalTagBindingImpl extends ItemPersonalTagBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
    }
    // views
    @NonNull
    public final FrameLayout mboundView0;

    public ItemPersonalTagBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 2 is the length of the returned array: the root at index 0 and ivPicture at
        // index 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ItemPersonalTagBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            );
        this.mboundView0 = (FrameLayout) bindings[0];
        // Clearing the tags removes the binding markers from the views once they are held in
        // fields.
        this.mboundView0.setTag(null);
        this.ivPicture.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x2 alone is enough for executeBindings to
                // reload the picture.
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
            return variableSet;
    }

    @Override
    public void setPicture(@Nullable String picture) {
        // The field is written before the flag is raised, so the pass that requestRebind schedules
        // reads the new url.
        this.mPicture = picture;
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
            // The flags are read and reset under the lock, so a setPicture arriving during the
            // pass raises a fresh bit and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // 0x1 is picture, 0x2 the full rebind.
        if ((dirtyFlags & 0x3L) != 0) {
            // The mask 0x3 catches either bit: flags of 0x2 after invalidateAll or 0x1 after
            // setPicture both load the url, while 0 loads nothing.
            ImageLoader2.loadPlain(this.ivPicture, mPicture, null);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
