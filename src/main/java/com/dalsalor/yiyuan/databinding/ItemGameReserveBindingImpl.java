/*
 * Concrete binding for item_game_reserve that maps nine views from the inflated tree and tracks
 * what needs redrawing in a bit mask guarded by the object's monitor. invalidateAll and setItem
 * set bits and request a rebind. executeBindings later copies and clears the mask, and if either
 * bit is set and the item is a HomeReserveGame, it writes the game name and reserve total into the
 * two text views that have no ID. setVariable is the generic entry the library uses, and it routes
 * variable id 91 to setItem.
 */
package com.dalsalor.yiyuan.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import com.dalsalor.yiyuan.custom.LightGameView;
import com.dalsalor.yiyuan.main.download.DownloadButton;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.norteria.yiyuan.R;

/**
 * The layout binds the item's name and reserve count; the other views are only mapped, and the
 * variables are kept for the code that reads them back.
 */
public class ItemGameReserveBindingImpl extends ItemGameReserveBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Positions 1 to 6 here must match the bindings[] indexes that the private constructor
        // casts; slot 0 is the root, and slots 7 and 8 are not keyed by ID.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.download, 1);
        sViewsWithIds.put(R.id.first_tag, 2);
        sViewsWithIds.put(R.id.h5_game, 3);
        sViewsWithIds.put(R.id.reserve_divider, 4);
        sViewsWithIds.put(R.id.second_tag, 5);
        sViewsWithIds.put(R.id.tag_divider, 6);
    }
    // views
    @NonNull
    public final FrameLayout mboundView0;
    @NonNull
    public final TextView mboundView7;
    @NonNull
    public final TextView mboundView8;

    public ItemGameReserveBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 9 sizes the bindings array for slots 0 through 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ItemGameReserveBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the local field count: no observable fields are tracked, which is why
        // onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (DownloadButton) bindings[1]
            , (TextView) bindings[2]
            , (LightGameView) bindings[3]
            , (View) bindings[4]
            , (TextView) bindings[5]
            , (View) bindings[6]
            );
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView7 = (TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (TextView) bindings[8];
        this.mboundView8.setTag(null);
        setRootTag(root);
        // Runs last, after every field is assigned, so the first pass binds against complete
        // state.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so any pending bit is replaced by 0x1; that bit alone
                // still passes the 0x3 test in executeBindings.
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
        if (91 == variableId) {
            setItem((Object) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable Object item) {
        this.mItem = item;
        synchronized(this) {
            // Example: after construction the mask is 0x1; setItem makes it 0x3, and
            // executeBindings reads 0x3, binds, and resets the mask to 0.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(91);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // The item's name and reserve count are bound from the item.
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // When mItem is null or of another type, the two texts keep whatever they last showed,
        // even though the mask has already been cleared.
        if ((dirtyFlags & 0x3L) != 0 && mItem instanceof com.dalsalor.yiyuan.bean.game.HomeReserveGame) {
            com.dalsalor.yiyuan.bean.game.HomeReserveGame item = (com.dalsalor.yiyuan.bean.game.HomeReserveGame) mItem;
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, item.getGameName());
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView8, item.getReserveTotal());
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
