/*
 * Concrete binding for a layout with a FrameLayout root and 31 views found by id. It binds no
 * variables and watches no fields. A static table maps each view id to a slot in the array that
 * mapBindings fills, and the constructor passes those slots to the parent in the parent's
 * parameter order. A binding pass only clears the single dirty flag, so this class does nothing
 * after construction except report and reset pending state.
 */
package com.dalsalor.yiyuan.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.norteria.yiyuan.R;

public class FragmentMy2BindingImpl extends FragmentMy2Binding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots run from 1 to 31 in the order listed; slot 0 is the root, which needs no entry.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.vg_scroll_content, 1);
        sViewsWithIds.put(R.id.btn_edit, 2);
        sViewsWithIds.put(R.id.btn_download, 3);
        sViewsWithIds.put(R.id.btn_msg, 4);
        sViewsWithIds.put(R.id.view_msg_red_point, 5);
        sViewsWithIds.put(R.id.tv_msg_count, 6);
        sViewsWithIds.put(R.id.iv_bg_user_data, 7);
        sViewsWithIds.put(R.id.iv_user_icon, 8);
        sViewsWithIds.put(R.id.anchor_1, 9);
        sViewsWithIds.put(R.id.vg_nick_name, 10);
        sViewsWithIds.put(R.id.tv_nickname, 11);
        sViewsWithIds.put(R.id.rv_user_title, 12);
        sViewsWithIds.put(R.id.iv_medal, 13);
        sViewsWithIds.put(R.id.vg_card_region, 14);
        sViewsWithIds.put(R.id.vg_view_privileges, 15);
        sViewsWithIds.put(R.id.tv_view_privileges, 16);
        sViewsWithIds.put(R.id.iv_view_privileges, 17);
        sViewsWithIds.put(R.id.vg_voucher, 18);
        sViewsWithIds.put(R.id.tv_voucher, 19);
        sViewsWithIds.put(R.id.tv_voucher_desc, 20);
        sViewsWithIds.put(R.id.vg_ttb, 21);
        sViewsWithIds.put(R.id.tv_ttb, 22);
        sViewsWithIds.put(R.id.tv_ttb_desc, 23);
        sViewsWithIds.put(R.id.anchor_2, 24);
        sViewsWithIds.put(R.id.vg_my_game, 25);
        sViewsWithIds.put(R.id.vg_more_game, 26);
        sViewsWithIds.put(R.id.rv_my_game, 27);
        sViewsWithIds.put(R.id.vg_my_circle, 28);
        sViewsWithIds.put(R.id.vg_more_circle, 29);
        sViewsWithIds.put(R.id.rv_my_circle, 30);
        sViewsWithIds.put(R.id.rv_module, 31);
    }
    // views
    @NonNull
    public final android.widget.FrameLayout mboundView0;

    public FragmentMy2BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 32 is the root slot plus the 31 table entries; adding an id to the table means raising
        // this count.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 32, sIncludes, sViewsWithIds));
    }
    public FragmentMy2BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable fields. The casts follow the parent constructor's parameter
        // order, not slot order, so each index must be checked against the table: the first
        // argument is slot 9 (anchor_1), the second slot 24 (anchor_2), and the third slot 3
        // (btn_download), cast to HomeDownTipView. A wrong index either fails with
        // ClassCastException or hands a view of the same type to the wrong field without any
        // error.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[9]
            , (android.view.View) bindings[24]
            , (com.dalsalor.common.view.download.HomeDownTipView) bindings[3]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[13]
            , (com.dalsalor.common.view.CustomAvatarView) bindings[8]
            , (android.widget.ImageView) bindings[17]
            , (androidx.recyclerview.widget.RecyclerView) bindings[31]
            , (androidx.recyclerview.widget.RecyclerView) bindings[30]
            , (androidx.recyclerview.widget.RecyclerView) bindings[27]
            , (com.dalsalor.yiyuan.custom.UserTitleRecycleView) bindings[12]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[20]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[29]
            , (android.widget.LinearLayout) bindings[26]
            , (android.widget.LinearLayout) bindings[28]
            , (android.widget.LinearLayout) bindings[25]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.FrameLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[21]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[18]
            , (android.view.View) bindings[5]
            );
        // The root is taken from slot 0 and its tag cleared like the other bound views.
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One flag is enough because there is nothing to track per field; it only marks a
                // pending pass.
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables are declared, so every id is refused.
        boolean variableSet = false;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are registered, so no change can request a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        // Clearing the flag is the entire pass, which makes hasPendingBindings return false
        // afterwards.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
