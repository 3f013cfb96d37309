/*
 * Concrete binding for the sub-comment add-image item. It maps a FrameLayout root, a
 * RoundImageView and an ImageView, and drives one expression: the visibility of addButton from the
 * image path. setImagePath stores the path and ORs in dirty bit 0x2, and invalidateAll sets bit
 * 0x4. executeBindings takes and clears the flags under the lock, then recomputes visibility when
 * either bit is set. setSelected stores its value and notifies observers but marks nothing dirty,
 * so it changes no view here.
 */
package com.dalsalor.yiyuan.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import com.dalsalor.common.view.RoundImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import tsch.stech.qtech.visibility.ViewVisibilityHelper;
import com.norteria.yiyuan.R;

/**
 * Offers the delete control on a picture that is in (a path, not the "uploading" placeholder); the picture
 * itself the adapter loads.
 */
public class ItemSubCommentAddImgBindingImpl extends ItemSubCommentAddImgBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.image, 1);
        sViewsWithIds.put(R.id.add_button, 2);
    }
    // views
    @NonNull
    public final FrameLayout mboundView0;

    public ItemSubCommentAddImgBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: the root at 0, image at 1 and add_button at 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemSubCommentAddImgBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (RoundImageView) bindings[1]
            , (ImageView) bindings[2]
            );
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 alone is enough, because the mask 0x6 in executeBindings covers it, so a
                // full invalidation still recomputes addButton's visibility.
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
        // Only id 128 is accepted, and the value must be a Boolean or null.
        if (128 == variableId) {
            setSelected((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSelected(@Nullable Boolean selected) {
        this.mSelected = selected;
        // No dirty bit is set, so this schedules no binding pass.
        notifyPropertyChanged(128);
    }

    @Override
    public void setImagePath(@Nullable String imagePath) {
        this.mImagePath = imagePath;
        synchronized(this) {
            // OR keeps any bit already pending, such as 0x4 from invalidateAll.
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
            dirtyFlags = mDirtyFlags;
            // Flags are copied and reset together, so a setter running after this point schedules
            // another pass instead of being lost.
            mDirtyFlags = 0;
        }
        String imagePath = mImagePath;
        // 0x6 is 0x2 | 0x4, so this is true after setImagePath or invalidateAll. Only a non-empty
        // path other than "uploading" yields true; null, an empty string and "uploading" all pass
        // false.
        if ((dirtyFlags & 0x6L) != 0) {
            // read !TextUtils.isEmpty(imagePath) && !"uploading".equals(imagePath)
            ViewVisibilityHelper.setVisible(this.addButton, !android.text.TextUtils.isEmpty(imagePath) && !"uploading".equals(imagePath));
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
