/*
 * Turns two boolean variables into the text of two status TextViews, each showing
 * string_already_open when its flag is true and string_go_open when false. The setters store a
 * value, set a dirty bit under the object lock, notify a property change and request a rebind.
 * executeBindings later takes a snapshot of the bits, clears them, and rewrites only the texts
 * whose bits are set. The constructor takes views from a six-slot array built by mapBindings. It
 * passes slots 3 to 5 to the superclass, keeps slots 0 to 2 itself, and ends with invalidateAll so
 * that the first pass writes both texts.
 */
package com.dalsalor.yiyuan.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.norteria.yiyuan.R;

public class ActivitySettingServerNotfyBindingImpl extends ActivitySettingServerNotfyBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have an id but no binding expression are found through this table, which
        // places them in slots 3, 4 and 5; those are the three views handed to the superclass
        // constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_notify, 3);
        sViewsWithIds.put(R.id.ll_bind_weChat, 4);
        sViewsWithIds.put(R.id.swb, 5);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout layoutRoot;
    @NonNull
    public final android.widget.TextView tvDoStatus;
    @NonNull
    public final android.widget.TextView tvWeChatStatus;

    public ActivitySettingServerNotfyBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 6 is the size of the bindings array, so slots 0 to 5 are valid indexes for the casts
        // in the next constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public ActivitySettingServerNotfyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[3]
            , (com.kyleduo.switchbutton.SwitchButton) bindings[5]
            );
        this.layoutRoot = (android.widget.LinearLayout) bindings[0];
        // Clears the layout tag that mapBindings used to locate this view, now that the view is
        // held in a field.
        this.layoutRoot.setTag(null);
        this.tvDoStatus = (android.widget.TextView) bindings[2];
        this.tvDoStatus.setTag(null);
        this.tvWeChatStatus = (android.widget.TextView) bindings[1];
        this.tvWeChatStatus.setTag(null);
        setRootTag(root);
        // Sets bit 2 (0x4), which overlaps both masks used in executeBindings (0x5 and 0x6), so
        // the first rebind writes both status texts even if no variable has been set yet.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment rather than OR: any earlier bits are replaced, but bit 2 alone
                // already forces every text to update.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the initial all-ones value, counts as a pending binding.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // The cast unboxes the value, so passing null throws a NullPointerException and a
        // non-Boolean throws a ClassCastException.
        if (114 == variableId) {
            setVibrateEnabled((boolean) variable);
        }
        else if (9 == variableId) {
            setNotifyEnabled((boolean) variable);
        }
        else {
            // Unknown variable ids are not an error; returning false lets the caller know this
            // binding did not take the variable.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVibrateEnabled(boolean Boolean) {
        // The field is written before the dirty bit is set, so a rebind that sees bit 0 also sees
        // the new value.
        this.mVibrateEnabled = Boolean;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(114);
        super.requestRebind();
    }
    @Override
    public void setNotifyEnabled(boolean Boolean) {
        this.mNotifyEnabled = Boolean;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // Taking the snapshot and zeroing the flags in one locked step means a setter that runs
        // during this pass leaves its bit set for the next rebind instead of losing it.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean vibrateEnabled = this.mVibrateEnabled;
        boolean notifyEnabled = this.mNotifyEnabled;
        java.lang.String tvWeChatStatusJavaLangObjectNullTvWeChatStatusResourcesGetStringRStringStringAlreadyOpenTvWeChatStatusResourcesGetStringRStringStringGoOpen = null;
        java.lang.String tvDoStatusJavaLangObjectNullTvDoStatusResourcesGetStringRStringStringAlreadyOpenTvDoStatusResourcesGetStringRStringStringGoOpen = null;

        // Mask 0x5 means bit 0 or bit 2. For example, after only setVibrateEnabled, dirtyFlags is
        // 0x1. Then 0x1 & 0x5 is nonzero but 0x1 & 0x6 is zero, so only tvWeChatStatus is
        // rewritten.
        if ((dirtyFlags & 0x5L) != 0) {
            if((dirtyFlags & 0x5L) != 0) {
                if(vibrateEnabled) {
                        // Bits 3 and 4 are set only on the local copy and are not read again later
                        // in this method.
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
                // The string is fetched through the target view's own Resources: true gives
                // string_already_open and false gives string_go_open.
                tvWeChatStatusJavaLangObjectNullTvWeChatStatusResourcesGetStringRStringStringAlreadyOpenTvWeChatStatusResourcesGetStringRStringStringGoOpen = ((vibrateEnabled) ? (tvWeChatStatus.getResources().getString(R.string.string_already_open)) : (tvWeChatStatus.getResources().getString(R.string.string_go_open)));
        }
        // Mask 0x6 means bit 1 or bit 2, so tvDoStatus follows notifyEnabled and any full
        // invalidation.
        if ((dirtyFlags & 0x6L) != 0) {
            if((dirtyFlags & 0x6L) != 0) {
                if(notifyEnabled) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
                tvDoStatusJavaLangObjectNullTvDoStatusResourcesGetStringRStringStringAlreadyOpenTvDoStatusResourcesGetStringRStringStringGoOpen = ((notifyEnabled) ? (tvDoStatus.getResources().getString(R.string.string_already_open)) : (tvDoStatus.getResources().getString(R.string.string_go_open)));
        }
        if ((dirtyFlags & 0x5L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvWeChatStatus, tvWeChatStatusJavaLangObjectNullTvWeChatStatusResourcesGetStringRStringStringAlreadyOpenTvWeChatStatusResourcesGetStringRStringStringGoOpen);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDoStatus, tvDoStatusJavaLangObjectNullTvDoStatusResourcesGetStringRStringStringAlreadyOpenTvDoStatusResourcesGetStringRStringStringGoOpen);
        }
    }
    // dirty flag: bit 0 vibrateEnabled, bit 1 notifyEnabled, bit 2 invalidate all;
    // bits 3 to 6 record which string each status text takes
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
