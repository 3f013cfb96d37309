/*
 * Shows the outcome held by one share-group bean: a state image, a status text, and either the
 * share views or an error message depending on whether the bean reports success. The single setter
 * stores the bean, sets bit 0x1 and requests a rebind. executeBindings reads all four bean values
 * in one pass whenever the bean changed or the full-refresh bit 0x2 is set. A null bean leaves
 * every value at its default: no image, null texts and success false.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.norteria.yiyuan.R;

import tsch.stech.qtech.visibility.ViewVisibilityHelper;

public class DialogShareGroupStatusBindingImpl extends DialogShareGroupStatusBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Only two views lack expressions and are placed by id into slots 6 and 7; the others are
        // bound views found by tag.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.view_split, 6);
        sViewsWithIds.put(R.id.no, 7);
    }
    // views
    @NonNull
    public final android.widget.FrameLayout mboundView0;

    public DialogShareGroupStatusBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // There are 8 slots: the root in slot 0, bound views in slots 1 to 5, and two id-mapped
        // views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    public DialogShareGroupStatusBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.view.View) bindings[4]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.view.View) bindings[6]
            );
        this.ivState.setTag(null);
        this.line.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.share.setTag(null);
        this.tvMessage.setTag(null);
        this.tvState.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 passes the 0x3 mask, so the first pass after construction sets every view
                // even while the bean is still null.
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
        // 207 is the only id this layout accepts; any other id returns false.
        if (207 == variableId) {
            setShareGroup((com.dalsalor.yiyuan.bean.chart.ShareGroupBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setShareGroup(@Nullable com.dalsalor.yiyuan.bean.chart.ShareGroupBean ShareGroup) {
        this.mShareGroup = ShareGroup;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(207);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dalsalor.yiyuan.bean.chart.ShareGroupBean shareGroup = mShareGroup;
        java.lang.String statusText = null;
        android.graphics.drawable.Drawable img = null;
        java.lang.String error = null;
        // These defaults cover a null bean. Success false makes SuccessNot true, so tvMessage is
        // passed true with a null error text, while line and share are passed false.
        boolean Success = false;
        boolean SuccessNot = false;

        // Both blocks test 0x3, the bean bit plus full refresh; either bit recomputes every
        // derived value at once.
        if ((dirtyFlags & 0x3L) != 0) {

                if (shareGroup != null) {
                    // read shareGroup.isSuccess()
                    Success = shareGroup.isSuccess();
                    // read shareGroup.statusText
                    statusText = shareGroup.getStatusText();
                    // read shareGroup.img
                    img = shareGroup.getImg();
                    // read shareGroup.error
                    error = shareGroup.getError();
                }


                // read !shareGroup.isSuccess()
                SuccessNot = !Success;
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.ivState, img);
            // line and share follow Success and tvMessage follows its negation, so the two groups
            // always receive opposite values. For example, a bean whose isSuccess() is true passes
            // true to line and share and false to tvMessage.
            ViewVisibilityHelper.setVisible(this.line, Success);
            ViewVisibilityHelper.setVisible(this.share, Success);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvMessage, error);
            ViewVisibilityHelper.setVisible(this.tvMessage, SuccessNot);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvState, statusText);
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields exist (count 0 in the constructor), so nothing can report a change.
        return false;
    }

    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): shareGroup
        flag 1 (0x2L): null
    flag mapping end*/
}
