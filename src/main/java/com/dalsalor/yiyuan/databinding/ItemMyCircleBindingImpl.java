/*
 * Binds a circle list item whose layout embeds two included layouts, tips and spot, inside a
 * LinearLayout and a FrameLayout. The constructor maps the inflated view tree into a ten-slot
 * array, passes the typed views to the parent class, registers both included bindings as contained
 * in this one and invalidates everything. The item declares no variables of its own. Its work is
 * bookkeeping: a long of dirty flags records whether tips, spot or a full invalidate is pending,
 * and executeBindings forwards to the two included bindings.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.norteria.yiyuan.R;

public class ItemMyCircleBindingImpl extends ItemMyCircleBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Ten slots cover indexes 0 to 9: 0 to 2 are the tagged root and containers, 3 and 4 are
        // the included layouts, and 5 to 9 are the views found by id below.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(10);
        // Slot 1, the LinearLayout container, holds the tips include, whose binding lands in slot
        // 3 and is inflated from layout_circle_tips.
        sIncludes.setIncludes(1, 
            new String[] {"layout_circle_tips"},
            new int[] {3},
            new int[] {R.layout.layout_circle_tips});
        // Slot 2, the FrameLayout container, holds the spot include, whose binding lands in slot
        // 4.
        sIncludes.setIncludes(2, 
            new String[] {"layout_circle_spot"},
            new int[] {4},
            new int[] {R.layout.layout_circle_spot});
        // Views that carry an id but no binding expression are looked up by id and stored at these
        // slot indexes, which must match the casts in the three-argument constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_icon, 5);
        sViewsWithIds.put(R.id.tv_name, 6);
        sViewsWithIds.put(R.id.tv_message_prefix, 7);
        sViewsWithIds.put(R.id.iv_comment_icon, 8);
        sViewsWithIds.put(R.id.tv_message, 9);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    public final android.widget.LinearLayout mboundView1;
    @NonNull
    public final android.widget.FrameLayout mboundView2;

    public ItemMyCircleBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root and fills the array using sIncludes and sViewsWithIds; the array
        // size 10 must stay equal to the highest slot plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    public ItemMyCircleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the count of local observed fields, matching ids 0 (spot) and 1 (tips) in
        // onFieldChange; the argument order follows the superclass constructor, not slot order.
        super(bindingComponent, root, 2
            , (com.google.android.material.imageview.ShapeableImageView) bindings[8]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[5]
            , (com.dalsalor.yiyuan.databinding.LayoutCircleSpotBinding) bindings[4]
            , (com.dalsalor.yiyuan.databinding.LayoutCircleTipsBinding) bindings[3]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tag that mapBindings used to locate this view.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.FrameLayout) bindings[2];
        this.mboundView2.setTag(null);
        // Marks spot and tips as contained in this binding, so their rebind requests are routed
        // through this one.
        setContainedBinding(this.spot);
        setContainedBinding(this.tips);
        // Tags root with this binding so it can later be recovered from the view.
        setRootTag(root);
        // Called last so every field above is assigned before the first rebind is requested.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so after the constructor's call only flag 2 remains of
                // the initial all-ones value.
                mDirtyFlags = 0x4L;
        }
        // The included bindings are invalidated too, so a full rebind reaches their views as well.
        tips.invalidateAll();
        spot.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either include counts as pending for this item, even when its own flags
        // are clear.
        if (tips.hasPendingBindings()) {
            return true;
        }
        if (spot.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variable id is recognised, so every call reports false.
        boolean variableSet = false;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passed on so both included bindings use the same lifecycle owner as this item.
        tips.setLifecycleOwner(lifecycleOwner);
        spot.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Ids 0 and 1 are the local field ids for spot and tips; any other id is ignored and
        // returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeSpot((com.dalsalor.yiyuan.databinding.LayoutCircleSpotBinding) object, fieldId);
            case 1 :
                return onChangeTips((com.dalsalor.yiyuan.databinding.LayoutCircleTipsBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Returns true only when it has marked the item dirty, which tells the caller a rebind is
     * needed.
     */
    public final boolean onChangeSpot(com.dalsalor.yiyuan.databinding.LayoutCircleSpotBinding Spot, int fieldId) {
        // field id 0 stands for any change of the included binding
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same as onChangeSpot, but it sets flag 1 (0x2) for tips.
     */
    public final boolean onChangeTips(com.dalsalor.yiyuan.databinding.LayoutCircleTipsBinding Tips, int fieldId) {
        // field id 0 stands for any change of the included binding
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Flags are cleared before the includes run, so a change raised while they bind sets a
            // fresh flag instead of being wiped.
            mDirtyFlags = 0;
        }
        // Run the bindings of the included layouts.
        executeBindingsOn(tips);
        executeBindingsOn(spot);
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): spot
        flag 1 (0x2L): tips
        flag 2 (0x4L): invalidateAll
    flag mapping end*/
}
