/*
 * Maps the views of act_coupon_list into fields and shows or hides the account row from two
 * Boolean flags. Setting either flag records a dirty bit under the object lock and requests a
 * rebind. executeBindings later takes and clears all bits in one step, then recomputes the row's
 * visibility whenever any bit is set. The constructor calls invalidateAll last, so the first
 * binding pass sets the row's visibility even if neither flag is ever set.
 */
package com.dalsalor.yiyuan.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.dalsalor.yiyuan.custom.TitleLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import android.widget.LinearLayout;
import tsch.stech.qtech.visibility.ViewVisibilityHelper;
import com.norteria.yiyuan.R;

/**
 * Shows the account row (the chosen role with 切换账号, or 请选择账号 with 选择账号) once the user has a role in
 * the game or one was chosen; without a role the row stays hidden.
 */
public class ActCouponListBindingImpl extends ActCouponListBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each entry maps a view id to its slot in the array mapBindings returns; slot 0 is the
        // root, so the indices start at 1 and the array needs 7 slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.empty_message_report, 1);
        sViewsWithIds.put(R.id.list, 2);
        sViewsWithIds.put(R.id.tv_message_name, 3);
        sViewsWithIds.put(R.id.tv_message_switch, 4);
        sViewsWithIds.put(R.id.voucher_title, 5);
        sViewsWithIds.put(R.id.ll_account, 6);
    }
    // views
    @NonNull
    public final FrameLayout mboundView0;
    @NonNull
    public final LinearLayout accountRow;

    public ActCouponListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActCouponListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (View) bindings[1]
            , (RecyclerView) bindings[2]
            , (TextView) bindings[3]
            , (TextView) bindings[4]
            , (TitleLayout) bindings[5]
            );
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.accountRow = (LinearLayout) bindings[6];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the bit no setter uses. On its own it passes the 0x7 test in
                // executeBindings, and it replaces the all-ones start value.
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
        // Every variable id is reported as not set, so the flags change only through setHasAccount
        // and setShowAccount.
        variableSet = false;
            return variableSet;
    }

    @Override
    public void setHasAccount(@Nullable Boolean hasAccount) {
        this.mHasAccount = hasAccount;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        super.requestRebind();
    }

    @Override
    public void setShowAccount(@Nullable Boolean showAccount) {
        this.mShowAccount = showAccount;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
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
        // Example: after setHasAccount(true) alone the flags are 0x1 and the test passes. The row
        // then gets true || safeUnbox(null), which is true because safeUnbox turns a null Boolean
        // into false. With both flags null the result is false.
        if ((dirtyFlags & 0x7L) != 0) {
            // read safeUnbox(hasAccount) || safeUnbox(showAccount)
            ViewVisibilityHelper.setVisible(this.accountRow, safeUnbox(mHasAccount) || safeUnbox(mShowAccount));
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
