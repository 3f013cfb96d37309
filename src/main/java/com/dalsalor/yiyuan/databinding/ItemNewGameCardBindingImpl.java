/*
 * Applies a title, an image URL and a selected flag to a card made of a container, an icon and a
 * title text. Each setter stores its value, sets its own dirty bit (1 title, 2 image URL, 4
 * selected) and requests a rebind. invalidateAll sets bit 8, which every mask in executeBindings
 * includes. executeBindings then updates only the views whose inputs changed, and selection
 * switches visibility between the icon and the title.
 */
package com.dalsalor.yiyuan.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import tsch.stech.qtech.case_.z.ImageLoader2;
import tsch.stech.qtech.visibility.ViewVisibilityHelper;

public class ItemNewGameCardBindingImpl extends ItemNewGameCardBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // No id-only views exist, so every mapped slot holds a view with a binding expression.
        sViewsWithIds = null;
    }
    public long dirtyFlags = -1L;
    // views
    @NonNull
    public final ImageView icon;

    @Override
    public void executeBindings() {
        long dirtyFlags2;
        synchronized (this) {
            dirtyFlags2 = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String title = this.mTitle;
        String imageUrl = this.mImageUrl;
        boolean isSelect = this.mSelected;
        // Mask 9 is title or full rebind, and mask 10 is image URL or full rebind. For example,
        // after only setTitle the flags are 1. Then 1 & 9 is nonzero and the text updates, while 1
        // & 10 is 0 and the image is left alone.
        long titleDirty = dirtyFlags2 & 9;
        long imageUrlDirty = 10 & dirtyFlags2;
        boolean isEmpty = false;
        // Mask 12 is selected or full rebind. The icon gets the selected flag and the title its
        // inverse, so exactly one of the two is passed true.
        if ((dirtyFlags2 & 12) != 0) {
            isEmpty = !isSelect;
        }
        if ((dirtyFlags2 & 12) != 0) {
            ViewVisibilityHelper.setVisible(this.icon, isSelect);
            ViewVisibilityHelper.setVisible(this.titleView, isEmpty);
        }
        if (imageUrlDirty != 0) {
            ImageLoader2.loadPlain(this.icon, imageUrl, null);
        }
        if (titleDirty != 0) {
            TextViewBindingAdapter.setText(this.titleView, title);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 8;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags == 0) {
                return false;
            }
            return true;
        }
    }

    public ItemNewGameCardBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Ids 189, 191 and 85 match what setTitle, setImageUrl and setSelected report. The
        // selected value is unboxed, so it must be a non-null Boolean.
        if (189 == variableId) {
            setTitle((String) variable);
        } else if (191 == variableId) {
            setImageUrl((String) variable);
        } else if (85 != variableId) {
            return false;
        } else {
            setSelected(((Boolean) variable).booleanValue());
        }
        return true;
    }

    public ItemNewGameCardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 is the container, slot 1 the icon and slot 2 the title, out of the three slots
        // mapped by the short constructor.
        super(bindingComponent, root, 0, (RelativeLayout) bindings[0], (TextView) bindings[2]);
        this.container.setTag((Object) null);
        this.icon = (ImageView) bindings[1];
        this.icon.setTag((Object) null);
        this.titleView.setTag((Object) null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setSelected(boolean Selected) {
        this.mSelected = Selected;
        synchronized (this) {
            this.dirtyFlags |= 4;
        }
        notifyPropertyChanged(85);
        super.requestRebind();
    }

    @Override
    public void setImageUrl(@Nullable String ImageUrl) {
        this.mImageUrl = ImageUrl;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        notifyPropertyChanged(191);
        super.requestRebind();
    }

    @Override
    public void setTitle(@Nullable String Title) {
        this.mTitle = Title;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(189);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
