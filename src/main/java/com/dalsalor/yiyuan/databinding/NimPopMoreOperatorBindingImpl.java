/*
 * Wraps a pop-up of eight operator text views and an AutoLayout under a FrameLayout root, and
 * exposes them to callers through the base-class fields. There are no variables: setVariable
 * refuses every id and executeBindings only clears the dirty flags. Each requested rebind
 * therefore ends with no view changed.
 */
package com.dalsalor.yiyuan.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import com.dalsalor.yiyuan.custom.AutoLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.norteria.yiyuan.R;

/**
 * The layout has no binding expressions: the views are only mapped, and the variables are kept for
 * the code that reads them back.
 */
public class NimPopMoreOperatorBindingImpl extends NimPopMoreOperatorBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // These slot numbers are the indexes the private constructor casts. Slot 5 is the
        // AutoLayout, which sits between the fourth and fifth text views in this order.
        sViewsWithIds.put(R.id.first_operator_text, 1);
        sViewsWithIds.put(R.id.second_operator_text, 2);
        sViewsWithIds.put(R.id.third_operator_text, 3);
        sViewsWithIds.put(R.id.fourth_operator_text, 4);
        sViewsWithIds.put(R.id.operator_layout, 5);
        sViewsWithIds.put(R.id.fifth_operator_text, 6);
        sViewsWithIds.put(R.id.sixth_operator_text, 7);
        sViewsWithIds.put(R.id.seventh_operator_text, 8);
        sViewsWithIds.put(R.id.eighth_operator_text, 9);
    }
    // views
    @NonNull
    public final FrameLayout mboundView0;

    /**
     * Ten slots: the root in slot 0, then the nine ids above.
     */
    public NimPopMoreOperatorBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private NimPopMoreOperatorBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Every slot except 5 is cast to TextView, so a different view type at one of those ids
        // throws ClassCastException while the binding is built.
        super(bindingComponent, root, 0
            , (TextView) bindings[1]
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            , (TextView) bindings[4]
            , (AutoLayout) bindings[5]
            , (TextView) bindings[6]
            , (TextView) bindings[7]
            , (TextView) bindings[8]
            , (TextView) bindings[9]
            );
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Sets the only bit in use, replacing the field's all-ones starting value. executeBindings
     * then clears it.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Reports true from invalidateAll until the next executeBindings pass.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Always returns false, because there is no variable to set.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        variableSet = false;
            return variableSet;
    }

    /**
     * No fields are observed, since the constructor passes 0, so there is never a change to react
     * to.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Nothing is bound from expressions; clearing the flags ends the pass.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
