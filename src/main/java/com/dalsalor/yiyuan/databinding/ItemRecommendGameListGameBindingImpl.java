/*
 * Concrete binding for item_recommend_game_list_game, built from an array of root views; the first
 * is the binding root and all of them are searched during mapping. Ten slots are filled: the
 * ConstraintLayout at 0 and the nine child views at 1 to 9, in the order the static id table
 * assigns. Each slot is cast into the matching base-class field. No variables or observable fields
 * exist, so the dirty flag only drives the single rebind that the constructor's invalidateAll
 * schedules.
 */
package com.dalsalor.yiyuan.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import com.dalsalor.yiyuan.main.home.view.QualityGameLabel;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.norteria.yiyuan.R;

/**
 * The layout has no binding expressions: the views are only mapped, and the variables are kept for
 * the code that reads them back.
 */
public class ItemRecommendGameListGameBindingImpl extends ItemRecommendGameListGameBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // These slot numbers are the indices the constructor reads back, so changing one requires
        // the matching bindings[n] cast to change too.
        sViewsWithIds.put(R.id.iv_badge_official, 1);
        sViewsWithIds.put(R.id.iv_badge_server, 2);
        sViewsWithIds.put(R.id.iv_game_cover, 3);
        sViewsWithIds.put(R.id.layout_activity_tag, 4);
        sViewsWithIds.put(R.id.tv_game_name, 5);
        sViewsWithIds.put(R.id.tv_game_name_suffix, 6);
        sViewsWithIds.put(R.id.tv_new_server, 7);
        sViewsWithIds.put(R.id.tv_score, 8);
        sViewsWithIds.put(R.id.view_label, 9);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemRecommendGameListGameBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View[] roots) {
        // roots[0] becomes the binding root, while mapBindings walks every root looking for the
        // ten ids. An empty array fails at roots[0].
        this(bindingComponent, roots[0], mapBindings(bindingComponent, roots, 10, sIncludes, sViewsWithIds));
    }
    private ItemRecommendGameListGameBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (ImageView) bindings[2]
            , (com.dalsalor.common.view.RoundImageView) bindings[3]
            , (com.dalsalor.common.view.OrderLayout) bindings[4]
            , (TextView) bindings[5]
            , (TextView) bindings[6]
            , (TextView) bindings[7]
            , (TextView) bindings[8]
            , (QualityGameLabel) bindings[9]
            );
        // Slot 0 must be a ConstraintLayout; its tag is cleared and then the root is tagged with
        // this binding.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One flag bit suffices, and requestRebind then schedules executeBindings.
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
        // The layout has no variables, so every id is refused.
        variableSet = false;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no field change can request a rebind.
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
