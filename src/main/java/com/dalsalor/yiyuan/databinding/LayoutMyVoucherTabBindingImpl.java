/*
 * Binds a voucher tab's single TextView to two variables. A Boolean visible picks either the
 * selected or the unselected background and text colour, and a String content sets the text. Each
 * setter records its change as a bit in mDirtyFlags and requests a rebind. executeBindings later
 * reads and clears those bits under the object lock and touches only the view properties whose
 * bits are set. Bit 2, set through invalidateAll in the constructor, forces every property on the
 * first pass.
 */
package com.dalsalor.yiyuan.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.norteria.yiyuan.R;

public class LayoutMyVoucherTabBindingImpl extends LayoutMyVoucherTabBinding {

    /**
     * Both static tables are null: the layout has no included layouts and no views found only by
     * id, so mapBindings fills just the bound views.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    public final LinearLayout mboundView0;
    @NonNull
    public final TextView mboundView1;
    // bit 0: visible, bit 1: content, bit 2: rebind everything
    public long mDirtyFlags = -1L;

    public LayoutMyVoucherTabBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Asks mapBindings for 2 slots, with the root LinearLayout at index 0 and the TextView at
        // index 1; the next constructor reads them back by those indices.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    public LayoutMyVoucherTabBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 local observable fields, which is why onFieldChange has nothing to react to.
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // Resets each view's tag to null once the view has been located in the bindings array.
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        // Links the root view to this binding object.
        setRootTag(root);
        // The field initializer of -1 has already run, and invalidateAll now replaces it with bit
        // 2 alone.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 2 is set, so the first executeBindings sets the background, the colour
                // and the text together.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a setter or invalidateAll has run since the last executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // These ids match the ones the setters pass to notifyPropertyChanged; any other id returns
        // false, so the caller can tell the variable does not belong to this layout.
        if (88 == variableId) {
            setVisible((java.lang.Boolean) variable);
        }
        else if (20 == variableId) {
            setContent((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVisible(@Nullable java.lang.Boolean Visible) {
        this.visible = Visible;
        synchronized(this) {
            // Bit 0 marks visible as changed; the OR keeps bits that other setters have already
            // set.
            mDirtyFlags |= 0x1L;
        }
        // requestRebind schedules executeBindings instead of running it here, so several setter
        // calls can be handled in one pass.
        notifyPropertyChanged(88);
        super.requestRebind();
    }
    @Override
    public void setContent(@Nullable java.lang.String Content) {
        this.content = Content;
        synchronized(this) {
            // Bit 1 marks content as changed.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The copy and the clear happen under one lock, so a setter that runs in the meantime
            // sets a fresh bit for the next pass and its change is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean visible = this.visible;
        java.lang.String content = this.content;
        boolean visibleValue = false;
        Drawable tabBackground = null;
        int tabTextColor = 0;

        // 0x5 is bit 0 or bit 2. After setContent alone, dirtyFlags is 0x2, 0x2 & 0x5 is 0, and
        // the background and colour are left as they are.
        if ((dirtyFlags & 0x5L) != 0) {
                // safeUnbox turns a null Boolean into false, so a null visible draws the
                // unselected look.
                visibleValue = ViewDataBinding.safeUnbox(visible);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            if (visibleValue) {
                    dirtyFlags |= 0x10L;
                    dirtyFlags |= 0x40L;
            }
            else {
                    dirtyFlags |= 0x8L;
                    dirtyFlags |= 0x20L;
            }
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // true picks bg_tab_selected with color_29bccc; false picks bg_tab_unselected with
            // color_FF5E5F66.
            tabBackground = AppCompatResources.getDrawable(this.mboundView1.getContext(), visibleValue ? R.drawable.bg_tab_selected : R.drawable.bg_tab_unselected);
            tabTextColor = ViewDataBinding.getColorFromResource(this.mboundView1, visibleValue ? R.color.color_29bccc : R.color.color_FF5E5F66);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            ViewBindingAdapter.setBackground(this.mboundView1, tabBackground);
            this.mboundView1.setTextColor(tabTextColor);
        }
        // 0x6 is bit 1 or bit 2. After setContent, 0x2 & 0x6 is 2 and the text is set; after
        // setVisible alone, 0x1 & 0x6 is 0 and the text is untouched.
        if ((dirtyFlags & 0x6L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView1, content);
        }
    }
}
