/*
 * Maps the layout's views by ID into an array, hands them to the base constructor, and drives the
 * alpha of two views from the progress variables. Each setter stores its value, sets one bit in
 * mDirtyFlags and requests a rebind. executeBindings later copies and clears the flags under the
 * lock, and applies only the parts whose own bit, or the full-rebind bit 0x4, is set.
 */
package com.dalsalor.yiyuan.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.material.appbar.AppBarLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.norteria.yiyuan.R;

/**
 * Fades with the header's collapse: the title bar's background (headerLayout) takes headerProgress
 * as its alpha, the packet's header block (ll_header_info) titleProgress.
 */
public class ActivityRedEnvelopeDetailsBindingImpl extends ActivityRedEnvelopeDetailsBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each value is a slot in the bindings array that mapBindings fills. Slot 0 is the root
        // and slots 1 to 17 follow, which is why an array size of 18 is passed.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.app_bar_layout, 1);
        sViewsWithIds.put(R.id.header_layout, 2);
        sViewsWithIds.put(R.id.header_placeholder, 3);
        sViewsWithIds.put(R.id.include_coin, 4);
        sViewsWithIds.put(R.id.include_score, 5);
        sViewsWithIds.put(R.id.include_voucher, 6);
        sViewsWithIds.put(R.id.iv_back, 7);
        sViewsWithIds.put(R.id.iv_img_logo, 8);
        sViewsWithIds.put(R.id.ll_reward_container, 9);
        sViewsWithIds.put(R.id.loading_view, 10);
        sViewsWithIds.put(R.id.rv_list, 11);
        sViewsWithIds.put(R.id.tv_receive_info, 12);
        sViewsWithIds.put(R.id.tv_source, 13);
        sViewsWithIds.put(R.id.tv_source_end, 14);
        sViewsWithIds.put(R.id.tv_title, 15);
        sViewsWithIds.put(R.id.view_status_bar, 16);
        sViewsWithIds.put(R.id.ll_header_info, 17);
    }
    // views
    @NonNull
    public final FrameLayout mboundView0;
    @NonNull
    public final View mboundView17;

    public ActivityRedEnvelopeDetailsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private ActivityRedEnvelopeDetailsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 0 because no observable objects are tracked; the include
        // bindings are built here from their mapped root views.
        super(bindingComponent, root, 0
            , (AppBarLayout) bindings[1]
            , (ImageView) bindings[2]
            , (ImageView) bindings[3]
            , IncludeRedEnvelopeCoinBinding.bind((View) bindings[4])
            , IncludeRedEnvelopeScoreBinding.bind((View) bindings[5])
            , IncludeRedEnvelopeVoucherBinding.bind((View) bindings[6])
            , (ImageView) bindings[7]
            , (ImageView) bindings[8]
            , (FrameLayout) bindings[9]
            , (View) bindings[10]
            , (RecyclerView) bindings[11]
            , (TextView) bindings[12]
            , (TextView) bindings[13]
            , (TextView) bindings[14]
            , (TextView) bindings[15]
            , (View) bindings[16]
            );
        this.mboundView0 = (FrameLayout) bindings[0];
        // Clears the tag the layout left on the root before setRootTag links the root to this
        // binding.
        this.mboundView0.setTag(null);
        this.mboundView17 = (View) bindings[17];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 lies in both masks used by executeBindings (0x5 and 0x6), so a full rebind
                // refreshes both alphas, using their defaults when nothing is set.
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
        // setVariable reaches no variable, so every ID reports false; the progress values are set
        // only through their own setters.
        variableSet = false;
            return variableSet;
    }

    @Override
    public void setHeaderProgress(@Nullable Object headerProgress) {
        this.mHeaderProgress = headerProgress;
        synchronized(this) {
            // The lock keeps this bit from being lost while executeBindings reads and clears the
            // flags.
            mDirtyFlags |= 0x1L;
        }
        super.requestRebind();
    }

    @Override
    public void setTitleProgress(@Nullable Object titleProgress) {
        this.mTitleProgress = titleProgress;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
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
            // Taking a snapshot and clearing it under the lock means a setter that runs during the
            // pass sets its bit again and schedules another rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Unset, the bar is clear and the header block whole (expanded).
        if ((dirtyFlags & 0x5L) != 0) {
            // Any Number is accepted: an Integer 1 gives alpha 1.0f and a Double 0.35 gives 0.35f,
            // while a String or null falls back to 0f.
            this.headerLayout.setAlpha(mHeaderProgress instanceof Number ? ((Number) mHeaderProgress).floatValue() : 0f);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // Same mask logic with 0x6; a title progress that is not a Number gives 1f.
            this.mboundView17.setAlpha(mTitleProgress instanceof Number ? ((Number) mTitleProgress).floatValue() : 1f);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
