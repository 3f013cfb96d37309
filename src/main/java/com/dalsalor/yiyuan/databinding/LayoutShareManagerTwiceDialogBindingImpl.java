/*
 * Fills the share dialog's three titles and two button labels from a MangerTwiceBean, showing each
 * title only when its text is non-empty. setData stores the bean, sets bit 0x1 and requests a
 * rebind, while invalidateAll sets 0x2. executeBindings takes and clears the flags under the lock.
 * If either bit is set, it reads all five strings and writes text and visibility together. No
 * fields of the bean are observed, so changes inside a bean already set appear only after setData
 * or invalidateAll.
 */
package com.dalsalor.yiyuan.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.dalsalor.yiyuan.bean.share.MangerTwiceBean;
import com.norteria.yiyuan.R;

import tsch.stech.qtech.visibility.ViewVisibilityHelper;

public class LayoutShareManagerTwiceDialogBindingImpl extends LayoutShareManagerTwiceDialogBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // No included layouts; only rv_reason is found by id, at slot 6, and the rest are found by
        // tag.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rv_reason, 6);
    }
    @NonNull
    public final CardView mboundView0;
    @NonNull
    public final TextView mboundView1;
    @NonNull
    public final TextView mboundView3;

    public LayoutShareManagerTwiceDialogBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // After mapBindings the slots are: 0 the CardView root, 1 first title, 2 second title, 3
        // third title, 4 cancel, 5 confirm, 6 the reason list.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    public LayoutShareManagerTwiceDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields means this binding observes nothing, which is why onFieldChange
        // returns false.
        super(bindingComponent, root, 0
            , (RecyclerView) bindings[6]
            , (TextView) bindings[4]
            , (TextView) bindings[5]
            , (TextView) bindings[2]
            );
        this.cancelButton.setTag(null);
        this.confirmButton.setTag(null);
        this.mboundView0 = (CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.secondTitleView.setTag(null);
        setRootTag(root);
        // Sets the flags to 0x2 so the first pass fills every view even before setData is called.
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
        // 23 is the id for data, matching notifyPropertyChanged in setData; any other id returns
        // false.
        if (23 == variableId) {
            setData((MangerTwiceBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable MangerTwiceBean Data) {
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change can mark this binding dirty.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each string starts as null and each visibility as false, and a null bean leaves them
        // that way.
        MangerTwiceBean data = mData;
        String dataSecondTitle = null;
        String dataThirdTitle = null;
        String dataFirstTitle = null;
        String dataConfirmString = null;
        String dataCancelString = null;
        boolean secondTitleVisible = false;
        boolean firstTitleVisible = false;
        boolean thirdTitleVisible = false;

        if ((dirtyFlags & 0x3L) != 0) {

            if (data != null) {
                // read data.secondTitle
                dataSecondTitle = data.getSecondTitle();
                // read data.firstTitle
                dataFirstTitle = data.getFirstTitle();
                // read data.thirdTitle
                dataThirdTitle = data.getThirdTitle();
                // read data.cancelString
                dataCancelString = data.getCancelString();
                // read data.confirmString
                dataConfirmString = data.getConfirmString();
            }

            // TextUtils.isEmpty is true for null or "", so a missing or empty title is hidden,
            // while a title of "A" is shown.
            secondTitleVisible = !TextUtils.isEmpty(dataSecondTitle);
            firstTitleVisible = !TextUtils.isEmpty(dataFirstTitle);
            thirdTitleVisible = !TextUtils.isEmpty(dataThirdTitle);
        }
        // Text and visibility are written together for each view, so a hidden title still holds
        // the current string.
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.cancelButton, dataCancelString);
            TextViewBindingAdapter.setText(this.confirmButton, dataConfirmString);
            TextViewBindingAdapter.setText(this.mboundView1, dataFirstTitle);
            ViewVisibilityHelper.setVisible(this.mboundView1, firstTitleVisible);
            TextViewBindingAdapter.setText(this.mboundView3, dataThirdTitle);
            ViewVisibilityHelper.setVisible(this.mboundView3, thirdTitleVisible);
            TextViewBindingAdapter.setText(this.secondTitleView, dataSecondTitle);
            ViewVisibilityHelper.setVisible(this.secondTitleView, secondTitleVisible);
        }
    }
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
