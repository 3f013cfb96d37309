/*
 * Concrete binding for act_cloud_on_hook that maps six view slots and drives the loading layout's
 * visibility from loading. setLoading sets a dirty bit and requests a rebind; executeBindings
 * reads and clears the bits under the lock and applies the flag when any bit is set.
 */
package com.dalsalor.yiyuan.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.viewpager2.widget.ViewPager2;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import tsch.stech.qtech.visibility.ViewVisibilityHelper;
import com.norteria.yiyuan.R;

/**
 * Shows the loading sign over the device pages while loading is true.
 */
public class ActCloudOnHookBindingImpl extends ActCloudOnHookBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is the root and ll_loading takes slot 5, so 6 slots are mapped; ll_loading is the
        // only view whose state this binding sets.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_back, 1);
        sViewsWithIds.put(R.id.iv_customer_service, 2);
        sViewsWithIds.put(R.id.tv_rule, 3);
        sViewsWithIds.put(R.id.view_pager, 4);
        sViewsWithIds.put(R.id.ll_loading, 5);
    }
    // views
    @NonNull
    public final FrameLayout mboundView0;
    @NonNull
    public final android.widget.LinearLayout loadingLayout;

    public ActCloudOnHookBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActCloudOnHookBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (ImageView) bindings[2]
            , (TextView) bindings[3]
            , (ViewPager2) bindings[4]
            );
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Held in this subclass rather than in the base fields, and used by executeBindings.
        this.loadingLayout = (android.widget.LinearLayout) bindings[5];
        setRootTag(root);
        // Starts fully dirty, so visibility is applied on the first pass while loading is still
        // null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Here 0x2 is the full-refresh bit and 0x1 the loading bit, the reverse of the
                // tips binding.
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
        // Returns false for every id, so loading can be set only through setLoading and not
        // through setVariable.
        variableSet = false;
            return variableSet;
    }

    @Override
    public void setLoading(@Nullable Boolean loading) {
        this.mLoading = loading;
        synchronized(this) {
            // Set under the lock shared with executeBindings, so the change is not lost during a
            // pass.
            mDirtyFlags |= 0x1L;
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
            mDirtyFlags = 0;
        }
        // Either bit applies the flag; safeUnbox turns a null loading into false, so null and
        // false are treated the same.
        if ((dirtyFlags & 0x3L) != 0) {
            // read safeUnbox(loading)
            ViewVisibilityHelper.setVisible(this.loadingLayout, safeUnbox(mLoading));
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
