/*
 * Data binding for a foreshown voucher item. Three setters store the status icon, the voucher and
 * the item state; each sets its own dirty bit and requests a rebind. executeBindings takes the
 * flags under the lock and updates only the views whose inputs changed. The text views refresh
 * when the voucher bit or the whole-rebind bit is set, and the container background when the icon
 * bit or the whole-rebind bit is set. Only the voucher is reachable through setVariable, under id
 * 22.
 */
package com.dalsalor.yiyuan.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.dalsalor.yiyuan.bean.voucher.VoucherBase;
import com.norteria.yiyuan.R;

import voucheritem.VoucherItemState;

/**
 * Binds a foreshown voucher: its name, amount, validity, label and threshold to the text views, and
 * the status icon as the container's background. The item state is kept; no expression reads it.
 */
public class ItemForeshowVoucherBindingImpl extends ItemForeshowVoucherBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Ids map to slots 1–8 in the same order as the casts passed to super. With the root at
        // slot 0, mapBindings gets a count of 9.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.root, 1);
        sViewsWithIds.put(R.id.guideline, 2);
        sViewsWithIds.put(R.id.container, 3);
        sViewsWithIds.put(R.id.title_text, 4);
        sViewsWithIds.put(R.id.price_text, 5);
        sViewsWithIds.put(R.id.time_text, 6);
        sViewsWithIds.put(R.id.tag_text, 7);
        sViewsWithIds.put(R.id.desc_text, 8);
    }
    @NonNull
    public final FrameLayout mboundView0;
    // bit 0: statusIcon, bit 1: voucher, bit 2: voucherItemState, bit 3: rebind everything
    public long mDirtyFlags = -1L;

    public ItemForeshowVoucherBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ItemForeshowVoucherBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[1]
            , (Guideline) bindings[2]
            , (LinearLayout) bindings[3]
            , (TextView) bindings[4]
            , (TextView) bindings[5]
            , (TextView) bindings[6]
            , (TextView) bindings[7]
            , (TextView) bindings[8]
            );
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // The first pass binds with every variable still null, so all texts and the background
        // start as null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is in both masks tested in executeBindings (0xa and 0x9), so a full
                // invalidation refreshes both the texts and the background.
                mDirtyFlags = 0x8L;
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
        // Only id 22 is accepted, cast to VoucherBase. A value of another type throws
        // ClassCastException; other ids return false.
        if (22 == variableId) {
            setVoucher((VoucherBase) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setStatusIcon(@Nullable Drawable statusIcon) {
        this.mStatusIcon = statusIcon;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        super.requestRebind();
    }
    @Override
    public void setVoucher(@Nullable VoucherBase voucher) {
        this.mVoucher = voucher;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Listeners are notified with the same id 22 that setVariable routes here.
        notifyPropertyChanged(22);
        super.requestRebind();
    }
    @Override
    public void setVoucherItemState(@Nullable VoucherItemState voucherItemState) {
        this.mVoucherItemState = voucherItemState;
        synchronized(this) {
            // Bit 0x4 is outside both masks tested in executeBindings, so a pass caused only by
            // this setter changes no view.
            mDirtyFlags |= 0x4L;
        }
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
            // The flags are copied and zeroed while holding the lock, so a setter that runs during
            // this pass sets new bits and causes another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The fields are read after the lock is released. A setter that changes them meanwhile
        // also sets its bit, so the newer value is bound on the next pass.
        Drawable statusIcon = mStatusIcon;
        VoucherBase voucher = mVoucher;
        java.lang.String voucherName = null;
        java.lang.String voucherMinusMoneyString = null;
        java.lang.String voucherOutTime = null;
        java.lang.String voucherLabelDescribe = null;
        java.lang.String voucherArriveMoneyString = null;

        // 0xa is the voucher bit (0x2) plus the whole-rebind bit (0x8). For example, setStatusIcon
        // alone leaves 0x1, and 0x1 & 0xa is 0, so the texts are left as they are.
        if ((dirtyFlags & 0xaL) != 0) {
                // With a null voucher every text stays null.
                if (voucher != null) {
                    voucherName = voucher.getName();
                    voucherMinusMoneyString = voucher.getMinusMoneyString();
                    voucherOutTime = voucher.OutTime();
                    voucherLabelDescribe = voucher.getLabelDescribe();
                    voucherArriveMoneyString = voucher.getArriveMoneyString();
                }
            TextViewBindingAdapter.setText(this.titleText, voucherName);
            TextViewBindingAdapter.setText(this.priceText, voucherMinusMoneyString);
            TextViewBindingAdapter.setText(this.timeText, voucherOutTime);
            TextViewBindingAdapter.setText(this.tagText, voucherLabelDescribe);
            TextViewBindingAdapter.setText(this.descText, voucherArriveMoneyString);
        }
        // 0x9 is the icon bit (0x1) plus the whole-rebind bit. setVoucher alone gives 0x2, which
        // skips this branch.
        if ((dirtyFlags & 0x9L) != 0) {
            // The icon becomes the container's background, and a null icon removes the background.
            ViewBindingAdapter.setBackground(this.container, statusIcon);
        }
    }
}
