/*
 * Binds a GameTagBean to a tag cell. The constructor pulls three tagged views from the layout,
 * keeps the name TextView in slot 2 itself, and requests a first bind. setGameTag and
 * invalidateAll set bits in mDirtyFlags under the lock. executeBindings takes and clears those
 * bits, loads the tag icon into iconImage, writes the tag name and, only on a full invalidation,
 * makes the name fake bold.
 */
package com.dalsalor.yiyuan.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import tsch.stech.qtech.for_.visual.BindingAdapters;
import tsch.stech.qtech.case_.z.ImageLoader2;

public class LayoutDiscoverBottomGameBindingImpl extends LayoutDiscoverBottomGameBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No view is looked up by id; all three slots come from binding tags in the layout.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    public final android.widget.TextView mboundView2;

    public LayoutDiscoverBottomGameBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public LayoutDiscoverBottomGameBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageView) bindings[1]
            );
        this.rootLayout.setTag(null);
        this.iconImage.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting exactly 0x2 forces a full rebind, which also reapplies fake bold. A
                // pending 0x1 is absorbed, since both bits pass the 0x3 test.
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
        // Only id 23 is handled. Other ids return false, and a value that is not a GameTagBean
        // makes the cast throw.
        if (23 == variableId) {
            setGameTag((com.dalsalor.yiyuan.bean.category.GameTagBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setGameTag(@Nullable com.dalsalor.yiyuan.bean.category.GameTagBean GameTag) {
        this.mGameTag = GameTag;
        synchronized(this) {
            // 0x1 marks a bean change and is ORed in, so a pending 0x2 survives.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because no observable fields are registered; only setGameTag and
        // invalidateAll schedule a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String gameTagTagName = null;
        com.dalsalor.yiyuan.bean.category.GameTagBean gameTag = mGameTag;
        java.lang.String gameTagIcon = null;

        // A null gameTag leaves both the icon and the name null, and those nulls are still passed
        // to the loader and the text adapter.
        if ((dirtyFlags & 0x3L) != 0) {
                if (gameTag != null) {
                    // read gameTag.tagName
                    gameTagTagName = gameTag.getTagName();
                    // read gameTag.icon
                    gameTagIcon = gameTag.getIcon();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            ImageLoader2.loadPlain(this.iconImage, gameTagIcon, null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, gameTagTagName);
        }
        // Reached only through invalidateAll, such as the constructor's first bind, not after
        // setGameTag alone.
        if ((dirtyFlags & 0x2L) != 0) {
            BindingAdapters.applyFakeBold(this.mboundView2, Boolean.TRUE);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
