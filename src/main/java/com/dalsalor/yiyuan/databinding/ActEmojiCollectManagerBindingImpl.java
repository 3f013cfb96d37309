/*
 * Maps the six views of act_emoji_collect_manager into the base class fields and ties the
 * visibility of tvTop and tvDelete to one Object variable. Setting the variable raises dirty bit
 * 0x1 and requests a rebind. executeBindings takes and clears the bits under the lock, then
 * applies one visibility value to both views. invalidateAll, called last in the constructor, sets
 * bit 0x2 so that the first pass runs even before the variable is ever set.
 */
package com.dalsalor.yiyuan.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.norteria.yiyuan.R;

/**
 * Shows the bottom bar (置顶, 删除) while isBottomBarVisible is true (edit mode).
 */
public class ActEmojiCollectManagerBindingImpl extends ActEmojiCollectManagerBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // These are slots 1 to 6 of the mapBindings array; slot 0 is the root FrameLayout, hence
        // the array size of 7.
        sViewsWithIds.put(R.id.back, 1);
        sViewsWithIds.put(R.id.rv_emoji, 2);
        sViewsWithIds.put(R.id.tv_delete, 3);
        sViewsWithIds.put(R.id.tv_manage, 4);
        sViewsWithIds.put(R.id.tv_title, 5);
        sViewsWithIds.put(R.id.tv_top, 6);
    }
    // views
    @NonNull
    public final FrameLayout mboundView0;

    public ActEmojiCollectManagerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActEmojiCollectManagerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (View) bindings[1]
            , (RecyclerView) bindings[2]
            , (TextView) bindings[3]
            , (TextView) bindings[4]
            , (TextView) bindings[5]
            , (TextView) bindings[6]
            );
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // No variable id is accepted, so isBottomBarVisible can only be set through its typed
        // setter.
        variableSet = false;
            return variableSet;
    }

    @Override
    public void setIsBottomBarVisible(@Nullable Object isBottomBarVisible) {
        this.mIsBottomBarVisible = isBottomBarVisible;
        synchronized(this) {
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
            // Reading and clearing together under the lock means a setter call during the pass
            // leaves its bit for the next pass.
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // the bottom bar (置顶, 删除) shows in edit mode only
            int visibility = Boolean.TRUE.equals(mIsBottomBarVisible) ? View.VISIBLE : View.GONE;
            this.tvTop.setVisibility(visibility);
            this.tvDelete.setVisibility(visibility);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
