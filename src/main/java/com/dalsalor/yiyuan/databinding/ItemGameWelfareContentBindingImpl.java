/*
 * Concrete binding for item_game_welfare_content that copies a GameWelfareCommunityBean's activity
 * name into the layout's single text view. Setting communityBean raises a bit in mDirtyFlags and
 * requests a rebind, and invalidateAll does the same. executeBindings later takes and clears those
 * bits under the lock and rewrites the text only when either bit is set. The constructor maps both
 * views, clears their tags and invalidates everything, so the first binding pass writes the text.
 */
package com.dalsalor.yiyuan.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.norteria.yiyuan.R;

/**
 * Shows the activity's name (communityBean, a GameWelfareCommunityBean) in the layout's text view.
 */
public class ItemGameWelfareContentBindingImpl extends ItemGameWelfareContentBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No view is looked up by id, so mapBindings fills both slots from the layout's binding
        // tags.
        sViewsWithIds = new SparseIntArray();
    }
    // views
    @NonNull
    public final FrameLayout mboundView0;
    @NonNull
    public final android.widget.TextView mboundView1;

    public ItemGameWelfareContentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: index 0 is the root FrameLayout and index 1 is the text view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ItemGameWelfareContentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (FrameLayout) bindings[0];
        // Tags are cleared after mapping so the views no longer carry their binding markers.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 is the full-refresh bit. It replaces the flags rather than ORing into
                // them, and the 0x3 mask in executeBindings treats it the same as a new bean.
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
        variableSet = false;
            return variableSet;
    }

    @Override
    public void setCommunityBean(@Nullable Object communityBean) {
        this.mCommunityBean = communityBean;
        synchronized(this) {
            // Bit 0x1 marks the bean as changed. The OR keeps any pending full-refresh bit.
            mDirtyFlags |= 0x1L;
        }
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no observable field is tracked and no change is handled
        // here.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Flags are copied and cleared under the lock. A setter that runs during binding then
            // raises a fresh bit and gets its own rebind.
            mDirtyFlags = 0;
        }
        Object communityBean = mCommunityBean;
        String communityBeanActivityName = null;
        // Example: after only setCommunityBean, dirtyFlags is 0x1, and 0x1 & 0x3 is nonzero, so
        // the text is rewritten.
        if ((dirtyFlags & 0x3L) != 0) {
            // Any other type, including null, leaves the name null, which clears the text view.
            if (communityBean instanceof com.dalsalor.yiyuan.bean.details.GameWelfareCommunityBean) {
                communityBeanActivityName = ((com.dalsalor.yiyuan.bean.details.GameWelfareCommunityBean) communityBean).getActivityName();
            }
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, communityBeanActivityName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
