/*
 * Concrete binding for a layout whose root FrameLayout holds twenty mapped child views. One
 * mapping pass fills a 21-slot array by way of sViewsWithIds. The constructor casts each slot to
 * its view type and passes it up in order, except slot 4, which becomes a nested
 * LayoutNinePalaceGridPictureBinding instead of a raw view. The only state is a dirty bit that
 * invalidateAll sets and executeBindings resets.
 */
package com.dalsalor.yiyuan.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.dalsalor.common.view.RoundImageView;
import com.dalsalor.yiyuan.custom.SourceView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.norteria.yiyuan.R;

/**
 * The layout has no binding expressions: the views are only mapped, and the variables are kept for
 * the code that reads them back.
 */
public class LayoutPersonalBaseGameEvaluateBindingImpl extends LayoutPersonalBaseGameEvaluateBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each id maps to the index of its slot. Indexes run from 1 to 20 with no gaps, leaving 0
        // for the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.constraint_layout, 1);
        sViewsWithIds.put(R.id.constraint_layout2, 2);
        sViewsWithIds.put(R.id.round_image_view, 3);
        // This id is the root of an included grid-picture layout. It is mapped here like a plain
        // view and bound on its own in the constructor.
        sViewsWithIds.put(R.id.layout_nine_palace_grid_picture_binding, 4);
        sViewsWithIds.put(R.id.round_image_view2, 5);
        sViewsWithIds.put(R.id.linear_layout, 6);
        sViewsWithIds.put(R.id.linear_layout2, 7);
        sViewsWithIds.put(R.id.source_view, 8);
        sViewsWithIds.put(R.id.text_view, 9);
        sViewsWithIds.put(R.id.text_view2, 10);
        sViewsWithIds.put(R.id.text_view3, 11);
        sViewsWithIds.put(R.id.text_view4, 12);
        sViewsWithIds.put(R.id.text_view5, 13);
        sViewsWithIds.put(R.id.text_view6, 14);
        sViewsWithIds.put(R.id.text_view7, 15);
        sViewsWithIds.put(R.id.text_view8, 16);
        sViewsWithIds.put(R.id.text_view9, 17);
        sViewsWithIds.put(R.id.text_view10, 18);
        sViewsWithIds.put(R.id.view2, 19);
        sViewsWithIds.put(R.id.view3, 20);
    }
    // views
    @NonNull
    public final FrameLayout mboundView0;

    public LayoutPersonalBaseGameEvaluateBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 21 slots hold the root plus the twenty ids above. A smaller count would leave no room
        // for index 20.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private LayoutPersonalBaseGameEvaluateBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order must match the base constructor's parameter order, and each cast must
        // match the view class in the layout, or building the binding throws ClassCastException.
        // Slot 4 goes through LayoutNinePalaceGridPictureBinding.bind, so the base class receives
        // that nested binding rather than the view itself.
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[1]
            , (ConstraintLayout) bindings[2]
            , (RoundImageView) bindings[3]
            , LayoutNinePalaceGridPictureBinding.bind((View) bindings[4])
            , (RoundImageView) bindings[5]
            , (LinearLayout) bindings[6]
            , (LinearLayout) bindings[7]
            , (SourceView) bindings[8]
            , (TextView) bindings[9]
            , (TextView) bindings[10]
            , (TextView) bindings[11]
            , (TextView) bindings[12]
            , (TextView) bindings[13]
            , (TextView) bindings[14]
            , (TextView) bindings[15]
            , (TextView) bindings[16]
            , (TextView) bindings[17]
            , (TextView) bindings[18]
            , (View) bindings[19]
            , (View) bindings[20]
            );
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Resets the flags to the one bit this binding uses, then schedules a rebind
                // through the base class.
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
        variableSet = false;
            // There are no variables, so any id returns false.
            return variableSet;
    }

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
