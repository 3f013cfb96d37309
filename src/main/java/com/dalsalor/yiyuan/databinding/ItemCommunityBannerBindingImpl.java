/*
 * Implements the community banner by binding a single view: the ImageView in slot 1, which gets
 * the BannerUrl string through ImageLoader2.loadPlain. setBannerUrl stores the string, raises bit
 * 0x1 and requests a rebind, while invalidateAll raises 0x2. executeBindings reads and clears the
 * bits under the lock and reloads the image when either is set.
 */
package com.dalsalor.yiyuan.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.norteria.yiyuan.R;
import tsch.stech.qtech.case_.z.ImageLoader2;

/**
 * The banner page: its image (tag binding_1) shows BannerUrl.
 */
public class ItemCommunityBannerBindingImpl extends ItemCommunityBannerBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Left empty: both views are found by their binding tags rather than by id.
        sViewsWithIds = new SparseIntArray();
    }
    // views
    @NonNull
    public final FrameLayout mboundView0;
    @NonNull
    public final ImageView mboundView1;

    public ItemCommunityBannerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 2 slots: the root FrameLayout at 0 and the tagged ImageView at 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ItemCommunityBannerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (ImageView) bindings[1];
        // Clears the tag once mapBindings has used it to find this view.
        this.mboundView1.setTag(null);
        setRootTag(root);
        // The first pass runs with a null URL, so the image gets a null source until setBannerUrl
        // is called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones start value with 0x2, which forces a reload using the
                // current URL.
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
        variableSet = false;
            // Accepts no id; BannerUrl is set only via setBannerUrl.
            return variableSet;
    }

    @Override
    public void setBannerUrl(@Nullable String BannerUrl) {
        this.mBannerUrl = BannerUrl;
        synchronized(this) {
            // Repeated calls before a pass collapse into one load of the latest URL.
            mDirtyFlags |= 0x1L;
        }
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
            dirtyFlags = mDirtyFlags;
            // Clearing under the same lock as the setter keeps a URL set mid-pass from being
            // dropped.
            mDirtyFlags = 0;
        }
        // Read once, so the load uses one value even if setBannerUrl runs during the pass.
        java.lang.String bannerUrl = mBannerUrl;

        if ((dirtyFlags & 0x3L) != 0) {

            // A null or unchanged URL still goes to loadPlain on every dirty pass.
            ImageLoader2.loadPlain(this.mboundView1, bannerUrl, null);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): BannerUrl
        flag 1 (0x2L): null
    flag mapping end*/
}
