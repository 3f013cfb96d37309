/*
 * Concrete subclass of ItemShareNimGameInfoBinding that maps a FrameLayout root and seven child
 * views by id. It hands the children to the base class, which exposes them as fields. Its one
 * variable, a GameInfoResult.DataBean, is stored by setGameInfo and announced to property
 * observers. No view reads that variable, so executeBindings only clears the dirty bit that
 * invalidateAll set.
 */
package com.dalsalor.yiyuan.databinding;

import android.util.SparseIntArray;
import android.view.View;
import com.dalsalor.yiyuan.bean.details.GameInfoResult.DataBean;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.dalsalor.common.view.OrderDirectionLayout;
import com.dalsalor.common.view.RoundImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.norteria.yiyuan.R;

/**
 * The layout has no binding expressions: the views are only mapped, and the variables are kept for
 * the code that reads them back.
 */
public class ItemShareNimGameInfoBindingImpl extends ItemShareNimGameInfoBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Each value is the slot in the bindings array where mapBindings puts the view with that
        // id. Slot 0 is kept for the root, so container lands at index 1 and game_desc_text at
        // index 7.
        sViewsWithIds.put(R.id.container, 1);
        sViewsWithIds.put(R.id.game_icon, 2);
        sViewsWithIds.put(R.id.order_layout, 3);
        sViewsWithIds.put(R.id.game_name_text, 4);
        sViewsWithIds.put(R.id.game_size_text, 5);
        sViewsWithIds.put(R.id.game_version_text, 6);
        sViewsWithIds.put(R.id.game_desc_text, 7);
    }
    // views
    @NonNull
    public final FrameLayout mboundView0;

    public ItemShareNimGameInfoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots: the root at index 0 plus the seven ids put in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ItemShareNimGameInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // These casts must match the view types in the layout in slot order; a view of another
        // type at any slot throws ClassCastException here.
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[1]
            , (RoundImageView) bindings[2]
            , (OrderDirectionLayout) bindings[3]
            , (TextView) bindings[4]
            , (TextView) bindings[5]
            , (TextView) bindings[6]
            , (TextView) bindings[7]
            );
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial flags with the single bit 0x1 and requests the first pass
        // once the views are assigned.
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
        // Only variable id 40 is accepted, and any other id returns false. The value must be a
        // DataBean or null, or the cast throws.
        if (40 == variableId) {
            setGameInfo((DataBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setGameInfo(@Nullable DataBean gameInfo) {
        this.mGameInfo = gameInfo;
        // Notifies observers under the same id 40 without setting a dirty bit, so no rebind is
        // scheduled.
        notifyPropertyChanged(40);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Nothing is bound from expressions; clearing the flags ends the pass.
        synchronized(this) {
            // With no expressions to evaluate, the pass only resets the flags read by
            // hasPendingBindings.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
