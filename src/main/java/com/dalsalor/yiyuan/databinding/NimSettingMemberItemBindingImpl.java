/*
 * Keeps a user-info object and a name string, and pushes them onto a row made of a RelativeLayout
 * root, a round avatar image and a text view. Each setter stores its value, ORs its bit into
 * mDirtyFlags and requests a rebind. executeBindings later takes and clears the flags under the
 * object lock and updates only the views whose bits are set. The constructor marks everything
 * dirty, so the first pass fills every view.
 */
package com.dalsalor.yiyuan.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.dalsalor.common.view.RoundImageView;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;
import com.netease.nimlib.sdk.uinfo.model.UserInfo;

import tsch.stech.qtech.case_.z.ImageLoader2;

public class NimSettingMemberItemBindingImpl extends NimSettingMemberItemBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    public final RelativeLayout mboundView0;
    @NonNull
    public final TextView mboundView2;

    /**
     * Finds the three views of the row from root. The 3 is the size of the array mapBindings
     * returns: the root is at index 0, the avatar at 1 and the text view at 2, matching the casts
     * in the next constructor.
     */
    public NimSettingMemberItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public NimSettingMemberItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (RoundImageView) bindings[1]
            );
        // mapBindings found these views by their tags, so the tags are reset to null once each
        // view is held in a field. invalidateAll at the end schedules the first full bind.
        this.avatarImage.setTag(null);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This replaces the flags rather than ORing into them. Bit 0x4 alone matches both
                // masks in executeBindings, 0x5 and 0x6, so every view is refreshed.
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
        // Routes a variable by id to its typed setter; the ids are the same ones each setter
        // reports to notifyPropertyChanged. An unknown id returns false and changes nothing. A
        // value of the wrong type fails the cast with a ClassCastException.
        boolean variableSet = true;
        if (200 == variableId) {
            setUserInfo((NimUserInfo) variable);
        }
        else if (104 == variableId) {
            setName((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setUserInfo(@Nullable NimUserInfo UserInfo) {
        this.mUserInfo = UserInfo;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(200);
        super.requestRebind();
    }
    @Override
    public void setName(@Nullable java.lang.String Name) {
        this.mName = Name;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(104);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared in one locked step. A setter that runs during this pass
        // therefore leaves its bit for the next pass instead of having it wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        UserInfo userInfo = mUserInfo;
        java.lang.String userInfoAvatar = null;
        java.lang.String name = mName;

        // Example: after only setName the flags are 0x2. Since 0x2 & 0x5 is 0, the avatar is left
        // alone, while 0x2 & 0x6 is 0x2, so only the text is set. A null user info leaves the
        // avatar string null, and it is still passed on.
        if ((dirtyFlags & 0x5L) != 0) {
                if (userInfo != null) {
                    // read userInfo.avatar
                    userInfoAvatar = userInfo.getAvatar();
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {
            ImageLoader2.loadPlain(this.avatarImage, userInfoAvatar, null);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView2, name);
        }
    }
    // dirty flags: 0x1 userInfo, 0x2 name, 0x4 invalidate all
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
