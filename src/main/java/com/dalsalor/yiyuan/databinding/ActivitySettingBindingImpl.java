/*
 * Concrete binding for the settings layout. Its twelve views are found by tag, since there are no
 * includes and no id map. Nine ClickHandlers callbacks each carry a source id from 1 to 9 and
 * route clicks into _internalCallbackOnClick. That method reads mListener at click time and passes
 * the listener an index one below the source id. The setters OR in dirty bits (0x1 enabled, 0x2
 * listener), notify the property and request a rebind. executeBindings snapshots and clears those
 * bits under the lock. It updates the card's visibility when the enabled or full bit is set. It
 * attaches the click listeners and the text style only on a full pass (bit 0x4).
 */
package com.dalsalor.yiyuan.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.support.common.generated.callback.ClickHandlers;
import app.core.module.ui.setting.listener.SettingClickListener;
import tsch.stech.qtech.visibility.ViewVisibilityHelper;

public class ActivitySettingBindingImpl extends ActivitySettingBinding implements ClickHandlers.ClickCallback {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Both null: the layout has no includes and no views with ids, so mapBindings finds all
        // twelve views by tag.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;
    @NonNull
    public final android.widget.LinearLayout mboundView1;
    /**
     * Gets callback 9 in executeBindings.
     */
    @NonNull
    public final android.widget.TextView mboundView11;
    @NonNull
    public final android.widget.LinearLayout mboundView2;
    @NonNull
    public final android.widget.LinearLayout mboundView3;
    @NonNull
    public final android.widget.LinearLayout mboundView4;
    @NonNull
    public final android.widget.LinearLayout mboundView5;
    @NonNull
    public final android.widget.LinearLayout mboundView6;
    @NonNull
    public final android.widget.LinearLayout mboundView7;
    @NonNull
    public final android.widget.LinearLayout mboundView8;
    @NonNull
    public final android.widget.TextView mboundView9;
    /**
     * Shown or hidden from the enabled value.
     */
    @NonNull
    public final androidx.cardview.widget.CardView mboundView10;
    /**
     * Bits: 0x1 enabled changed, 0x2 listener changed, 0x4 full rebind. -1 marks a new instance as
     * pending until the constructor's invalidateAll sets 4.
     */
    public long mDirtyFlags = -1L;
    // listeners
    @Nullable
    public final View.OnClickListener mCallback6;
    @Nullable
    public final View.OnClickListener mCallback7;
    @Nullable
    public final View.OnClickListener mCallback4;
    @Nullable
    public final View.OnClickListener mCallback5;
    @Nullable
    public final View.OnClickListener mCallback2;
    @Nullable
    public final View.OnClickListener mCallback3;
    @Nullable
    public final View.OnClickListener mCallback1;
    @Nullable
    public final View.OnClickListener mCallback8;
    @Nullable
    public final View.OnClickListener mCallback9;

