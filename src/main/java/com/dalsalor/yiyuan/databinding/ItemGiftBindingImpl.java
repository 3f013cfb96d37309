/*
 * Concrete binding for the gift row that turns the entity's canGet() result into the count view's
 * label and enabled state. Six views are found by id and passed to the base class in slot order,
 * while the root FrameLayout comes from its binding tag. setEntity raises bit 0x1, setListener
 * raises bit 0x2, and invalidateAll sets bit 0x4. executeBindings takes and clears the flags under
 * the lock and rewrites the count view only when the entity bit or the full-refresh bit is set.
 */
package com.dalsalor.yiyuan.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import core.shared.app.feature.gift.listener.GiftItemListener;
import com.dalsalor.yiyuan.bean.gift.GiftEntity;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.norteria.yiyuan.R;

/**
 * Offers the gift on the row's button (领取) until the user has taken it; a taken gift's button reads 已领取 and
 * takes no touch.
 */
public class ItemGiftBindingImpl extends ItemGiftBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cl_root, 1);
        sViewsWithIds.put(R.id.tv_title, 2);
        sViewsWithIds.put(R.id.ll_content, 3);
        sViewsWithIds.put(R.id.tv_desc, 4);
        sViewsWithIds.put(R.id.tv_count, 5);
        // Slots 1 to 6 must match the order of the super-constructor arguments below. A mismatched
        // slot would fail its cast when the binding is constructed.
        sViewsWithIds.put(R.id.tv_subtitle, 6);
    }
    // views
    @NonNull
    public final FrameLayout mboundView0;

    public ItemGiftBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: 0 is the root, and 1 to 6 are the views mapped by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ItemGiftBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[1]
            , (TextView) bindings[2]
            , (LinearLayout) bindings[3]
            , (TextView) bindings[4]
            , (TextView) bindings[5]
            , (TextView) bindings[6]
            );
        this.mboundView0 = (FrameLayout) bindings[0];
        // The root's tag is cleared after mapping so the view no longer carries its binding
        // marker.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 lies outside 0x1 and 0x2, and the 0x5 mask in executeBindings includes it,
                // so a full refresh recomputes the label.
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
        variableSet = false;
            return variableSet;
    }

    @Override
    public void setEntity(@Nullable GiftEntity entity) {
        this.mEntity = entity;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        super.requestRebind();
    }

    @Override
    public void setListener(@Nullable GiftItemListener listener) {
        this.mListener = listener;
        synchronized(this) {
            // 0x2 is not in the 0x5 mask, so a new listener alone is only stored and does not
            // rewrite the count view.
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
            // Flags are copied and cleared under the lock. A setter that runs during binding then
            // raises a fresh bit for the next pass.
            mDirtyFlags = 0;
        }
        GiftEntity entity = mEntity;
        boolean entityCanGet = false;
        // Example: after only setListener, dirtyFlags is 0x2, and 0x2 & 0x5 is 0, so this block is
        // skipped. After setEntity, dirtyFlags is 0x1 and the block runs.
        if ((dirtyFlags & 0x5L) != 0) {
            // A null entity keeps entityCanGet false, which gives the second label and a disabled
            // view.
            if (entity != null) {
                // read entity.canGet()
                entityCanGet = entity.canGet();
            }
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCount, entityCanGet ? "领取" : "已领取");
            // The enabled state follows the same flag as the label, so the two always agree.
            this.tvCount.setEnabled(entityCanGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
