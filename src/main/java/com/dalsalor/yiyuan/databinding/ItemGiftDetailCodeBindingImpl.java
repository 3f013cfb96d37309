/*
 * Binds one gift-code row. The constructor maps the root and five views and marks everything
 * dirty. setItem, or setVariable with id 91, stores the item, raises the flag and requests a
 * rebind. executeBindings then clears the flags under the lock and, when the item is a
 * GiftCodesBean, fills the code and stall views and shows or hides the status view. mItem and
 * mDirtyFlags are shared between the setters and the rebind pass, and the flags are only touched
 * inside the object's monitor.
 */
package com.dalsalor.yiyuan.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.norteria.yiyuan.R;

/**
 * The layout has no binding expressions: the views are only mapped, and the variables are kept for
 * the code that reads them back.
 */
public class ItemGiftDetailCodeBindingImpl extends ItemGiftDetailCodeBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each value is the slot in the bindings array that mapBindings fills for that id; slot 0
        // is kept for the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.btn_copy, 1);
        sViewsWithIds.put(R.id.code_layout, 2);
        sViewsWithIds.put(R.id.tv_code, 3);
        sViewsWithIds.put(R.id.tv_stall_tip, 4);
        sViewsWithIds.put(R.id.tv_status, 5);
    }
    // views
    @NonNull
    public final FrameLayout mboundView0;

    public ItemGiftDetailCodeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 is the root plus the five ids in sViewsWithIds, so slots 0 to 5 exist; a smaller size
        // would leave the higher slots out of range.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemGiftDetailCodeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of observable fields this binding listens to; none are tracked, which
        // is why onFieldChange returns false.
        super(bindingComponent, root, 0
            , (TextView) bindings[1]
            , (LinearLayout) bindings[2]
            , (TextView) bindings[3]
            , (TextView) bindings[4]
            , (TextView) bindings[5]
            );
        this.mboundView0 = (FrameLayout) bindings[0];
        // Clears the root's tag once mapping has read it; setRootTag then records this binding on
        // the root so it can be looked up from the view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Replaces the all-ones starting value of the flags with 0x1 and schedules the first pass.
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
        boolean variableSet = true;
        // Only id 91 is accepted. Any other id stores nothing and returns false, so the caller can
        // tell the variable does not belong here.
        if (91 == variableId) {
            setItem((Object) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable Object item) {
        // The field is written before the flag is raised, so the pass that requestRebind schedules
        // reads the new item.
        this.mItem = item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(91);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The flags are cleared but never tested, so every pass rebinds from the current item.
            // If mItem is null or of another type, the views keep what they last showed.
            mDirtyFlags = 0;
        }
        // the code, its tier, and a status beside it unless it is a plain code (status 1)
        if (mItem instanceof com.dalsalor.yiyuan.bean.welfare.GiftCodesBean) {
            com.dalsalor.yiyuan.bean.welfare.GiftCodesBean code = (com.dalsalor.yiyuan.bean.welfare.GiftCodesBean) mItem;
            this.tvCode.setText(code.getGiftCode());
            this.tvStallTip.setText(code.getStallName());
            // Status 1 gives GONE; any other value, for example 0 or 2, leaves the status view
            // visible.
            this.tvStatus.setVisibility(code.getStatus() == 1 ? android.view.View.GONE : android.view.View.VISIBLE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
