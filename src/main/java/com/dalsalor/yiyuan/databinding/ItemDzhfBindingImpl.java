/*
 * Maps one message result onto the Dzhf item: icon, profile text, title text and unread dot.
 * setItem stores the result, sets bit 0x1 under the lock and requests a rebind. invalidateAll sets
 * 0x2. executeBindings takes and clears the bits, reads all four values from the item when either
 * bit is present, and then writes all four views together.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ItemDzhfBindingImpl extends ItemDzhfBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * With no id lookups, mapBindings fills all five slots without one, and the constructor clears
     * each of their tags.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    public final com.dalsalor.common.view.RoundImageView iconView;

    public ItemDzhfBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: 0 root, 1 unread dot, 2 icon, 3 title, 4 profile.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public ItemDzhfBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.view.View) bindings[1]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.iconView = (com.dalsalor.common.view.RoundImageView) bindings[2];
        this.iconView.setTag(null);
        this.profileView.setTag(null);
        this.titleView.setTag(null);
        this.unreadDot.setTag(null);
        setRootTag(root);
        // Makes the first pass run the 0x3 block, so the views are written even with no item set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 alone overlaps 0x3, so one bit is enough to force every view update.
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
        // Only id 207 is accepted, the same id setItem passes to notifyPropertyChanged; any other
        // id returns false.
        boolean variableSet = true;
        if (207 == variableId) {
            setItem((com.dalsalor.yiyuan.bean.message.MessageBean.Data.Page.Result) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.dalsalor.yiyuan.bean.message.MessageBean.Data.Page.Result Item) {
        // Replacing the item always rebinds all four views, since one bit covers them all.
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(207);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Snapshot and clear happen together, so an item set during the pass waits for the
            // next pass.
            mDirtyFlags = 0;
        }
        com.dalsalor.yiyuan.bean.message.MessageBean.Data.Page.Result item = mItem;
        java.lang.String itemTitle = null;
        boolean itemReadStatusEqualsInt0 = false;
        int itemReadStatus = 0;
        java.lang.String itemIcon = null;
        java.lang.String itemProfile = null;

        if ((dirtyFlags & 0x3L) != 0) {


                // With a null item, the strings stay null and readStatus stays 0. The title and
                // profile are then set to null, the icon URL passed on is null, and the dot flag
                // becomes true.
                if (item != null) {
                    // read item.title
                    itemTitle = item.getTitle();
                    // read item.icon
                    itemIcon = item.getIcon();
                    // read item.readStatus
                    itemReadStatus = item.getReadStatus();
                    // read item.profile
                    itemProfile = item.getProfile();
                }


                // read (item.readStatus) == (0)
                itemReadStatusEqualsInt0 = (itemReadStatus) == (0);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // ImageLoader2.loadPlain gets the icon URL, which may be null.
            tsch.stech.qtech.case_.z.ImageLoader2.loadPlain(this.iconView, itemIcon, null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.profileView, itemProfile);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, itemTitle);
            // ViewVisibilityHelper.setVisible receives the unread dot and the readStatus == 0
            // result.
            tsch.stech.qtech.visibility.ViewVisibilityHelper.setVisible(this.unreadDot, itemReadStatusEqualsInt0);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): invalidateAll
    flag mapping end*/
}
