/*
 * Drives the splash screen's ad views from two bound variables: a click listener and an ADData
 * object. Each setter stores its value, sets a dirty bit under the lock, notifies a property
 * change and requests a rebind. executeBindings takes a snapshot of the bits and clears them. When
 * bit 1 or 2 is set, it reads the ADData fields and then sets seven visibilities and four texts;
 * when bit 0 or 2 is set, it attaches the listener to the outer FrameLayout. The constructor fills
 * 22 slots through mapBindings: slots 11 to 21 come from the id table and the rest from layout
 * tags.
 */
package com.dalsalor.yiyuan.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dalsalor.yiyuan.bean.splash.ADData;
import com.norteria.yiyuan.R;

import tsch.stech.qtech.visibility.ViewVisibilityHelper;

public class ActivitySplashBindingImpl extends ActivitySplashBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // These eleven ids map to slots 11 through 21, the views that have no binding expression
        // but still need fields in the superclass.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_splash, 11);
        sViewsWithIds.put(R.id.ll_permission, 12);
        sViewsWithIds.put(R.id.tv_permission_hint, 13);
        sViewsWithIds.put(R.id.tv_permission_use, 14);
        sViewsWithIds.put(R.id.adimg, 15);
        sViewsWithIds.put(R.id.sdk_open_app_toast, 16);
        sViewsWithIds.put(R.id.iv_click_tip, 17);
        sViewsWithIds.put(R.id.s_click_jump, 18);
        sViewsWithIds.put(R.id.jump, 19);
        sViewsWithIds.put(R.id.tv_time_down, 20);
        sViewsWithIds.put(R.id.lasttime, 21);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout constraintRoot;
    @NonNull
    public final android.widget.FrameLayout rootLayout3;
    // dirty flag: bit 0 fullClick, bit 1 adData, bit 2 invalidate all
    public long mDirtyFlags = 0xffffffffffffffffL;

    public ActivitySplashBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 22 is the array size, so slots 0 to 21 are the valid indexes used by the casts below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    public ActivitySplashBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments must follow the superclass constructor's parameter order, not slot order,
        // which is why the slot numbers jump around (15, 8, 1, 17 and so on).
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[15]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (android.widget.FrameLayout) bindings[1]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.TextView) bindings[21]
            , (android.widget.LinearLayout) bindings[12]
            , (android.view.View) bindings[18]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[10]
            , (android.view.View) bindings[4]
            );
        // Only the views that carry binding expressions had layout tags, and those tags are
        // cleared once the views are held in fields.
        this.iconImage.setTag(null);
        this.adContainer.setTag(null);
        this.logoImage.setTag(null);
        this.clickArea.setTag(null);
        // Slot 0 is the layout root and slot 2 is the inner ConstraintLayout; this class keeps
        // these two as its own fields.
        this.rootLayout3 = (android.widget.FrameLayout) bindings[0];
        this.rootLayout3.setTag(null);
        this.constraintRoot = (androidx.constraintlayout.widget.ConstraintLayout) bindings[2];
        this.constraintRoot.setTag(null);
        this.skipText.setTag(null);
        this.adTag.setTag(null);
        this.detailText.setTag(null);
        this.downloadText.setTag(null);
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Bit 2 (0x4) overlaps both masks 0x6 and 0x5, so the first pass applies the ad fields and
        // the click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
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
        // Ids 36 and 207 select the setter. A value of the wrong type throws ClassCastException at
        // the cast, while null passes through and is stored.
        if (36 == variableId) {
            setFullClick((android.view.View.OnClickListener) variable);
        }
        else if (207 == variableId) {
            setAdData((ADData) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFullClick(@Nullable android.view.View.OnClickListener fullClickListener) {
        this.mFullClick = fullClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(36);
        super.requestRebind();
    }
    @Override
    public void setAdData(@Nullable ADData adData) {
        // A null adData is accepted. executeBindings then keeps its defaults, so every visibility
        // call gets false and every text gets null.
        this.mAdData = adData;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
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
        // Reading and zeroing the flags under one lock keeps any bit set by a concurrent setter
        // for the next pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener fullClickListener = this.mFullClick;
        ADData adData = this.mAdData;
        java.lang.String adDataBottomJumpTip = null;
        java.lang.String adDataJumpContent = null;
        java.lang.String adDataClickDetailTip = null;
        // These defaults are what the views receive when adData is null, because the reads below
        // are skipped.
        boolean adDataVideoType = false;
        boolean adDataSharkType = false;
        boolean adDataShowBottomTitle = false;
        boolean adDataMovUpType = false;
        boolean adDataShowClickDetail = false;

        // Mask 0x6 means bit 1 (adData changed) or bit 2 (full invalidation); a change to the
        // listener alone skips this block.
        if ((dirtyFlags & 0x6L) != 0) {



                if (adData != null) {
                    // read adData.bottomJumpTip
                    adDataBottomJumpTip = adData.bottomJumpTip;
                    // read adData.jumpContent
                    adDataJumpContent = adData.jumpContent;
                    // read adData.showClickDetail()
                    adDataShowClickDetail = adData.showClickDetail();
                    // read adData.clickDetailTip
                    adDataClickDetailTip = adData.clickDetailTip;
                    // read adData.movUpType
                    adDataMovUpType = adData.isMovUpType;
                    // read adData.showBottomTitle
                    adDataShowBottomTitle = adData.showBottomTitle;
                    // read adData.videoType
                    adDataVideoType = adData.isVideoType;
                    // read adData.sharkType
                    adDataSharkType = adData.isSharkType;
                }


        }
        if ((dirtyFlags & 0x6L) != 0) {

                // Several flags feed more than one view: showClickDetail controls both iconImage
                // and downloadText, and sharkType controls both clickArea and rootLayout.
                ViewVisibilityHelper.setVisible(this.adContainer, adDataVideoType);
                ViewVisibilityHelper.setVisible(this.iconImage, adDataShowClickDetail);
                ViewVisibilityHelper.setVisible(this.clickArea, adDataSharkType);
                ViewVisibilityHelper.setVisible(this.constraintRoot, adDataShowBottomTitle);
                ViewVisibilityHelper.setVisible(this.downloadText, adDataShowClickDetail);
                ViewVisibilityHelper.setVisible(this.logoImage, adDataMovUpType);
                ViewVisibilityHelper.setVisible(this.rootLayout, adDataSharkType);
            // detailText and downloadText both show jumpContent, adTag shows bottomJumpTip, and
            // skipText shows clickDetailTip.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.adTag, adDataBottomJumpTip);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.detailText, adDataJumpContent);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.downloadText, adDataJumpContent);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.skipText, adDataClickDetailTip);
        }
        // Mask 0x5 means bit 0 or bit 2. For example, after only setFullClick, dirtyFlags is 0x1,
        // so the listener is reattached and no ad view is touched.
        if ((dirtyFlags & 0x5L) != 0) {

            // A null listener passed to setOnClickListener removes any earlier click handler from
            // the view.
            this.rootLayout3.setOnClickListener(fullClickListener);
        }
    }
}
