/*
 * Concrete alert binding: each setter stores its value, sets one dirty bit and requests a rebind,
 * and executeBindings later reads the bits and writes text to the views. Bits 0x1, 0x2 and 0x4
 * belong to content, hint and secondaryText, and 0x8 means everything. Each view's check therefore
 * masks its own bit together with 0x8. The flags are copied and cleared under the lock, and the
 * fields are read after it.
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
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.norteria.yiyuan.R;

/**
 * Binds the alert's message (content) to its text under the title, the hint to the cancel button
 * (header_view) and the secondary text to the confirm button (message_view): the callers pass the
 * buttons' words there ("确定"/"取消", "保存"/"不保存"); a button given none keeps the layout's word.
 */
public class DialogCommonAlertBindingImpl extends DialogCommonAlertBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // These five slots must match the casts at indexes 1 to 5 in the private constructor.
        sViewsWithIds.put(R.id.gap1, 1);
        sViewsWithIds.put(R.id.gap2, 2);
        sViewsWithIds.put(R.id.header_view, 3);
        sViewsWithIds.put(R.id.message_view, 4);
        sViewsWithIds.put(R.id.tv_title, 5);
    }
    // views
    @NonNull
    public final FrameLayout mboundView0;
    @NonNull
    public final TextView mboundView6;

    public DialogCommonAlertBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: the root at 0, the five ids at 1 to 5, and at 6 the text view that has no
        // id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private DialogCommonAlertBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (View) bindings[1]
            , (View) bindings[2]
            , (TextView) bindings[3]
            , (TextView) bindings[4]
            , (TextView) bindings[5]
            );
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Slot 6 has no entry in sViewsWithIds. mapBindings finds it by its binding tag, and it is
        // the view content is written to.
        this.mboundView6 = (TextView) bindings[6];
        this.mboundView6.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 passes all three masks (0x9, 0xa and 0xc), so the next pass writes every
                // view.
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
        boolean variableSet = true;
        // Handles only id 20, the same id setContent passes to notifyPropertyChanged. hint and
        // secondaryText can be set only through their setters, and any other id returns false.
        if (20 == variableId) {
            setContent((Object) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setContent(@Nullable Object content) {
        this.mContent = content;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Only content notifies property listeners; the other two setters just flag and rebind.
        notifyPropertyChanged(20);
        super.requestRebind();
    }

    @Override
    public void setHint(@Nullable Object hint) {
        this.mHint = hint;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        super.requestRebind();
    }

    @Override
    public void setSecondaryText(@Nullable Object secondaryText) {
        this.mSecondaryText = secondaryText;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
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
        // Copying and then zeroing under the lock means a setter that runs during the pass sets a
        // fresh bit for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Object content = mContent;
        Object hint = mHint;
        Object secondaryText = mSecondaryText;
        // Example: after setHint alone the flags are 0x2. 0x2 & 0x9 is 0, so the content view is
        // skipped, while 0x2 & 0xa is nonzero, so the hint is written.
        if ((dirtyFlags & 0x9L) != 0) {
            // A null content passes null to the adapter rather than skipping, so this view does
            // not keep its earlier text.
            TextViewBindingAdapter.setText(this.mboundView6, content != null ? content.toString() : null);
        }
        // A null hint skips the write, so header_view keeps whatever text it already shows.
        if ((dirtyFlags & 0xaL) != 0 && hint != null) {
            TextViewBindingAdapter.setText(this.headerView, hint.toString());
        }
        // A null secondaryText likewise leaves message_view's current text in place.
        if ((dirtyFlags & 0xcL) != 0 && secondaryText != null) {
            TextViewBindingAdapter.setText(this.messageView, secondaryText.toString());
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
