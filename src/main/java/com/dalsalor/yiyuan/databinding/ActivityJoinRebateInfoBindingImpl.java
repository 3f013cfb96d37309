/*
 * Binds a screen's views, routes their clicks and applies two selection flags to view visibility.
 * The constructors pull 74 view slots out of the inflated tree, keep the ones this class updates,
 * and create nine click handlers, each with its own source id. The setters for the listener and
 * the two booleans store the value, mark a dirty bit and request a rebind. executeBindings later
 * reads and clears those bits under the object lock and does only the work they call for. Clicks
 * arrive in _internalCallbackOnClick, which turns each source id into a fixed action code for the
 * current ActionListener.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.norteria.yiyuan.R;

import tsch.stech.qtech.visibility.ViewVisibilityHelper;
import app.support.common.generated.callback.ClickHandlers;
import app.ui.core.feature.page.listener.ActionListener;

/**
 * Passes itself and a source id to each ClickHandlers it creates, and _internalCallbackOnClick has
 * a case for each of those ids, 1 to 9.
 */
public class ActivityJoinRebateInfoBindingImpl extends ActivityJoinRebateInfoBinding implements ClickHandlers.ClickCallback {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The layout has no included layouts, so mapBindings has no nested bindings to build.
        sIncludes = null;
        // Maps layout ids to slots in the bindings array. Slots 13 to 73 are filled through these
        // ids. Slots 0 to 12 have no entry here and are filled by mapBindings from the views' own
        // binding tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.titleLayout, 13);
        sViewsWithIds.put(R.id.line0, 14);
        sViewsWithIds.put(R.id.line, 15);
        sViewsWithIds.put(R.id.ll_bottom, 16);
        sViewsWithIds.put(R.id.tv_status_tip, 17);
        sViewsWithIds.put(R.id.rv_status, 18);
        sViewsWithIds.put(R.id.iv_status, 19);
        sViewsWithIds.put(R.id.tv_status, 20);
        sViewsWithIds.put(R.id.tv_status2, 21);
        sViewsWithIds.put(R.id.ll_select_award, 22);
        sViewsWithIds.put(R.id.single_gear_title_ll, 23);
        sViewsWithIds.put(R.id.tv_select_num, 24);
        sViewsWithIds.put(R.id.tv_select, 25);
        sViewsWithIds.put(R.id.tv_select_most, 26);
        sViewsWithIds.put(R.id.rv_award, 27);
        sViewsWithIds.put(R.id.rl_code, 28);
        sViewsWithIds.put(R.id.code, 29);
        sViewsWithIds.put(R.id.rl_msg, 30);
        sViewsWithIds.put(R.id.tv_msg, 31);
        sViewsWithIds.put(R.id.tv_time, 32);
        // This id and the one for slot 71 come from the com.game.sdk R class rather than this
        // app's R, so those two views are matched by that package's ids.
        sViewsWithIds.put(com.game.sdk.R.id.time, 33);
        sViewsWithIds.put(R.id.tv_price, 34);
        sViewsWithIds.put(R.id.ll_blank_content, 35);
        sViewsWithIds.put(R.id.tv_rebate_content, 36);
        sViewsWithIds.put(R.id.tv_recharge_money, 37);
        sViewsWithIds.put(R.id.ll_list, 38);
        sViewsWithIds.put(R.id.rv_list, 39);
        sViewsWithIds.put(R.id.iv_img, 40);
        sViewsWithIds.put(R.id.tv_title, 41);
        sViewsWithIds.put(R.id.tv_name, 42);
        sViewsWithIds.put(R.id.give_type, 43);
        sViewsWithIds.put(R.id.tv_give_type, 44);
        sViewsWithIds.put(R.id.give_time, 45);
        sViewsWithIds.put(R.id.tv_give_time, 46);
        sViewsWithIds.put(R.id.order, 47);
        sViewsWithIds.put(R.id.tv_order, 48);
        sViewsWithIds.put(R.id.commit_time, 49);
        sViewsWithIds.put(R.id.tv_commit_time, 50);
        sViewsWithIds.put(R.id.account, 51);
        sViewsWithIds.put(R.id.iv_close, 52);
        sViewsWithIds.put(R.id.tv_account, 53);
        sViewsWithIds.put(R.id.s_account, 54);
        sViewsWithIds.put(R.id.tv_s_account, 55);
        sViewsWithIds.put(R.id.ll_more, 56);
        sViewsWithIds.put(R.id.ll_close, 57);
        sViewsWithIds.put(R.id.area, 58);
        sViewsWithIds.put(R.id.tv_area, 59);
        sViewsWithIds.put(R.id.role, 60);
        sViewsWithIds.put(R.id.tv_role, 61);
        sViewsWithIds.put(R.id.ll_open_server, 62);
        sViewsWithIds.put(R.id.open_server_time, 63);
        sViewsWithIds.put(R.id.tv_open_server_time, 64);
        sViewsWithIds.put(R.id.join_time, 65);
        sViewsWithIds.put(R.id.tv_join_time, 66);
        sViewsWithIds.put(R.id.remark, 67);
        sViewsWithIds.put(R.id.tv_remark, 68);
        sViewsWithIds.put(R.id.ll_img, 69);
        sViewsWithIds.put(R.id.img, 70);
        sViewsWithIds.put(com.game.sdk.R.id.recyclerView, 71);
        sViewsWithIds.put(R.id.rv_prize, 72);
        sViewsWithIds.put(R.id.btn_submit, 73);
    }
    /**
     * Bits of pending work: 0x1 listener, 0x2 allSelected, 0x4 singleSelected, 0x8 full rebind.
     * 0x10 and 0x20 are only added to a local copy inside executeBindings. The field starts at -1
     * (every bit set) until the constructor's invalidateAll sets it to 0x8.
     */
    public long mDirtyFlags = -1L;
    @NonNull
    public final android.widget.RelativeLayout rootLayout;
    @NonNull
    public final android.widget.TextView titleText;
    /**
     * Nine handlers, one per source id 1 to 9, each attached once when bit 0x8 is dirty. The view
     * a handler is attached to decides which action code a tap produces: clickListener7 sits on
     * backButton and its id maps to onClick(0).
     */
    @Nullable
    public final android.view.View.OnClickListener clickListener7;
    @Nullable
    public final android.view.View.OnClickListener clickListener3;
    @Nullable
    public final android.view.View.OnClickListener clickListener2;
    @Nullable
    public final android.view.View.OnClickListener clickListener8;
    @Nullable
    public final android.view.View.OnClickListener clickListener4;
    @Nullable
    public final android.view.View.OnClickListener clickListener9;
    @Nullable
    public final android.view.View.OnClickListener clickListener5;
    @Nullable
    public final android.view.View.OnClickListener clickListener6;
    @Nullable
    public final android.view.View.OnClickListener clickListener1;

    /**
     * mapBindings fills an array of 74 slots, indexes 0 to 73, using sViewsWithIds and the
     * layout's tags, then this constructor hands the array to the second one.
     */
    public ActivityJoinRebateInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 74, sIncludes, sViewsWithIds));
    }
    /**
     * The base constructor takes the views in its own field order, not slot order. Each cast must
     * match the view type actually at that slot, or a ClassCastException is thrown here.
     */
    public ActivityJoinRebateInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[51]
            , (android.widget.TextView) bindings[58]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[49]
            , (android.widget.TextView) bindings[45]
            , (android.widget.TextView) bindings[43]
            , (android.widget.TextView) bindings[70]
            , (android.widget.ImageView) bindings[52]
            , (com.dalsalor.common.view.RoundImageView) bindings[40]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.TextView) bindings[65]
            , (android.view.View) bindings[15]
            , (android.view.View) bindings[14]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (android.widget.LinearLayout) bindings[35]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.LinearLayout) bindings[57]
            , (android.widget.TextView) bindings[3]
            , (android.widget.LinearLayout) bindings[69]
            , (android.widget.LinearLayout) bindings[38]
            , (android.widget.LinearLayout) bindings[56]
            , (android.widget.LinearLayout) bindings[62]
            , (android.widget.LinearLayout) bindings[22]
            , (android.widget.TextView) bindings[63]
            , (android.widget.TextView) bindings[47]
            , (androidx.recyclerview.widget.RecyclerView) bindings[71]
            , (android.widget.TextView) bindings[67]
            , (android.widget.RelativeLayout) bindings[28]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[30]
            , (android.widget.TextView) bindings[60]
            , (androidx.recyclerview.widget.RecyclerView) bindings[27]
            , (androidx.recyclerview.widget.RecyclerView) bindings[39]
            , (androidx.recyclerview.widget.RecyclerView) bindings[18]
            , (android.widget.TextView) bindings[54]
            , (android.widget.LinearLayout) bindings[23]
            , (android.widget.TextView) bindings[33]
            , (com.dalsalor.yiyuan.custom.TitleLayout) bindings[13]
            , (android.widget.TextView) bindings[53]
            , (android.widget.TextView) bindings[59]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[50]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[46]
            , (android.widget.TextView) bindings[44]
            , (android.widget.TextView) bindings[66]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[42]
            , (android.widget.TextView) bindings[64]
            , (android.widget.TextView) bindings[48]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[36]
            , (android.widget.TextView) bindings[37]
            , (android.widget.TextView) bindings[68]
            , (android.widget.TextView) bindings[61]
            , (android.widget.TextView) bindings[55]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[41]
            , (android.view.View) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[72]
            , (android.widget.TextView) bindings[73]
            );
        // Clears the binding tags on the tagged views now that mapBindings has found them, so
        // those tags are free for other uses.
        this.backButton.setTag(null);
        this.rebateSubmitButton.setTag(null);
        this.statusButton.setTag(null);
        this.tipLayout1.setTag(null);
        this.copyButton.setTag(null);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleText = (android.widget.TextView) bindings[12];
        this.titleText.setTag(null);
        this.tipLayout2.setTag(null);
        this.phoneButton.setTag(null);
        this.shareButton.setTag(null);
        this.helpButton.setTag(null);
        this.confirmButton.setTag(null);
        this.footerLayout.setTag(null);
        // Links the root view back to this binding so the binding can be looked up from the view.
        setRootTag(root);
        // listeners
        clickListener7 = new ClickHandlers(this, 7);
        clickListener3 = new ClickHandlers(this, 3);
        clickListener2 = new ClickHandlers(this, 2);
        clickListener8 = new ClickHandlers(this, 8);
        clickListener4 = new ClickHandlers(this, 4);
        clickListener9 = new ClickHandlers(this, 9);
        clickListener5 = new ClickHandlers(this, 5);
        clickListener6 = new ClickHandlers(this, 6);
        clickListener1 = new ClickHandlers(this, 1);
        // Runs after every handler exists, because the first pass of executeBindings attaches them
        // under bit 0x8.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the bits instead of OR-ing them in. 0x8 alone already reaches every
                // branch in executeBindings, since the masks 0xc and 0xe both include it.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads under the same lock the setters use, so a bit set by another thread is seen here.
        // The result stays true until executeBindings clears the bits.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Routes a value by numeric id: 112 to setListener, 157 to setAllSelected and 79 to
        // setSingleSelected. Any other id changes nothing and returns false. The Boolean values
        // are unboxed, so a null for 157 or 79 throws NullPointerException, and a value of the
        // wrong type throws ClassCastException.
        boolean variableSet = true;
        if (112 == variableId) {
            setListener((ActionListener) variable);
        }
        else if (157 == variableId) {
            setAllSelected((Boolean) variable);
        }
        else if (79 == variableId) {
            setSingleSelected((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAllSelected(boolean AllSelected) {
        // The field is written before its dirty bit is set, so the rebind that bit triggers reads
        // the new value.
        this.allSelected = AllSelected;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(157);
        super.requestRebind();
    }

    @Override
    public void setSingleSelected(boolean SingleSelected) {
        this.singleSelected = SingleSelected;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(79);
        super.requestRebind();
    }

    @Override
    public void setListener(@Nullable ActionListener Listener) {
        this.listener = Listener;
        synchronized(this) {
            // Bit 0x1 is outside every mask in executeBindings, so a new listener causes no view
            // work. The change still takes effect because each click reads this.listener when it
            // happens.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(112);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing observable is bound, so every field change is reported as not handled.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the pending bits in one locked step. A setter that runs during this
        // pass marks bits for the next pass instead of losing them.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean allSelected = this.allSelected;
        boolean singleSelected = this.singleSelected;

        // 0x20 marks the allSelected branch, 0x10 the other one
        if ((dirtyFlags & 0xeL) != 0) {
            dirtyFlags |= ((allSelected) ? (0x20L) : (0x10L));
        }

        boolean androidBaseJavaLangBooleanSingle = false;
        // Covers a singleSelected change (0x4) and a full rebind (0x8). tipLayout1 gets the
        // inverse of singleSelected, so exactly one of tipLayout1 and tipLayout2 is shown.
        if (((dirtyFlags & 0xcL) != 0)) {
            androidBaseJavaLangBooleanSingle = !singleSelected;
        }
        boolean androidBaseJavaLangBooleanSingleInversedateTip_backgroundColor = false;
        if (((dirtyFlags & 0x20L) != 0)) {
            androidBaseJavaLangBooleanSingleInversedateTip_backgroundColor = !singleSelected;
        }
        // On any change to either flag, or on a full rebind, the value becomes allSelected &&
        // !singleSelected, replacing whatever the 0x20 step set. Example: allSelected true and
        // singleSelected false give true, so confirmButton and footerLayout are shown. With
        // singleSelected true, or with allSelected false, both are hidden.
        if (((dirtyFlags & 0xeL) != 0)) {
            if(allSelected) {
                    androidBaseJavaLangBooleanSingleInversedateTip_backgroundColor = !singleSelected;
            }
            else {
                    androidBaseJavaLangBooleanSingleInversedateTip_backgroundColor = false;
            }
        }
        // The handlers never change after construction, so they are attached only on a full rebind
        // and not on each flag change.
        if ((dirtyFlags & 0x8L) != 0) {
            this.backButton.setOnClickListener(clickListener7);
            this.rebateSubmitButton.setOnClickListener(clickListener1);
            this.statusButton.setOnClickListener(clickListener2);
            this.copyButton.setOnClickListener(clickListener3);
            this.titleText.setOnClickListener(clickListener9);
            this.phoneButton.setOnClickListener(clickListener5);
            this.shareButton.setOnClickListener(clickListener4);
            this.helpButton.setOnClickListener(clickListener8);
            this.confirmButton.setOnClickListener(clickListener6);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            ViewVisibilityHelper.setVisible(this.tipLayout1, androidBaseJavaLangBooleanSingle);
            ViewVisibilityHelper.setVisible(this.tipLayout2, singleSelected);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            ViewVisibilityHelper.setVisible(this.confirmButton, androidBaseJavaLangBooleanSingleInversedateTip_backgroundColor);
            ViewVisibilityHelper.setVisible(this.footerLayout, androidBaseJavaLangBooleanSingleInversedateTip_backgroundColor);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        ActionListener listener = this.listener;
        boolean androidxDatabindingViewDataBindingSafeUnboxListener = false;


        // Maps each source id to the action code passed to the listener: 7→0, 8→1, 5→2, 1→3, 2→4,
        // 9→5, 4→6, 3→7 and 6→8. A tap while no listener is set does nothing, and an id outside 1
        // to 9 matches no case.
        switch(sourceId) {
            case 7: {
                androidxDatabindingViewDataBindingSafeUnboxListener = listener == null;
                // listener != null
                androidxDatabindingViewDataBindingSafeUnboxListener = !androidxDatabindingViewDataBindingSafeUnboxListener;
                if (androidxDatabindingViewDataBindingSafeUnboxListener) {



                    // backButton carries clickListener7, so a tap on it ends here with action code
                    // 0.
                    listener.onClick(0);
                }
                break;
            }
            case 3: {
                androidxDatabindingViewDataBindingSafeUnboxListener = listener == null;
                // listener != null
                androidxDatabindingViewDataBindingSafeUnboxListener = !androidxDatabindingViewDataBindingSafeUnboxListener;
                if (androidxDatabindingViewDataBindingSafeUnboxListener) {



                    // copyButton carries clickListener3, so its taps report action code 7.
                    listener.onClick(7);
                }
                break;
            }
            case 2: {
                androidxDatabindingViewDataBindingSafeUnboxListener = listener == null;
                // listener != null
                androidxDatabindingViewDataBindingSafeUnboxListener = !androidxDatabindingViewDataBindingSafeUnboxListener;
                if (androidxDatabindingViewDataBindingSafeUnboxListener) {



                    listener.onClick(4);
                }
                break;
            }
            case 8: {
                androidxDatabindingViewDataBindingSafeUnboxListener = listener == null;
                // listener != null
                androidxDatabindingViewDataBindingSafeUnboxListener = !androidxDatabindingViewDataBindingSafeUnboxListener;
                if (androidxDatabindingViewDataBindingSafeUnboxListener) {



                    listener.onClick(1);
                }
                break;
            }
            case 4: {
                androidxDatabindingViewDataBindingSafeUnboxListener = listener == null;
                // listener != null
                androidxDatabindingViewDataBindingSafeUnboxListener = !androidxDatabindingViewDataBindingSafeUnboxListener;
                if (androidxDatabindingViewDataBindingSafeUnboxListener) {



                    listener.onClick(6);
                }
                break;
            }
            case 9: {
                androidxDatabindingViewDataBindingSafeUnboxListener = listener == null;
                // listener != null
                androidxDatabindingViewDataBindingSafeUnboxListener = !androidxDatabindingViewDataBindingSafeUnboxListener;
                if (androidxDatabindingViewDataBindingSafeUnboxListener) {



                    listener.onClick(5);
                }
                break;
            }
            case 5: {
                androidxDatabindingViewDataBindingSafeUnboxListener = listener == null;
                // listener != null
                androidxDatabindingViewDataBindingSafeUnboxListener = !androidxDatabindingViewDataBindingSafeUnboxListener;
                if (androidxDatabindingViewDataBindingSafeUnboxListener) {



                    listener.onClick(2);
                }
                break;
            }
            case 6: {
                androidxDatabindingViewDataBindingSafeUnboxListener = listener == null;
                // listener != null
                androidxDatabindingViewDataBindingSafeUnboxListener = !androidxDatabindingViewDataBindingSafeUnboxListener;
                if (androidxDatabindingViewDataBindingSafeUnboxListener) {



                    listener.onClick(8);
                }
                break;
            }
            case 1: {
                androidxDatabindingViewDataBindingSafeUnboxListener = listener == null;
                // listener != null
                androidxDatabindingViewDataBindingSafeUnboxListener = !androidxDatabindingViewDataBindingSafeUnboxListener;
                if (androidxDatabindingViewDataBindingSafeUnboxListener) {



                    // rebateSubmitButton carries clickListener1, so a tap on it arrives here and
                    // reports action code 3.
                    listener.onClick(3);
                }
                break;
            }
        }
    }
}
