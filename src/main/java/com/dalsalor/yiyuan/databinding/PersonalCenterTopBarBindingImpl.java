/*
 * Binds a personal-detail result and three alpha values onto the eleven views of a profile top
 * bar. Each setter stores its value, ORs its own bit into mDirtyFlags and requests a rebind.
 * executeBindings copies and clears the flags under the lock and derives the follow state, text,
 * colour and background from the detail. It then touches only the views whose inputs changed: bar
 * alpha drives the cover image, settings icon and divider, content alpha the left and follow
 * icons, and header alpha the header content.
 */
package com.dalsalor.yiyuan.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.dalsalor.common.view.RoundImageView;
import com.dalsalor.yiyuan.bean.personal.PersonalDetailResult;
import com.norteria.yiyuan.R;

import tsch.stech.qtech.visibility.ViewVisibilityHelper;
import tsch.stech.qtech.case_.z.ImageLoader2;

public class PersonalCenterTopBarBindingImpl extends PersonalCenterTopBarBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    /**
     * mapBindings returns eleven views with the toolbar as root at index 0. The next constructor
     * casts each index to the type its field expects, and a mismatch fails with a
     * ClassCastException.
     */
    public PersonalCenterTopBarBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    public PersonalCenterTopBarBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[2]
            , (ImageView) bindings[3]
            , (RoundImageView) bindings[5]
            , (ImageView) bindings[10]
            , (ImageView) bindings[9]
            , (LinearLayout) bindings[4]
            , (Toolbar) bindings[0]
            , (LinearLayout) bindings[7]
            , (TextView) bindings[8]
            , (TextView) bindings[6]
            , (View) bindings[1]
            );
        // mapBindings found these views by their tags, so each tag is reset to null once the view
        // is held in a field.
        this.coverImage.setTag(null);
        this.leftIcon.setTag(null);
        this.avatarImage.setTag(null);
        this.followIcon.setTag(null);
        this.settingsIcon.setTag(null);
        this.headerContent.setTag(null);
        this.toolbar.setTag(null);
        this.followButton.setTag(null);
        this.followText.setTag(null);
        this.nicknameText.setTag(null);
        this.divider.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only bit 0x10. Every mask in executeBindings (0x11, 0x12, 0x14, 0x18)
                // includes this bit, so the next pass refreshes every view.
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
        // Dispatches by variable id to the matching setter, using the same ids each setter passes
        // to notifyPropertyChanged. An unknown id returns false, and a value of the wrong type
        // fails its cast.
        boolean variableSet = true;
        if (4 == variableId) {
            setHeaderAlpha((java.lang.Float) variable);
        }
        else if (207 == variableId) {
            setPersonalDetail((PersonalDetailResult) variable);
        }
        else if (2 == variableId) {
            setContentAlpha((java.lang.Float) variable);
        }
        else if (3 == variableId) {
            setBarAlpha((java.lang.Float) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHeaderAlpha(@Nullable java.lang.Float HeaderAlpha) {
        this.mHeaderAlpha = HeaderAlpha;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    @Override
    public void setPersonalDetail(@Nullable PersonalDetailResult PersonalDetail) {
        this.mPersonalDetail = PersonalDetail;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(207);
        super.requestRebind();
    }
    @Override
    public void setContentAlpha(@Nullable java.lang.Float ContentAlpha) {
        this.mContentAlpha = ContentAlpha;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    @Override
    public void setBarAlpha(@Nullable java.lang.Float BarAlpha) {
        this.mBarAlpha = BarAlpha;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing the flags in one locked step means a setter running during this
        // pass keeps its bit for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Float headerAlpha = mHeaderAlpha;
        PersonalDetailResult personalDetail = mPersonalDetail;
        java.lang.Float contentAlpha = mContentAlpha;
        java.lang.Float barAlpha = mBarAlpha;
        // These defaults stand when a bit is not set or the detail is null. Each value is computed
        // and applied under the same mask, so a default from a skipped computation never reaches a
        // view.
        int personalDetailFollowStatus = 0;
        int personalDetailOneself = 0;
        java.lang.String personalDetailHeadImg = null;
        java.lang.String personalDetailNickname = null;
        float contentAlphaGetValue = 0;
        float barAlphaGetValue = 0;
        float headerAlphaGetValue = 0;
        boolean notFollowed = false;
        boolean showFollow = false;
        int followTextColor = 0;
        java.lang.String followTextString = null;
        Drawable personalCenterFollowButtonAndroidBackground = null;

        // safeUnbox turns a null Float into 0, so clearing an alpha makes its views fully
        // transparent rather than throwing.
        if ((dirtyFlags & 0x11L) != 0) {
                headerAlphaGetValue = ViewDataBinding.safeUnbox(headerAlpha);
        }
        if ((dirtyFlags & 0x12L) != 0) {
                // With a null detail, every field keeps its default of status 0 and oneself 0. The
                // bar then shows the not-followed state with a null nickname and avatar.
                if (personalDetail != null) {
                    personalDetailFollowStatus = personalDetail.getFollowStatus();
                    personalDetailOneself = personalDetail.getOneself();
                    personalDetailNickname = personalDetail.getNickname();
                    personalDetailHeadImg = personalDetail.getHeadImg();
                }

                // a follow status of 0 means the user is not followed yet
                notFollowed = personalDetailFollowStatus == 0;
                // the follow controls are shown unless this is the user's own page
                showFollow = personalDetailOneself != 1;
            if((dirtyFlags & 0x12L) != 0) {
                if(notFollowed) {
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x200L;
                }
            }

                // Example: status 1 (or any nonzero status) gives notFollowed false, so the label
                // becomes already_followed in color_FF8A8A8F on the shape_ffe8e8e8_radius_4
                // background. Status 0 gives follow in white on shape_app_gradient_r4.
                followTextColor = ViewDataBinding.getColorFromResource(followText, notFollowed ? R.color.white : R.color.color_FF8A8A8F);

                followTextString = followText.getResources().getString(notFollowed ? R.string.follow : R.string.already_followed);

                personalCenterFollowButtonAndroidBackground = AppCompatResources.getDrawable(followButton.getContext(), notFollowed ? R.drawable.shape_app_gradient_r4 : R.drawable.shape_ffe8e8e8_radius_4);
        }
        if ((dirtyFlags & 0x14L) != 0) {
                contentAlphaGetValue = ViewDataBinding.safeUnbox(contentAlpha);
        }
        if ((dirtyFlags & 0x18L) != 0) {
                barAlphaGetValue = ViewDataBinding.safeUnbox(barAlpha);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            // View.setAlpha needs API level 11, so each alpha write is guarded by the build level.
            if (getBuildSdkInt() >= 11) {

                    this.coverImage.setAlpha(barAlphaGetValue);
                    this.settingsIcon.setAlpha(barAlphaGetValue);
                    this.divider.setAlpha(barAlphaGetValue);
            }
        }
        if ((dirtyFlags & 0x14L) != 0) {
            if (getBuildSdkInt() >= 11) {

                    // The follow icon takes its alpha from the content alpha here but its
                    // visibility from the detail below, so it can be visible yet fully
                    // transparent.
                    this.leftIcon.setAlpha(contentAlphaGetValue);
                    this.followIcon.setAlpha(contentAlphaGetValue);
            }
        }
        if ((dirtyFlags & 0x12L) != 0) {
            ImageLoader2.loadPlain(this.avatarImage, personalDetailHeadImg, null);
            // The follow icon, settings icon and follow button all get the same showFollow flag,
            // which is false only when oneself is exactly 1.
            ViewVisibilityHelper.setVisible(this.followIcon, showFollow);
            ViewVisibilityHelper.setVisible(this.settingsIcon, showFollow);
            ViewBindingAdapter.setBackground(this.followButton, personalCenterFollowButtonAndroidBackground);
            ViewVisibilityHelper.setVisible(this.followButton, showFollow);
            TextViewBindingAdapter.setText(this.followText, followTextString);
            this.followText.setTextColor(followTextColor);
            TextViewBindingAdapter.setText(this.nicknameText, personalDetailNickname);
        }
        // The header alpha is applied last, from the value unboxed under the same 0x11 mask at the
        // start of the pass.
        if ((dirtyFlags & 0x11L) != 0) {
            if (getBuildSdkInt() >= 11) {

                    this.headerContent.setAlpha(headerAlphaGetValue);
            }
        }
    }
    // dirty flags: 0x1 headerAlpha, 0x2 personalDetail, 0x4 contentAlpha, 0x8 barAlpha, 0x10 invalidate all
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
