/*
 * Applies a title string to a section header. The constructor maps five view slots, hands four to
 * the parent, keeps the root layout, and requests a first rebind. setTitle and invalidateAll mark
 * mDirtyFlags under the lock. executeBindings clears the flags, writes the title to titleText and,
 * only on a full invalidation, makes it fake bold.
 */
package com.dalsalor.yiyuan.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.norteria.yiyuan.R;

import tsch.stech.qtech.for_.visual.BindingAdapters;

public class LayoutDiscoverBodyItemBindingImpl extends LayoutDiscoverBodyItemBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The icon, the pager text and the list are looked up by id into slots 2 to 4. Slots 0 and
        // 1 hold the root and the tagged title view.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_body_goto_pager, 2);
        sViewsWithIds.put(R.id.tv_goto_pager, 3);
        sViewsWithIds.put(R.id.rv_body_game_list, 4);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public LayoutDiscoverBodyItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public LayoutDiscoverBodyItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (com.dalsalor.yiyuan.custom.recycleview.RightSlipRecyclerView) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Among the child views, only titleText carries a binding tag to clear; the views mapped
        // by id are left as they are.
        this.titleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs, so a pending 0x1 is dropped. 0x2 still passes the
                // 0x3 mask, so the title is rewritten anyway.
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
        // Id 26 is the only variable accepted; a value that is not a String makes the cast throw.
        if (26 == variableId) {
            setTitle((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTitle(@Nullable java.lang.String Title) {
        this.mTitle = Title;
        synchronized(this) {
            // ORing 0x1 keeps a pending 0x2, so a title set before the first bind still gets fake
            // bold.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(26);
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
            dirtyFlags = mDirtyFlags;
            // Flags are read and zeroed together under the lock, so a setTitle arriving during the
            // write leaves a bit for the next pass.
            mDirtyFlags = 0;
        }
        java.lang.String title = mTitle;

        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, title);
        }
        // For example, setTitle("Hot") after the first bind leaves the flags at 0x1. The text is
        // updated, but applyFakeBold is not called again.
        if ((dirtyFlags & 0x2L) != 0) {
            BindingAdapters.applyFakeBold(this.titleText, Boolean.TRUE);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
