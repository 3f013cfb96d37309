/*
 * Gives typed, non-null references to the views of the fragment_my_2 layout so callers can use
 * them without looking each one up by id. A caller gets an instance from inflate, which passes the
 * layout id to ViewDataBinding.inflateInternal. The data binding machinery then builds the view
 * tree and hands the views to the constructor, which stores each one in a final field. The class
 * declares no bindable variables and no bind method. Because of that, it can only be created by
 * inflating the layout, not attached to a view that already exists.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dalsalor.common.view.CustomAvatarView;
import com.dalsalor.common.view.download.HomeDownTipView;
import com.dalsalor.yiyuan.custom.UserTitleRecycleView;
import com.norteria.yiyuan.R;

/**
 * Abstract, so every instance that inflate returns is of some subclass; the constructor is still
 * the only place the view fields get their values.
 */
public abstract class FragmentMy2Binding extends ViewDataBinding {

    @NonNull
    public final TextView followText;
    @NonNull
    public final TextView idText;
    @NonNull
    public final FrameLayout vipContainer;
    @NonNull
    public final TextView vipBadge;
    @NonNull
    public final LinearLayout feedbackLayout;
    @NonNull
    public final ImageView ivMedal;
    @NonNull
    public final UserTitleRecycleView titleRecycler;
    @NonNull
    public final LinearLayout vgMyCircle;
    @NonNull
    public final HomeDownTipView downTipView;
    @NonNull
    public final View dividerView;
    @NonNull
    public final ImageView memberCardIcon;
    @NonNull
    public final TextView fansText;
    @NonNull
    public final TextView pointText;
    @NonNull
    public final LinearLayout favoriteLayout;
    @NonNull
    public final View bottomDivider;
    @NonNull
    public final LinearLayout orderLayout;
    @NonNull
    public final LinearLayout vgMyGame;
    @NonNull
    public final CustomAvatarView avatarView;
    @NonNull
    public final TextView coinText;
    @NonNull
    public final View viewMsgRedPoint;
    /**
     * gridRecycler, listRecycler and rvMyGame are separate RecyclerViews; each needs its own
     * adapter and layout manager before it shows any items.
     */
    @NonNull
    public final RecyclerView gridRecycler;
    @NonNull
    public final ImageView backgroundImage;
    @NonNull
    public final RecyclerView listRecycler;
    @NonNull
    public final ConstraintLayout profileLayout;
    @NonNull
    public final LinearLayout walletLayout;
    @NonNull
    public final LinearLayout serviceLayout;
    @NonNull
    public final ImageView settingsIcon;
    @NonNull
    public final LinearLayout settingsLayout;
    @NonNull
    public final RecyclerView rvMyGame;
    @NonNull
    public final TextView tvMsgCount;
    /**
     * Declared as an ImageView even though its name ends in Layout, so callers get ImageView
     * methods only.
     */
    @NonNull
    public final ImageView userInfoLayout;

    /**
     * Takes the views in a different order from the field declarations, and each argument is
     * stored by matching parameter name. Several parameters share a type, such as dividerView and
     * bottomDivider, which are both View. Swapping two of them at a call site still compiles but
     * puts the wrong view in each field.
     */
    public FragmentMy2Binding(Object _bindingComponent, View _root, int _localFieldCount,
            View dividerView, View bottomDivider, HomeDownTipView downTipView, ImageView userInfoLayout,
            ImageView settingsIcon, ImageView memberCardIcon, ImageView ivMedal, CustomAvatarView avatarView, ImageView backgroundImage, RecyclerView gridRecycler,
            RecyclerView listRecycler, RecyclerView rvMyGame, UserTitleRecycleView titleRecycler, TextView tvMsgCount, TextView idText,
            TextView followText, TextView fansText, TextView vipBadge, TextView coinText, TextView pointText,
            ConstraintLayout profileLayout, LinearLayout walletLayout, LinearLayout orderLayout, LinearLayout vgMyCircle,
            LinearLayout vgMyGame, LinearLayout favoriteLayout, FrameLayout vipContainer, LinearLayout settingsLayout,
            LinearLayout feedbackLayout, LinearLayout serviceLayout, View viewMsgRedPoint) {
        // Must come first under Java rules; the root view and local field count go unchanged to
        // ViewDataBinding, which keeps the root for later getRoot() calls.
        super(_bindingComponent, _root, _localFieldCount);
        // Every view field is final, so each must be assigned exactly once here; adding a view
        // field means adding both a parameter and an assignment.
        this.dividerView = dividerView;
        this.bottomDivider = bottomDivider;
        this.downTipView = downTipView;
        this.userInfoLayout = userInfoLayout;
        this.settingsIcon = settingsIcon;
        this.memberCardIcon = memberCardIcon;
        this.ivMedal = ivMedal;
        this.avatarView = avatarView;
        this.backgroundImage = backgroundImage;
        this.gridRecycler = gridRecycler;
        this.listRecycler = listRecycler;
        this.rvMyGame = rvMyGame;
        this.titleRecycler = titleRecycler;
        this.tvMsgCount = tvMsgCount;
        this.idText = idText;
        this.followText = followText;
        this.fansText = fansText;
        this.vipBadge = vipBadge;
        this.coinText = coinText;
        this.pointText = pointText;
        this.profileLayout = profileLayout;
        this.walletLayout = walletLayout;
        this.orderLayout = orderLayout;
        this.vgMyCircle = vgMyCircle;
        this.vgMyGame = vgMyGame;
        this.favoriteLayout = favoriteLayout;
        this.vipContainer = vipContainer;
        this.settingsLayout = settingsLayout;
        this.feedbackLayout = feedbackLayout;
        this.serviceLayout = serviceLayout;
        this.viewMsgRedPoint = viewMsgRedPoint;
    }

    /**
     * Fills in DataBindingUtil's default binding component. With attachToRoot true, the inflated
     * view is added to root; with false, root only supplies layout params, per LayoutInflater's
     * usual contract.
     */
    @NonNull
    public static FragmentMy2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentMy2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The layout id fixes which layout is built, and the generic inflateInternal infers the
        // return type from this method's declared type.
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_my_2, root, attachToRoot, component);
    }
}
