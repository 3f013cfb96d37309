/*
 * Holds the views of a layout with more than one root: two text buttons and a divider line between
 * them. No variables are declared, so setVariable always declines and executeBindings only clears
 * the dirty flag; the class serves as typed access to the views.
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

public class LayoutCancelOkBindingImpl extends LayoutCancelOkBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 2 to 4 are found by resource id; slots 0 and 1 are located by tag.
        sViewsWithIds.put(R.id.no, 2);
        sViewsWithIds.put(R.id.line, 3);
        sViewsWithIds.put(R.id.ok, 4);
    }
    // views
    @NonNull
    public final View mboundView0;
    @NonNull
    public final LinearLayout mboundView1;

    public LayoutCancelOkBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View[] roots) {
        // Maps all roots together into one five-slot array.
        this(bindingComponent, roots, mapBindings(bindingComponent, roots, 5, sIncludes, sViewsWithIds));
    }
    public LayoutCancelOkBindingImpl(DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        // The first root serves as the binding's root; an empty roots array throws
        // ArrayIndexOutOfBoundsException here.
        super(bindingComponent, roots[0], 0
            , (View) bindings[3]
            , (TextView) bindings[2]
            , (TextView) bindings[4]
            );
        this.mboundView0 = (View) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Tags every root with this binding, not just the first.
        setRootTag(roots);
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
        // No variable exists, so every id is declined with false.
        boolean variableSet = false;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // Nothing is bound, so a pass only marks the binding clean, and hasPendingBindings returns
        // false afterwards.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
