/*
 * Concrete binding for the account-selection layout. It maps four id-tagged views plus the root
 * FrameLayout and writes the height variable into the RecyclerView's layout parameters. setHeight
 * stores the value, sets dirty bit 0x1 and requests a rebind. executeBindings takes and clears the
 * bits under the lock, then writes the height only when 0x1 or the all-views bit 0x2 is set and
 * the value is a Number.
 */
package com.dalsalor.yiyuan.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.norteria.yiyuan.R;

/**
 * Binds height, a height in pixels, to the account list (the dialog's caller caps a long list the
 * same way); the layout's own height stands while none is given.
 */
public class DialogSelectAccountBindingImpl extends DialogSelectAccountBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cancel_button, 1);
        sViewsWithIds.put(R.id.default_flag, 2);
        sViewsWithIds.put(R.id.ok_button, 3);
        sViewsWithIds.put(R.id.recycler_view, 4);
    }
    // views
    @NonNull
    public final FrameLayout mboundView0;

    public DialogSelectAccountBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 slots: the root at 0 and the four ids at 1 to 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private DialogSelectAccountBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[1]
            , (View) bindings[2]
            , (TextView) bindings[3]
            , (RecyclerView) bindings[4]
            );
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the all-views bit, and the 0x3 mask in executeBindings includes it.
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
        // Every id is refused here; height reaches this class only through setHeight.
        variableSet = false;
            return variableSet;
    }

    @Override
    public void setHeight(@Nullable Object height) {
        this.mHeight = height;
        synchronized(this) {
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
            // Copying and then clearing under the lock means a concurrent setHeight sets its bit
            // for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once into a local, so the type check and the conversion see the same value.
        Object height = mHeight;
        // 0x3 covers setHeight (0x1) and invalidateAll (0x2); a null or non-Number value, such as
        // a String, skips the update and leaves the current height in place.
        if ((dirtyFlags & 0x3L) != 0 && height instanceof Number) {
            ViewGroup.LayoutParams params = this.recyclerView.getLayoutParams();
            // intValue truncates: a Float 120.7 becomes 120, and a Long outside int range wraps
            // around.
            params.height = ((Number) height).intValue();
            // Passing the params back through setLayoutParams requests a new layout; changing the
            // height field alone would not.
            this.recyclerView.setLayoutParams(params);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
