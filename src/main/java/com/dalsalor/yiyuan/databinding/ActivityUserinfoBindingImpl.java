/*
 * Connects a user-profile layout to four variables: a UserInfoStateHolder, two nullable Booleans
 * that drive the two SwitchButtons, and a UserData object whose fields fill the text, image and
 * visibility of the rows. Each setter stores its value, ORs one bit into mDirtyFlags under the
 * object lock and requests a rebind. executeBindings later takes and clears those bits and pushes
 * only the affected groups of values into the views. Bit 0x10, set by invalidateAll, also attaches
 * eight click listeners, and clicks come back through _internalCallbackOnClick to the state
 * holder's onClick with a per-row code.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import lib.binding.support.adapter.ViewAdapter;
import lib.binding.support.image.ImageAdapter;
import com.norteria.yiyuan.R;

import app.support.common.generated.callback.ClickHandlers;
import app.core.base.userinfo.ui.state.UserInfoStateHolder;

/**
 * Implements ClickCallback so each ClickHandlers listener built in the constructor can report its
 * numeric id back to _internalCallbackOnClick.
 */
public class ActivityUserinfoBindingImpl extends ActivityUserinfoBinding implements ClickHandlers.ClickCallback {

    /**
     * Always null here, so mapBindings is told there are no included sub-layouts to bind.
     */
    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to fixed slots 20 to 24 in the bindings array, for views that have an id
        // but no bound expression; the constructor hands those slots to the superclass.
        sViewsWithIds = new android.util.SparseIntArray();
        // For example, the view with id titleLayout is placed at bindings[20], which the
        // constructor then casts to TitleLayout.
        sViewsWithIds.put(R.id.titleLayout, 20);
        sViewsWithIds.put(R.id.tvGameTime, 21);
        sViewsWithIds.put(R.id.tvGameTimeHint, 22);
        sViewsWithIds.put(R.id.tvPlayGames, 23);
        sViewsWithIds.put(R.id.tvPlayingGameHint, 24);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;
    @NonNull
    public final android.widget.LinearLayout mboundView1;
    @NonNull
    public final android.widget.TextView mboundView10;
    @NonNull
    public final android.widget.LinearLayout mboundView11;
    @NonNull
    public final android.widget.LinearLayout mboundView12;
    @NonNull
    public final android.widget.TextView mboundView13;
    @NonNull
    public final android.widget.ImageView mboundView14;
    @NonNull
    public final android.widget.LinearLayout mboundView15;
    @NonNull
    public final android.widget.TextView mboundView16;
    @NonNull
    public final android.widget.ImageView mboundView17;
    @NonNull
    public final android.widget.TextView mboundView2;
    @NonNull
    public final android.widget.LinearLayout mboundView3;
    @NonNull
    public final com.dalsalor.common.view.RoundImageView mboundView4;
    @NonNull
    public final android.widget.LinearLayout mboundView5;
    @NonNull
    public final android.widget.TextView mboundView6;
    @NonNull
    public final android.widget.LinearLayout mboundView7;
    @NonNull
    public final android.widget.TextView mboundView8;
    @NonNull
    public final android.widget.LinearLayout mboundView9;
    // listeners
    @Nullable
    public final android.view.View.OnClickListener mCallback3;
    @Nullable
    public final android.view.View.OnClickListener mCallback7;
    @Nullable
    public final android.view.View.OnClickListener mCallback5;
    @Nullable
    public final android.view.View.OnClickListener mCallback1;
    @Nullable
    public final android.view.View.OnClickListener mCallback2;
    @Nullable
    public final android.view.View.OnClickListener mCallback8;
    @Nullable
    public final android.view.View.OnClickListener mCallback6;
    @Nullable
    public final android.view.View.OnClickListener mCallback4;
    // value fields
    public long mDirtyFlags = -1L;

