/*
 * Binds the views of a dialog layout that carries no data variables. mapBindings fills an 8-slot
 * array using sViewsWithIds. Slots 1 to 7 go to the superclass constructor, and slot 0 stays here
 * as the root LinearLayout. executeBindings clears the dirty bit that invalidateAll sets without
 * touching any view, so a rebind only ends the pending state.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.norteria.yiyuan.R;

public class DialogCloudWelfareTimeBindingImpl extends DialogCloudWelfareTimeBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots 1 to 7 follow the id order below; slot 0 is reserved for the root.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ll_tips_root, 1);
        sViewsWithIds.put(R.id.tv_title, 2);
        sViewsWithIds.put(R.id.tv_free_left, 3);
        sViewsWithIds.put(R.id.tv_free_time, 4);
        sViewsWithIds.put(R.id.tv_free_right, 5);
        sViewsWithIds.put(R.id.iv_finish, 6);
        sViewsWithIds.put(R.id.iv_close_dialog, 7);
    }
    /**
     * -1 sets every bit, so pending work is reported from creation; any nonzero value counts as
     * pending.
     */
    public long mDirtyFlags = -1L;
    // views
    @NonNull
    public final android.widget.LinearLayout rootLayout;

    public DialogCloudWelfareTimeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 slots cover the root at 0 plus the highest mapped slot, 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    public DialogCloudWelfareTimeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments are positional: bindings[7], iv_close_dialog, goes first and bindings[6],
        // iv_finish, goes second. The order follows the superclass parameters, not the slot
        // numbers.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        boolean variableSet = false;
        // No variables exist, so every id is refused and false is returned.
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Only clearing is needed, because no view depends on any state.
            mDirtyFlags = 0;
        }
    }
}
