/*
 * Fills one TextView from a FaceVoucherUseDetailBean through the data-binding rebind cycle, using
 * two dirty bits: 0x1 for a new record and 0x2 for a full invalidation. setVoucherUseDetail stores
 * the record, sets 0x1 and requests a rebind. invalidateAll sets 0x2 and requests a rebind as
 * well. executeBindings takes and clears the flags under the lock and rewrites detailText when
 * either bit is set.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.dalsalor.yiyuan.bean.voucher.FaceVoucherUseDetailBean;

/**
 * Binds one use record of a balance voucher: its detail line goes to detailText.
 */
public class ItemBalanceVoucherDetailBindingImpl extends ItemBalanceVoucherDetailBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Without an id map, the two slots sized in the constructor are filled from the layout's
     * binding tags; slot 1 is the one cast to the detail TextView.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = null;

    /**
     * The constructor's invalidateAll replaces this all-ones start with 0x2.
     */
    public long mDirtyFlags = -1L;

    public ItemBalanceVoucherDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    public ItemBalanceVoucherDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed fields: the bean is read once per pass rather than watched, so changes
        // inside it show only after another setVoucherUseDetail or invalidateAll.
        super(bindingComponent, root, 0, (TextView) bindings[1]);
        ((View) bindings[0]).setTag(null);
        this.detailText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-rebind bit, which the 0x3 mask in executeBindings also matches.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    /** The app has no BR ids for this layout: the adapter sets the record through setVoucherUseDetail. */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        return false;
    }

    @Override
    public void setVoucherUseDetail(@Nullable FaceVoucherUseDetailBean voucherUseDetail) {
        // The record is stored before the flag is set, so the pass that requestRebind triggers
        // reads the new value.
        this.mVoucherUseDetail = voucherUseDetail;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Copying and zeroing under one lock means a setter running meanwhile sets a fresh bit
            // and gets its own pass instead of being lost.
            mDirtyFlags = 0;
        }
        FaceVoucherUseDetailBean detail = mVoucherUseDetail;
        // Example: after only setVoucherUseDetail the flags are 0x1, and 0x1 & 0x3 is non-zero, so
        // the text is set; a null record passes null as the text.
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.detailText, detail != null ? detail.getDetail() : null);
        }
    }
}
