/*
 * Fills a voucher detail layout from a Voucher, mapping 26 view slots. Slots 0 to 15 receive
 * voucher values, while slot 16 and the id-only slots 17 to 25 are handed to the base constructor.
 * setVoucher stores the voucher, sets bit 0x1 and requests a rebind, and invalidateAll sets 0x4.
 * executeBindings takes and clears the bits under the lock and rewrites every view when either bit
 * is present. It derives two booleans from the voucher, overlay equal to 1 and currentStatus equal
 * to 2, which drive one view's visibility and the status button's look and enabled state.
 * setVoucherId only stores its value and sets no bit.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.norteria.yiyuan.R;

import tsch.stech.qtech.visibility.ViewVisibilityHelper;

/**
 * Binds a Voucher to a detail layout. Unlike the list item, it attaches no click listeners, and
 * its status button is the base field nameText.
 */
public class ItemVoucherdetailBindingImpl extends ItemVoucherdetailBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each id-only view's resource id to its slot so that mapBindings places it at that
     * index.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Views that have ids but no expressions go in slots 17 to 25. Slot 16 is the status
        // button, passed to the base as nameText and bound below.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.titleLayout, 17);
        sViewsWithIds.put(R.id.iv1, 18);
        sViewsWithIds.put(R.id.ll1, 19);
        sViewsWithIds.put(R.id.tv1, 20);
        sViewsWithIds.put(R.id.ll2, 21);
        sViewsWithIds.put(R.id.tv2, 22);
        sViewsWithIds.put(R.id.get_ll, 23);
        sViewsWithIds.put(R.id.download, 24);
        sViewsWithIds.put(R.id.gameinfo_entry_game, 25);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;
    @NonNull
    public final android.widget.RelativeLayout mboundView1;
    @NonNull
    public final android.widget.TextView mboundView10;
    @NonNull
    public final android.widget.TextView mboundView11;
    @NonNull
    public final android.widget.TextView mboundView12;
    @NonNull
    public final android.widget.TextView mboundView13;
    @NonNull
    public final android.widget.LinearLayout mboundView14;
    @NonNull
    public final android.widget.TextView mboundView15;
    @NonNull
    public final android.widget.TextView mboundView2;
    @NonNull
    public final android.widget.TextView mboundView3;
    @NonNull
    public final android.widget.TextView mboundView4;
    @NonNull
    public final android.widget.LinearLayout mboundView5;
    @NonNull
    public final android.widget.TextView mboundView6;
    @NonNull
    public final android.widget.TextView mboundView7;
    @NonNull
    public final android.widget.TextView mboundView8;
    @NonNull
    public final android.widget.TextView mboundView9;
    // dirty flag
    public  long mDirtyFlags = -1L;

    public ItemVoucherdetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 26 slots cover indexes 0 to 25, matching the highest index used in the static table and
        // in the constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }
    public ItemVoucherdetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Views the base exposes as fields are passed in the base constructor's argument order,
        // which differs from slot order; slot 16, the status button, is the third argument.
        super(bindingComponent, root, 0
            , (com.dalsalor.yiyuan.main.download.DownloadButton) bindings[24]
            , (com.dalsalor.yiyuan.custom.LightGameView) bindings[25]
            , (android.widget.TextView) bindings[16]
            , (android.widget.RelativeLayout) bindings[23]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.LinearLayout) bindings[21]
            , (com.dalsalor.yiyuan.custom.TitleLayout) bindings[17]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[22]
            );
        // nameText is assigned by the base constructor and then treated like the other bound
        // views, with its tag cleared here.
        this.nameText.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (android.widget.TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (android.widget.TextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (android.widget.TextView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (android.widget.TextView) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (android.widget.LinearLayout) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView15 = (android.widget.TextView) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.LinearLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        setRootTag(root);
        // With no listeners to create, the constructor goes straight to the first full bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment clears a pending 0x1, and nothing is lost because 0x4 also triggers
                // the full rebind.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // After construction only bits 0x1 and 0x4 are set, so this is true while a voucher
            // change or full invalidation awaits executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 22 selects the voucher and 196 the voucherId; any other id returns false.
        if (22 == variableId) {
            setVoucher((com.dalsalor.yiyuan.bean.voucher.Voucher) variable);
        }
        else if (196 == variableId) {
            // A non-Integer argument fails this cast with ClassCastException.
            setVoucherId((java.lang.Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVoucher(@Nullable com.dalsalor.yiyuan.bean.voucher.Voucher Voucher) {
        this.mVoucher = Voucher;
        synchronized(this) {
            // Bit 0x1 makes executeBindings reread all voucher values on its next pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    /**
     * Stores voucherId without setting a dirty bit, notifying or requesting a rebind;
     * executeBindings never reads it, so no view changes.
     */
    public void setVoucherId(@Nullable java.lang.Integer voucherId) {
        this.mVoucherId = voucherId;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The base was given zero local fields, so no field change can arrive.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and zeroing the flags together under the lock lets a setVoucher that arrives
            // mid-bind leave its own bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String voucherMinusMoneyString = null;
        int voucherStatus = 0;
        java.lang.String voucherLabelDescribe = null;
        java.lang.String voucherArriveMoneyString = null;
        java.lang.String voucherSignle = null;
        boolean voucherShowUnlimitedLabel = false;
        java.lang.String voucherOutTime = null;
        int voucherMinusMoney = 0;
        boolean voucherCurrentStatusUseOrElseVisible = false;
        java.lang.String voucherName = null;
        // mVoucher is read once into a local, so every value in this pass comes from the same
        // voucher reference.
        com.dalsalor.yiyuan.bean.voucher.VoucherBase voucher = mVoucher;
        boolean voucherPointOverlayOne = false;
        int voucherOverlay = 0;
        int colorFromResource = 0;
        java.lang.String voucherShowVoucherStatus = null;
        android.graphics.drawable.Drawable buttonBackground = null;
        java.lang.String voucherExt = null;
        java.lang.String voucherSignle2 = null;
        android.graphics.drawable.Drawable rightBackground = null;
        android.graphics.drawable.Drawable leftBackground = null;

        // 0x5 matches a new voucher (0x1) or full invalidation (0x4).
        if ((dirtyFlags & 0x5L) != 0) {



                // A null voucher leaves the defaults: overlay 0 passes false for slot 14, and
                // status 0 disables the button and picks the "_2" drawables with txt_gray1.
                if (voucher != null) {
                    // read voucher.minusMoneyString
                    voucherMinusMoneyString = voucher.getMinusMoneyString();
                    // read voucher.labelDescribe
                    voucherLabelDescribe = voucher.getLabelDescribe();
                    // read voucher.overlay
                    voucherOverlay = voucher.getOverlay();
                    // read voucher.arriveMoneyString
                    voucherArriveMoneyString = voucher.getArriveMoneyString();
                    // read voucher.signle()
                    voucherSignle = voucher.signle();
                    // read voucher.OutTime()
                    voucherOutTime = voucher.OutTime();
                    // read voucher.ext
                    voucherExt = voucher.getExt();
                    // read voucher.showVoucherStatus()
                    voucherShowVoucherStatus = voucher.showVoucherStatus();
                    // read voucher.minusMoney
                    voucherMinusMoney = voucher.getMinusMoney();
                    // read voucher.showUnlimitedLabel()
                    voucherShowUnlimitedLabel = voucher.showUnlimitedLabel();
                    // read voucher.name
                    voucherName = voucher.getName();
                    // read voucher.currentStatus
                    voucherStatus = voucher.getCurrentStatus();
                    // read voucher.signle()
                    voucherSignle2 = voucher.signle();
                }


                // read voucher.overlay == 1
                voucherPointOverlayOne = (voucherOverlay) == (1);
                // read voucher.currentStatus == 2
                voucherCurrentStatusUseOrElseVisible = (voucherStatus) == (2);
            if((dirtyFlags & 0x5L) != 0) {
                if(voucherCurrentStatusUseOrElseVisible) {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x200L;
                }
            }


                // Example: currentStatus 2 gives djq_r_1, djq_l_1, shape_app_gradient_r4, white
                // text and an enabled button; any other value gives djq_r_2, djq_l_2,
                // shape_stroke_gradient180_1, txt_gray1 and a disabled button.
                rightBackground = androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView5.getContext(), voucherCurrentStatusUseOrElseVisible ? R.drawable.djq_r_1 : R.drawable.djq_r_2);
            // Button drawables and colors use nameText's context because nameText is the status
            // button.
            buttonBackground = androidx.appcompat.content.res.AppCompatResources.getDrawable(nameText.getContext(), voucherCurrentStatusUseOrElseVisible ? R.drawable.shape_app_gradient_r4 : R.drawable.shape_stroke_gradient180_1);
            // Unlike the list item, which uses btn_content_color for status 2, this layout uses
            // white.
            colorFromResource = voucherCurrentStatusUseOrElseVisible ? ViewDataBinding.getColorFromResource(nameText, R.color.white) : ViewDataBinding.getColorFromResource(nameText, R.color.txt_gray1);
            leftBackground = androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView1.getContext(), voucherCurrentStatusUseOrElseVisible ? R.drawable.djq_l_1 : R.drawable.djq_l_2);
        }

        if ((dirtyFlags & 0x5L) != 0) {
            ViewBindingAdapter.setBackground(this.nameText, buttonBackground);
            this.nameText.setEnabled(voucherCurrentStatusUseOrElseVisible);
            TextViewBindingAdapter.setText(this.nameText, voucherShowVoucherStatus);
            this.nameText.setTextColor(colorFromResource);
            ViewBindingAdapter.setBackground(this.mboundView1, leftBackground);
            // Several values feed two views each: name goes to slots 10 and 7, minusMoneyString to
            // 11 and 3, OutTime to 12 and 8, and signle, read twice, to 13 and 6.
            TextViewBindingAdapter.setText(this.mboundView10, voucherName);
            TextViewBindingAdapter.setText(this.mboundView11, voucherMinusMoneyString);
            TextViewBindingAdapter.setText(this.mboundView12, voucherOutTime);
            TextViewBindingAdapter.setText(this.mboundView13, voucherSignle2);
            // Passes true only when overlay equals 1; overlay 0, 2 or any other value passes
            // false.
            ViewVisibilityHelper.setVisible(this.mboundView14, voucherPointOverlayOne);
            TextViewBindingAdapter.setText(this.mboundView15, voucherExt);
            ViewVisibilityHelper.setVisible(this.mboundView2, voucherShowUnlimitedLabel);
            TextViewBindingAdapter.setText(this.mboundView3, voucherMinusMoneyString);
            // setNumberText follows setText on slot 3, using minusMoney, so its write is the last
            // one on that view.
            ViewVisibilityHelper.setNumberText(this.mboundView3, voucherMinusMoney);
            TextViewBindingAdapter.setText(this.mboundView4, voucherArriveMoneyString);
            ViewBindingAdapter.setBackground(this.mboundView5, rightBackground);
            TextViewBindingAdapter.setText(this.mboundView6, voucherSignle);
            TextViewBindingAdapter.setText(this.mboundView7, voucherName);
            TextViewBindingAdapter.setText(this.mboundView8, voucherOutTime);
            TextViewBindingAdapter.setText(this.mboundView9, voucherLabelDescribe);
        }
    }
}
