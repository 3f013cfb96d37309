/*
 * Implements the item_recharge_game binding. The constructor maps the root and two id'd views into
 * a three-slot array, links the binding to the root, and marks everything dirty. setGame, or
 * setVariable with id 37, stores the bean, sets the dirty bit and requests a rebind;
 * executeBindings then clears the flags and writes the game's name into tvGameName. mDirtyFlags,
 * guarded by synchronized(this), is the state all these methods share.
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
 * Maps the views of item_recharge_game by id; executeBindings shows the bound values.
 */
public class ItemRechargeGameBindingImpl extends ItemRechargeGameBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Gives each id its slot in the array mapBindings fills: iv_game_icon goes to slot 1 and
        // tv_game_name to slot 2, while slot 0 is the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_game_icon, 1);
        sViewsWithIds.put(R.id.tv_game_name, 2);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ItemRechargeGameBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count of 3 sizes the array to slot 0 plus the two slots listed in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemRechargeGameBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        // Slot 0 is the root LinearLayout; its tag is cleared once mapping is done, and setRootTag
        // then links this binding to the root view.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Called last, after every view field is assigned, so the rebind it requests finds them
        // set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x1 replaces the all-ones start value, leaving one pending bit that
                // executeBindings clears.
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
        // 37 is the same id setGame passes to notifyPropertyChanged; any other id leaves the
        // binding unchanged and returns false, and a value of the wrong type throws
        // ClassCastException at the cast.
        if (37 == variableId) {
            setGame((com.dalsalor.yiyuan.bean.game.GameRechargeBean) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setGame(@Nullable com.dalsalor.yiyuan.bean.game.GameRechargeBean game) {
        this.mGame = game;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers are notified before the rebind is requested, so they are told of the change
        // before the views show it.
        notifyPropertyChanged(37);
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
            // The flags are cleared before the views are written, so a setGame call made during
            // this pass sets the bit again and is not lost.
            mDirtyFlags = 0;
        }
        // A null game sets the name text to null, which a TextView shows as empty.
        if (mGame != null) {
            tvGameName.setText(mGame.getGameName());
        } else {
            tvGameName.setText(null);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