    public ActivityUserinfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree into an array of 25 slots, indexes 0 to 24, which the
        // other constructor reads by fixed index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }
    public ActivityUserinfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 as the local field count, so no observable fields are watched, which matches
        // onFieldChange always returning false. Slots 19 and 18 are the two SwitchButtons and
        // slots 20 to 24 are the id-only views listed in sViewsWithIds.
        super(bindingComponent, root, 0
            , (com.kyleduo.switchbutton.SwitchButton) bindings[19]
            , (com.kyleduo.switchbutton.SwitchButton) bindings[18]
            , (com.dalsalor.yiyuan.custom.TitleLayout) bindings[20]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[24]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag each bound view carried for lookup, once the view has been captured in
        // its field.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (android.widget.TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (android.widget.LinearLayout) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (android.widget.LinearLayout) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (android.widget.TextView) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (android.widget.ImageView) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView15 = (android.widget.LinearLayout) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView16 = (android.widget.TextView) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView17 = (android.widget.ImageView) bindings[17];
        this.mboundView17.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (com.dalsalor.common.view.RoundImageView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.LinearLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.LinearLayout) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.LinearLayout) bindings[9];
        this.mboundView9.setTag(null);
        this.switchMessage.setTag(null);
        this.switchPrivacy.setTag(null);
        // Links this binding to the root view so it can be looked up again from that view.
        setRootTag(root);
        // listeners
        mCallback3 = new ClickHandlers(this, 3);
        mCallback7 = new ClickHandlers(this, 7);
        mCallback5 = new ClickHandlers(this, 5);
        mCallback1 = new ClickHandlers(this, 1);
        mCallback2 = new ClickHandlers(this, 2);
        mCallback8 = new ClickHandlers(this, 8);
        mCallback6 = new ClickHandlers(this, 6);
        mCallback4 = new ClickHandlers(this, 4);
        // Must run last, after every field and listener exists, so the first executeBindings does
        // a full pass that fills all views and attaches the listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing, but every mask tested in executeBindings (0x12, 0x14,
                // 0x18, 0x10) contains 0x10, so a full refresh still updates every group of views.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including 0x1 from setStateHolder, counts as pending even if no view
            // depends on it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (112 == variableId) {
            setStateHolder((UserInfoStateHolder) variable);
        }
        else if (42 == variableId) {
            setFirstSwitchChecked((java.lang.Boolean) variable);
        }
        else if (205 == variableId) {
            setUserData((com.dalsalor.yiyuan.bean.userinfo.UserData) variable);
        }
        else if (161 == variableId) {
            setPushEnabled((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setStateHolder(@Nullable UserInfoStateHolder StateHolder) {
        // The 0x1 bit is not part of any mask in executeBindings, so a new state holder changes no
        // view; it is read only when a click arrives.
        this.mStateHolder = StateHolder;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(112);
        super.requestRebind();
    }
    @Override
    public void setFirstSwitchChecked(@Nullable java.lang.Boolean FirstSwitchChecked) {
        this.mFirstSwitchChecked = FirstSwitchChecked;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(42);
        super.requestRebind();
    }
    @Override
    public void setUserData(@Nullable com.dalsalor.yiyuan.bean.userinfo.UserData UserData) {
        this.mUserData = UserData;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(205);
        super.requestRebind();
    }
    @Override
    public void setPushEnabled(@Nullable java.lang.Boolean PushEnabled) {
        this.mPushEnabled = PushEnabled;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(161);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // Reads and clears the flags in one locked step, so a setter that runs during this pass
        // sets its bit again for the next pass instead of losing it.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Copies the fields to locals so the whole pass works on one consistent set of values.
        java.lang.Boolean firstSwitchChecked = mFirstSwitchChecked;
        com.dalsalor.yiyuan.bean.userinfo.UserData userData = mUserData;
        java.lang.Boolean pushEnabled = mPushEnabled;

        java.lang.String userDataSexName = null;
        boolean userDataSexInt0 = false;
        boolean userDataIsSetBirthDay = false;
        boolean userDataIsSetBirthDayNot = false;
        java.lang.String userDataBirthday = null;
        java.lang.String userDataUsername = null;
        java.lang.String userDataShowAuthStatus = null;
        java.lang.String userDataShowPhoneState = null;
        int userDataSex = 0;
        java.lang.String userDataHeadImg = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxFirstSwitchChecked = false;
        java.lang.String userDataNickname = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxPushEnabled = false;

        // 0x12 is the first-switch bit plus the full-refresh bit. Example: after only
        // setFirstSwitchChecked the flags are 0x2; 0x2 & 0x12 is nonzero so this block runs, while
        // 0x2 & 0x14 is 0 so the user-data block is skipped. safeUnbox yields false for null.
        if ((dirtyFlags & 0x12L) != 0) {
                // read androidx.databinding.ViewDataBinding.safeUnbox(firstSwitchChecked)
                androidxDatabindingViewDataBindingSafeUnboxFirstSwitchChecked = androidx.databinding.ViewDataBinding.safeUnbox(firstSwitchChecked);
        }
        if ((dirtyFlags & 0x14L) != 0) {
                // With null userData the defaults stay: every string null, sex 0 and isSetBirthDay
                // false, so userDataSexInt0 and userDataIsSetBirthDayNot both become true.
                if (userData != null) {
                    // read userData.sex
                    userDataSex = userData.getSex();
                    // read userData.showPhoneState()
                    userDataShowPhoneState = userData.showPhoneState();
                    // read userData.showAuthStatus()
                    userDataShowAuthStatus = userData.showAuthStatus();
                    // read userData.username
                    userDataUsername = userData.getUsername();
                    // read userData.headImg
                    userDataHeadImg = userData.getHeadImg();
                    // read userData.sexName
                    userDataSexName = userData.getSexName();
                    // read userData.birthday
                    userDataBirthday = userData.getBirthday();
                    // read userData.nickname
                    userDataNickname = userData.getNickname();
                    // read userData.isSetBirthDay()
                    userDataIsSetBirthDay = userData.isSetBirthDay();
                }

                // read userData.sex == 0
                userDataSexInt0 = userDataSex == 0;
                // read !userData.isSetBirthDay()
                userDataIsSetBirthDayNot = !userDataIsSetBirthDay;
        }

        if ((dirtyFlags & 0x18L) != 0) {
                // A null pushEnabled leaves the value false, the same result safeUnbox gives for
                // the other switch.
                if(pushEnabled != null) {
                    // read pushEnabled.booleanValue()
                    androidxDatabindingViewDataBindingSafeUnboxPushEnabled = pushEnabled.booleanValue();
                }
        }

        // Listeners are attached only on a full refresh; the fields never change, so attaching
        // them again on later passes would add nothing.
        if ((dirtyFlags & 0x10L) != 0) {
            // Row-to-code mapping, for example mboundView11 uses mCallback6 and reaches
            // onClick(5); mboundView15 uses mCallback8 and reaches onClick(8).
            this.mboundView1.setOnClickListener(mCallback1);
            this.mboundView11.setOnClickListener(mCallback6);
            this.mboundView12.setOnClickListener(mCallback7);
            this.mboundView15.setOnClickListener(mCallback8);
            this.mboundView3.setOnClickListener(mCallback2);
            this.mboundView5.setOnClickListener(mCallback3);
            this.mboundView7.setOnClickListener(mCallback4);
            this.mboundView9.setOnClickListener(mCallback5);
        }
        // One mask covers all nine user-data views, so any change to userData rewrites every one
        // of them.
        if ((dirtyFlags & 0x14L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView10, userDataShowAuthStatus);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView13, userDataBirthday);
            // Receives true when the birthday has not been set.
            ViewAdapter.setVisible(this.mboundView14, userDataIsSetBirthDayNot);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView16, userDataSexName);
            // Receives true when sex is 0, which is also the value used when userData is null.
            ViewAdapter.setVisible(this.mboundView17, userDataSexInt0);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, userDataUsername);
            ImageAdapter.loadImage(this.mboundView4, userDataHeadImg, null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, userDataNickname);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView8, userDataShowPhoneState);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            // switchMessage follows pushEnabled (bit 0x8), while switchPrivacy below follows
            // firstSwitchChecked (bit 0x2).
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.switchMessage, androidxDatabindingViewDataBindingSafeUnboxPushEnabled);
        }
        if ((dirtyFlags & 0x12L) != 0) {
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.switchPrivacy, androidxDatabindingViewDataBindingSafeUnboxFirstSwitchChecked);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Ids 1 to 6 forward sourceId minus one to onClick, while ids 7 and 8 forward 7 and 8
        // unchanged. An id outside 1 to 8 matches no case and does nothing.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // stateHolder != null
                boolean stateHolderJavaLangObjectNull = false;
                // stateHolder
                UserInfoStateHolder stateHolder = mStateHolder;



                stateHolderJavaLangObjectNull = (stateHolder) != (null);
                if (stateHolderJavaLangObjectNull) {



                    stateHolder.onClick(0);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // stateHolder
                UserInfoStateHolder stateHolder = mStateHolder;
                // stateHolder != null
                boolean stateHolderJavaLangObjectNull = false;



                stateHolderJavaLangObjectNull = (stateHolder) != (null);
                if (stateHolderJavaLangObjectNull) {



                    stateHolder.onClick(1);
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // stateHolder != null
                boolean stateHolderJavaLangObjectNull = false;
                // stateHolder
                UserInfoStateHolder stateHolder = mStateHolder;



                stateHolderJavaLangObjectNull = (stateHolder) != (null);
                if (stateHolderJavaLangObjectNull) {



                    stateHolder.onClick(2);
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // stateHolder != null
                boolean stateHolderJavaLangObjectNull = false;
                // stateHolder
                UserInfoStateHolder stateHolder = mStateHolder;



                stateHolderJavaLangObjectNull = (stateHolder) != (null);
                if (stateHolderJavaLangObjectNull) {



                    stateHolder.onClick(3);
                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                // stateHolder != null
                boolean stateHolderJavaLangObjectNull = false;
                // stateHolder
                UserInfoStateHolder stateHolder = mStateHolder;



                stateHolderJavaLangObjectNull = (stateHolder) != (null);
                if (stateHolderJavaLangObjectNull) {



                    stateHolder.onClick(4);
                }
                break;
            }
            case 6: {
                // localize variables for thread safety
                // stateHolder
                UserInfoStateHolder stateHolder = mStateHolder;
                // stateHolder != null
                boolean stateHolderJavaLangObjectNull = false;



                stateHolderJavaLangObjectNull = (stateHolder) != (null);
                if (stateHolderJavaLangObjectNull) {



                    stateHolder.onClick(5);
                }
                break;
            }
            case 7: {
                // localize variables for thread safety
                // stateHolder != null
                boolean stateHolderJavaLangObjectNull = false;
                // stateHolder
                UserInfoStateHolder stateHolder = mStateHolder;



                stateHolderJavaLangObjectNull = (stateHolder) != (null);
                if (stateHolderJavaLangObjectNull) {



                    // Unlike cases 1 to 6, this case passes its source id unchanged.
                    stateHolder.onClick(7);
                }
                break;
            }
            case 8: {
                // localize variables for thread safety
                // stateHolder != null
                boolean stateHolderJavaLangObjectNull = false;
                // stateHolder
                UserInfoStateHolder stateHolder = mStateHolder;



                stateHolderJavaLangObjectNull = (stateHolder) != (null);
                if (stateHolderJavaLangObjectNull) {



                    stateHolder.onClick(8);
                }
                break;
            }
        }
    }
    // dirty flag
    // flag mapping
        // 0x1L: stateHolder
        // 0x2L: firstSwitchChecked
        // 0x4L: userData
        // 0x8L: pushEnabled
        // 0x10L: null
        // 0x12L: firstSwitchChecked
        // 0x14L: userData
        // 0x18L: pushEnabled
    // end flag mapping
}
