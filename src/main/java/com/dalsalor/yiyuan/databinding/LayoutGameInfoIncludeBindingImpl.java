/*
 * Fills the gameDetail binding for layout_game_info_include. A five-slot view array is collected:
 * slots 1 to 3 go to the base constructor, and slots 0 and 4 are kept here as the FrameLayout root
 * and a TextView with no id. Two dirty bits are used, 0x1 for a full rebind and 0x2 for a new
 * gameDetail. setGameDetail, or setVariable with id 23, sets 0x2; executeBindings takes and clears
 * the flags under the lock, then writes the game's name when either bit was set. Only the stored
 * field is read, so changes made inside the bean are not tracked.
 */
package com.dalsalor.yiyuan.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.norteria.yiyuan.R;

/**
 * The layout binds the game's name; the tag row's views are only mapped (the holders fill them).
 */
public class LayoutGameInfoIncludeBindingImpl extends LayoutGameInfoIncludeBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tag_layout, 1);
        sViewsWithIds.put(R.id.tag_division, 2);
        // Ids 1 to 3 match the casts in the private constructor; index 4 is not listed, so
        // mapBindings finds that view by its layout tag instead of an id.
        sViewsWithIds.put(R.id.tv_tag2, 3);
    }
    // views
    @NonNull
    public final FrameLayout mboundView0;
    @NonNull
    public final android.widget.TextView mboundView4;

    public LayoutGameInfoIncludeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 covers the root, the three id views and the text view at index 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private LayoutGameInfoIncludeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[1]
            , (View) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        // Its tag is cleared once it is stored, like the root's.
        this.mboundView4.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Resetting to 0x1 instead of OR-ing drops a pending 0x2, which still works
                // because executeBindings tests 0x3: after setGameDetail the flags are 0x2,
                // invalidateAll makes them 0x1, and both pass the test.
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
        // 23 is the id setGameDetail passes to notifyPropertyChanged; any other id leaves the
        // binding unchanged and returns false.
        if (23 == variableId) {
            setGameDetail((com.dalsalor.yiyuan.bean.game.NewGameDetailBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setGameDetail(@Nullable com.dalsalor.yiyuan.bean.game.NewGameDetailBean GameDetail) {
        this.mGameDetail = GameDetail;
        synchronized(this) {
            // Bit 0x2 marks a new gameDetail; OR keeps a pending 0x1 intact.
            mDirtyFlags |= 0x2L;
        }
        // Property callbacks fire after the field is assigned, so listeners read the new value,
        // and the rebind is scheduled after them.
        notifyPropertyChanged(23);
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
            // Copying and then clearing under the lock means a setter that runs during the pass
            // sets fresh bits and triggers a later pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once into a local, so the null check and getGameName use the same object.
        com.dalsalor.yiyuan.bean.game.NewGameDetailBean gameDetail = mGameDetail;
        // 0x3 tests both the full-rebind bit and the gameDetail bit: with flags of 0x1, 0x2 or 0x3
        // the text is rewritten, and with 0 nothing happens.
        if ((dirtyFlags & 0x3L) != 0) {
            // read gameDetail.gameName
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, gameDetail == null ? null : gameDetail.getGameName());
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
