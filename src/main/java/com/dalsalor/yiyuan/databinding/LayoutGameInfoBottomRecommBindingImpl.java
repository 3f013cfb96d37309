/*
 * Concrete binding for layout_game_info_bottom_recomm, built from an array of root views rather
 * than a single root. Construction maps the root LinearLayout and three child views by id into a
 * four-slot array. It passes the children to the base class, stores this binding on the first root
 * and marks it dirty. The layout has no variables or expressions, so executeBindings only clears
 * the dirty flags and setVariable declines every id.
 */
package com.dalsalor.yiyuan.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.norteria.yiyuan.R;

/**
 * Maps the views of layout_game_info_bottom_recomm by id; the variables are kept for the code that reads them back.
 */
public class LayoutGameInfoBottomRecommBindingImpl extends LayoutGameInfoBottomRecommBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 3 hold relate_root, relate_recycler and relate_more, in the order the
        // constructor passes them to the base class.
        sViewsWithIds.put(R.id.relate_root, 1);
        sViewsWithIds.put(R.id.relate_recycler, 2);
        sViewsWithIds.put(R.id.relate_more, 3);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public LayoutGameInfoBottomRecommBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View[] roots) {
        // roots[0] is read before mapBindings runs and becomes the binding's root, so an empty
        // array throws ArrayIndexOutOfBoundsException.
        this(bindingComponent, roots[0], mapBindings(bindingComponent, roots, 4, sIncludes, sViewsWithIds));
    }
    private LayoutGameInfoBottomRecommBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        // Slot 0 must hold a LinearLayout, or the cast throws ClassCastException.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Replaces the initial all-ones flags with 0x1 and requests the first binding pass.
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
                // Stays true until executeBindings has run after the last invalidateAll.
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // The layout declares no variable, so every id returns false.
        variableSet = false;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Only delegates to the base implementation; no observed field here depends on the owner.
        super.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flags is the whole pass, as there is no expression to evaluate.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
