/*
 * Binds a user-info list item to a MessageUserBean and three flags (online, followed, blocked),
 * and writes their values into two mirrored sets of views, of which only one set is shown at a
 * time. Each setter stores its value, sets its own dirty bit and asks for a rebind.
 * executeBindings later takes and clears the bits under the object lock, then refreshes only the
 * views whose inputs changed. Bits 0x1, 0x2, 0x4 and 0x8 belong to user, online, followed and
 * blocked, and 0x10 marks a full refresh. Bits from 0x20 upward exist only inside one
 * executeBindings pass, where they choose branches.
 */
package com.dalsalor.yiyuan.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.dalsalor.yiyuan.R;
import com.dalsalor.yiyuan.bean.chart.MessageUserBean;

import common.binding.adapter.view.BindingAdapters;

public class NimItemUserinfoBindingImpl extends NimItemUserinfoBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.constraintLayout, 12);
        sViewsWithIds.put(R.id.firstTopFrameLayout, 13);
        sViewsWithIds.put(R.id.secondTopFrameLayout, 14);
    }
    @NonNull
    public final android.widget.RelativeLayout rootLayout2;
    @NonNull
    public final android.widget.LinearLayout firstLinearLayout;
    @NonNull
    public final android.widget.LinearLayout secondLinearLayout;

    public NimItemUserinfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Collects the views into a 15-entry array before delegating, so the second constructor
        // can cast each slot to its view type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    public NimItemUserinfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of observed fields, which fits onFieldChange never reporting a
        // change.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (android.widget.FrameLayout) bindings[13]
            , (android.widget.FrameLayout) bindings[14]
            , (com.dalsalor.common.view.RoundImageView) bindings[2]
            , (com.dalsalor.common.view.RoundImageView) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[10]
            , (android.widget.Space) bindings[3]
            , (android.widget.Space) bindings[8]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[1]
            );
        // Each bound view's tag is cleared once it has been mapped, and setRootTag then links the
        // root view to this binding.
        this.avatar.setTag(null);
        this.avatarBorder.setTag(null);
        this.rootLayout2 = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout2.setTag(null);
        this.firstLinearLayout = (android.widget.LinearLayout) bindings[11];
        this.firstLinearLayout.setTag(null);
        this.secondLinearLayout = (android.widget.LinearLayout) bindings[6];
        this.secondLinearLayout.setTag(null);
        this.nameText.setTag(null);
        this.levelText.setTag(null);
        this.topSpace.setTag(null);
        this.bottomSpace.setTag(null);
        this.ageText.setTag(null);
        this.genderText.setTag(null);
        this.signatureText.setTag(null);
        setRootTag(root);
        // Marks everything dirty so that the first executeBindings fills every view, even before
        // any variable is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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

    /**
     * Routes a variable id to its typed setter and returns false for ids this layout does not
     * have. The ids match the ones each setter passes to notifyPropertyChanged. A null Boolean
     * passed for one of the three flags fails on unboxing with NullPointerException.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (50 == variableId) {
            setMessageUser((com.dalsalor.yiyuan.bean.chart.MessageUserBean) variable);
        }
        else if (14 == variableId) {
            setOnline((java.lang.Boolean) variable);
        }
        else if (31 == variableId) {
            setFollowed((java.lang.Boolean) variable);
        }
        else if (40 == variableId) {
            setBlocked((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMessageUser(@Nullable com.dalsalor.yiyuan.bean.chart.MessageUserBean MessageUser) {
        // Every setter uses the same order: store the field, set its bit under the lock so
        // executeBindings sees it, announce the change, then request a rebind.
        this.mMessageUser = MessageUser;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(50);
        super.requestRebind();
    }
    @Override
    public void setOnline(boolean Online) {
        this.mIsOnline = Online;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }
    @Override
    public void setFollowed(boolean Followed) {
        this.mIsFollowed = Followed;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(31);
        super.requestRebind();
    }
    @Override
    public void setBlocked(boolean Blocked) {
        this.mIsBlocked = Blocked;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(40);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and zeroing the flags in one locked step means a setter called during this
            // pass sets bits for the next pass rather than being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        MessageUserBean messageUser = mMessageUser;
        String messageUserNickName = null;
        String messageUserUrl = null;
        String messageUserIda = null;
        boolean messageUserShowIda = false;
        boolean isNotFollowed = false;
        boolean firstIdaVisible = false;
        boolean secondIdaVisible = false;
        boolean isOnline = mIsOnline;
        boolean isFollowed = mIsFollowed;
        boolean isBlocked = mIsBlocked;

        // The text and image values are read only when the user changed or on a full refresh. A
        // null user leaves them null, and those nulls are what reach the views below.
        if ((dirtyFlags & 0x11L) != 0) {
                if (messageUser != null) {
                    messageUserNickName = messageUser.getNickName();
                    messageUserUrl = messageUser.getUrl();
                    messageUserIda = messageUser.getIda();
                }
        }
        // isFollowed adds 0x100 or 0x80, and its negation adds 0x40 or 0x20. As a result one of
        // 0x100 and 0x40 is set whenever this block runs, so the showIda read below happens on
        // every such pass.
        if ((dirtyFlags & 0x15L) != 0) {
            if((dirtyFlags & 0x15L) != 0) {
                if(isFollowed) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
                isNotFollowed = !isFollowed;
            if((dirtyFlags & 0x15L) != 0) {
                if(isNotFollowed) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
        }
        // showIda is only needed by the branch picked through flags 0x40 / 0x100
        if ((dirtyFlags & 0x140L) != 0) {
                if (messageUser != null) {
                    messageUserShowIda = messageUser.showIda();
                }
        }
        if ((dirtyFlags & 0x15L) != 0) {
                // Example: followed true and showIda true makes ageText visible and hides
                // genderText. With followed false the two swap, and showIda false hides both.
                secondIdaVisible = ((isNotFollowed) ? (messageUserShowIda) : (false));
                firstIdaVisible = ((isFollowed) ? (messageUserShowIda) : (false));
        }

        // Mask 0x14 lies inside 0x15, so isNotFollowed has already been derived here. Each pair of
        // views gets opposite visibility, which lets the followed flag switch between the two
        // layouts of the item.
        if ((dirtyFlags & 0x14L) != 0) {
                BindingAdapters.setVisible(this.avatar, isFollowed);
                BindingAdapters.setVisible(this.avatarBorder, isNotFollowed);
                BindingAdapters.setVisible(this.firstLinearLayout, isNotFollowed);
                BindingAdapters.setVisible(this.secondLinearLayout, isFollowed);
                BindingAdapters.setVisible(this.nameText, isFollowed);
                BindingAdapters.setVisible(this.levelText, isNotFollowed);
                BindingAdapters.setVisible(this.topSpace, isFollowed);
                BindingAdapters.setVisible(this.bottomSpace, isNotFollowed);
        }
        // Both views of each pair receive the same value, so whichever one is visible shows the
        // data.
        if ((dirtyFlags & 0x11L) != 0) {
            BindingAdapters.loadImage(this.avatar, messageUserUrl);
            BindingAdapters.loadImage(this.avatarBorder, messageUserUrl);
            TextViewBindingAdapter.setText(this.nameText, messageUserNickName);
            TextViewBindingAdapter.setText(this.levelText, messageUserNickName);
            TextViewBindingAdapter.setText(this.ageText, messageUserIda);
            TextViewBindingAdapter.setText(this.genderText, messageUserIda);
        }
        if ((dirtyFlags & 0x15L) != 0) {
            BindingAdapters.setVisible(this.ageText, firstIdaVisible);
            BindingAdapters.setVisible(this.genderText, secondIdaVisible);
        }
        if ((dirtyFlags & 0x12L) != 0) {
            // The online state enables or disables both id texts, whichever of them is visible.
            this.ageText.setEnabled(isOnline);
            this.genderText.setEnabled(isOnline);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            // signatureText is shown only while blocked is true, and is updated on a blocked
            // change or a full refresh.
            BindingAdapters.setVisible(this.signatureText, isBlocked);
        }
    }
    /**
     * Starts with every bit set; the constructor's invalidateAll then replaces this with 0x10.
     */
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
