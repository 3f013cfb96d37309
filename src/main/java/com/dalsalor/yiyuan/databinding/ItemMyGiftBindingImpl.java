/*
 * Binds one gift row. setGift, reached directly or through setVariable with id 44, stores the
 * gift, raises dirty bit 0x1 and requests a rebind. executeBindings later copies and clears the
 * flags under the lock. If bit 0x1 or the invalidateAll bit 0x2 was set, it hands the gift's icon
 * to ImageLoader2.loadPlain for ivGiftIcon. The six child views are only mapped from the id table
 * and handed to the base class.
 */
package com.dalsalor.yiyuan.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import com.dalsalor.common.view.RoundImageView;
import com.dalsalor.yiyuan.bean.gift.MyGiftBean;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import tsch.stech.qtech.case_.z.ImageLoader2;
import com.norteria.yiyuan.R;

/**
 * Loads the gift's icon into the row; its texts and copy button the adapter sets.
 */
public class ItemMyGiftBindingImpl extends ItemMyGiftBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 6 follow this order, and slot 0 is the root, giving the seven slots requested
        // below.
        sViewsWithIds.put(R.id.tv_title, 1);
        sViewsWithIds.put(R.id.tv_subtitle, 2);
        sViewsWithIds.put(R.id.tv_desc, 3);
        sViewsWithIds.put(R.id.iv_gift_icon, 4);
        sViewsWithIds.put(R.id.tv_time, 5);
        sViewsWithIds.put(R.id.tv_extra, 6);
    }
    // views
    @NonNull
    public final FrameLayout mboundView0;

    public ItemMyGiftBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ItemMyGiftBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 4 is cast to RoundImageView, so iv_gift_icon must be that view type in the layout.
        super(bindingComponent, root, 0
            , (TextView) bindings[1]
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            , (RoundImageView) bindings[4]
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
                // 0x2 marks a full refresh, kept apart from the gift bit 0x1; both fall inside the
                // 0x3 mask in executeBindings.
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
        // Only id 44 is taken, the same id setGift reports through notifyPropertyChanged. A value
        // that is not a MyGiftBean throws ClassCastException here.
        if (44 == variableId) {
            setGift((MyGiftBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setGift(@Nullable MyGiftBean gift) {
        this.mGift = gift;
        synchronized(this) {
            // The bit is ORed in, so a pending invalidateAll bit 0x2 survives.
            mDirtyFlags |= 0x1L;
        }
        // Observers of property 44 are told before the rebind is requested.
        notifyPropertyChanged(44);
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
            // Copying and clearing under one lock means a setGift arriving during the pass leaves
            // a fresh bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        MyGiftBean gift = mGift;
        String giftIcon = null;
        // After setGift alone, flags are 0x1, and 0x1 & 0x3 is 1, so the icon loads; after
        // invalidateAll, 0x2 & 0x3 is 2, so it loads too.
        if ((dirtyFlags & 0x3L) != 0) {
            // A null gift leaves giftIcon null, and loadPlain is still called with that null.
            if (gift != null) {
                // read gift.icon
                giftIcon = gift.getIcon();
            }
            ImageLoader2.loadPlain(this.ivGiftIcon, giftIcon, null);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
