/*
 * Binds the red packet voucher result layout, whose root LinearLayout and five TextViews are only
 * looked up by id and have no binding expressions. It takes no variables, so setVariable refuses
 * every id. executeBindings only clears mDirtyFlags, and that flag only lets hasPendingBindings
 * report a pass that invalidateAll has requested.
 */
package com.dalsalor.yiyuan.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.norteria.yiyuan.R;

public class LayoutRedPacketResultVoucherBindingImpl extends LayoutRedPacketResultVoucherBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps the five view ids to slots 1 to 5. Slot 0 is the root, which gives the 6 slots that
        // mapBindings allocates.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_minus_money, 1);
        sViewsWithIds.put(R.id.tv_arrive_money, 2);
        sViewsWithIds.put(R.id.tv_voucher_name, 3);
        sViewsWithIds.put(R.id.tv_voucher_type, 4);
        sViewsWithIds.put(R.id.tv_voucher_time, 5);
    }

    public LayoutRedPacketResultVoucherBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public LayoutRedPacketResultVoucherBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slots are passed in the superclass's parameter order, which puts 2 before 1 and 5
        // before 4.
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[0]
            , (TextView) bindings[2]
            , (TextView) bindings[1]
            , (TextView) bindings[3]
            , (TextView) bindings[5]
            , (TextView) bindings[4]
            );
        // Only the root's tag is reset here.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 marks a pending pass. Once executeBindings clears it, hasPendingBindings
                // reports false until invalidateAll runs again.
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
        // With no variables declared, every id is refused and the caller sees false.
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // There is nothing to bind, so clearing the flags under the lock is the whole pass.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    /**
     * The constructor replaces this value with 0x1 through invalidateAll.
     */
    public long mDirtyFlags = -1L;
}
