/*
 * Concrete binding for the search layout. The constructor first maps the inflated tree into an
 * 11-slot array, using sViewsWithIds for views with ids and sIncludes for the included layout. It
 * then casts each slot into a base-class field, adopts the included binding as a child and
 * invalidates everything. Dirty state lives in mDirtyFlags, guarded by synchronized(this).
 * executeBindings clears that state and forwards the pass to the nested recommendView binding. It
 * evaluates nothing else of its own.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.norteria.yiyuan.R;

public class ActivitySearchBindingImpl extends ActivitySearchBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Eleven slots: 0 and 1 are the two FrameLayouts, 2 is the included binding and 3 through
        // 10 are the views with ids.
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        // The container at slot 1 includes layout_search_recomm_same_type_game, whose binding
        // lands in slot 2; the constructor casts bindings[2] to that type.
        sIncludes.setIncludes(1, 
            new String[] {"layout_search_recomm_same_type_game"},
            new int[] {2},
            new int[] {R.layout.layout_search_recomm_same_type_game});
        // Maps a view id to its slot in the bindings array; these must match the constructor
        // casts, e.g. R.id.del maps to 7 and bindings[7] becomes the ImageView del.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ll_root, 3);
        sViewsWithIds.put(R.id.iv_back, 4);
        sViewsWithIds.put(R.id.search, 5);
        sViewsWithIds.put(R.id.mv, 6);
        sViewsWithIds.put(R.id.del, 7);
        sViewsWithIds.put(R.id.tv_search, 8);
        sViewsWithIds.put(R.id.smart_refresh, 9);
        sViewsWithIds.put(R.id.showp, 10);
    }
    // views
    @NonNull
    public final android.widget.FrameLayout mboundView0;
    @NonNull
    public final android.widget.FrameLayout mboundView1;

    public ActivitySearchBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    public ActivitySearchBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 1 local field, matching onFieldChange's single case 0 for recommendView.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[7]
            , (com.dalsalor.yiyuan.databinding.LayoutSearchRecommSameTypeGameBinding) bindings[2]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.LinearLayout) bindings[3]
            , (com.sunfusheng.marqueeview.MarqueeView) bindings[6]
            , (android.widget.EditText) bindings[5]
            , (androidx.fragment.app.FragmentContainerView) bindings[10]
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[9]
            , (android.widget.TextView) bindings[8]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Clears the tag the mapping step used to find this view.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.FrameLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Registers the included binding as a child so its changes reach onFieldChange and it
        // rebinds with this one.
        setContainedBinding(this.recommendView);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value makes hasPendingBindings true; the nested binding is
                // invalidated too so both rebind.
                mDirtyFlags = 4L;
        }
        recommendView.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending change in the included layout also counts as pending here.
        if (recommendView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 124 is the id this binding routes to setSearching; any other id returns false so the
        // caller knows nothing was set.
        if (124 == variableId) {
            setSearching((boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setSearching(boolean Searching) {
        // Only stores the value: no dirty bit is set and no rebind is requested.
        this.mSearching = Searching;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        recommendView.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is recommendView, the only observed field.
                return onRecommendView((com.dalsalor.yiyuan.databinding.LayoutSearchRecommSameTypeGameBinding) object, fieldId);
        }
        return false;
    }
    public final boolean onRecommendView(com.dalsalor.yiyuan.databinding.LayoutSearchRecommSameTypeGameBinding RecommendView, int fieldId) {
        switch (fieldId) {
            // fieldId 0 means the whole object changed; bit 0x1 is set and true is returned so a
            // rebind is scheduled.
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Cleared before the nested pass, so changes arriving during it set fresh bits for
            // another pass.
            mDirtyFlags = 0;
        }
        executeBindingsOn(recommendView);
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
