/*
 * Binds the online welfare section of a game info layout. Two Boolean setters each store a value,
 * set the single dirty bit and request a rebind. executeBindings then turns the stored values into
 * the visibility of three views. The constructor maps the views from the inflated roots, clears
 * the root's tag and invalidates, so the first pass always runs. Every read and write of the dirty
 * flags holds the instance lock.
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
 * Maps the views of layout_game_info_online_welfare by id; executeBindings shows the bound values.
 */
public class LayoutGameInfoOnlineWelfareBindingImpl extends LayoutGameInfoOnlineWelfareBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each id maps to its slot in the bindings array. Slot 0 is the root LinearLayout, so
        // mapBindings is asked for 6 slots: one more than the 5 ids here.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.welfare_root, 1);
        sViewsWithIds.put(R.id.welfare_desc, 2);
        sViewsWithIds.put(R.id.welfare_more, 3);
        sViewsWithIds.put(R.id.rv_welfare_content, 4);
        sViewsWithIds.put(R.id.online_welfare_recycler, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public LayoutGameInfoOnlineWelfareBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View[] roots) {
        // The binding takes an array of roots, but only roots[0] becomes its root. mapBindings
        // searches all of the roots for the ids.
        this(bindingComponent, roots[0], mapBindings(bindingComponent, roots, 6, sIncludes, sViewsWithIds));
    }
    private LayoutGameInfoOnlineWelfareBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (com.dalsalor.yiyuan.custom.gameinfo.HeightLimitRecyclerView) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The flags are overwritten rather than ORed. One bit stands for every value in
                // this layout, so setting it schedules a full pass.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The field starts with all bits set, and the constructor's invalidateAll leaves 0x1.
            // Either way it is non-zero, so this is true until the first executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // No variable id is accepted, so the result is always false. Values must go through
        // setExpanded and setOnlineWelfareVisible.
        variableSet = false;
        return variableSet;
    }

    @Override
    public void setExpanded(@Nullable Boolean expanded) {
        this.mExpanded = expanded;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    @Override
    public void setOnlineWelfareVisible(@Nullable Boolean onlineWelfareVisible) {
        this.mOnlineWelfareVisible = onlineWelfareVisible;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The flags are cleared before the fields are read. A setter that runs during this
            // pass sets the bit again and schedules another pass, so its value is not lost.
            mDirtyFlags = 0;
        }
        // Boolean.TRUE.equals treats null as false, so an unset value hides the view. welfareMore
        // shows only after setExpanded(true).
        welfareMore.setVisibility(Boolean.TRUE.equals(mExpanded) ? android.view.View.VISIBLE : android.view.View.GONE);
        onlineWelfareRecycler.setVisibility(Boolean.TRUE.equals(mOnlineWelfareVisible) ? android.view.View.VISIBLE : android.view.View.GONE);
        // This is the inverse of the line above. With onlineWelfareVisible null or false,
        // rvWelfareContent is VISIBLE and onlineWelfareRecycler is GONE; with true they swap.
        rvWelfareContent.setVisibility(!Boolean.TRUE.equals(mOnlineWelfareVisible) ? android.view.View.VISIBLE : android.view.View.GONE);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
