/*
 * Holds the views of a notification layout that has no data variables. A table of 24 view ids
 * gives each id a fixed slot, and mapBindings fills a 25-entry array from the root view. The
 * second constructor then passes those slots to the parent class in a fixed order. After that the
 * binding keeps one dirty bit: invalidateAll sets it and executeBindings clears it without
 * touching any view.
 */
package com.dalsalor.yiyuan.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.norteria.yiyuan.R;

public class RedEnvelopeTopNotificationBindingImpl extends RedEnvelopeTopNotificationBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Slots start at 1 because slot 0 holds the root. The largest slot, 24, is why mapBindings
        // is asked for 25 entries.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.red_envelope_space, 1);
        sViewsWithIds.put(R.id.cl_top_red_envelope_root, 2);
        sViewsWithIds.put(R.id.red_envelope_top_title, 3);
        sViewsWithIds.put(R.id.iv_chat_red_envelope_notification, 4);
        sViewsWithIds.put(R.id.tv_red_envelope_send_name, 5);
        sViewsWithIds.put(R.id.min_red_envelope, 6);
        sViewsWithIds.put(R.id.cl_red_envelope_middle_layout, 7);
        sViewsWithIds.put(R.id.iv_red_envelope, 8);
        sViewsWithIds.put(R.id.tv_red_envelope_instructions, 9);
        sViewsWithIds.put(R.id.timed_red_envelope, 10);
        sViewsWithIds.put(R.id.red_envelope_day, 11);
        sViewsWithIds.put(R.id.red_envelope_hour, 12);
        sViewsWithIds.put(R.id.red_envelope_min, 13);
        sViewsWithIds.put(R.id.booking_hongbao_ll, 14);
        sViewsWithIds.put(R.id.red_envelope_subscribe_or_down_tv, 15);
        sViewsWithIds.put(R.id.percent_of_reservations_or_downloads, 16);
        sViewsWithIds.put(R.id.red_envelope_remind, 17);
        sViewsWithIds.put(R.id.get_red_envelope_conditions, 18);
        sViewsWithIds.put(R.id.rl_red_envelope_shrinkage, 19);
        sViewsWithIds.put(R.id.rl_red_envelope_icon_root, 20);
        sViewsWithIds.put(R.id.iv_bond_of_money, 21);
        sViewsWithIds.put(R.id.iv_integral_icon, 22);
        sViewsWithIds.put(R.id.min_red_envelope_time_or_count, 23);
        sViewsWithIds.put(R.id.red_envelope_count, 24);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout5;

    public RedEnvelopeTopNotificationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 25 covers the root at slot 0 plus slots 1 through 24.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }
    public RedEnvelopeTopNotificationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts are positional and not in slot order. Slot 14, booking_hongbao_ll, is passed
        // first, and slot 1, the Space, is passed seventeenth, so any change to the table needs
        // the matching change here. Each cast must also fit the view's class in the layout, such
        // as RoundImageView at slot 4, or construction fails with a ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.widget.TextView) bindings[18]
            , (android.widget.ImageView) bindings[21]
            , (com.dalsalor.common.view.RoundImageView) bindings[4]
            , (android.widget.ImageView) bindings[22]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[17]
            , (android.widget.Space) bindings[1]
            , (android.widget.TextView) bindings[15]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.RelativeLayout) bindings[20]
            , (android.widget.RelativeLayout) bindings[19]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[5]
            );
        // The root is not in the id table; it comes from slot 0.
        this.rootLayout5 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout5.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial flags with bit 0x1 and schedules a rebind.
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
            // True from construction until executeBindings has run, and true again after each
            // invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables exist, so every id is refused.
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing the flags is the only work done here, because no expressions are bound and
            // so no view needs updating.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
