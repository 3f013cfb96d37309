/*
 * Concrete binding for item_game_tag that writes the desc of its OrderType item into the
 * tv_order_type TextView. setItem and invalidateAll set bits in a mask held under the object's
 * monitor and request a rebind. executeBindings copies and clears the mask; if either bit is set,
 * it reads desc from the item, or uses null when there is no item, and sets the text.
 */
package com.dalsalor.yiyuan.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import android.widget.TextView;
import com.dalsalor.yiyuan.bean.details.OrderType;
import com.norteria.yiyuan.R;

/**
 * Shows the order's word (desc); the adapter selects the row of the current order, which colours it.
 */
public class ItemGameTagBindingImpl extends ItemGameTagBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot 1 of the two-slot bindings array; slot 0 is the root FrameLayout.
        sViewsWithIds.put(R.id.tv_order_type, 1);
    }
    // views
    @NonNull
    public final FrameLayout mboundView0;
    @NonNull
    public final TextView orderTypeText;

    public ItemGameTagBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ItemGameTagBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Unlike the root, this view keeps the tag it was mapped with.
        this.orderTypeText = (TextView) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Here invalidateAll owns 0x2 and setItem owns 0x1, the reverse of the reserve
                // binding; executeBindings tests both through the 0x3 mask.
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
        if (91 == variableId) {
            // The cast throws ClassCastException if the value for id 91 is not an OrderType; a
            // null passes through to setItem.
            setItem((OrderType) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable OrderType item) {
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
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        OrderType item = mItem;
        String itemDesc = null;
        // Example: setItem(null) after construction leaves the mask at 0x3, so the pass still runs
        // and writes a null desc into orderTypeText.
        if ((dirtyFlags & 0x3L) != 0) {
            if (item != null) {
                // read item.desc
                itemDesc = item.getDesc();
            }
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.orderTypeText, itemDesc);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
