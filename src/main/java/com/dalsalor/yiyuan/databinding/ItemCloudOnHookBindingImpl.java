/*
 * Implements the on-hook device card by mapping forty view slots and handing thirty-nine of them
 * to the base constructor. On each pass it writes the device's name, game name and default status
 * string into three text views. Only setDevice raises dirty bit 0x1 and requests a rebind.
 * setOnHook, setIsFree and setChecked just store their values, so changing them never triggers a
 * pass, and executeBindings doesn't read them. invalidateAll uses the same bit 0x1, so a forced
 * rebind and a new device take the same path through executeBindings.
 */
package com.dalsalor.yiyuan.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import com.dalsalor.yiyuan.bean.cloud.DeviceBean;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.norteria.yiyuan.R;

/**
 * Binds the device's name, game and status onto the card's texts; the other variables are kept for
 * the code that reads them back.
 */
public class ItemCloudOnHookBindingImpl extends ItemCloudOnHookBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Each view id maps to its slot in the bindings array. Lookups go by id, so the order of
        // the put calls doesn't matter, and slots 36 to 39 can be listed first.
        sViewsWithIds.put(R.id.iv_group_bg, 36);
        sViewsWithIds.put(R.id.ll_change_game, 37);
        sViewsWithIds.put(R.id.rv_game_list, 38);
        sViewsWithIds.put(R.id.rv_indicator, 39);
        sViewsWithIds.put(R.id.card, 1);
        sViewsWithIds.put(R.id.content_layout, 2);
        sViewsWithIds.put(R.id.inner_layout, 3);
        sViewsWithIds.put(R.id.status_icon, 4);
        sViewsWithIds.put(R.id.avatar, 5);
        sViewsWithIds.put(R.id.vip_icon, 6);
        sViewsWithIds.put(R.id.lock_icon, 7);
        sViewsWithIds.put(R.id.arrow_icon, 8);
        sViewsWithIds.put(R.id.action_row, 9);
        sViewsWithIds.put(R.id.info_row, 10);
        sViewsWithIds.put(R.id.detail_row, 11);
        sViewsWithIds.put(R.id.footer_row, 12);
        sViewsWithIds.put(R.id.header_row, 13);
        sViewsWithIds.put(R.id.list_view, 14);
        sViewsWithIds.put(R.id.sub_list, 15);
        sViewsWithIds.put(R.id.extra_row, 16);
        sViewsWithIds.put(R.id.name_text, 17);
        sViewsWithIds.put(R.id.model_text, 18);
        sViewsWithIds.put(R.id.brand_text, 19);
        sViewsWithIds.put(R.id.status_text, 20);
        sViewsWithIds.put(R.id.time_text, 21);
        sViewsWithIds.put(R.id.size_text, 22);
        sViewsWithIds.put(R.id.version_text, 23);
        sViewsWithIds.put(R.id.os_text, 24);
        sViewsWithIds.put(R.id.ip_text, 25);
        sViewsWithIds.put(R.id.mac_text, 26);
        sViewsWithIds.put(R.id.remark_text, 27);
        sViewsWithIds.put(R.id.count_text, 28);
        sViewsWithIds.put(R.id.type_text, 29);
        sViewsWithIds.put(R.id.date_text, 30);
        sViewsWithIds.put(R.id.level_text, 31);
        sViewsWithIds.put(R.id.score_text, 32);
        // Slots 33 to 35 are plain Views and are cast to View in the constructor.
        sViewsWithIds.put(R.id.divider, 33);
        sViewsWithIds.put(R.id.shadow, 34);
        sViewsWithIds.put(R.id.selection_bar, 35);
    }
    // views
    @NonNull
    public final FrameLayout mboundView0;

    public ItemCloudOnHookBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 40 slots: the root FrameLayout at 0 plus slots 1 to 39 from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 40, sIncludes, sViewsWithIds));
    }
    private ItemCloudOnHookBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes slots 1 to 39 in index order, each cast to its view type. This order must match
        // the base constructor's parameter list, or a view would land in the wrong field or its
        // cast would fail.
        super(bindingComponent, root, 0
            , (CardView) bindings[1]
            , (ConstraintLayout) bindings[2]
            , (ConstraintLayout) bindings[3]
            , (ImageView) bindings[4]
            , (ImageView) bindings[5]
            , (ImageView) bindings[6]
            , (ImageView) bindings[7]
            , (ImageView) bindings[8]
            , (LinearLayout) bindings[9]
            , (LinearLayout) bindings[10]
            , (LinearLayout) bindings[11]
            , (LinearLayout) bindings[12]
            , (LinearLayout) bindings[13]
            , (RecyclerView) bindings[14]
            , (RecyclerView) bindings[15]
            , (LinearLayout) bindings[16]
            , (TextView) bindings[17]
            , (TextView) bindings[18]
            , (TextView) bindings[19]
            , (TextView) bindings[20]
            , (TextView) bindings[21]
            , (TextView) bindings[22]
            , (TextView) bindings[23]
            , (TextView) bindings[24]
            , (TextView) bindings[25]
            , (TextView) bindings[26]
            , (TextView) bindings[27]
            , (TextView) bindings[28]
            , (TextView) bindings[29]
            , (TextView) bindings[30]
            , (TextView) bindings[31]
            , (TextView) bindings[32]
            , (View) bindings[33]
            , (View) bindings[34]
            , (View) bindings[35]
            , (android.widget.ImageView) bindings[36]
            , (android.widget.LinearLayout) bindings[37]
            , (androidx.recyclerview.widget.RecyclerView) bindings[38]
            , (androidx.recyclerview.widget.RecyclerView) bindings[39]
            );
        // Slot 0 is the root FrameLayout. It stays on this subclass because the base takes only
        // slots 1 to 39.
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Queues the first pass, so the three texts are bound with null values even if no device
        // is ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Same bit as setDevice, and executeBindings tests only 0x1, so there is no
                // separate invalidate bit to check.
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
        // Rejects every variable id, so variables must be set through the typed setters.
        variableSet = false;
            return variableSet;
    }

    @Override
    public void setOnHook(@Nullable boolean onHook) {
        // Only stores the value: no dirty bit is raised and no rebind is requested, and
        // executeBindings never reads it.
        this.mOnHook = onHook;
    }

    @Override
    public void setDevice(@Nullable DeviceBean device) {
        this.mDevice = device;
        synchronized(this) {
            // OR keeps the bit if it is already pending, so several setDevice calls before a pass
            // collapse into one update using the last device.
            mDirtyFlags |= 0x1L;
        }
        super.requestRebind();
    }

    @Override
    public void setIsFree(@Nullable Boolean isFree) {
        // Stored for later reads only; no pass is scheduled.
        this.mIsFree = isFree;
    }

    @Override
    public void setChecked(@Nullable Boolean checked) {
        // Same as setIsFree: stored, and no pass is scheduled.
        this.mChecked = checked;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copy, then clear, under the lock, so a setDevice arriving mid-pass sets the bit
            // again and gets its own pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once into a local, so all three texts come from the same device within this pass.
        DeviceBean device = mDevice;
        java.lang.String deviceName = null;
        java.lang.String deviceGameName = null;
        java.lang.String deviceStatusString = null;
        if ((dirtyFlags & 0x1L) != 0) {
            // With a null device the three locals stay null and the texts are set to null,
            // replacing what the previous device showed.
            if (device != null) {
                // read device.deviceName, device.gameName, device.defaultStatusString
                deviceName = device.getDeviceName();
                deviceGameName = device.getGameName();
                deviceStatusString = device.getDefaultStatusString();
            }
            // The device name is written to modelText, the game name to brandText and the default
            // status string to statusText.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.modelText, deviceName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.brandText, deviceGameName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.statusText, deviceStatusString);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
