/*
 * Binds a PersonalDetailResult to the personal center views and forwards the same object to the
 * included top bar binding. Changes are tracked in mDirtyFlags under synchronized(this): bit 0x1
 * when the top bar reports a change, 0x2 from setPersonalDetail or setVariable with id 207, and
 * 0x4 from invalidateAll. executeBindings snapshots and clears the mask, recomputes the follow
 * button's look, the visibilities and the profile fields only when 0x2 or 0x4 is set, and always
 * finishes by executing the top bar's bindings. Lifecycle owner, invalidation and pending checks
 * are passed on to the top bar as well.
 */
package com.dalsalor.yiyuan.databinding;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.dalsalor.common.view.CustomAvatarView;
import com.dalsalor.yiyuan.bean.personal.PersonalDetailResult;
import com.dalsalor.yiyuan.custom.InterceptViewPage;
import com.dalsalor.yiyuan.custom.UserTitleRecycleView;
import com.dalsalor.yiyuan.custom.tabs.TabLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import lib.binding.support.image.AvatarBinder;
import com.norteria.yiyuan.R;

import tsch.stech.qtech.case_.z.ImageLoader2;
import tsch.stech.qtech.visibility.ViewVisibilityHelper;

public class ActivityPersonalCenterBindingImpl extends ActivityPersonalCenterBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // 23 slots cover indices 0 to 22; the included top bar sits at index 7 inside the root
        // view at index 0.
        sIncludes = new ViewDataBinding.IncludedLayouts(23);
        sIncludes.setIncludes(0, new String[]{"personal_center_top_bar"}, new int[]{7}, new int[]{R.layout.personal_center_top_bar});
        // Indices 8 to 22 are views found by resource id; indices 0 to 7 are read from the same
        // array by the constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.coll_personal_center, 8);
        sViewsWithIds.put(R.id.app_bar_personal_center, 9);
        sViewsWithIds.put(R.id.toolbar_personal_title, 10);
        sViewsWithIds.put(R.id.personal_center_bg, 11);
        sViewsWithIds.put(R.id.bg_space_bottom, 12);
        sViewsWithIds.put(R.id.ll_name_and_title_root, 13);
        sViewsWithIds.put(R.id.rv_personal_title, 14);
        sViewsWithIds.put(R.id.tv_signature, 15);
        sViewsWithIds.put(R.id.rv_person_desc, 16);
        sViewsWithIds.put(R.id.view_divides, 17);
        sViewsWithIds.put(R.id.tl, 18);
        sViewsWithIds.put(R.id.personal_center_tabs_title, 19);
        sViewsWithIds.put(R.id.fl_tabs_root, 20);
        sViewsWithIds.put(R.id.vp_personal_center, 21);
        sViewsWithIds.put(R.id.status_bar_top, 22);
    }

    @NonNull
    public final ConstraintLayout rootLayout;

    /**
     * Starts with every bit set, but the constructor's invalidateAll resets it to 0x4 before any
     * binding pass.
     */
    public long mDirtyFlags = -1L;

    public ActivityPersonalCenterBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }

    public ActivityPersonalCenterBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves local field 0 for the top bar, which onFieldChange
        // dispatches to onChangeTopBar.
        super(bindingComponent, root, 1, (AppBarLayout) bindings[9], (Space) bindings[12], (CoordinatorLayout) bindings[8], (FrameLayout) bindings[20], (ImageView) bindings[6], (LinearLayout) bindings[3], (LinearLayout) bindings[1], (LinearLayout) bindings[13], (ImageView) bindings[11], (TabLayout) bindings[19], (RecyclerView) bindings[16], (UserTitleRecycleView) bindings[14], (View) bindings[22], (PersonalCenterTopBarBinding) bindings[7],
                (Toolbar) bindings[18], (CollapsingToolbarLayout) bindings[10], (TextView) bindings[2], (TextView) bindings[15], (CustomAvatarView) bindings[5], (TextView) bindings[4], (View) bindings[17], (InterceptViewPage) bindings[21]);

        this.ivVip.setTag(null);
        this.llPersonalSelf.setTag(null);
        this.llPersonFollow.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.setContainedBinding(this.topBar);
        this.tvFollow.setTag(null);
        this.userIcon.setTag(null);
        this.userNickname.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    /**
     * The top bar is invalidated too, so a full rebind here also rebinds the included layout.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        topBar.invalidateAll();
        requestRebind();
    }

    /**
     * Reports pending work if either this mask or the top bar has any, so a caller sees child
     * changes through the parent.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (topBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Forwarded so the included layout observes with the same lifecycle as its parent.
     */
    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        topBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 207 is the variable id for the detail; other ids leave state unchanged and return false.
        if (207 == variableId) {
            setPersonalDetail((PersonalDetailResult) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setPersonalDetail(@Nullable PersonalDetailResult personalDetail) {
        this.mPersonalDetail = personalDetail;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(207);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeTopBar((PersonalCenterTopBarBinding) object, fieldId);
        }
        return false;
    }

    /**
     * Only fieldId 0 marks bit 0x1. The executeBindings mask of 0x6 ignores that bit, so a top bar
     * change does not recompute this layout's own views and is left to executeBindingsOn(topBar).
     */
    public final boolean onChangeTopBar(PersonalCenterTopBarBinding TopBar, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Snapshot and clear happen in one locked step, so a setter call during binding leaves
        // bits for the next pass.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        PersonalDetailResult personalDetail = mPersonalDetail;
        // 0x6 selects the personalDetail bit 0x2 and the invalidateAll bit 0x4.
        long changedFlags = dirtyFlags & 0x6L;
        String vIcon;
        String followText;
        int followTextColor;
        boolean personalSelfVisible;
        boolean showVicon;
        String nickname;
        Drawable followBackground;
        boolean personFollowVisible;
        String headImg;
        String frameImg;

        if (changedFlags != 0) {
            int focusStatus;
            int personalDetailOneself;
            // A null detail yields focusStatus 0 and oneself 0, so it renders as an unfollowed
            // other user: follow area visible in the follow style, self area hidden, VIP icon
            // hidden, nickname and avatar cleared. In general oneself == 1 shows llPersonalSelf
            // and hides llPersonFollow, and any other value, such as 0 or 2, does the reverse.
            if (personalDetail != null) {
                // read PersonalDetail.focusStatus
                focusStatus = personalDetail.getFocusStatus();
                // read PersonalDetail.vIcon
                vIcon = personalDetail.getVIcon();
                // read PersonalDetail.oneself
                personalDetailOneself = personalDetail.getOneself();
                // read PersonalDetail.nickname
                nickname = personalDetail.getNickname();
                // read PersonalDetail.headImg
                headImg = personalDetail.getHeadImg();
                // read PersonalDetail.showVicon()
                showVicon = personalDetail.showVicon();
                // read PersonalDetail.frameImg
                frameImg = personalDetail.getFrameImg();
            } else {
                focusStatus = 0;
                vIcon = null;
                personalDetailOneself = 0;
                nickname = null;
                headImg = null;
                showVicon = false;
                frameImg = null;
            }

            // read PersonalDetail.focusStatus == 0
            boolean personalDetailFocusStatus0 = focusStatus == 0;
            // read PersonalDetail.oneself != 1
            personFollowVisible = personalDetailOneself != 1;
            // read PersonalDetail.oneself == 1
            personalSelfVisible = personalDetailOneself == 1;

            // Records the chosen branch as extra bits in the local copy only; the checks below
            // test just 0x6, so these bits change nothing in this pass.
            if (changedFlags != 0) {
                if (personalDetailFocusStatus0) {
                    dirtyFlags |= 0x10L | 0x40L | 0x100L;
                } else {
                    dirtyFlags |= 0x8L | 0x20L | 0x80L;
                }
            }

            // focusStatus 0 selects the shape_app_gradient_r4 background, white text and
            // R.string.follow; any other value, such as 1, selects shape_ffe8e8e8_radius_4,
            // color_FF8A8A8F text and R.string.already_followed.
            followBackground = AppCompatResources.getDrawable(llPersonFollow.getContext(), personalDetailFocusStatus0 ? R.drawable.shape_app_gradient_r4 : R.drawable.shape_ffe8e8e8_radius_4);
            followTextColor = personalDetailFocusStatus0 ? ViewDataBinding.getColorFromResource(tvFollow, R.color.white) : ViewDataBinding.getColorFromResource(tvFollow, R.color.color_FF8A8A8F);
            Resources resources;
            int followTextRes;
            if (personalDetailFocusStatus0) {
                resources = tvFollow.getResources();
                followTextRes = R.string.follow;
            } else {
                resources = tvFollow.getResources();
                followTextRes = R.string.already_followed;
            }
            followText = resources.getString(followTextRes);
        } else {
            followText = null;
            vIcon = null;
            personalSelfVisible = false;
            showVicon = false;
            personFollowVisible = false;
            followTextColor = 0;
            followBackground = null;
            frameImg = null;
            nickname = null;
            headImg = null;
        }

            // Same 0x6 test as above, so these writes happen exactly when the values were computed
            // from the current detail.
            if ((dirtyFlags & 0x6L) != 0x0L) {
                ViewVisibilityHelper.setVisible(this.ivVip, showVicon);
                ImageLoader2.loadPlain(this.ivVip, vIcon, null);
                ViewVisibilityHelper.setVisible(this.llPersonalSelf, personalSelfVisible);
                ViewBindingAdapter.setBackground(this.llPersonFollow, followBackground);
                ViewVisibilityHelper.setVisible(this.llPersonFollow, personFollowVisible);
                // The top bar receives the same detail object, including null.
                this.topBar.setPersonalDetail(personalDetail);
                TextViewBindingAdapter.setText(this.tvFollow, followText);
                this.tvFollow.setTextColor(followTextColor);
                // Head image and frame are bound together; both are null when the detail is null.
                AvatarBinder.bind(this.userIcon, headImg, frameImg);
                TextViewBindingAdapter.setText(this.userNickname, nickname);
            }
        // Runs on every pass, even when neither 0x2 nor 0x4 was set, so a change reported only by
        // the top bar still reaches the included layout.
        executeBindingsOn(topBar);
    }
}
