/*
 * Binds a comment-image card to three values: a description string, a container-visibility flag
 * and a has-image flag. Each setter stores its value, sets one dirty bit and requests a rebind.
 * executeBindings then takes and clears those bits under the lock and updates only the views whose
 * bits are set. Bit 0x8 marks a full refresh, which the constructor requests through
 * invalidateAll, so the first pass applies every binding. The has-image flag chooses between the
 * image list and the single image, so exactly one of the two is shown.
 */
package com.dalsalor.yiyuan.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import tsch.stech.qtech.visibility.ViewVisibilityHelper;

public class GameInfoCommentImgBindingImpl extends GameInfoCommentImgBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView3;
    @NonNull
    public final android.widget.TextView mboundView4;

    public GameInfoCommentImgBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a five-slot array, indexes 0 to 4, and the other constructor casts
        // each slot into its view; sViewsWithIds is null, so no view is looked up by resource id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public GameInfoCommentImgBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (android.widget.ImageView) bindings[1]
            );
        this.imgRoot.setTag(null);
        this.imgList.setTag(null);
        this.mboundView3 = (android.widget.LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.imgSingle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns the value rather than ORing it in: 0x8 alone passes every mask in
                // executeBindings (0xa, 0x9, 0xc), so all three bindings run.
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
        // Routes by variable id: 59 to description, 152 to containerVisible and 113 to hasImage;
        // any other id returns false. Ids 152 and 113 unbox the value, so it must be a non-null
        // Boolean or a NullPointerException is thrown.
        boolean variableSet = true;
        if (59 == variableId) {
            setDescription((String) variable);
        }
        else if (152 == variableId) {
            setContainerVisible((boolean) variable);
        }
        else if (113 == variableId) {
            setHasImage((boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDescription(@Nullable String Description) {
        this.mDescription = Description;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(59);
        super.requestRebind();
    }
    @Override
    public void setHasImage(boolean HasImage) {
        this.mHasImage = HasImage;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(113);
        super.requestRebind();
    }
    @Override
    public void setContainerVisible(boolean ContainerVisible) {
        this.mContainerVisible = ContainerVisible;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(152);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the bits in one locked step means a setter that runs during the pass
        // sets a fresh bit and gets its own rebind.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String Description = mDescription;
        boolean ContainerVisible = mContainerVisible;
        boolean HasImage = mHasImage;

        // 0xa is 0x2|0x8, so this runs when containerVisible changed or on a full refresh. After
        // only setDescription the flags are 0x1, 0x1 & 0xa is 0, and the container is left alone.
        if ((dirtyFlags & 0xaL) != 0) {
            ViewVisibilityHelper.setVisible(this.mboundView3, ContainerVisible);
        }
        if ((dirtyFlags & 0x9L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, Description);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            // When hasImage is true the list is hidden and the single image is shown; when it is
            // false the reverse happens.
            ViewVisibilityHelper.setVisible(this.imgList, !HasImage);
            ViewVisibilityHelper.setVisible(this.imgSingle, HasImage);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): description
        flag 1 (0x2L): containerVisible
        flag 2 (0x4L): hasImage
        flag 3 (0x8L): null
    flag mapping end*/
}
