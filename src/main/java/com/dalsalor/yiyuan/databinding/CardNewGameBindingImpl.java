/*
 * Connects the card_new_game layout to the data-binding runtime. The layout holds eleven named
 * views and no expressions. The static table gives each view id a slot number. mapBindings walks
 * the view tree once and fills a 12-slot array, with the root in slot 0, and the private
 * constructor passes the slots to the superclass in table order. A single dirty-flag word, guarded
 * by the binding's own lock, follows the cycle from invalidateAll to requestRebind to
 * executeBindings, which only clears it.
 */
package com.dalsalor.yiyuan.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.cardview.widget.CardView;
import com.dalsalor.common.view.AutoWeightImageView;
import com.dalsalor.common.view.OrderLayout;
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
public class CardNewGameBindingImpl extends CardNewGameBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The numbers are array slots, not view ids. For example, title_text maps to slot 7, and
        // the constructor reads bindings[7] as the TextView for the title. Slot 0 is reserved for
        // the root, so the highest slot plus one gives the array size of 12.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.card_view, 1);
        sViewsWithIds.put(R.id.cover_image, 2);
        sViewsWithIds.put(R.id.icon_image, 3);
        sViewsWithIds.put(R.id.order_layout, 4);
        sViewsWithIds.put(R.id.top_layout, 5);
        sViewsWithIds.put(R.id.content_layout, 6);
        sViewsWithIds.put(R.id.title_text, 7);
        sViewsWithIds.put(R.id.price_text, 8);
        sViewsWithIds.put(R.id.tag_text, 9);
        sViewsWithIds.put(R.id.time_text, 10);
        sViewsWithIds.put(R.id.count_text, 11);
    }
    // views
    @NonNull
    public final FrameLayout mboundView0;

    public CardNewGameBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 12 must cover every slot in sViewsWithIds; adding a view with slot 12 without
        // raising this count would index past the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private CardNewGameBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the number of observable local fields; it matches onFieldChange, which never
        // has a field to react to.
        super(bindingComponent, root, 0
            , (CardView) bindings[1]
            , (AutoWeightImageView) bindings[2]
            , (RoundImageView) bindings[3]
            , (OrderLayout) bindings[4]
            , (RelativeLayout) bindings[5]
            , (RelativeLayout) bindings[6]
            , (TextView) bindings[7]
            , (TextView) bindings[8]
            , (TextView) bindings[9]
            , (TextView) bindings[10]
            , (TextView) bindings[11]
            );
        this.mboundView0 = (FrameLayout) bindings[0];
        // Clearing the root's tag removes the layout marker that the inflater leaves there before
        // the binding stores itself on the root.
        this.mboundView0.setTag(null);
        // Storing the binding on the root lets a later bind on the same view return this instance
        // rather than mapping the tree again.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x1 is the only flag this layout uses; requestRebind then schedules
                // executeBindings, which resets the word to zero.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any non-zero value means a rebind is still queued; after executeBindings has run,
            // the value is 0 and this returns false.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Returns false for every variableId, which tells the caller that this layout declares no
        // variable with that id.
        variableSet = false;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observable fields registered, no change notification can mark the binding dirty,
        // so false is always returned.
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
