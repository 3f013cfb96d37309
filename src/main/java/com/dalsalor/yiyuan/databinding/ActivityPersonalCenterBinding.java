/*
 * Declares the abstract data binding for the personal center screen. It holds final references to
 * the views of the activity_personal_center layout, a nested PersonalCenterTopBarBinding for its
 * included top bar, and a bindable PersonalDetailResult. A subclass implements setPersonalDetail
 * and supplies the views through the constructor, while getPersonalDetail only returns the stored
 * field. The static factories inflate the layout through ViewDataBinding.inflateInternal, with
 * inflate passing the default binding component.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dalsalor.common.view.CustomAvatarView;
import com.dalsalor.yiyuan.bean.personal.PersonalDetailResult;
import com.dalsalor.yiyuan.custom.InterceptViewPage;
import com.dalsalor.yiyuan.custom.UserTitleRecycleView;
import com.dalsalor.yiyuan.custom.tabs.TabLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.norteria.yiyuan.R;

public abstract class ActivityPersonalCenterBinding extends ViewDataBinding {

    @NonNull
    public final AppBarLayout appBarLayout;

    @NonNull
    public final Space bgSpaceBottom;

    @NonNull
    public final CoordinatorLayout coordLayout;

    @NonNull
    public final FrameLayout flTabsRoot;

    @NonNull
    public final ImageView ivVip;

    @NonNull
    public final LinearLayout llPersonalSelf;

    @NonNull
    public final LinearLayout llPersonFollow;

    @NonNull
    public final LinearLayout llNameAndTitleRoot;

    @NonNull
    public final ImageView personalCenterBg;

    @NonNull
    public final TabLayout personalCenterTabsTitle;

    @NonNull
    public final RecyclerView rvPersonDesc;

    @NonNull
    public final UserTitleRecycleView rvPersonalTitle;

    @NonNull
    public final View statusBarTop;

    /**
     * A child binding rather than a View; its variables and pending work are driven by the
     * subclass through this reference.
     */
    @NonNull
    public final PersonalCenterTopBarBinding topBar;

    @NonNull
    public final Toolbar toolbarPersonalTitle;

    @NonNull
    public final CollapsingToolbarLayout mCollapsingToolbarLayout;

    @NonNull
    public final TextView tvFollow;

    @NonNull
    public final TextView tvSignature;

    @NonNull
    public final CustomAvatarView userIcon;

    @NonNull
    public final TextView userNickname;

    @NonNull
    public final View viewDivides;

    @NonNull
    public final InterceptViewPage vpPersonalCenter;

    /**
     * Written by the subclass setter and returned as is by the getter, so it stays null until a
     * value is set.
     */
    @Bindable
    public PersonalDetailResult mPersonalDetail;

    /**
     * Every argument is stored in the field of the same name. Several share a type (two
     * ImageViews, three LinearLayouts, three TextViews, two Views), so argument order alone
     * decides which view lands in which field.
     */
    public ActivityPersonalCenterBinding(Object _bindingComponent, View _root, int _localFieldCount, AppBarLayout appBarLayout, Space bgSpaceBottom, CoordinatorLayout coordLayout, FrameLayout flTabsRoot, ImageView ivVip, LinearLayout llPersonalSelf, LinearLayout llPersonFollow, LinearLayout llNameAndTitleRoot, ImageView personalCenterBg, TabLayout personalCenterTabsTitle, RecyclerView rvPersonDesc, UserTitleRecycleView rvPersonalTitle, View statusBarTop, PersonalCenterTopBarBinding topBar, Toolbar toolbarPersonalTitle, CollapsingToolbarLayout mCollapsingToolbarLayout, TextView tvFollow, TextView tvSignature, CustomAvatarView userIcon, TextView userNickname, View viewDivides, InterceptViewPage vpPersonalCenter) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appBarLayout = appBarLayout;
        this.bgSpaceBottom = bgSpaceBottom;
        this.coordLayout = coordLayout;
        this.flTabsRoot = flTabsRoot;
        this.ivVip = ivVip;
        this.llPersonalSelf = llPersonalSelf;
        this.llPersonFollow = llPersonFollow;
        this.llNameAndTitleRoot = llNameAndTitleRoot;
        this.personalCenterBg = personalCenterBg;
        this.personalCenterTabsTitle = personalCenterTabsTitle;
        this.rvPersonDesc = rvPersonDesc;
        this.rvPersonalTitle = rvPersonalTitle;
        this.statusBarTop = statusBarTop;
        this.topBar = topBar;
        this.toolbarPersonalTitle = toolbarPersonalTitle;
        this.mCollapsingToolbarLayout = mCollapsingToolbarLayout;
        this.tvFollow = tvFollow;
        this.tvSignature = tvSignature;
        this.userIcon = userIcon;
        this.userNickname = userNickname;
        this.viewDivides = viewDivides;
        this.vpPersonalCenter = vpPersonalCenter;
    }

    /**
     * Declared here so callers holding this base type can set the detail without knowing the
     * subclass.
     */
    public abstract void setPersonalDetail(@Nullable PersonalDetailResult personalDetail);

    @Nullable
    public PersonalDetailResult getPersonalDetail() {
        return mPersonalDetail;
    }

    /**
     * Inflates with a null parent and attachToParent false, so the returned root is in no
     * hierarchy until the caller adds it; the cast assumes the layout maps to this binding class.
     */
    @Deprecated
    @NonNull
    public static ActivityPersonalCenterBinding inflateWithComponent(
            @NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (ActivityPersonalCenterBinding) ViewDataBinding.inflateInternal(
                inflater,
                R.layout.activity_personal_center,
                null,
                false,
                bindingComponent);
    }

    /**
     * Shorthand for inflateWithComponent with the component registered globally in
     * DataBindingUtil.
     */
    @NonNull
    public static ActivityPersonalCenterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }

}
