/*
 * Binding for item_welfare_add_img. It maps the root FrameLayout and three children: a
 * RoundImageView, an ImageView and a remove ImageView. Dirty bits drive executeBindings: 0x1 for
 * imagePath, 0x2 for selected and 0x4 for invalidateAll. A pass with 0x1 or 0x4 loads imagePath
 * into roundImage, and a pass with 0x2 or 0x4 applies the visibility pair. setVariable routes only
 * variable id 128, to setSelected, so imagePath is set only through setImagePath.
 */
package com.dalsalor.yiyuan.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import com.dalsalor.common.view.RoundImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.norteria.yiyuan.R;

/**
 * The layout has no binding expressions: the views are only mapped, and the variables are kept for
 * the code that reads them back.
 */
public class ItemWelfareAddImgBindingImpl extends ItemWelfareAddImgBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Each id is keyed to a slot in the bindings array: round_image to 1, image to 2 and
        // remove_image to 3. The constructor reads those same slots.
        sViewsWithIds.put(R.id.round_image, 1);
        sViewsWithIds.put(R.id.image, 2);
        sViewsWithIds.put(R.id.remove_image, 3);
    }
    // views
    @NonNull
    public final FrameLayout mboundView0;

    public ItemWelfareAddImgBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // A count of 4 covers the root at index 0 plus the three ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemWelfareAddImgBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Cast order follows the slots: [1] RoundImageView, [2] ImageView, [3] the remove
        // ImageView. A view of another type under one of these ids throws ClassCastException here.
        super(bindingComponent, root, 0
            , (RoundImageView) bindings[1]
            , (ImageView) bindings[2]
            , (ImageView) bindings[3]
            );
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the invalidate-all bit. Because it is in both the 0x5 and the 0x6 masks,
                // a full pass refreshes the image and the visibility.
                mDirtyFlags = 0x4L;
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
        // Any other id returns false. A non-Boolean value for 128 throws ClassCastException at the
        // cast below.
        if (128 == variableId) {
            setSelected((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setImagePath(@Nullable String imagePath) {
        this.mImagePath = imagePath;
        synchronized(this) {
            // OR-ing keeps other pending bits, so an unfinished selected change still applies in
            // the same pass.
            mDirtyFlags |= 0x1L;
        }
        super.requestRebind();
    }

    @Override
    public void setSelected(@Nullable Boolean selected) {
        this.mSelected = selected;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Unlike setImagePath, this also notifies listeners of property 128.
        notifyPropertyChanged(128);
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
            // Flags are copied and cleared under the lock, so a setter called during the pass
            // marks bits for the next pass.
            mDirtyFlags = 0;
        }
        String imagePath = mImagePath;
        // safeUnbox turns null into false, so an unset selected acts as false.
        boolean selected = ViewDataBinding.safeUnbox(mSelected);
        // A chosen image shows in the round image; an empty slot shows the add button instead.
        if ((dirtyFlags & 0x5L) != 0) {
            // 0x5 & flags is non-zero for an imagePath change or invalidateAll. After construction
            // the flags are 0x4, so the image is loaded even if imagePath is still null. A lone
            // setSelected gives 0x2, and 0x2 & 0x5 = 0, so the image is not reloaded.
            tsch.stech.qtech.case_.z.ImageLoader2.loadPlain(this.roundImage, imagePath, null);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // The two calls always get opposite values. With selected false, roundImage receives
            // false and removeImage receives true, and the reverse holds when selected is true.
            tsch.stech.qtech.visibility.ViewVisibilityHelper.setVisible(this.roundImage, selected);
            tsch.stech.qtech.visibility.ViewVisibilityHelper.setVisible(this.removeImage, !selected);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
