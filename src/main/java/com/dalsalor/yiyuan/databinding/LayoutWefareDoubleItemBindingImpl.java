/*
 * Binds a GameWefareDescBean to the two text views of layout_wefare_double_item. setData, called
 * directly or through setVariable with id 22, stores the bean, sets the dirty bit, notifies
 * listeners and asks for a rebind. executeBindings then clears the bit and writes the bean's first
 * and second descriptions, or null to both when there is no bean. mapBindings fills a three-slot
 * array: slot 0 holds the LinearLayout root and slots 1 and 2 hold the text views.
 */
package com.dalsalor.yiyuan.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.norteria.yiyuan.R;

/**
 * Maps the views of layout_wefare_double_item by id; executeBindings shows the bound values.
 */
public class LayoutWefareDoubleItemBindingImpl extends LayoutWefareDoubleItemBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.first_text, 1);
        sViewsWithIds.put(R.id.second_text, 2);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public LayoutWefareDoubleItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 is the root slot plus the two ids in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private LayoutWefareDoubleItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Queues the first pass. If no bean is set before that pass runs, it sets both texts to
        // null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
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
        // Only id 22 is accepted, and the value is cast to GameWefareDescBean. A value of another
        // type throws ClassCastException here, and any other id returns false with no side
        // effects.
        if (22 == variableId) {
            setData((com.dalsalor.yiyuan.bean.game.GameWefareDescBean) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setData(@Nullable com.dalsalor.yiyuan.bean.game.GameWefareDescBean data) {
        this.mData = data;
        synchronized(this) {
            // Setting the same bean again still marks the binding dirty and schedules another
            // pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(22);
        requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The flags are cleared before the views are written. A setData call that arrives
            // during the write sets the bit again and gets its own pass.
            mDirtyFlags = 0;
        }
        // A null bean sets both texts to null instead of keeping the previous bean's text.
        if (mData != null) {
            firstText.setText(mData.getFirstDesc());
            secondText.setText(mData.getSecondDesc());
        } else {
            firstText.setText(null);
            secondText.setText(null);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
