/*
 * Binding for the nine-palace grid picture layout that only looks up views: two CardViews, a
 * RecyclerView, two ImageViews, a LinearLayout and a TextView. mapBindings fills eight slots, with
 * the root ConstraintLayout in slot 0, and the constructor hands slots 1 to 7 to the superclass.
 * The layout has no variables, so setVariable rejects every id and executeBindings only clears the
 * dirty flag.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.norteria.yiyuan.R;

public class LayoutNinePalaceGridPictureBindingImpl extends LayoutNinePalaceGridPictureBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Each id is assigned the slot its view occupies in the array mapBindings returns, from
        // card_article_img at 1 to tv_pic_count at 7.
        sViewsWithIds.put(R.id.card_article_img, 1);
        sViewsWithIds.put(R.id.rv_article_pic, 2);
        sViewsWithIds.put(R.id.single_iv_card_view, 3);
        sViewsWithIds.put(R.id.iv_single_img, 4);
        sViewsWithIds.put(R.id.ll_img_tip, 5);
        sViewsWithIds.put(R.id.iv_img_tip, 6);
        sViewsWithIds.put(R.id.tv_pic_count, 7);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public LayoutNinePalaceGridPictureBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    public LayoutNinePalaceGridPictureBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order: slot 1, then 6, 4, 5,
        // 2, 3 and 7, so iv_img_tip comes second and rv_article_pic fifth.
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[1]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.LinearLayout) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (androidx.cardview.widget.CardView) bindings[3]
            , (android.widget.TextView) bindings[7]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Invalidating at construction keeps hasPendingBindings true until the first binding pass.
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
        boolean variableSet = false;
            // No variable ids exist for this layout, so false is returned for every id.
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Nothing is bound; the pass only resets the flag so that hasPendingBindings turns
            // false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
