/*
 * Concrete binding for the question dialog. It maps the root and six id-tagged children into a
 * seven-slot array, hands the children to the base class, and stores the two variables. The name
 * setter also notifies observers of a property change, while the avatar setter only stores the
 * value. Neither setter marks the binding dirty, and a bind pass just clears the flag.
 */
package com.dalsalor.yiyuan.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.norteria.yiyuan.R;

/**
 * The layout has no binding expressions: the views are only mapped, and the variables are kept for
 * the code that reads them back.
 */
public class DialogQuestionBindingImpl extends DialogQuestionBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 1 and 2 go to content and time, and slots 3 to 6 go to the other views, matching
        // the cast order in the private constructor.
        sViewsWithIds.put(R.id.container, 3);
        sViewsWithIds.put(R.id.close, 4);
        sViewsWithIds.put(R.id.recycler_view, 5);
        sViewsWithIds.put(R.id.header, 6);
        sViewsWithIds.put(R.id.content, 1);
        sViewsWithIds.put(R.id.time, 2);
    }
    // views
    @NonNull
    public final FrameLayout mboundView0;

    public DialogQuestionBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private DialogQuestionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[1]
            , (TextView) bindings[2]
                        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (android.widget.LinearLayout) bindings[6]
);
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single non-zero bit is enough to make hasPendingBindings true until the next
                // bind pass clears it.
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
        // Only this variable id is routed, to setName; any other id, the avatar included, returns
        // false without storing anything.
        if (104 == variableId) {
            setName((Object) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAvatar(@Nullable Object avatar) {
        // Stores only: no dirty bit and no notification, so observers are not told of the change.
        this.mAvatar = avatar;
    }

    @Override
    public void setName(@Nullable Object name) {
        this.mName = name;
        // Notifies with the same id that setVariable routes here, so a listener keyed on that id
        // sees every call, even one passing an equal value.
        notifyPropertyChanged(104);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Nothing is bound from expressions; clearing the flags ends the pass.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
