/*
 * Maps the inflated fragment_community_detail tree into a 17-slot array and passes the slots to
 * the superclass as typed fields. With no variables of its own, its binding work is keeping the
 * included functional module in step: invalidation, pending checks, lifecycle owner and execution
 * are all forwarded to that child. mDirtyFlags is read and written under synchronized(this)
 * wherever these methods touch it.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.norteria.yiyuan.R;

public class FragmentCommunityDetailBindingImpl extends FragmentCommunityDetailBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root, slot 1 the include's container, slot 2 the included binding and
        // slots 3 to 16 the views keyed by id below.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(17);
        sIncludes.setIncludes(1, 
            new String[] {"layout_community_functional_module"},
            new int[] {2},
            new int[] {R.layout.layout_community_functional_module});
        sViewsWithIds = new android.util.SparseIntArray();
        // Each id names a slot; btn_back goes to slot 4, so the constructor casts bindings[4] to
        // ImageView and passes it as backButton.
        sViewsWithIds.put(R.id.vg_title_bar, 3);
        sViewsWithIds.put(R.id.btn_back, 4);
        sViewsWithIds.put(R.id.iv_user_icon, 5);
        sViewsWithIds.put(R.id.tv_user_nick_name, 6);
        sViewsWithIds.put(R.id.rv_personal_title, 7);
        sViewsWithIds.put(R.id.btn_focus, 8);
        sViewsWithIds.put(R.id.btn_share, 9);
        sViewsWithIds.put(R.id.refresh_layout, 10);
        sViewsWithIds.put(R.id.rv_community, 11);
        sViewsWithIds.put(R.id.loading_view, 12);
        sViewsWithIds.put(R.id.vg_empty, 13);
        sViewsWithIds.put(R.id.vg_title_bar2, 14);
        sViewsWithIds.put(R.id.btn_back2, 15);
        sViewsWithIds.put(R.id.tv_empty, 16);
    }
    // views
    @NonNull
    public final android.widget.FrameLayout mboundView0;

    public FragmentCommunityDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    public FragmentCommunityDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 1 as the local field count: one observed field, the included binding, at local id
        // 0, which onFieldChange handles.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.TextView) bindings[8]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.FrameLayout) bindings[1]
            , (com.dalsalor.yiyuan.databinding.LayoutCommunityFunctionalModuleBinding) bindings[2]
            , (com.dalsalor.common.view.CustomAvatarView) bindings[5]
            , (com.dalsalor.yiyuan.custom.LoadingView) bindings[12]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[10]
            , (androidx.recyclerview.widget.RecyclerView) bindings[11]
            , (com.dalsalor.yiyuan.custom.UserTitleRecycleView) bindings[7]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[6]
            , (android.widget.FrameLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[14]
            );
        this.functionalModuleContainer.setTag(null);
        setContainedBinding(this.functionalModule);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so it can be looked up from the view, then
        // schedules a first full bind.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so the all-ones start value becomes flag 1 alone, still
                // nonzero and thus pending.
                mDirtyFlags = 0x2L;
        }
        functionalModule.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the child counts here too, even when this binding's own flags are clear.
        if (functionalModule.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = false;
            // Returns false for every id, so no variable can be set through this binding.
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        functionalModule.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeFunctionalModule((com.dalsalor.yiyuan.databinding.LayoutCommunityFunctionalModuleBinding) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeFunctionalModule(LayoutCommunityFunctionalModuleBinding FunctionalModule, int fieldId) {
        // Only field id 0 sets flag 0 and reports the change as handled; any other id is ignored
        // with false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing under the lock before running the child means a change arriving
            // mid-execution sets fresh flags instead of being lost.
            mDirtyFlags = 0;
        }
        executeBindingsOn(functionalModule);
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): functionalModule
        flag 1 (0x2L): null
    flag mapping end*/
}
