/*
 * Implements the image cell by toggling two icons from one flag. On each pass deleteVisible, with
 * null unboxed as false, either shows the delete icon and hides the add icon or does the reverse.
 * setDeleteVisible raises dirty bit 0x1 and schedules a rebind, while invalidateAll raises 0x2.
 * executeBindings clears both bits under the lock and applies the visibility when either was set.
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

import com.norteria.yiyuan.R;

/**
 * deleteVisible shows the delete icon over an image cell; the add icon shows only where it is false
 * (the empty add cell).
 */
public class ItemCommentAddImgBindingImpl extends ItemCommentAddImgBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 3 in the order the base constructor expects: add, delete, image.
        sViewsWithIds.put(R.id.iv_add, 1);
        sViewsWithIds.put(R.id.iv_delete, 2);
        sViewsWithIds.put(R.id.iv_image, 3);
    }
    // views
    @NonNull
    public final FrameLayout mboundView0;

    public ItemCommentAddImgBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 slots: the root FrameLayout plus the three icons.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemCommentAddImgBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (ImageView) bindings[2]
            , (ImageView) bindings[3]
            );
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // The first pass runs with deleteVisible null, so a fresh cell shows the add icon and
        // hides the delete icon.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 forces the visibility update without a new value; mask 0x3 in
                // executeBindings includes it.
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
            // Returns false for every id, so the flag is set only via setDeleteVisible.
            return variableSet;
    }

    @Override
    public void setDeleteVisible(@Nullable Boolean deleteVisible) {
        this.mDeleteVisible = deleteVisible;
        synchronized(this) {
            // OR keeps a pending 0x2 bit, so both are handled in one pass.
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
        // safeUnbox turns null into false, so null and false give the same look.
        boolean deleteVisible = ViewDataBinding.safeUnbox(mDeleteVisible);
        if ((dirtyFlags & 0x3L) != 0) {
            // The two icons are always opposite. true gives delete VISIBLE and add GONE, while
            // false or null gives delete GONE and add VISIBLE. GONE means the hidden icon also
            // takes no space.
            this.ivDelete.setVisibility(deleteVisible ? View.VISIBLE : View.GONE);
            this.ivAdd.setVisibility(deleteVisible ? View.GONE : View.VISIBLE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
