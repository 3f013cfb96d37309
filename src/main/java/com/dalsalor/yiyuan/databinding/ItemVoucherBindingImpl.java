/*
 * Binds one VoucherBase to an eleven-view list item and turns clicks on the item root and on its
 * status button into DownloadCallback calls. setVoucher and setDownloadCallback store their value,
 * OR a bit into mDirtyFlags and request a rebind. executeBindings later takes and clears those
 * bits under the lock, reads the voucher's getters once, picks drawables, text color and enabled
 * state from whether currentStatus equals 2, and writes everything to the views. Bit 0x1 marks the
 * voucher, 0x2 the callback and 0x4 a full invalidation. Click handling reads mVoucher and
 * mDownloadCallback when the click happens rather than going through the dirty bits.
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
import app.support.common.generated.callback.ClickHandlers;
import app.common.core.feature.callback.download.DownloadCallback;

/**
 * Implements ClickHandlers.ClickCallback so that the two ClickHandlers built in the constructor
 * report back through _internalCallbackOnClick, each with its own source id.
 */
public class ItemVoucherBindingImpl extends ItemVoucherBinding implements ClickHandlers.ClickCallback {

    /**
     * Passed to mapBindings as null: no included layouts and no id-only views are mapped for this
     * item.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = null;
    /**
     * Root of the item; the first full bind gives it mCallback27, so a click on it arrives as
     * source id 1.
     */
    @NonNull
    public final android.widget.LinearLayout mboundView0;
    /**
     * Receives the left background, djq_l_1 or djq_l_2, chosen from currentStatus.
     */
    @NonNull
    public final android.widget.RelativeLayout mboundView1;
    /**
     * Status button: its background, text, text color and enabled state all follow currentStatus,
     * and its click arrives as source id 2 through mCallback26.
     */
    @NonNull
    public final android.widget.TextView mboundView10;
    /**
     * Shown or hidden from showUnlimitedLabel through ViewVisibilityHelper.setVisible.
     */
    @NonNull
    public final android.widget.TextView mboundView2;
    @NonNull
    public final android.widget.TextView mboundView3;
    @NonNull
    public final android.widget.TextView mboundView4;
    /**
     * Receives the right background, djq_r_1 or djq_r_2, chosen from currentStatus.
     */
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

    // click on the item root, source id 1
    @Nullable
    public final android.view.View.OnClickListener mCallback27;
    // click on the status button, source id 2
    @Nullable
    public final android.view.View.OnClickListener mCallback26;
    // dirty flag
    public  long mDirtyFlags = -1L;

