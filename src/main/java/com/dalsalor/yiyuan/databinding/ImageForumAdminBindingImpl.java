/*
 * Concrete binding for image_forum_admin that puts the title into a TextView and loads the image
 * address into an ImageView. Each setter stores its value, sets its own bit in mDirtyFlags under
 * the object's lock and requests a rebind. executeBindings later takes and clears all bits at
 * once, then updates only the views whose bits were set. invalidateAll sets a separate
 * full-refresh bit, and the constructor calls it for the first pass once the three views are
 * mapped.
 */
package com.dalsalor.yiyuan.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.norteria.yiyuan.R;

/**
 * Shows the title variable in the layout's text view and the imageUrl variable as its avatar
 * (the placeholder where the address is empty; no avatar until one is set).
 */
public class ImageForumAdminBindingImpl extends ImageForumAdminBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // No included layouts and no id-mapped views, so mapBindings locates all three views
        // through the tags the layout gives them.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
    }
    // views
    @NonNull
    public final FrameLayout mboundView0;
    @NonNull
    public final android.widget.TextView mboundView1;
    @NonNull
    public final android.widget.ImageView mboundView2;

    public ImageForumAdminBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ImageForumAdminBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (FrameLayout) bindings[0];
        // The view is now held in a field, so its binding tag is cleared. The same is done for the
        // other two views.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-refresh bit. Assigning it overwrites any earlier bits, including
                // the all-ones start value of the field.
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
        // The title is the only variable that can be set by id. The id matches the one setTitle
        // reports. Any other id, the image address included, leaves everything unchanged and
        // returns false.
        if (189 == variableId) {
            setTitle((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTitle(@Nullable String title) {
        this.mTitle = title;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(189);
        super.requestRebind();
    }

    @Override
    public void setImageUrl(@Nullable String imageUrl) {
        this.mImageUrl = imageUrl;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Unlike setTitle, this setter reports no property change. It only sets its dirty bit and
        // asks for a rebind.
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
            // Flags are read and cleared under the lock, so a setter that runs during this pass
            // keeps its bit for the following pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String title = mTitle;
        String imageUrl = mImageUrl;
        // 0x5 joins the title bit 0x1 with the full-refresh bit 0x4. For example, flags of 0x4
        // after construction still push the title into the text view, even when it is null.
        if ((dirtyFlags & 0x5L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, title);
        }
        // A change of address always loads, even a null address. A full refresh loads only a
        // non-null address. For example, flags of 0x4 with no address set skip the ImageView,
        // while flags of 0x6 load it.
        if ((dirtyFlags & 0x2L) != 0 || ((dirtyFlags & 0x4L) != 0 && imageUrl != null)) {
            this.mboundView2.setVisibility(android.view.View.VISIBLE);
            tsch.stech.qtech.case_.z.ImageLoader2.loadPlain(this.mboundView2, imageUrl, null);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
