/*
 * Shows a game label either as the image newLabelIv or as text. When the bean has a non-empty
 * icon, setVisible gets true for the image and false for the name text; otherwise it gets the
 * reverse. The constructor maps three slots, passes slot 2 to the base class, clears the tags of
 * the root and the text view, and calls invalidateAll to schedule the first binding. setBean and
 * invalidateAll set bits 0 and 1 of mDirtyFlags, and executeBindings recomputes both views when
 * either bit is set.
 */
package com.dalsalor.yiyuan.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import com.dalsalor.yiyuan.bean.main.GameTagListBean;
import tsch.stech.qtech.visibility.ViewVisibilityHelper;

import com.norteria.yiyuan.R;

/**
 * Binds a game's label: its icon (the adapter loads it) or, for a label without one, its name.
 */
public class NewLabelLayoutBindingImpl extends NewLabelLayoutBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Slots 1 to 1 hold the tagged views (binding_n), so the views with ids take the slots after them.
        sIncludes = null;
        // Slot 2 goes to newLabelIv, while slot 1 is the tagged text view and slot 0 is the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.new_label_iv, 2);
    }
    // views
    @NonNull
    public final FrameLayout mboundView0;
    @NonNull
    public final TextView mboundView1;

    public NewLabelLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots cover the root, the name text and the image.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private NewLabelLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[2]
            );
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 1 alone passes the 0x3 mask, so the next pass runs even if no bean has been
                // set.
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
        // Always false, because no variable id is handled; the bean can only be given through
        // setBean.
        boolean variableSet = true;
        variableSet = false;
            return variableSet;
    }

    @Override
    public void setBean(@Nullable GameTagListBean bean) {
        this.mBean = bean;
        synchronized(this) {
            // Bit 0 marks the bean as changed, and ORing keeps a pending full-rebind bit.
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
            // Reading and clearing the flags together under the lock means a setBean during this
            // pass schedules another one rather than being dropped.
            mDirtyFlags = 0;
        }
        GameTagListBean bean = mBean;
        String beanName = null;
        boolean beanHasIcon = false;

        if ((dirtyFlags & 0x3L) != 0) {
            if (bean != null) {
                beanName = bean.getName();
                // Null is checked before isEmpty, so a missing icon counts as no icon: an icon of
                // "" gives false, and a non-empty path such as "a.png" gives true.
                beanHasIcon = bean.getIcon() != null && !bean.getIcon().isEmpty();
            }
            // The image and the text get opposite flags; with a null bean, beanHasIcon stays
            // false, so the text view gets true while holding a null name.
            ViewVisibilityHelper.setVisible(this.newLabelIv, beanHasIcon);
            // The name is written whichever of the two views is chosen.
            TextViewBindingAdapter.setText(this.mboundView1, beanName);
            ViewVisibilityHelper.setVisible(this.mboundView1, !beanHasIcon);
        }
    }
    // dirty flag (bit 0: the variable changed, bit 1: a full rebind)
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
