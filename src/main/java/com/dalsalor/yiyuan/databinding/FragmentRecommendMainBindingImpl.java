/*
 * Concrete binding for fragment_recommend_main. mapBindings fills an array from the view tree
 * using the id-to-slot table below. The constructor casts slots 1 to 14 into the base fields,
 * keeps slot 0 as the root and marks the binding dirty. With no expressions in the layout, a
 * rebind pass only clears the flags, and the variable and field-change hooks accept nothing.
 */
package com.dalsalor.yiyuan.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import com.dalsalor.yiyuan.custom.CatchViewPage;
import com.dalsalor.common.view.download.HomeDownTipView;
import com.dalsalor.yiyuan.main.home.view.second_floor.PreviewRefreshLayout;
import com.dalsalor.yiyuan.custom.tabs.TabLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.norteria.yiyuan.R;

/**
 * The layout has no binding expressions: the views are only mapped, and the variables are kept for
 * the code that reads them back.
 */
public class FragmentRecommendMainBindingImpl extends FragmentRecommendMainBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each slot here must match its position in the constructor's bindings array; for example,
        // pager at 8 becomes the CatchViewPage argument.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.background_view, 1);
        sViewsWithIds.put(R.id.header_view, 2);
        sViewsWithIds.put(R.id.home_item_conf, 3);
        sViewsWithIds.put(R.id.home_page, 4);
        sViewsWithIds.put(R.id.is_initialized, 5);
        sViewsWithIds.put(R.id.iv_search, 6);
        sViewsWithIds.put(R.id.link_type, 7);
        sViewsWithIds.put(R.id.pager, 8);
        sViewsWithIds.put(R.id.refresh_layout, 9);
        sViewsWithIds.put(R.id.second_floor, 10);
        sViewsWithIds.put(R.id.status_bar_view, 11);
        sViewsWithIds.put(R.id.tab_bar, 12);
        sViewsWithIds.put(R.id.tab_layout, 13);
        sViewsWithIds.put(R.id.tip_view, 14);
    }
    // views
    @NonNull
    public final FrameLayout mboundView0;

    public FragmentRecommendMainBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // There are 15 slots: slot 0 for the root plus the 14 ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private FragmentRecommendMainBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable fields; slot 10 becomes a LayoutSecondFloorBinding only when a
        // view was mapped there, and is null otherwise.
        super(bindingComponent, root, 0
            , (View) bindings[1]
            , (ImageView) bindings[2]
            , (View) bindings[3]
            , (View) bindings[4]
            , (View) bindings[5]
            , (ImageView) bindings[6]
            , (LinearLayout) bindings[7]
            , (CatchViewPage) bindings[8]
            , (PreviewRefreshLayout) bindings[9]
            , (bindings[10] != null) ? LayoutSecondFloorBinding.bind((View) bindings[10]) : null
            , (View) bindings[11]
            , (TabLayout) bindings[12]
            , (TabLayout) bindings[13]
            , (HomeDownTipView) bindings[14]
            );
        this.mboundView0 = (FrameLayout) bindings[0];
        // The root's tag is cleared before setRootTag stores this binding on it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 marks a full rebind as pending; requestRebind then schedules
                // executeBindings.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Read under the same lock used for the writes in invalidateAll and executeBindings.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Every variable id is rejected: the result is false for any input.
        boolean variableSet = true;
        variableSet = false;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, matching the 0 local fields.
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
