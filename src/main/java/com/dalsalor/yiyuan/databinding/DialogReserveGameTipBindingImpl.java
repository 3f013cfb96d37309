/*
 * Drives the reserve-game tip dialog from four boolean variables through the androidx data-binding
 * cycle. Each setter stores its value, sets its own bit in mDirtyFlags and schedules a rebind.
 * executeBindings later takes and clears the bits under the instance lock and updates only the
 * groups of views whose bits are set. Each boolean controls its own group of views through
 * ViewVisibilityHelper, sometimes together with its negation. Bit 0x10 is set at construction and
 * by invalidateAll, and it forces every group to refresh.
 */
package com.dalsalor.yiyuan.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.work.R;

import tsch.stech.qtech.visibility.ViewVisibilityHelper;

/**
 * Constructed over an already-inflated root; views that carry an expression are tagged in the
 * layout, and the rest are found through sViewsWithIds.
 */
public class DialogReserveGameTipBindingImpl extends DialogReserveGameTipBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps ids of views that have no binding expression to slots 12–17 of the bindings array;
        // slots 0–11 are the tagged views that this class updates.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title, 12);
        sViewsWithIds.put(com.norteria.yiyuan.R.id.tv_content_3, 13);
        sViewsWithIds.put(com.norteria.yiyuan.R.id.tv_content_4, 14);
        sViewsWithIds.put(com.norteria.yiyuan.R.id.tv_message, 15);
        sViewsWithIds.put(com.norteria.yiyuan.R.id.tv_wechat, 16);
        sViewsWithIds.put(com.norteria.yiyuan.R.id.iv_close, 17);
    }
    // views
    @NonNull
    public final FrameLayout rootContainer;

    public DialogReserveGameTipBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root once and fills an 18-slot array, one slot per index used below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    public DialogReserveGameTipBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes the views in the superclass's parameter order; the 0 means no observable local
        // fields are tracked, which matches the onFieldChange that always returns false.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[17]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            );
        // Slot 0 is the layout root.
        this.rootContainer = (android.widget.FrameLayout) bindings[0];
        // Clearing these tags removes the markers that mapBindings used to locate the bound views,
        // leaving each view's tag free for other uses.
        this.rootContainer.setTag(null);
        this.wechatButton.setTag(null);
        this.bindPhoneButton.setTag(null);
        this.wechatNicknameText.setTag(null);
        this.guideButton.setTag(null);
        this.notCheckedHintText.setTag(null);
        this.visibleText.setTag(null);
        this.visibleHintText.setTag(null);
        this.loadingHintText.setTag(null);
        this.bindPhoneAltButton.setTag(null);
        this.phoneText.setTag(null);
        this.enabledHintText.setTag(null);
        // Links this binding to the root view so it can be retrieved from that view later.
        setRootTag(root);
        // Called last, after every field is assigned, so that the first executeBindings can touch
        // every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs: flag 4 alone is enough, because every mask in
                // executeBindings includes 0x10.
                mDirtyFlags = 0x10L;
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
        // Dispatches on the numeric variable id; an id not listed returns false so the caller
        // knows this layout has no such variable. The (boolean) cast unboxes, so a null variable
        // throws NullPointerException.
        boolean variableSet = true;
        if (9 == variableId) {
            setBindPhone((boolean) variable);
        }
        else if (151 == variableId) {
            setShowBindPhone((boolean) variable);
        }
        else if (8 == variableId) {
            setHasWechat((boolean) variable);
        }
        else if (133 == variableId) {
            setShowWechat((boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBindPhone(boolean TipEnabled) {
        // Every setter follows the same order: store the field, set its bit under the lock, notify
        // observers using the same id as setVariable, then request a rebind so that
        // executeBindings runs later.
        this.tipEnabled = TipEnabled;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }
    @Override
    public void setShowBindPhone(boolean TipVisible) {
        this.tipVisible = TipVisible;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(151);
        super.requestRebind();
    }
    @Override
    public void setHasWechat(boolean TipLoading) {
        this.tipLoading = TipLoading;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    @Override
    public void setShowWechat(boolean TipChecked) {
        this.tipChecked = TipChecked;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(133);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        // Snapshots and clears the flags under the lock; a setter that runs during this pass sets
        // its bit again and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean tipEnabled = this.tipEnabled;
        boolean tipVisible = this.tipVisible;
        boolean tipLoading = this.tipLoading;
        boolean tipChecked = this.tipChecked;
        // The negations stay false unless their mask matches, and they are only read under that
        // same mask.
        boolean tipEnabledTipEnabled1 = false;
        boolean tipLoadingTipLoading1 = false;
        boolean tipCheckedTipChecked1 = false;
        // 0x11 is tipEnabled's bit (0x1) or the invalidate-all bit (0x10). After
        // setBindPhone(true) alone, dirtyFlags is 0x1, so only the 0x11 branches run:
        // bindPhoneButton is hidden, and phoneText and enabledHintText are shown.
        if ((dirtyFlags & 0x11L) != 0) {
            tipEnabledTipEnabled1 = !tipEnabled;
        }
        if ((dirtyFlags & 0x14L) != 0) {
            tipLoadingTipLoading1 = !tipLoading;
        }
        if ((dirtyFlags & 0x18L) != 0) {
            tipCheckedTipChecked1 = !tipChecked;
        }

        if ((dirtyFlags & 0x14L) != 0) {
            // wechatButton is visible exactly when wechatNicknameText and loadingHintText are
            // hidden.
            ViewVisibilityHelper.setVisible(this.wechatButton, tipLoadingTipLoading1);
            ViewVisibilityHelper.setVisible(this.wechatNicknameText, tipLoading);
            ViewVisibilityHelper.setVisible(this.loadingHintText, tipLoading);
        }
        if ((dirtyFlags & 0x11L) != 0) {
            ViewVisibilityHelper.setVisible(this.bindPhoneButton, tipEnabledTipEnabled1);
            ViewVisibilityHelper.setVisible(this.phoneText, tipEnabled);
            ViewVisibilityHelper.setVisible(this.enabledHintText, tipEnabled);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            // guideButton and notCheckedHintText are both shown only while tipChecked is false.
            ViewVisibilityHelper.setVisible(this.guideButton, tipCheckedTipChecked1);
            ViewVisibilityHelper.setVisible(this.notCheckedHintText, tipCheckedTipChecked1);
        }
        // tipVisible has no negated counterpart; all three views follow it directly.
        if ((dirtyFlags & 0x12L) != 0) {
            ViewVisibilityHelper.setVisible(this.visibleText, tipVisible);
            ViewVisibilityHelper.setVisible(this.visibleHintText, tipVisible);
            ViewVisibilityHelper.setVisible(this.bindPhoneAltButton, tipVisible);
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so a field change never triggers a rebind.
        return false;
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): tipEnabled
        flag 1 (0x2L): tipVisible
        flag 2 (0x4L): tipLoading
        flag 3 (0x8L): tipChecked
        flag 4 (0x10L): null
    flag mapping end*/
}
