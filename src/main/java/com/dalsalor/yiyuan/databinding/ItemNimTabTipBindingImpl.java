/*
 * Binds this layout by mapping views only. The static table gives each id a slot, mapBindings
 * fills 30 slots (slot 0 is the root FrameLayout, slots 1 to 29 are the id'd views), and the
 * private constructor passes slots 1 to 29 to the superclass in slot order. Of the five variable
 * setters, only setShowWelfareIcon can be reached through setVariable, and only it raises a
 * property change; the others just store their value. invalidateAll, hasPendingBindings and
 * executeBindings share mDirtyFlags under the instance lock, and a rebind pass only clears it.
 */
package com.dalsalor.yiyuan.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.norteria.yiyuan.R;

/**
 * The layout has no binding expressions: the views are only mapped, and the variables are kept for
 * the code that reads them back.
 */
public class ItemNimTabTipBindingImpl extends ItemNimTabTipBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each number is the id's index in the array that mapBindings returns, so these numbers
        // must match the casts and their order in the private constructor. Slot 0 is left for the
        // root, which has no entry here.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.activity_ref, 1);
        sViewsWithIds.put(R.id.big_float_layout, 2);
        sViewsWithIds.put(R.id.big_marquee_view, 3);
        sViewsWithIds.put(R.id.community_tip_view, 4);
        sViewsWithIds.put(R.id.iv_activity, 5);
        sViewsWithIds.put(R.id.iv_activity_bubble, 6);
        sViewsWithIds.put(R.id.iv_classify, 7);
        sViewsWithIds.put(R.id.iv_close_big_float, 8);
        sViewsWithIds.put(R.id.iv_close_small_float, 9);
        sViewsWithIds.put(R.id.iv_home, 10);
        sViewsWithIds.put(R.id.iv_mine, 11);
        sViewsWithIds.put(R.id.iv_nav_background, 12);
        sViewsWithIds.put(R.id.iv_welfare, 13);
        sViewsWithIds.put(R.id.iv_welfare_icon, 14);
        sViewsWithIds.put(R.id.motion_layout, 15);
        sViewsWithIds.put(R.id.rl_activity, 16);
        sViewsWithIds.put(R.id.rl_classify, 17);
        sViewsWithIds.put(R.id.rl_home, 18);
        sViewsWithIds.put(R.id.rl_mine, 19);
        sViewsWithIds.put(R.id.rl_welfare, 20);
        sViewsWithIds.put(R.id.small_float_layout, 21);
        sViewsWithIds.put(R.id.small_marquee_view, 22);
        sViewsWithIds.put(R.id.tag_position, 23);
        sViewsWithIds.put(R.id.tv_activity, 24);
        sViewsWithIds.put(R.id.tv_classify, 25);
        sViewsWithIds.put(R.id.tv_home, 26);
        sViewsWithIds.put(R.id.tv_mine, 27);
        sViewsWithIds.put(R.id.tv_welfare, 28);
        sViewsWithIds.put(R.id.tv_welfare_bubble, 29);
    }
    // views
    @NonNull
    public final FrameLayout mboundView0;

    public ItemNimTabTipBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 30 is one slot for the root plus the 29 id'd views, so the count must stay above the
        // highest slot number, 29.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 30, sIncludes, sViewsWithIds));
    }
    private ItemNimTabTipBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the number of observed local fields, which matches onFieldChange never having a
        // field to handle. The casts follow slots 1 to 29 in order, so reordering the table needs
        // the same change here.
        super(bindingComponent, root, 0
            , (View) bindings[1]
            , (LinearLayout) bindings[2]
            , (ViewFlipper) bindings[3]
            , (View) bindings[4]
            , (CheckBox) bindings[5]
            , (ImageView) bindings[6]
            , (CheckBox) bindings[7]
            , (ImageView) bindings[8]
            , (ImageView) bindings[9]
            , (CheckBox) bindings[10]
            , (CheckBox) bindings[11]
            , (ImageView) bindings[12]
            , (CheckBox) bindings[13]
            , (ImageView) bindings[14]
            , (MotionLayout) bindings[15]
            , (RelativeLayout) bindings[16]
            , (RelativeLayout) bindings[17]
            , (RelativeLayout) bindings[18]
            , (RelativeLayout) bindings[19]
            , (RelativeLayout) bindings[20]
            , (LinearLayout) bindings[21]
            , (ViewFlipper) bindings[22]
            , (View) bindings[23]
            , (TextView) bindings[24]
            , (TextView) bindings[25]
            , (TextView) bindings[26]
            , (TextView) bindings[27]
            , (TextView) bindings[28]
            , (TextView) bindings[29]
            );
        this.mboundView0 = (FrameLayout) bindings[0];
        // The root's own tag is cleared before setRootTag records this binding on the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty so that a first pass runs even before any variable is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, because with a single flag bit there is nothing
                // else to keep.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value counts. The field starts at all ones and the constructor's
            // invalidateAll sets it to 1, so a new binding reports pending until executeBindings
            // runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 182 is the only id accepted. Any other id, including those of the other four variables,
        // returns false and changes nothing. A value that is not a Boolean makes the cast throw
        // ClassCastException.
        if (182 == variableId) {
            setShowWelfareIcon((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMineTagText(@Nullable Object mineTagText) {
        // Only stores the value: it sets no dirty flag, requests no rebind, and executeBindings
        // never reads the value.
        this.mMineTagText = mineTagText;
    }

    @Override
    public void setSelectPosition(@Nullable Object selectPosition) {
        this.mSelectPosition = selectPosition;
    }

    @Override
    public void setShowMineRedPoint(@Nullable Boolean showMineRedPoint) {
        this.mShowMineRedPoint = showMineRedPoint;
    }

    @Override
    public void setShowWelfareIcon(@Nullable Boolean showWelfareIcon) {
        this.mShowWelfareIcon = showWelfareIcon;
        // Notifies observers of id 182, the same id that setVariable accepts, but sets no dirty
        // flag and requests no rebind.
        notifyPropertyChanged(182);
    }

    @Override
    public void setShowWelfareRedPoint(@Nullable Boolean showWelfareRedPoint) {
        this.mShowWelfareRedPoint = showWelfareRedPoint;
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