    /**
     * Entry point after inflation: mapBindings collects the layout's views into an 11-slot array
     * indexed 0 to 10, which the next constructor casts into the fields.
     */
    public ItemVoucherBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    public ItemVoucherBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local observable fields are registered, which is why onFieldChange never has
        // anything to handle.
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (android.widget.TextView) bindings[10];
        this.mboundView10.setTag(null);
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
        // listeners
        mCallback27 = new ClickHandlers(this, 1);
        // Both listeners must exist before invalidateAll, because the first executeBindings
        // attaches them under bit 0x4.
        mCallback26 = new ClickHandlers(this, 2);
        // Replaces the initial -1 flags with 0x4 and schedules the first bind, which fills every
        // view and attaches both listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment rather than OR drops any pending 0x1 or 0x2, which loses nothing
                // since 0x4 alone makes executeBindings rebuild every view and reattach the
                // listeners.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including 0x2, which on its own changes no view.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 22 and 17 are the variable ids for voucher and downloadCallback; an argument of the
        // wrong type fails the cast with ClassCastException.
        if (22 == variableId) {
            setVoucher((com.dalsalor.yiyuan.bean.voucher.VoucherBase) variable);
        }
        else if (17 == variableId) {
            setDownloadCallback((DownloadCallback) variable);
        }
        else {
            // Returning false tells the caller this layout has no variable with that id.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVoucher(@Nullable com.dalsalor.yiyuan.bean.voucher.VoucherBase Voucher) {
        this.mVoucher = Voucher;
        synchronized(this) {
            // Bit 0x1 makes the next executeBindings reread every voucher value.
            mDirtyFlags |= 0x1L;
        }
        // 22 matches the voucher variable id checked in setVariable.
        notifyPropertyChanged(22);
        super.requestRebind();
    }
    @Override
    public void setDownloadCallback(@Nullable DownloadCallback downloadCallback) {
        this.mDownloadCallback = downloadCallback;
        synchronized(this) {
            // Bit 0x2 matches neither the 0x5 nor the 0x4 test in executeBindings, so a new
            // callback alone rewrites no view; clicks still see it because they read
            // mDownloadCallback directly.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The constructor registers no observable fields, so there is never a field change to
        // react to.
        return false;
    }

    @Override
    public void executeBindings() {
        // Copying and zeroing the flags together under the lock means a setter that runs during
        // binding sets a fresh bit and gets its own rebind instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each local holds one view value for this pass; the defaults stand whenever no voucher is
        // set.
        java.lang.String voucherMinusMoneyString = null;
        int voucherStatus = 0;
        java.lang.String voucherLabelDescribe = null;
        java.lang.String voucherArriveMoneyString = null;
        boolean voucherShowUnlimitedLabel = false;
        java.lang.String voucherOutTime = null;
        boolean voucherCurrentStatusUseOrReceive = false;
        int voucherMinusMoney = 0;
        int colorFromResource = 0;
        java.lang.String voucherName = null;
        com.dalsalor.yiyuan.bean.voucher.VoucherBase voucher = mVoucher;
        java.lang.String voucherShowVoucherStatus = null;
        android.graphics.drawable.Drawable leftBackground = null;
        android.graphics.drawable.Drawable rightBackground = null;
        java.lang.String voucherSignleString = null;
        android.graphics.drawable.Drawable buttonBackground = null;

        // 0x5 covers both a new voucher (0x1) and full invalidation (0x4).
        if ((dirtyFlags & 0x5L) != 0) {



                // With a null voucher every value keeps its default, so status is 0, texts are
                // null, the button is disabled and the "_2" drawables with txt_gray1 are used.
                if (voucher != null) {
                    // read voucher.minusMoneyString
                    voucherMinusMoneyString = voucher.getMinusMoneyString();
                    // read voucher.labelDescribe
                    voucherLabelDescribe = voucher.getLabelDescribe();
                    // read voucher.arriveMoneyString
                    voucherArriveMoneyString = voucher.getArriveMoneyString();
                    // read voucher.OutTime()
                    voucherOutTime = voucher.OutTime();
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
                    voucherSignleString = voucher.signle();
                }


                // read voucher.currentStatus == 2
                voucherCurrentStatusUseOrReceive = (voucherStatus) == (2);
            if((dirtyFlags & 0x5L) != 0) {
                if(voucherCurrentStatusUseOrReceive) {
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


                // Example: currentStatus 2 gives djq_r_1, djq_l_1, shape_app_gradient_r4,
                // btn_content_color and an enabled button; 1 or any other value gives djq_r_2,
                // djq_l_2, shape_stroke_gradient180_1, txt_gray1 and a disabled button.
                rightBackground = androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView5.getContext(), voucherCurrentStatusUseOrReceive ? R.drawable.djq_r_1 : R.drawable.djq_r_2);
            buttonBackground = voucherCurrentStatusUseOrReceive ? androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView10.getContext(), R.drawable.shape_app_gradient_r4) : androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView10.getContext(), R.drawable.shape_stroke_gradient180_1);
            colorFromResource = ViewDataBinding.getColorFromResource(mboundView10, voucherCurrentStatusUseOrReceive ? R.color.btn_content_color : R.color.txt_gray1);
            leftBackground = voucherCurrentStatusUseOrReceive ? androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView1.getContext(), R.drawable.djq_l_1) : androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView1.getContext(), R.drawable.djq_l_2);
        }
        // Only full invalidation attaches the listeners; a later setVoucher sets just 0x1 and
        // leaves them as they are.
        if ((dirtyFlags & 0x4L) != 0) {
            this.mboundView0.setOnClickListener(mCallback27);
            this.mboundView10.setOnClickListener(mCallback26);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            ViewBindingAdapter.setBackground(this.mboundView1, leftBackground);
            ViewBindingAdapter.setBackground(this.mboundView10, buttonBackground);
            // A disabled view does not deliver clicks, so the status button's callback fires only
            // while currentStatus is 2.
            this.mboundView10.setEnabled(voucherCurrentStatusUseOrReceive);
            TextViewBindingAdapter.setText(this.mboundView10, voucherShowVoucherStatus);
            this.mboundView10.setTextColor(colorFromResource);
            ViewVisibilityHelper.setVisible(this.mboundView2, voucherShowUnlimitedLabel);
            // setNumberText runs after setText on the same view, using minusMoney, so whatever it
            // writes is the last write to that view.
            TextViewBindingAdapter.setText(this.mboundView3, voucherMinusMoneyString);
            ViewVisibilityHelper.setNumberText(this.mboundView3, voucherMinusMoney);
            TextViewBindingAdapter.setText(this.mboundView4, voucherArriveMoneyString);
            ViewBindingAdapter.setBackground(this.mboundView5, rightBackground);
            TextViewBindingAdapter.setText(this.mboundView6, voucherSignleString);
            TextViewBindingAdapter.setText(this.mboundView7, voucherName);
            TextViewBindingAdapter.setText(this.mboundView8, voucherOutTime);
            TextViewBindingAdapter.setText(this.mboundView9, voucherLabelDescribe);
        }
    }

    /**
     * sourceId 1 comes from mCallback27 on the root and 2 from mCallback26 on the status button;
     * any other id does nothing.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // voucher != null
        boolean voucherJavaLangObjectNull = false;
        // listener
        DownloadCallback downloadCallback = mDownloadCallback;
        // voucher
        com.dalsalor.yiyuan.bean.voucher.VoucherBase voucher = mVoucher;
        // listener != null
        boolean clickListenerJavaLangObjectNull = false;



        switch(sourceId) {
            case 1: {
                // Both the callback and the voucher must be non-null; if either is null the click
                // is ignored without error.
                clickListenerJavaLangObjectNull = (downloadCallback) != (null);
                voucherJavaLangObjectNull = (voucher) != (null);
                if (clickListenerJavaLangObjectNull) {
                    if (voucherJavaLangObjectNull) {


                        // A root click passes the voucher id to setProgress.
                        downloadCallback.setProgress(voucher.getId());
                    }
                }
                break;
            }
            case 2: {
                clickListenerJavaLangObjectNull = (downloadCallback) != (null);
                voucherJavaLangObjectNull = (voucher) != (null);
                if (clickListenerJavaLangObjectNull) {
                    if (voucherJavaLangObjectNull) {


                        // A status-button click passes the voucher id to get; because the button
                        // is disabled unless currentStatus is 2, this runs for that status.
                        downloadCallback.get(voucher.getId());
                    }
                }
                break;
            }
        }
    }
}
