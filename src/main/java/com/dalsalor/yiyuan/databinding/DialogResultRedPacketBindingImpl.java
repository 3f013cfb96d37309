/*
 * Fills the red-packet result dialog from two beans and a boolean. Setters store a value, set a
 * dirty bit and request a rebind. executeBindings snapshots the bits and, for each set bit plus
 * the invalidate-all bit 0x8, reads the bean once and pushes text, images and visibility into the
 * views. Null beans fall back to zero numbers and null strings, so the views still receive values.
 */
package com.dalsalor.yiyuan.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dalsalor.yiyuan.bean.chart.RecEnvelopeResultBean;
import com.dalsalor.yiyuan.bean.chart.RedEnvelopeBean;
import com.norteria.yiyuan.R;

import tsch.stech.qtech.case_.z.ImageLoader2;
import tsch.stech.qtech.visibility.ViewVisibilityHelper;

/**
 * Adds the views that appear only in this subclass; the base class holds the shared ones.
 */
public class DialogResultRedPacketBindingImpl extends DialogResultRedPacketBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 13–15 hold views without expressions; slots 0–12 are the tagged, bound views,
        // giving 16 slots in total.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_close, 13);
        sViewsWithIds.put(R.id.cl_group, 14);
        sViewsWithIds.put(R.id.tv_req_des, 15);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    public final TextView voucherNameText;
    @NonNull
    public final TextView voucherTypeText;
    @NonNull
    public final TextView endTimeText;
    @NonNull
    public final ImageView awardIconImage;
    @NonNull
    public final LinearLayout coinRow;
    @NonNull
    public final TextView moneyText;
    @NonNull
    public final TextView arriveMoneyText;

    public DialogResultRedPacketBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    public DialogResultRedPacketBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base-class views are taken from fixed slots, for example slot 4 for contentLayout
        // and slot 1 for avatarImage.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            , (android.widget.ImageView) bindings[13]
            , (com.dalsalor.common.view.RoundImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[3]
            );
        // contentLayout's tag is cleared here because it belongs to the base class but its
        // visibility is bound in this class.
        this.contentLayout.setTag(null);
        // Views used only by the bindings below are read from their slots and kept as subclass
        // fields.
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.voucherNameText = (android.widget.TextView) bindings[10];
        this.voucherNameText.setTag(null);
        this.voucherTypeText = (android.widget.TextView) bindings[11];
        this.voucherTypeText.setTag(null);
        this.endTimeText = (android.widget.TextView) bindings[12];
        this.endTimeText.setTag(null);
        this.awardIconImage = (android.widget.ImageView) bindings[6];
        this.awardIconImage.setTag(null);
        this.coinRow = (android.widget.LinearLayout) bindings[7];
        this.coinRow.setTag(null);
        this.moneyText = (android.widget.TextView) bindings[8];
        this.moneyText.setTag(null);
        this.arriveMoneyText = (android.widget.TextView) bindings[9];
        this.arriveMoneyText.setTag(null);
        this.avatarImage.setTag(null);
        this.descText.setTag(null);
        this.numText.setTag(null);
        this.actionButton.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 3 (0x8) forces every branch, because each mask in executeBindings includes
                // it.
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
        // A null bean is accepted and stored, but a null for the boolean variable throws
        // NullPointerException on unboxing.
        boolean variableSet = true;
        if (122 == variableId) {
            setEnvelopeResult((RecEnvelopeResultBean) variable);
        }
        else if (207 == variableId) {
            setRedEnvelope((RedEnvelopeBean) variable);
        }
        else if (149 == variableId) {
            setTipVisible((boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setEnvelopeResult(@Nullable RecEnvelopeResultBean envelopeResult) {
        // All three setters store, set their own bit under the lock, notify observers with the id
        // used in setVariable, then request a rebind.
        this.envelopeResult = envelopeResult;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(122);
        super.requestRebind();
    }
    @Override
    public void setRedEnvelope(@Nullable RedEnvelopeBean redEnvelope) {
        this.redEnvelope = redEnvelope;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(207);
        super.requestRebind();
    }
    @Override
    public void setTipVisible(boolean tipVisible) {
        this.tipVisible = tipVisible;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(149);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        // Takes and clears the flags atomically, so changes made during this pass schedule another
        // one.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        RecEnvelopeResultBean envelopeResult = this.envelopeResult;
        RedEnvelopeBean redEnvelope = this.redEnvelope;
        // These defaults are what the views receive when envelopeResult is null. Example:
        // moneyText and numText get "0", showScoreOrCoin stays false, so awardIconImage and
        // numText are hidden and coinRow is shown.
        int envelopeResultMinusMoney = 0;
        java.lang.String redEnvelopeSendDec = null;
        boolean envelopeResultShowScoreOrCoinBooleanTrueBooleanFalse = false;
        boolean tipVisibleBooleanTrueBooleanFalse = false;
        java.lang.String redEnvelopeIcon = null;
        java.lang.String envelopeResultShowVouchTypeName = null;
        java.lang.String envelopeResultEndTime = null;
        java.lang.String envelopeResultGetVoucherName = null;
        boolean tipVisible = this.tipVisible;
        android.graphics.drawable.Drawable envelopeResultGetAwardIcon = null;
        java.lang.String envelopeResultGetArriveMoneyStr = null;
        int envelopeResultGetNum = 0;
        boolean envelopeResultShowScoreOrCoin = false;
        java.lang.String javaLangStringOfEnvelopeResultMinusMoney = null;
        java.lang.String javaLangStringOfEnvelopeResultGetNum = null;

        // 0x9 means envelopeResult's bit (0x1) or the invalidate-all bit (0x8).
        if ((dirtyFlags & 0x9L) != 0) {



                // Each getter runs once per pass and only for a non-null bean; the String.valueOf
                // conversions after this block run either way, using the zero defaults.
                if (envelopeResult != null) {
                    // read envelopeResult.minusMoney
                    envelopeResultMinusMoney = envelopeResult.getMinusMoney();
                    // read envelopeResult.showVouchTypeName()
                    envelopeResultShowVouchTypeName = envelopeResult.showVouchTypeName();
                    // read envelopeResult.getAwardIcon()
                    envelopeResultGetAwardIcon = envelopeResult.getAwardIcon();
                    // read envelopeResult.showScoreOrCoin()
                    envelopeResultShowScoreOrCoin = envelopeResult.showScoreOrCoin();
                    // read envelopeResult.endTime()
                    envelopeResultEndTime = envelopeResult.endTime();
                    // read envelopeResult.getVoucherName()
                    envelopeResultGetVoucherName = envelopeResult.getVoucherName();
                    // read envelopeResult.getNum()
                    envelopeResultGetNum = envelopeResult.getNum();
                    // read envelopeResult.getArriveMoneyStr()
                    envelopeResultGetArriveMoneyStr = envelopeResult.getArriveMoneyStr();
                }


                // read String.valueOf(envelopeResult.minusMoney)
                javaLangStringOfEnvelopeResultMinusMoney = java.lang.String.valueOf(envelopeResultMinusMoney);
                // read String.valueOf(envelopeResult.getNum())
                javaLangStringOfEnvelopeResultGetNum = java.lang.String.valueOf(envelopeResultGetNum);
                // read !envelopeResult.showScoreOrCoin()
                envelopeResultShowScoreOrCoinBooleanTrueBooleanFalse = !envelopeResultShowScoreOrCoin;
        }
        // 0xa means redEnvelope's bit (0x2) or invalidate-all.
        if ((dirtyFlags & 0xaL) != 0) {

                // With a null redEnvelope, the icon and description stay null and are still pushed
                // to avatarImage and descText.
                if (redEnvelope != null) {
                    // read redEnvelope.sendDec
                    redEnvelopeSendDec = redEnvelope.getSendDec();
                    // read redEnvelope.icon
                    redEnvelopeIcon = redEnvelope.getIcon();
                }
        }
        // 0xc means tipVisible's bit (0x4) or invalidate-all; contentLayout and actionButton are
        // always on opposite sides.
        if ((dirtyFlags & 0xcL) != 0) {
            // read !tipVisible
            tipVisibleBooleanTrueBooleanFalse = !tipVisible;
            ViewVisibilityHelper.setVisible(this.contentLayout, tipVisibleBooleanTrueBooleanFalse);
            ViewVisibilityHelper.setVisible(this.actionButton, tipVisible);
        }
        // Every view derived from envelopeResult is refreshed together, even if only one of its
        // values changed.
        if ((dirtyFlags & 0x9L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.voucherNameText, envelopeResultGetVoucherName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.voucherTypeText, envelopeResultShowVouchTypeName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.endTimeText, envelopeResultEndTime);
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.awardIconImage, envelopeResultGetAwardIcon);
            // awardIconImage and numText are shown when showScoreOrCoin is true; coinRow takes the
            // opposite state.
            ViewVisibilityHelper.setVisible(this.awardIconImage, envelopeResultShowScoreOrCoin);
            ViewVisibilityHelper.setVisible(this.coinRow, envelopeResultShowScoreOrCoinBooleanTrueBooleanFalse);
            // The String form is set first and setNumberText receives the raw int second, so
            // anything the helper writes to moneyText replaces the String.valueOf text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.moneyText, javaLangStringOfEnvelopeResultMinusMoney);
            ViewVisibilityHelper.setNumberText(this.moneyText, envelopeResultMinusMoney);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.arriveMoneyText, envelopeResultGetArriveMoneyStr);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.numText, javaLangStringOfEnvelopeResultGetNum);
            ViewVisibilityHelper.setVisible(this.numText, envelopeResultShowScoreOrCoin);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            // Called on every invalidate or redEnvelope change, including with a null icon.
            ImageLoader2.loadPlain(this.avatarImage, redEnvelopeIcon, null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.descText, redEnvelopeSendDec);
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so field changes never trigger a rebind.
        return false;
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): envelopeResult
        flag 1 (0x2L): redEnvelope
        flag 2 (0x4L): tipVisible
        flag 3 (0x8L): null
    flag mapping end*/
}
