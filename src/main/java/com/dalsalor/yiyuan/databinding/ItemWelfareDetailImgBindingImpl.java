/*
 * Concrete binding for item_welfare_detail_img that shows one picture. setImagePath stores the
 * value, marks the binding dirty and asks for a rebind. On the next pass executeBindings clears
 * the flags and loads the stored value's string form into the image view.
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
 * Loads the picture at imagePath into the row's image.
 */
public class ItemWelfareDetailImgBindingImpl extends ItemWelfareDetailImgBinding {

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
    @NonNull
    public final android.widget.ImageView mboundView1;

    public ItemWelfareDetailImgBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots are mapped: the root frame at index 0 and the image at index 1. With an empty
        // id table, neither view is looked up by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ItemWelfareDetailImgBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Starts the binding dirty, so the loader is called once even if setImagePath is never
        // called, and in that case it receives null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so any earlier flags, including the all-ones start
                // value, collapse to the single full-rebind bit.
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
        boolean variableSet = true;
        // Returns false for every variable id, so the path can only be set through setImagePath.
        variableSet = false;
            return variableSet;
    }

    @Override
    public void setImagePath(@Nullable Object imagePath) {
        this.mImagePath = imagePath;
        synchronized(this) {
            // ORs the bit in so a pending full rebind is kept; since 0x1 is the only bit this
            // class uses, the flags simply end at 0x1.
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
        synchronized(this) {
            // Flags are cleared before loading, and the load runs on every pass whichever bit was
            // set. A null path passes null; any other object passes its toString().
            mDirtyFlags = 0;
        }
        // the picture at imagePath
        lib.binding.support.image.ImageAdapter.loadImage(this.mboundView1, mImagePath == null ? null : mImagePath.toString(), null);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
