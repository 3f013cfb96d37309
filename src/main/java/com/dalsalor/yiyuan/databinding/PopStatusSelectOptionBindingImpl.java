/*
 * Colors the option row from the selected flag. setSelected stores the value, sets dirty bit 0x1,
 * notifies observers of id 84 and requests a rebind. executeBindings later reads the flag and
 * gives the title and the detail text opposite colors. Bit 0x2 is the invalidate-all bit, so
 * either bit makes the colors reapply. mDirtyFlags is read and written only while holding the
 * binding's own lock.
 */
package com.dalsalor.yiyuan.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.norteria.yiyuan.R;

public class PopStatusSelectOptionBindingImpl extends PopStatusSelectOptionBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // No ids are looked up here. mapBindings finds the three views through their binding tags:
        // the root at slot 0, the title at slot 1 and the detail at slot 2.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public PopStatusSelectOptionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public PopStatusSelectOptionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.detailText.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Only id 84 is accepted. A null value throws when it is unboxed for setSelected, and any
        // other id returns false.
        if (84 == variableId) {
            setSelected((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSelected(boolean Selected) {
        this.mSelected = Selected;
        synchronized(this) {
            // The bit is ORed in, so an invalidate-all bit that is already pending is kept.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(84);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing the flags in one locked step means a setter that runs during
            // the rest of this method sets fresh bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean selected = mSelected;
        int detailTextColor = 0;
        int titleTextColor = 0;

        // Mask 0x3 covers the selected bit and the invalidate-all bit. Example: after construction
        // the flags are 0x2, so the colors are computed even though setSelected was never called,
        // using the default false.
        if ((dirtyFlags & 0x3L) != 0) {
                // The two colors are swapped against each other. When selected is true the detail
                // text gets color_FF333333 and the title gets appColor; when false it is the other
                // way round.
                if (selected) {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x4L;
                        dirtyFlags |= 0x20L;
                }

                // read selected ? @color/color_FF333333 : @color/appColor
                detailTextColor = selected ? ViewDataBinding.getColorFromResource(detailText, R.color.color_FF333333)
                        : ViewDataBinding.getColorFromResource(detailText, R.color.appColor);
                // read !selected ? @color/color_FF333333 : @color/appColor
                titleTextColor = !selected ? ViewDataBinding.getColorFromResource(titleText, R.color.color_FF333333)
                        : ViewDataBinding.getColorFromResource(titleText, R.color.appColor);
        }
        // The same mask is checked again so the views are only touched when colors were computed;
        // otherwise both locals would still be 0.
        if ((dirtyFlags & 0x3L) != 0) {
            this.detailText.setTextColor(detailTextColor);
            this.titleText.setTextColor(titleTextColor);
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