    public ActivitySettingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Twelve slots, indices 0 through 11, one per bound view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    public ActivitySettingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields, so onFieldChange never receives an id.
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (androidx.cardview.widget.CardView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (android.widget.TextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.LinearLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.LinearLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.LinearLayout) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.LinearLayout) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.LinearLayout) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        setRootTag(root);
        // listeners
        mCallback8 = new ClickHandlers(this, 8);
        mCallback6 = new ClickHandlers(this, 6);
        mCallback9 = new ClickHandlers(this, 9);
        mCallback7 = new ClickHandlers(this, 7);
        mCallback5 = new ClickHandlers(this, 5);
        mCallback3 = new ClickHandlers(this, 3);
        mCallback1 = new ClickHandlers(this, 1);
        mCallback4 = new ClickHandlers(this, 4);
        mCallback2 = new ClickHandlers(this, 2);
        // Sets 4 so the first pass attaches every click listener and applies the text style and
        // visibility.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigned, not OR'ed, since the full bit covers the others; 4 & 0x5 is nonzero,
                // so visibility is refreshed too.
                mDirtyFlags = 4L;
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
        // 73 and 112 are the ids this binding routes to setEnabled and setListener; other ids
        // return false.
        if (73 == variableId) {
            setEnabled((Boolean) variable);
        }
        else if (112 == variableId) {
            setListener((SettingClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setEnabled(@Nullable Boolean Enabled) {
        this.mEnabled = Enabled;
        synchronized(this) {
            // Bit 0x1 selects the visibility update in executeBindings.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(73);
        // Schedules executeBindings; several setter calls before that pass accumulate bits in
        // mDirtyFlags and are handled together.
        super.requestRebind();
    }
    @Override
    public void setListener(@Nullable SettingClickListener Listener) {
        this.mListener = Listener;
        synchronized(this) {
            // executeBindings never tests 0x2, because callbacks read mListener when clicked; the
            // bit still makes the binding report pending.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(112);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields, so there is nothing to mark dirty.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshotting and clearing under the lock means a setter call during the pass sets
            // new bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean enabled = mEnabled;
        boolean enabled1 = false;

        // 0x5 selects the enabled bit or the full bit; e.g. after only setEnabled, dirty is 0x1,
        // 0x1 & 0x5 is 1 so visibility updates, while 0x1 & 0x4 is 0 so listeners are not
        // reattached.
        if ((dirtyFlags & 0x5L) != 0) {


                // A null Boolean leaves enabled1 false, which hides the card.
                if (enabled != null) {
                    // read Enabled.booleanValue()
                    enabled1 = enabled.booleanValue();
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {

            ViewVisibilityHelper.setVisible(this.mboundView10, enabled1);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // Listeners and the text style depend on no variable, so they are set only on a full
            // pass.
            this.mboundView1.setOnClickListener(mCallback1);
            this.mboundView11.setOnClickListener(mCallback9);
            this.mboundView2.setOnClickListener(mCallback2);
            this.mboundView3.setOnClickListener(mCallback3);
            this.mboundView4.setOnClickListener(mCallback4);
            this.mboundView5.setOnClickListener(mCallback5);
            this.mboundView6.setOnClickListener(mCallback6);
            this.mboundView7.setOnClickListener(mCallback7);
            this.mboundView8.setOnClickListener(mCallback8);
            ViewVisibilityHelper.applyTextStyle(this.mboundView9, 1);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Each source id maps to listener index id minus one, e.g. mboundView11 carries callback 9
        // and calls onClick(8); with no listener set the click is ignored.
        switch(sourceId) {
            case 1: {
                // Listener != null
                boolean Listener1 = false;
                // Listener
                SettingClickListener Listener = mListener;


                // Uses the local copy taken above, so the check and the call see the same listener
                // even if setListener runs in between.
                Listener1 = (Listener) != (null);
                if (Listener1) {



                    Listener.onClick(0);
                }
                break;
            }
            case 2: {
                // Listener != null
                boolean Listener1 = false;
                // Listener
                SettingClickListener Listener = mListener;


                Listener1 = (Listener) != (null);
                if (Listener1) {



                    Listener.onClick(1);
                }
                break;
            }
            case 3: {
                // Listener != null
                boolean Listener1 = false;
                // Listener
                SettingClickListener Listener = mListener;


                Listener1 = (Listener) != (null);
                if (Listener1) {



                    Listener.onClick(2);
                }
                break;
            }
            case 4: {
                // Listener != null
                boolean Listener1 = false;
                // Listener
                SettingClickListener Listener = mListener;


                Listener1 = (Listener) != (null);
                if (Listener1) {



                    Listener.onClick(3);
                }
                break;
            }
            case 5: {
                // Listener != null
                boolean Listener1 = false;
                // Listener
                SettingClickListener Listener = mListener;


                Listener1 = (Listener) != (null);
                if (Listener1) {



                    Listener.onClick(4);
                }
                break;
            }
            case 6: {
                // Listener != null
                boolean Listener1 = false;
                // Listener
                SettingClickListener Listener = mListener;


                Listener1 = (Listener) != (null);
                if (Listener1) {



                    Listener.onClick(5);
                }
                break;
            }
            case 7: {
                // Listener != null
                boolean Listener1 = false;
                // Listener
                SettingClickListener Listener = mListener;


                Listener1 = (Listener) != (null);
                if (Listener1) {



                    Listener.onClick(6);
                }
                break;
            }
            case 8: {
                // Listener != null
                boolean Listener1 = false;
                // Listener
                SettingClickListener Listener = mListener;


                Listener1 = (Listener) != (null);
                if (Listener1) {



                    Listener.onClick(7);
                }
                break;
            }
            case 9: {
                // Listener != null
                boolean Listener1 = false;
                // Listener
                SettingClickListener Listener = mListener;


                Listener1 = (Listener) != (null);
                if (Listener1) {



                    // Source 9 is the click on mboundView11.
                    Listener.onClick(8);
                }
                break;
            }
        }
    }
}
