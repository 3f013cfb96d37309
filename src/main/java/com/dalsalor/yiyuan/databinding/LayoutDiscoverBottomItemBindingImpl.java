/*
 * Applies a title string to the bottom section header. mapBindings fills five view slots; the
 * constructor hands four to the parent, keeps the root layout, and requests a first bind. setTitle
 * and invalidateAll record pending work in mDirtyFlags under the instance lock. executeBindings
 * takes and clears those bits before writing to titleText.
 */
package com.dalsalor.yiyuan.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.norteria.yiyuan.R;

import tsch.stech.qtech.for_.visual.BindingAdapters;

public class LayoutDiscoverBottomItemBindingImpl extends LayoutDiscoverBottomItemBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_bottom_goto_pager, 2);
        sViewsWithIds.put(R.id.tv_bottom_goto_pager, 3);
        // These views are found by id and placed in slots 2 to 4 of the 5-slot array. Slot 3
        // becomes goToPagerText.
        sViewsWithIds.put(R.id.rv_bottom_game_type, 4);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public LayoutDiscoverBottomItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots cover indices 0 to 4; index 0 is the root ConstraintLayout kept in
        // mboundView0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public LayoutDiscoverBottomItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 is the view tagged for the title binding, and it becomes titleText.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (com.dalsalor.yiyuan.custom.gameinfo.HorizontalScrollRecyclerView) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Besides the root, only titleText carries a binding tag, so only its tag is cleared.
        this.titleText.setTag(null);
        setRootTag(root);
        // invalidateAll replaces the initial all-ones flags with 0x2, so the first executeBindings
        // both writes the title and applies fake bold.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x2 rather than ORing drops a pending 0x1. That is harmless, because
                // the 0x3 test in executeBindings still rewrites the title.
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
        // Only id 26 is accepted. Other ids return false, and a value that is not a String makes
        // the cast throw ClassCastException.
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
        // No observable fields are registered, since the constructor passes a count of 0, so field
        // changes never trigger a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing under the lock means a setTitle arriving during the view writes
            // leaves a fresh bit for a later pass rather than being cleared.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String title = mTitle;

        if ((dirtyFlags & 0x3L) != 0) {
            // The title is written into titleText, the view in slot 1.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, title);
        }
        if ((dirtyFlags & 0x2L) != 0) {
            // Fake bold on titleText is applied only on a full rebind.
            BindingAdapters.applyFakeBold(this.titleText, Boolean.TRUE);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
