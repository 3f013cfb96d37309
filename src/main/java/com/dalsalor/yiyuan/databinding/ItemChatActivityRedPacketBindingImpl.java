/*
 * Maps the views of a red-packet chat layout by id into a 22-slot array and passes slots 1 to 21
 * to the ItemChatActivityRedPacketBinding constructor. Slot 0, the root FrameLayout, is kept as
 * mboundView0. The slot numbers in the static map are what tie each id to a constructor argument,
 * so the map and the argument list must change together. No expression is bound, so the rebind
 * cycle only sets and clears one dirty flag, and setVariable takes no variable id.
 */
package com.dalsalor.yiyuan.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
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
public class ItemChatActivityRedPacketBindingImpl extends ItemChatActivityRedPacketBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The puts are not in slot order: slots 16 to 21 come first, then 1 to 15. SparseIntArray
        // is keyed by id, so the order of puts does not matter; only each value decides which
        // constructor argument receives that view.
        sViewsWithIds.put(R.id.tv_action, 16);
        sViewsWithIds.put(R.id.tv_red_packet_source, 17);
        sViewsWithIds.put(R.id.iv_icon, 18);
        sViewsWithIds.put(R.id.layout_describe, 19);
        sViewsWithIds.put(R.id.layout_time_describe, 20);
        sViewsWithIds.put(R.id.layout_progress_describe, 21);
        // Slot 1 is the root_layout ConstraintLayout, which is distinct from the FrameLayout root
        // held in slot 0.
        sViewsWithIds.put(R.id.root_layout, 1);
        sViewsWithIds.put(R.id.close_icon, 2);
        sViewsWithIds.put(R.id.avatar_image, 3);
        sViewsWithIds.put(R.id.open_container, 4);
        sViewsWithIds.put(R.id.result_container, 5);
        sViewsWithIds.put(R.id.amount_layout, 6);
        sViewsWithIds.put(R.id.blessing_layout, 7);
        sViewsWithIds.put(R.id.title_text, 8);
        sViewsWithIds.put(R.id.sender_text, 9);
        sViewsWithIds.put(R.id.amount_text, 10);
        sViewsWithIds.put(R.id.blessing_text, 11);
        sViewsWithIds.put(R.id.status_text, 12);
        sViewsWithIds.put(R.id.date_text, 13);
        sViewsWithIds.put(R.id.unit_text, 14);
        sViewsWithIds.put(R.id.tip_text, 15);
    }
    // views
    @NonNull
    public final FrameLayout mboundView0;

    public ItemChatActivityRedPacketBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 22 slots cover the root at 0 and the highest mapped slot, 21, and each of the 21 ids has
        // a slot of its own.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private ItemChatActivityRedPacketBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments run from slot 1 to 21 in the base constructor's parameter order. Slot 3 is
        // cast to RoundImageView, so the avatar view in the layout must be of that type. Any cast
        // that does not match the layout throws ClassCastException while the binding is built.
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[1]
            , (ImageView) bindings[2]
            , (RoundImageView) bindings[3]
            , (FrameLayout) bindings[4]
            , (FrameLayout) bindings[5]
            , (LinearLayout) bindings[6]
            , (LinearLayout) bindings[7]
            , (TextView) bindings[8]
            , (TextView) bindings[9]
            , (TextView) bindings[10]
            , (TextView) bindings[11]
            , (TextView) bindings[12]
            , (TextView) bindings[13]
            , (TextView) bindings[14]
            , (TextView) bindings[15]
                        , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.LinearLayout) bindings[21]
);
        // The root is cast to FrameLayout and kept separately from the root_layout view in slot 1.
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The flags are set to just 0x1, the one bit in use, and stay set until
                // executeBindings zeroes them.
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
        // Every id is refused, so callers see false and nothing is stored.
        variableSet = false;
            return variableSet;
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
