/*
 * Concrete binding for the recharge gift dialog that routes taps on the cancel and confirm texts
 * to a RechargeGiftDialog.Listener. setListener stores the listener, sets a dirty bit and requests
 * a rebind. executeBindings then installs or removes two shared OnClickCallback objects, and
 * _internalCallbackOnClick tells them apart by the source id each was built with. Click handlers
 * are present only after a bind pass has run with a non-null listener.
 */
package com.dalsalor.yiyuan.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dalsalor.yiyuan.dialog.RechargeGiftDialog;
import com.norteria.yiyuan.R;

import lib.binding.support.callback.click.OnClickCallback;

/**
 * Hands a touch on 取消 to the listener's cancel and one on 进入游戏 to its onConfirm.
 */
public class DialogRechargeGiftBindingImpl extends DialogRechargeGiftBinding implements OnClickCallback.Listener {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.value, 1);
        sViewsWithIds.put(R.id.tv_cancel, 2);
        sViewsWithIds.put(R.id.tv_confirm, 3);
    }
    // views
    @NonNull
    public final FrameLayout mboundView0;
    // callbacks
    @NonNull
    public final View.OnClickListener mCallbackCancel;
    @NonNull
    public final View.OnClickListener mCallbackConfirm;

    public DialogRechargeGiftBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private DialogRechargeGiftBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[1]
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            );
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // The second argument is the source id handed back to _internalCallbackOnClick: 1 for
        // cancel, 2 for confirm.
        mCallbackCancel = new OnClickCallback(this, 1);
        mCallbackConfirm = new OnClickCallback(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 marks a full refresh and 0x1 a listener change; both lie inside the 0x3
                // mask that executeBindings tests.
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
        // The listener is not reachable by variable id, so setVariable always returns false.
        variableSet = false;
            return variableSet;
    }

    @Override
    public void setListener(@Nullable RechargeGiftDialog.Listener listener) {
        this.mListener = listener;
        synchronized(this) {
            // The OR keeps a pending full refresh: after the constructor the flags are 0x2, and
            // setting a listener makes them 0x3.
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
            // Copies and clears the flags under the lock, so a setter called during the pass sets
            // a fresh bit and schedules another pass.
            mDirtyFlags = 0;
        }
        RechargeGiftDialog.Listener listener = mListener;
        // Example: setListener(null) gives flags 0x1; 0x1 & 0x3 is non-zero, so both texts get
        // null handlers, which removes any earlier ones.
        if ((dirtyFlags & 0x3L) != 0) {
            // the two buttons hand their touch on once there is a listener
            this.tvCancel.setOnClickListener(listener != null ? mCallbackCancel : null);
            this.tvConfirm.setOnClickListener(listener != null ? mCallbackConfirm : null);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // localize variables for thread safety
        RechargeGiftDialog.Listener listener = mListener;
        // A tap that arrives after the listener was cleared does nothing.
        if (listener == null) return;
        // Any source id other than 1 is treated as confirm; the only other id built is 2.
        if (sourceId == 1) {
            listener.cancel();
        }
        else {
            listener.onConfirm();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
