/*
 * Concrete binding for the user-info row. The constructor casts the slots of a 26-entry array from
 * mapBindings into the view fields, ties the binding to its root and calls invalidateAll. Each
 * bindable setter other than setExtraFlag stores its value, ORs one bit into mDirtyFlags under the
 * object lock, notifies property listeners and requests a rebind. executeBindings then takes and
 * clears the flags and touches only the views whose mask matches. It reads the bean only when the
 * bean's bit or the invalidate-all bit is set.
 */
package com.dalsalor.yiyuan.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.norteria.yiyuan.R;

import tsch.stech.qtech.visibility.ViewVisibilityHelper;
import tsch.stech.qtech.case_.z.ImageLoader2;

public class NimItemUserinfoRightBindingImpl extends NimItemUserinfoRightBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps id-only views to slots 11 to 25 of the bindings array. Slots 0 to 10 hold the views
        // whose tags the constructor clears, and the casts in the constructor rely on both
        // numberings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cl_root, 11);
        sViewsWithIds.put(R.id.fl_head_img_right, 12);
        sViewsWithIds.put(R.id.space, 13);
        sViewsWithIds.put(R.id.space_right, 14);
        sViewsWithIds.put(R.id.ll_label, 15);
        sViewsWithIds.put(R.id.ol_label_tag, 16);
        sViewsWithIds.put(R.id.ll_medal_root, 17);
        sViewsWithIds.put(R.id.rv_medal_list, 18);
        sViewsWithIds.put(R.id.ll_content, 19);
        sViewsWithIds.put(R.id.fl_content_manager, 20);
        sViewsWithIds.put(R.id.ll_content_right, 21);
        sViewsWithIds.put(R.id.fl_content_right, 22);
        sViewsWithIds.put(R.id.view_replay_space, 23);
        sViewsWithIds.put(R.id.fl_reply_emoji, 24);
        sViewsWithIds.put(R.id.right_container_horn, 25);
    }
    // views
    @NonNull
    public final ImageView frameImage;
    /**
     * Slot 0, the row's root view.
     */
    @NonNull
    public final RelativeLayout rootRelative;

    /**
     * 26 is the bindings array size, one slot for each index from 0 to 25.
     */
    public NimItemUserinfoRightBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }
    /**
     * Each cast picks a fixed slot; for example, bindings[4] becomes officialIcon and bindings[2]
     * becomes avatar. If the layout's slots are renumbered without updating these casts, a field
     * gets the wrong view or a ClassCastException is thrown.
     */
    public NimItemUserinfoRightBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (android.widget.FrameLayout) bindings[20]
            , (android.widget.FrameLayout) bindings[22]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (android.widget.FrameLayout) bindings[10]
            , (android.widget.FrameLayout) bindings[24]
            , (android.widget.ImageView) bindings[7]
            , (com.dalsalor.common.view.RoundImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.LinearLayout) bindings[21]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.TextView) bindings[6]
            , (com.dalsalor.common.view.OrderDirectionLayout) bindings[16]
            , (android.widget.FrameLayout) bindings[25]
            , (com.dalsalor.common.view.OrderDirectionLayout) bindings[18]
            , (android.widget.Space) bindings[13]
            , (android.widget.Space) bindings[14]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[1]
            , (android.view.View) bindings[23]
            );
        // Clears the tags mapBindings used to find the bound views. setRootTag then stores this
        // binding on the root so it can be looked up from that view.
        this.officialIcon.setTag(null);
        this.optionalFrame.setTag(null);
        this.flagIcon.setTag(null);
        this.avatar.setTag(null);
        this.extraLayout.setTag(null);
        this.rootRelative = (android.widget.RelativeLayout) bindings[0];
        this.rootRelative.setTag(null);
        this.frameImage = (android.widget.ImageView) bindings[3];
        this.frameImage.setTag(null);
        this.nickNameText.setTag(null);
        this.replyText.setTag(null);
        this.roleText.setTag(null);
        this.stateText.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first pass binds the initial values, including false for
        // every boolean and a null bean.
        invalidateAll();
    }

    /**
     * Assigns 0x80 rather than ORing it in. Every mask checked in executeBindings contains 0x80,
     * so the next pass refreshes all views regardless of which single bits were pending.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    /**
     * True from any setter or invalidateAll until executeBindings clears the flags.
     */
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
     * Dispatches by numeric variable id, and an unknown id returns false and stores nothing. For
     * the boolean ids the cast unboxes, so a null or non-Boolean value throws instead of being
     * stored.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (202 == variableId) {
            setMessageUser((com.dalsalor.yiyuan.bean.chart.MessageUserBean) variable);
        }
        else if (131 == variableId) {
            setReplyTextVisible((boolean) variable);
        }
        else if (162 == variableId) {
            setOptionalFrameVisible((boolean) variable);
        }
        else if (74 == variableId) {
            setExtraFlag((boolean) variable);
        }
        else if (143 == variableId) {
            setFlagIconVisible((boolean) variable);
        }
        else if (175 == variableId) {
            setStateTextVisible((boolean) variable);
        }
        else if (186 == variableId) {
            setExtraLayoutVisible((boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x1 selects the bean reads and every bean-driven view update in executeBindings.
     */
    @Override
    public void setMessageUser(@Nullable com.dalsalor.yiyuan.bean.chart.MessageUserBean MessageUser) {
        this.mMessageUser = MessageUser;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(202);
        super.requestRebind();
    }
    @Override
    public void setReplyTextVisible(boolean ReplyTextVisible) {
        this.mReplyTextVisible = ReplyTextVisible;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(131);
        super.requestRebind();
    }
    @Override
    public void setOptionalFrameVisible(boolean OptionalFrameVisible) {
        this.mOptionalFrameVisible = OptionalFrameVisible;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(162);
        super.requestRebind();
    }
    @Override
    public void setExtraFlag(boolean ExtraFlag) {
        this.mExtraFlag = ExtraFlag;
    }
    /**
     * Bit 0x10 is in both 0x90 and 0xd0, so this refreshes flagIcon and also recomputes
     * extraLayout's visibility.
     */
    @Override
    public void setFlagIconVisible(boolean FlagIconVisible) {
        this.mFlagIconVisible = FlagIconVisible;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(143);
        super.requestRebind();
    }
    @Override
    public void setStateTextVisible(boolean StateTextVisible) {
        this.mStateTextVisible = StateTextVisible;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(175);
        super.requestRebind();
    }
    /**
     * Bit 0x40 appears only in 0xd0, so it recomputes extraLayout alone.
     */
    @Override
    public void setExtraLayoutVisible(boolean ExtraLayoutVisible) {
        this.mExtraLayoutVisible = ExtraLayoutVisible;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(186);
        super.requestRebind();
    }

    /**
     * No observable fields are registered, so field changes never trigger a rebind.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Copies and zeroes mDirtyFlags under the lock. A setter running during this pass leaves its
     * bit for the next pass instead of having it wiped afterwards.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dalsalor.yiyuan.bean.chart.MessageUserBean messageUser = mMessageUser;
        boolean replyTextVisible = mReplyTextVisible;
        boolean optionalFrameVisible = mOptionalFrameVisible;
        boolean flagIconVisible = mFlagIconVisible;
        boolean stateTextVisible = mStateTextVisible;
        boolean extraLayoutVisible = mExtraLayoutVisible;

        java.lang.String messageUserOfficialImg = null;
        java.lang.String messageUserFrameImg = null;
        boolean messageUserShowFrameImg = false;
        java.lang.String messageUserRoleName = null;
        java.lang.String messageUserNickName = null;
        boolean messageUserShowOfficial = false;
        boolean messageUserShowRole = false;
        java.lang.String messageUserUrl = null;
        android.graphics.drawable.Drawable messageUserRoleBackground = null;
        boolean extraLayoutShown = false;

        // With a null bean the locals keep their defaults, so text and image sources are bound as
        // null and every bean-driven visibility flag as false.
        if ((dirtyFlags & 0x81L) != 0) {
                if (messageUser != null) {
                    // read messageUser.officialImg
                    messageUserOfficialImg = messageUser.getOfficialImg();
                    // read messageUser.showFrameImg()
                    messageUserShowFrameImg = messageUser.showFrameImg();
                    // read messageUser.roleName()
                    messageUserRoleName = messageUser.roleName();
                    // read messageUser.nickName
                    messageUserNickName = messageUser.getNickName();
                    // read messageUser.showOfficial()
                    messageUserShowOfficial = messageUser.showOfficial();
                    // read messageUser.showRole()
                    messageUserShowRole = messageUser.showRole();
                    // read messageUser.url
                    messageUserUrl = messageUser.getUrl();
                    // read messageUser.roleBackground()
                    messageUserRoleBackground = messageUser.roleBackground();
                    // read messageUser.frameImg
                    messageUserFrameImg = messageUser.getFrameImg();
                }
        }
        // Entered for 0x10, 0x40 or 0x80. Bits 0x100 and 0x200 go only into the local copy of the
        // flags, to record which branch of extraLayoutVisible was taken. For example,
        // extraLayoutVisible true with flagIconVisible false sets 0x200 and yields true.
        // flagIconVisible true yields false, and extraLayoutVisible false yields false whatever
        // the icon.
        if ((dirtyFlags & 0xd0L) != 0) {

                if ((dirtyFlags & 0xd0L) != 0) {
                    if(extraLayoutVisible) {
                            dirtyFlags |= 0x200L;
                    } else {
                            dirtyFlags |= 0x100L;
                    }
                }
                if ((dirtyFlags & 0xd0L) != 0) {
                    // extra layout is shown only when requested and the flag icon is hidden
                    extraLayoutShown = ((extraLayoutVisible) ? (((dirtyFlags & 0x200L) != 0) ? !flagIconVisible : false)
                        : false);
                }
        }
        // Uses the same mask as the reads above, so these calls use the values just read. The
        // avatar, official icon and frame image are each reloaded on every bean change.
        if ((dirtyFlags & 0x81L) != 0) {
            ViewVisibilityHelper.setVisible(this.officialIcon, messageUserShowOfficial);
            ImageLoader2.loadPlain(this.officialIcon, messageUserOfficialImg, null);
            ImageLoader2.loadPlain(this.avatar, messageUserUrl, null);
            ViewVisibilityHelper.setVisible(this.frameImage, messageUserShowFrameImg);
            ImageLoader2.loadPlain(this.frameImage, messageUserFrameImg, null);
            TextViewBindingAdapter.setText(this.nickNameText, messageUserNickName);
            ViewBindingAdapter.setBackground(this.roleText, messageUserRoleBackground);
            TextViewBindingAdapter.setText(this.roleText, messageUserRoleName);
            ViewVisibilityHelper.setVisible(this.roleText, messageUserShowRole);
        }
        // Each remaining block fires on its own bit or the invalidate-all bit. For example,
        // setReplyTextVisible sets 0x2, which matches only 0x82, so only replyText is touched.
        if ((dirtyFlags & 0x84L) != 0) {
            ViewVisibilityHelper.setVisible(this.optionalFrame, optionalFrameVisible);
        }
        if ((dirtyFlags & 0x90L) != 0) {
            ViewVisibilityHelper.setVisible(this.flagIcon, flagIconVisible);
        }
        if ((dirtyFlags & 0xd0L) != 0) {
            ViewVisibilityHelper.setVisible(this.extraLayout, extraLayoutShown);
        }
        if ((dirtyFlags & 0x82L) != 0) {
            ViewVisibilityHelper.setVisible(this.replyText, replyTextVisible);
        }
        if ((dirtyFlags & 0xa0L) != 0) {
            ViewVisibilityHelper.setVisible(this.stateText, stateTextVisible);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): messageUser
        flag 1 (0x2L): replyTextVisible
        flag 2 (0x4L): optionalFrameVisible
        flag 3 (0x8L): extraFlag
        flag 4 (0x10L): flagIconVisible
        flag 5 (0x20L): stateTextVisible
        flag 6 (0x40L): extraLayoutVisible
        flag 7 (0x80L): invalidate all
        flag 8 (0x100L): extraLayoutVisible is false
        flag 9 (0x200L): extraLayoutVisible is true
    flag mapping end*/
}
