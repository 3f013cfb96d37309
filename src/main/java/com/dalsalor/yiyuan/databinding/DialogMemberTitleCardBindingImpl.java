/*
 * Binds a MemberTitleBean to a member title card layout. setMemberTitle stores the bean, raises a
 * dirty flag and asks for a rebind, and a later executeBindings pass reads the bean's getters and
 * writes avatar, frame, V icon, name, description and follow-button state into the views. The
 * setters that raise flags and executeBindings, which snapshots and clears them, share one long
 * bit mask guarded by synchronized blocks on the instance. Views come from a fourteen-slot array
 * filled by mapBindings: slots 0–7 have their tags cleared in the constructor, and slots 8–13 are
 * found through the ids in sViewsWithIds.
 */
package com.dalsalor.yiyuan.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.dalsalor.common.view.RoundImageView;
import com.dalsalor.yiyuan.bean.personal.MemberTitleBean;
import com.norteria.yiyuan.R;

import tsch.stech.qtech.case_.z.ImageLoader2;
import tsch.stech.qtech.visibility.ViewVisibilityHelper;

/**
 * Handles exactly one variable, memberTitle under id 99. It observes no fields, so only
 * setMemberTitle or invalidateAll can cause a rebind.
 */
public class DialogMemberTitleCardBindingImpl extends DialogMemberTitleCardBinding {

    /**
     * Null because this layout includes no other binding layouts.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps a view id to its slot in the bindings array, for views reached by id rather than by a
     * binding tag.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 8 to 13 come after the tagged slots 0–7, so the array passed to mapBindings needs
        // 14 entries.
        sViewsWithIds.put(R.id.view_bg, 8);
        sViewsWithIds.put(R.id.cl_head, 9);
        sViewsWithIds.put(R.id.space, 10);
        sViewsWithIds.put(R.id.rv_user_medal, 11);
        sViewsWithIds.put(R.id.tv_div, 12);
        // This id is read from a different R class than the other entries, yet it names a view in
        // the same inflated layout.
        sViewsWithIds.put(com.game.sdk.R.id.rv, 13);
    }
    // views
    @NonNull
    public final ImageView mboundView2;
    /**
     * Slot 3 of the bindings: it is shown or hidden by vIconShowStatus() and loaded from
     * getVIcon(). mboundView2, just above, is slot 2 and plays the same role for the frame image.
     */
    @NonNull
    public final ImageView mboundView3;
    /**
     * Slot 7, the follow label. Its text and text color both switch on whether getFocusStatus() is
     * 0.
     */
    @NonNull
    public final TextView mboundView7;

