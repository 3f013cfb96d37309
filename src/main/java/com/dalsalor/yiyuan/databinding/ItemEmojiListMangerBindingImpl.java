/*
 * Binds one row of the emoji manager list. The selection mark is shown only when edit mode is on,
 * and its image and content description follow whether the emoji is selected. Each setter stores
 * its value, sets its own dirty bit and requests a rebind. executeBindings later takes and clears
 * the flags under the object lock and redraws the mark from the stored values.
 */
package com.dalsalor.yiyuan.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.norteria.yiyuan.R;

/**
 * Shows the selection mark (iv_select) in edit mode, checked when the emoji is selected.
 */
public class ItemEmojiListMangerBindingImpl extends ItemEmojiListMangerBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The number stored for each id is that view's slot in the array mapBindings returns. Slot
        // 0 is the root, so the constructor asks mapBindings for 4 slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.bg_view, 1);
        sViewsWithIds.put(R.id.iv_img, 2);
        sViewsWithIds.put(R.id.iv_select, 3);
    }
    // views
    @NonNull
    public final FrameLayout mboundView0;
    @NonNull
    public final ImageView mboundView3;

    public ItemEmojiListMangerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemEmojiListMangerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (View) bindings[1]
            , (ImageView) bindings[2]
            );
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (ImageView) bindings[3];
        setRootTag(root);
        // The first pass runs with both variables unset. Boolean.TRUE.equals(null) is false, so
        // the mark starts hidden and unchecked.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the whole-rebind bit. It lies inside the 0x7 mask in executeBindings, so
                // a full invalidation redraws the mark.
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
        // Only id 128 is routed here, to setSelected. Any other id returns false, telling the
        // caller the variable was not taken.
        if (128 == variableId) {
            setSelected((Object) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setEditMode(@Nullable Object editMode) {
        this.mEditMode = editMode;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        super.requestRebind();
    }

    @Override
    public void setSelected(@Nullable Object selected) {
        this.mSelected = selected;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Listeners are notified with the same id 128 that setVariable accepts.
        notifyPropertyChanged(128);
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
            // The flags are copied and zeroed while holding the lock. A setter running during the
            // pass then sets fresh bits and schedules another pass instead of losing its change.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Any one of the three bits redraws all three properties together. For example,
        // setEditMode alone (0x1) still resets the image and description from the current
        // mSelected.
        if ((dirtyFlags & 0x7L) != 0) {
            // Only a Boolean equal to TRUE counts. Null or any other object hides the mark with
            // GONE, so it takes no space in the row.
            this.mboundView3.setVisibility(Boolean.TRUE.equals(mEditMode) ? View.VISIBLE : View.GONE);
            // The image and the content description below use the same selected test, so they
            // always agree with each other.
            this.mboundView3.setImageResource(Boolean.TRUE.equals(mSelected)
                    ? R.drawable.icon_comment_check : R.drawable.icon_comment_not_check);
            this.mboundView3.setContentDescription(Boolean.TRUE.equals(mSelected) ? "已选" : "未选");
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
