/*
 * Concrete binding for the account security layout that pushes three UserData strings into text
 * views and routes clicks on four views to AccountSafeClickHandler.onClick with indexes 0 to 3.
 * Setters record a dirty bit in mDirtyFlags and request a rebind. executeBindings later snapshots
 * and clears those bits under the object lock and refreshes only the parts whose bits are set.
 * Listeners are attached once, on the invalidateAll pass, and they read mClickHandler at click
 * time, so swapping the handler needs no rebind of the listeners.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dalsalor.yiyuan.custom.TitleLayout;
import com.norteria.yiyuan.R;

import app.support.common.generated.callback.ClickHandlers;
import app.base.core.ui.account.handler.AccountSafeClickHandler;

public class ActivityAccountSafeBindingImpl extends ActivityAccountSafeBinding implements ClickHandlers.ClickCallback {

    // Included layouts
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the TitleLayout is located through this id table; it is placed in slot 8 of the
        // bindings array.
        sViewsWithIds.put(R.id.titleLayout, 8);
    }

    // Views
    @NonNull
    public final android.widget.LinearLayout mboundView0;
    @NonNull
    public final android.widget.TextView mboundView1;
    @NonNull
    public final android.widget.LinearLayout mboundView2;
    @NonNull
    public final android.widget.TextView mboundView3;
    @NonNull
    public final android.widget.LinearLayout mboundView4;
    @NonNull
    public final android.widget.LinearLayout mboundView5;
    @NonNull
    public final android.widget.TextView mboundView6;
    @NonNull
    public final android.widget.TextView mboundView7;
    // Binding callbacks
    @Nullable
    public final android.view.View.OnClickListener mCallback5;
    @Nullable
    public final android.view.View.OnClickListener mCallback6;
    @Nullable
    public final android.view.View.OnClickListener mCallback3;
    @Nullable
    public final android.view.View.OnClickListener mCallback4;

    public ActivityAccountSafeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots, indexes 0 through 8, matching the eight bound views plus the TitleLayout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    public ActivityAccountSafeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TitleLayout) bindings[8]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag each bound view carried so that mapBindings could find it.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.LinearLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.LinearLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        setRootTag(root);
        // listeners
        mCallback5 = new ClickHandlers(this, 3);
        mCallback6 = new ClickHandlers(this, 4);
        mCallback3 = new ClickHandlers(this, 1);
        mCallback4 = new ClickHandlers(this, 2);
        // Sets the invalidateAll bit so the first executeBindings attaches the listeners and fills
        // the texts.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment rather than OR replaces the all-ones starting value, so only this bit
                // remains until a setter adds its own.
                mDirtyFlags = 0x4L;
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
        // Any other id is left unhandled and reported by returning false.
        if (205 == variableId) {
            setUser((com.dalsalor.yiyuan.bean.userinfo.UserData) variable);
        }
        else if (112 == variableId) {
            setClickHandler((AccountSafeClickHandler) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setUser(@Nullable com.dalsalor.yiyuan.bean.userinfo.UserData User) {
        this.mUser = User;
        synchronized(this) {
            // Bit 0 marks the user texts as stale; together with bit 2 it forms the 0x5 mask
            // tested in executeBindings.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(205);
        super.requestRebind();
    }
    @Override
    public void setClickHandler(@Nullable AccountSafeClickHandler ClickHandler) {
        this.mClickHandler = ClickHandler;
        synchronized(this) {
            // Bit 1 has no branch in executeBindings, so a handler change alone refreshes no view;
            // clicks pick up the new handler because they read mClickHandler when fired.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(112);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and reset happen under one lock, so a setter running during binding sets a
        // fresh bit for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String userShowAuthStatus = null;
        java.lang.String userShowPhoneState = null;
        java.lang.String userUsername = null;
        com.dalsalor.yiyuan.bean.userinfo.UserData user = mUser;

        // Worked case: setUser then setClickHandler leave flags at 0x3. 0x3 & 0x5 is 0x1, so the
        // texts refresh, while 0x3 & 0x4 is 0, so the listeners are not reattached.
        if ((dirtyFlags & 0x5L) != 0) {
                // With a null user the three strings stay null and are still passed to the text
                // views.
                if (user != null) {
                    // read user.showPhoneState()
                    userShowPhoneState = user.showPhoneState();
                    // read user.showAuthStatus()
                    userShowAuthStatus = user.showAuthStatus();
                    // read user.getUsername()
                    userUsername = user.getUsername();
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, userUsername);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, userShowPhoneState);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, userShowAuthStatus);
        }
        // Only the invalidateAll pass reaches this branch, so listeners are set once; the
        // callbacks are final fields and never change.
        if ((dirtyFlags & 0x4L) != 0) {
            this.mboundView2.setOnClickListener(mCallback3);
            this.mboundView4.setOnClickListener(mCallback4);
            this.mboundView5.setOnClickListener(mCallback5);
            this.mboundView7.setOnClickListener(mCallback6);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Source ids 1 to 4 map to onClick(0) to onClick(3), for mboundView2, mboundView4,
        // mboundView5 and mboundView7 in that order; a null handler makes a click do nothing.
        switch(sourceId) {
        case 1: {
        AccountSafeClickHandler clickHandler = mClickHandler;
        // clickHandler != null
        boolean clickHandlerJavaLangObjectNull = (clickHandler) != (null);
        if (clickHandlerJavaLangObjectNull) {
            clickHandler.onClick(0);
        }
        break;
        }
        case 2: {
        AccountSafeClickHandler clickHandler = mClickHandler;
        // clickHandler != null
        boolean clickHandlerJavaLangObjectNull = (clickHandler) != (null);
        if (clickHandlerJavaLangObjectNull) {
            clickHandler.onClick(1);
        }
        break;
        }
        case 3: {
        AccountSafeClickHandler clickHandler = mClickHandler;
        // clickHandler != null
        boolean clickHandlerJavaLangObjectNull = (clickHandler) != (null);
        if (clickHandlerJavaLangObjectNull) {
            clickHandler.onClick(2);
        }
        break;
        }
        case 4: {
        AccountSafeClickHandler clickHandler = mClickHandler;
        // clickHandler != null
        boolean clickHandlerJavaLangObjectNull = (clickHandler) != (null);
        if (clickHandlerJavaLangObjectNull) {
            clickHandler.onClick(3);
        }
        break;
        }
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): user
        flag 1 (0x2L): clickHandler
        flag 2 (0x4L): invalidateAll
    flag mapping end*/
}