    /**
     * mapBindings walks the root's view tree once and fills a 14-slot array from the view tags and
     * sViewsWithIds. The size must be the largest slot index plus one.
     */
    public DialogMemberTitleCardBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    public DialogMemberTitleCardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 as the local field count because no observable fields are tracked. It then
        // hands the typed views to the base class in the order that constructor declares them.
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[0]
            , (RelativeLayout) bindings[9]
            , (LinearLayout) bindings[6]
            , (RecyclerView) bindings[13]
            , (RoundImageView) bindings[1]
            , (RecyclerView) bindings[11]
            , (Space) bindings[10]
            , (TextView) bindings[5]
            , (TextView) bindings[12]
            , (TextView) bindings[4]
            , (View) bindings[8]
            );
        // Clears the tags that let mapBindings find each bound view, so these views carry no tag
        // afterwards.
        this.rootLayout.setTag(null);
        this.infoLayout.setTag(null);
        this.mboundView2 = (ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (ImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView7 = (TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.avatarImage.setTag(null);
        this.descText.setTag(null);
        this.nameText.setTag(null);
        // Tags the root with this binding so the binding can later be recovered from the view.
        setRootTag(root);
        // Forces a first full pass, so the views get the null-bean defaults even if setMemberTitle
        // is never called.
        invalidateAll();
    }

    /**
     * Overwrites the mask with 0x2 instead of ORing it in. A pending 0x1 is not lost in effect,
     * because executeBindings tests 0x3 and rebinds everything for either bit.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * Any nonzero bit means a pass is still owed. The read takes the same lock the writers use.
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
     * Id 99 is memberTitle; any other id is ignored and reported as not set. A non-null value for
     * id 99 that is not a MemberTitleBean fails the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (99 == variableId) {
            setMemberTitle((MemberTitleBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The field is written before the lock is taken, and the 0x1 flag plus the rebind request make
     * the next pass read it. notifyPropertyChanged(99) tells listeners on this binding that
     * memberTitle changed.
     */
    @Override
    public void setMemberTitle(@Nullable MemberTitleBean MemberTitle) {
        this.mMemberTitle = MemberTitle;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(99);
        super.requestRebind();
    }

    /**
     * Always false: nothing is observed, so no field change can trigger a rebind.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Copies the flags and zeroes them under the lock first. A setter that runs during the pass
     * then raises fresh flags and schedules another pass instead of being lost.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once into a local, so every value in this pass comes from the same bean even if
        // setMemberTitle runs meanwhile.
        MemberTitleBean memberTitle = mMemberTitle;
        String memberTitleVIcon = null;
        boolean memberTitleVIconShowStatus1 = false;
        String memberTitleFollowStrJavaLangStringFollowAlreadyFollowed = null;
        boolean memberTitleGetFocusStatus0None = false;
        Drawable memberTitleGetFocusStatus0FocuseersmAppGradientR4 = null;
        int memberTitleGetFocusStatus0FocuseersmAppGradientR4TextViewGetColorTvFollowAndroidColorWhiteTextViewGetColorTvFollowAndroidColorColorFF8a8a8f = 0;
        String memberTitleDesc1 = null;
        String memberTitleGetUsername2 = null;
        boolean memberTitleShowFrameImg1 = false;
        int memberTitleGetOneSelf0 = 0;
        boolean memberTitleOneSelf0IsOne2 = false;
        String memberTitleFrameImg0 = null;
        int memberTitleGetFocusStatus0 = 0;
        String memberTitleHeadImg0 = null;

        // Bit 0x1 (new bean) and bit 0x2 (invalidateAll) both lead to the same full recompute. No
        // view is ever updated on its own.
        if ((dirtyFlags & 0x3L) != 0) {

                // With a null bean every local keeps its default: focus status 0, oneSelf 0, null
                // strings and false flags. A null bean therefore shows the follow state and passes
                // true for infoLayout's visibility.
                if (memberTitle != null) {
                    // read memberTitle.getVIcon()
                    memberTitleVIcon = memberTitle.getVIcon();
                    // read memberTitle.getFocusStatus()
                    memberTitleGetFocusStatus0 = memberTitle.getFocusStatus();
                    // read memberTitle.showUserDesc()
                    memberTitleDesc1 = memberTitle.showUserDesc();
                    // read memberTitle.getUsername()
                    memberTitleGetUsername2 = memberTitle.getUsername();
                    // read memberTitle.showFrameImg()
                    memberTitleShowFrameImg1 = memberTitle.showFrameImg();
                    // read memberTitle.getOneSelf()
                    memberTitleGetOneSelf0 = memberTitle.getOneSelf();
                    // read memberTitle.getFrameImg()
                    memberTitleFrameImg0 = memberTitle.getFrameImg();
                    // read memberTitle.vIconShowStatus()
                    memberTitleVIconShowStatus1 = memberTitle.vIconShowStatus();
                    // read memberTitle.getHeadImg()
                    memberTitleHeadImg0 = memberTitle.getHeadImg();
                }

            // read memberTitle.getFocusStatus() == 0
            memberTitleGetFocusStatus0None = (memberTitleGetFocusStatus0) == (0);
            // read memberTitle.getOneSelf() == 0
            memberTitleOneSelf0IsOne2 = memberTitleGetOneSelf0 == 0;
            if ((dirtyFlags & 0x3L) != 0) {
                if (memberTitleGetFocusStatus0None) {
                        dirtyFlags |= 0x8L | 0x20L | 0x80L;
                }
                else {
                        dirtyFlags |= 0x4L | 0x10L | 0x40L;
                }
            }
            // read memberTitle.getFocusStatus() == 0 ? @string/follow : @string/already_followed
            memberTitleFollowStrJavaLangStringFollowAlreadyFollowed = (memberTitleGetFocusStatus0None) ? (mboundView7.getResources().getString(R.string.follow)) : (mboundView7.getResources().getString(R.string.already_followed));
            // read memberTitle.getFocusStatus() == 0 ? @drawable/shape_app_gradient_r4_state : @drawable/bg_solid_e8e8e8_radius_4
            memberTitleGetFocusStatus0FocuseersmAppGradientR4 = (memberTitleGetFocusStatus0None) ? (AppCompatResources.getDrawable(infoLayout.getContext(), R.drawable.shape_app_gradient_r4_state)) : (AppCompatResources.getDrawable(infoLayout.getContext(), R.drawable.bg_solid_e8e8e8_radius_4));
            // read memberTitle.getFocusStatus() == 0 ? @color/white : @color/color_FF8A8A8F
            memberTitleGetFocusStatus0FocuseersmAppGradientR4TextViewGetColorTvFollowAndroidColorWhiteTextViewGetColorTvFollowAndroidColorColorFF8a8a8f = ViewDataBinding.getColorFromResource(mboundView7, (memberTitleGetFocusStatus0None) ? (R.color.white) : (R.color.color_FF8A8A8F));
        }
        // Writes all computed values. infoLayout receives true for visibility only when
        // getOneSelf() is 0, so for oneSelf 1 it gets false whatever the focus status is.
        if ((dirtyFlags & 0x3L) != 0) {

                // Example: focus status 0 gives the shape_app_gradient_r4_state drawable, and
                // focus status 1 gives bg_solid_e8e8e8_radius_4. Both are resolved through
                // infoLayout's context.
                ViewBindingAdapter.setBackground(this.infoLayout, memberTitleGetFocusStatus0FocuseersmAppGradientR4);
                // read memberTitle.getOneSelf() == 0
                ViewVisibilityHelper.setVisible(this.infoLayout, memberTitleOneSelf0IsOne2);
                // read memberTitle.showFrameImg()
                ViewVisibilityHelper.setVisible(this.mboundView2, memberTitleShowFrameImg1);
                // read memberTitle.getFrameImg()
                ImageLoader2.loadPlain(this.mboundView2, memberTitleFrameImg0, null);
                // read memberTitle.getVIcon()
                ImageLoader2.loadPlain(this.mboundView3, memberTitleVIcon);
                // read memberTitle.vIconShowStatus()
                ViewVisibilityHelper.setVisible(this.mboundView3, memberTitleVIconShowStatus1);
                // Focus status 0 shows the follow string, and any other value shows
                // already_followed. Both are read from mboundView7's resources.
                TextViewBindingAdapter.setText(this.mboundView7, memberTitleFollowStrJavaLangStringFollowAlreadyFollowed);
                // White when focus status is 0, otherwise color_FF8A8A8F, so the text color always
                // matches the label chosen above.
                this.mboundView7.setTextColor(memberTitleGetFocusStatus0FocuseersmAppGradientR4TextViewGetColorTvFollowAndroidColorWhiteTextViewGetColorTvFollowAndroidColorColorFF8a8a8f);
                // read memberTitle.getHeadImg()
                ImageLoader2.loadPlain(this.avatarImage, memberTitleHeadImg0);
                // read memberTitle.showUserDesc()
                TextViewBindingAdapter.setText(this.descText, memberTitleDesc1);
                // read memberTitle.getUsername()
                TextViewBindingAdapter.setText(this.nameText, memberTitleGetUsername2);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): memberTitle
        flag 1 (0x2L): invalidateAll
        flags 2-7 (0x4L-0x80L): values depending on memberTitle.getFocusStatus() == 0
    flag mapping end*/
}
