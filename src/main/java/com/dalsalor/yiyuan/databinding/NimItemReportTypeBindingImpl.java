/*
 * Writes the two row values onto the root TextView, content as its text and selected as its
 * selected state. Each setter stores its value, raises its own dirty bit, notifies property
 * listeners and requests a pass. executeBindings snapshots and clears the bits under the lock,
 * then updates only what those bits cover. Bit 0x1 tracks content, 0x2 tracks selected, and 0x4,
 * set by invalidateAll, forces both.
 */
package com.dalsalor.yiyuan.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * The root text view shows the content and takes the selected state: content and selected are written
 * on the next binding pass after they are set.
 */
public class NimItemReportTypeBindingImpl extends NimItemReportTypeBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    public final TextView mboundView0;

    public NimItemReportTypeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private NimItemReportTypeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.mboundView0 = (TextView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x4 drops any earlier content or selected bits, which is harmless
                // because the full refresh rewrites both.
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
        // Dispatches by variable id to the typed setter; any other id leaves both values alone and
        // returns false.
        if (20 == variableId) {
            setContent((Object) variable);
        }         else if (128 == variableId) {
            setSelected((Object) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setContent(@Nullable Object content) {
        // The field is written before the bit is raised, so the pass that the bit triggers reads
        // the new value.
        this.mContent = content;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }

    @Override
    public void setSelected(@Nullable Object selected) {
        this.mSelected = selected;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(128);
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
            // Copying and zeroing under the lock lets a setter called during this pass raise a
            // fresh bit for the following pass instead of losing it.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // 0x5 covers the content bit and the full-refresh bit. After setSelected alone the flags
        // are 0x2, and 0x2 & 0x5 is 0, so the text is left untouched.
        if ((dirtyFlags & 0x5L) != 0) {
            // A null content clears the text; anything else shows its toString result.
            this.mboundView0.setText(mContent == null ? null : mContent.toString());
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // Only Boolean.TRUE selects the view; null, false or the String "true" all leave it
            // deselected.
            this.mboundView0.setSelected(Boolean.TRUE.equals(mSelected));
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
