/*
 * Concrete data binding for the reserve bind-tip dialog. It maps five id-tagged views plus the
 * root FrameLayout, stores two Boolean variables, and on each rebind pass shows or hides the phone
 * and WeChat buttons from them. Each setter records its value, sets its own dirty bit under the
 * instance lock and requests a rebind. executeBindings later takes and clears all bits in one
 * locked step, then updates only the buttons whose bit, or the all-views bit, is set.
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

import com.norteria.yiyuan.R;

import tsch.stech.qtech.visibility.ViewVisibilityHelper;

/**
 * Offers 绑定手机 only while the phone is not bound and 绑定微信 only while WeChat is not (both show while
 * unknown).
 */
public class DialogReserveBindTipBindingImpl extends DialogReserveBindTipBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each id maps to its slot in the bindings array; slot 0 is the untagged root, so the ids
        // take slots 1 to 5.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.bind_phone_button, 1);
        sViewsWithIds.put(R.id.close_button, 2);
        sViewsWithIds.put(R.id.set_on_click_listener, 3);
        sViewsWithIds.put(R.id.tip_text, 4);
        sViewsWithIds.put(R.id.wechat_button, 5);
    }
    // views
    @NonNull
    public final FrameLayout mboundView0;

    public DialogReserveBindTipBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 is the slot count: the root at 0 plus the five ids at 1 to 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private DialogReserveBindTipBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[1]
            , (TextView) bindings[2]
            , (View) bindings[3]
            , (TextView) bindings[4]
            , (TextView) bindings[5]
            );
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the all-views bit, not tied to either variable; both masks in
                // executeBindings include it, so a full refresh rewrites both buttons.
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
        // Only variable id 8 is taken here; any other id returns false, so the caller knows it was
        // not consumed.
        if (8 == variableId) {
            setBindPhone((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBindPhone(@Nullable Boolean bindPhone) {
        this.mBindPhone = bindPhone;
        synchronized(this) {
            // Bit 0x1 marks bindPhone as changed.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    public void setHasBindWechat(@Nullable Boolean hasBindWechat) {
        this.mHasBindWechat = hasBindWechat;
        synchronized(this) {
            // Bit 0x2 marks hasBindWechat as changed.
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
            // Copying and clearing under the lock means a setter running meanwhile sets its bit
            // for the next pass instead of having it wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // 0x5 is the bindPhone bit 0x1 plus the all-views bit 0x4; after only setHasBindWechat the
        // flags are 0x2, and 0x2 & 0x5 = 0, so the phone button is left alone.
        if ((dirtyFlags & 0x5L) != 0) {
            // read !safeUnbox(bindPhone)
            ViewVisibilityHelper.setVisible(this.bindPhoneButton, !safeUnbox(mBindPhone));
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // read !safeUnbox(hasBindWechat)
            ViewVisibilityHelper.setVisible(this.wechatButton, !safeUnbox(mHasBindWechat));
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
