/*
 * Maps the collected-post row with its post layout as a contained include and forwards binding
 * work to it. invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings each pass
 * on to includeCollectCommunity after handling this binding's own state. Calls made on the row
 * therefore reach the post layout too.
 */
package com.dalsalor.yiyuan.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.norteria.yiyuan.R;

/**
 * The layout has no binding expressions of its own: the shared post layout is included (its
 * publishResult is set by the holder) and the divider is only mapped.
 */
public class ItemPersonalCommunityCollectLayoutBindingImpl extends ItemPersonalCommunityCollectLayoutBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // 3 slots: 0 root, 1 the included post layout, 2 the divider.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        // The root (index 0) includes item_personal_community_base_layout into slot 1, so
        // mapBindings stores that layout's binding, not its view, in slot 1.
        sIncludes.setIncludes(0, new String[]{"item_personal_community_base_layout"},
                new int[]{1}, new int[]{R.layout.item_personal_community_base_layout});
        sViewsWithIds = new SparseIntArray();
        // The divider is found by id and takes slot 2, after the include's slot.
        sViewsWithIds.put(R.id.bottom_divider, 2);
    }
    // views
    @NonNull
    public final LinearLayout mboundView0;

    public ItemPersonalCommunityCollectLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 slots: root, include and divider.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemPersonalCommunityCollectLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (View) bindings[2]
            , (ItemPersonalCommunityBaseLayoutBinding) bindings[1]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Registers the include as a child binding, so a rebind requested by the post layout is
        // scheduled through this row binding.
        setContainedBinding(this.includeCollectCommunity);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Also invalidates the post layout, so its circle name, counts and vote block are
        // rewritten on the next pass.
        includeCollectCommunity.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending pass in the post layout counts as pending for the row.
        return includeCollectCommunity.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        variableSet = false;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the owner on so the include observes with the same lifecycle as the row.
        includeCollectCommunity.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Runs the include's pass right after this one, so a row pass also pushes publishResult
        // into the post views.
        executeBindingsOn(includeCollectCommunity);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
