/*
 * Puts the image at the stored url into the cell's ImageView. setImageUrl stores the url, raises
 * bit 0 and requests a rebind, while invalidateAll raises bit 1. executeBindings takes and clears
 * the flags under the lock, then, when either bit is set, calls ImageLoader2.loadPlain with the
 * stored url. The url field and the flags are shared between the setter and the pass.
 */
package com.dalsalor.yiyuan.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import tsch.stech.qtech.case_.z.ImageLoader2;
import com.norteria.yiyuan.R;

/**
 * Loads the picture at imageUrl into the cell.
 */
public class ItemImgBindingImpl extends ItemImgBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot 1 holds the image view and slot 0 the root, so mapBindings needs 2 entries.
        sViewsWithIds.put(R.id.image_view, 1);
    }
    // views
    @NonNull
    public final FrameLayout mboundView0;

    public ItemImgBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ItemImgBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            );
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 1 marks a full rebind, kept apart from bit 0, which setImageUrl raises.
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
        // No variable id is accepted; the url reaches this binding only through setImageUrl.
        variableSet = false;
            return variableSet;
    }

    @Override
    public void setImageUrl(@Nullable String imageUrl) {
        // Stored before the flag is raised, so the pass that requestRebind schedules loads this
        // url.
        this.mImageUrl = imageUrl;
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
            // Copying and clearing in one locked step keeps a flag raised during the pass for the
            // next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String imageUrl = mImageUrl;
        // After construction alone the flags are 0x2, and 0x2 & 0x3 is non-zero, so the load runs
        // even while the url is still null.
        if ((dirtyFlags & 0x3L) != 0) {
            ImageLoader2.loadPlain(this.imageView, imageUrl, null);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
