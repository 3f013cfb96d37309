/*
 * Drives the visibility of a message item's row and status text from boolean flags. setShowStatus
 * and setExpired each store their value, OR in their own dirty bit, notify observers and request a
 * rebind. executeBindings then maps the pending bits to calls on ViewVisibilityHelper.setVisible.
 * Bit 0x1 belongs to showStatus, 0x4 to expired and 0x8 to invalidate-all, so a full invalidate
 * refreshes both views.
 */
package com.dalsalor.yiyuan.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.norteria.yiyuan.R;

import tsch.stech.qtech.visibility.ViewVisibilityHelper;

public class RedEnvelopeMsgItemBindingImpl extends RedEnvelopeMsgItemBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Only the three views with no expressions are found by id, at slots 3 to 5. The item
        // layout and the status text, at slots 1 and 2, are found through their binding tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll, 3);
        sViewsWithIds.put(R.id.iv_icon, 4);
        sViewsWithIds.put(R.id.tv_red_envelope_msg, 5);
    }
    // views
    @NonNull
    public final android.widget.FrameLayout rootLayout;

    public RedEnvelopeMsgItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public RedEnvelopeMsgItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Positional casts: the constraint layout at slot 1 becomes itemLayout and the text at
        // slot 2 becomes statusText. These are the views whose tags are cleared below.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[4]
            , (android.widget.LinearLayout) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[2]
            );
        this.itemLayout.setTag(null);
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.statusText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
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
        // Each accepted id forwards to its setter through an unboxing cast, so a null value
        // throws. Any other id returns false.
        if (175 == variableId) {
            setShowStatus((Boolean) variable);
        }
        else if (76 == variableId) {
            setUnread((Boolean) variable);
        }
        else if (69 == variableId) {
            setExpired((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setShowStatus(boolean showStatus) {
        this.mShowStatus = showStatus;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(175);
        super.requestRebind();
    }
    public void setUnread(boolean Unread) {
        this.mUnread = Unread;
    }
    public void setExpired(boolean Expired) {
        this.mExpired = Expired;
        synchronized(this) {
            // Bit 0x4 is the expired flag's own bit, and the 0xc mask in executeBindings picks it
            // up.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(69);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean showStatus = mShowStatus;
        boolean expired = mExpired;
        boolean expiredBoolean = false;

        // Mask 0xc joins the expired bit with the invalidate-all bit. Example: setExpired(true)
        // leaves 0x4 set, expiredBoolean becomes false, and false is what setVisible receives for
        // the item layout. After construction only 0x8 is set, and the default false for expired
        // passes true.
        if ((dirtyFlags & 0xcL) != 0) {
                // read !expired
                expiredBoolean = !expired;
        }
        if ((dirtyFlags & 0xcL) != 0) {
            ViewVisibilityHelper.setVisible(this.itemLayout, expiredBoolean);
        }
        // Mask 0x9 joins the showStatus bit with the invalidate-all bit, so the status text is
        // updated whether or not the expired flag changed.
        if ((dirtyFlags & 0x9L) != 0) {
            ViewVisibilityHelper.setVisible(this.statusText, showStatus);
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
