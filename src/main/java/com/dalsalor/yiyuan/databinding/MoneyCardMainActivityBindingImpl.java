/*
 * Maps nineteen views into the fields of MoneyCardMainActivityBinding, under a FrameLayout root.
 * The views are a toolbar, a collapsing toolbar layout, an app bar layout, a coordinator layout,
 * four image views, five text views, three plain views, a relative layout, a Space and an
 * InterceptViewPage. The public constructor has mapBindings fill a twenty-slot array from
 * sViewsWithIds. The private constructor casts slots 1 to 19 to the base class's view types in
 * argument order. No expression is bound: invalidateAll sets the one dirty bit, executeBindings
 * clears it, and setProgress only stores its value.
 */
package com.dalsalor.yiyuan.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Space;
import android.widget.TextView;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import com.dalsalor.yiyuan.custom.InterceptViewPage;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.norteria.yiyuan.R;

/**
 * The layout has no binding expressions: the views are only mapped, and the variables are kept for
 * the code that reads them back.
 */
public class MoneyCardMainActivityBindingImpl extends MoneyCardMainActivityBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot order follows the super constructor's arguments, with slot 0 kept for the root. For
        // example, R.id.toolbar goes to slot 10 and is cast to Toolbar as the tenth view argument.
        sViewsWithIds.put(R.id.text_view, 1);
        sViewsWithIds.put(R.id.app_bar_layout, 2);
        sViewsWithIds.put(R.id.coordinator_layout, 3);
        sViewsWithIds.put(R.id.image_view, 4);
        sViewsWithIds.put(R.id.image_view2, 5);
        sViewsWithIds.put(R.id.image_view3, 6);
        sViewsWithIds.put(R.id.image_view4, 7);
        sViewsWithIds.put(R.id.relative_layout, 8);
        sViewsWithIds.put(R.id.space, 9);
        sViewsWithIds.put(R.id.toolbar, 10);
        sViewsWithIds.put(R.id.collapsing_toolbar_layout, 11);
        sViewsWithIds.put(R.id.text_view2, 12);
        sViewsWithIds.put(R.id.text_view3, 13);
        sViewsWithIds.put(R.id.text_view4, 14);
        sViewsWithIds.put(R.id.text_view5, 15);
        sViewsWithIds.put(R.id.view2, 16);
        sViewsWithIds.put(R.id.view3, 17);
        sViewsWithIds.put(R.id.view4, 18);
        sViewsWithIds.put(R.id.intercept_view_page, 19);
    }
    // views
    @NonNull
    public final FrameLayout mboundView0;

    public MoneyCardMainActivityBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 20 is the root slot plus the nineteen ids listed above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private MoneyCardMainActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[1]
            , (AppBarLayout) bindings[2]
            , (CoordinatorLayout) bindings[3]
            , (ImageView) bindings[4]
            , (ImageView) bindings[5]
            , (ImageView) bindings[6]
            , (ImageView) bindings[7]
            , (RelativeLayout) bindings[8]
            , (Space) bindings[9]
            , (Toolbar) bindings[10]
            , (CollapsingToolbarLayout) bindings[11]
            , (TextView) bindings[12]
            , (TextView) bindings[13]
            , (TextView) bindings[14]
            , (TextView) bindings[15]
            , (View) bindings[16]
            , (View) bindings[17]
            , (View) bindings[18]
            , (InterceptViewPage) bindings[19]
            );
        this.mboundView0 = (FrameLayout) bindings[0];
        // Clears the root's layout tag once mapBindings has read it. The next line ties the root
        // view to this binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Narrows the all-ones start value to the single dirty bit and schedules the first pass,
        // which binds nothing.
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
        // Every id is rejected, so the progress value can only be set by calling setProgress.
        variableSet = false;
            return variableSet;
    }

    @Override
    public void setProgress(@Nullable Float f) {
        // Stores the value only. No dirty bit is set, no listener is notified and no rebind is
        // requested, and executeBindings does not read mProgress.
        this.mProgress = f;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The 0 passed to super registers no observed fields, so there is nothing to react to.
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
