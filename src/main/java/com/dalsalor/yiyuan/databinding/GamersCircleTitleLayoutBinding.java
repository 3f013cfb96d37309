/*
 * Holds final view references for a title bar with a tab strip, icons, counter and unread texts,
 * and dividers. It also has two bindable variables: a GamersCircleTitleViewMode and a
 * MessageRedPointBean. Both variables are public fields with abstract setters and no getters, so
 * reads go straight to mViewModel and mMessageInfo. No inflate or bind factory is defined.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.dalsalor.yiyuan.bean.main.MessageRedPointBean;
import com.dalsalor.yiyuan.main.chat.viewmodel.GamersCircleTitleViewMode;
import com.google.android.material.tabs.TabLayout;

public abstract class GamersCircleTitleLayoutBinding extends ViewDataBinding {
  /**
   * Written with fully qualified types, but these are the same LinearLayout and RelativeLayout
   * classes that are imported above.
   */
  @NonNull
  public final android.widget.LinearLayout llActivityBar;

  @NonNull
  public final android.widget.RelativeLayout rlMoreGroup;


    @NonNull
    public final ImageView backIcon;
    @NonNull
    public final ConstraintLayout headerLayout;
    /**
     * Public and not set by the constructor, so it is null until assigned.
     */
    @Bindable
    public GamersCircleTitleViewMode mViewModel;
    @NonNull
    public final TextView actionText;
    @NonNull
    public final RelativeLayout badgeLayout;
    @NonNull
    public final LinearLayout bottomLayout;
    @NonNull
    public final View bottomDivider;
    @NonNull
    public final ImageView searchIcon;
    @NonNull
    public final RelativeLayout redDotLayout;
    /**
     * A Material TabLayout; its tabs are added or attached elsewhere, since the constructor only
     * stores the reference.
     */
    @NonNull
    public final TabLayout tabLayout;
    @NonNull
    public final LinearLayout rightLayout;
    @NonNull
    public final ImageView moreIcon;
    @NonNull
    public final TextView countText;
    @NonNull
    public final View topDivider;
    @NonNull
    public final View leftDivider;
    @NonNull
    public final LinearLayout leftLayout;
    /**
     * Like mViewModel, starts null and is only changed through direct assignment or
     * setMessageInfo.
     */
    @Bindable
    public MessageRedPointBean mMessageInfo;
    @NonNull
    public final TextView unreadText;
    @NonNull
    public final ImageView messageIcon;
    @NonNull
    public final ConstraintLayout contentLayout;
    @NonNull
    public final TextView titleText;

    /**
     * The last two parameters fill llActivityBar and rlMoreGroup. All other view parameters come
     * first, in an order that differs from the field declarations.
     */
    public GamersCircleTitleLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView backIcon, ConstraintLayout headerLayout, ConstraintLayout contentLayout, ImageView searchIcon, ImageView moreIcon, ImageView messageIcon, LinearLayout leftLayout,
            LinearLayout rightLayout, RelativeLayout badgeLayout, RelativeLayout redDotLayout, TabLayout tabLayout, TextView titleText,
            TextView countText, TextView unreadText, TextView actionText, View leftDivider, LinearLayout bottomLayout, View topDivider,
            View bottomDivider, android.widget.LinearLayout llActivityBar, android.widget.RelativeLayout rlMoreGroup) {
        super(_bindingComponent, _root, _localFieldCount);
    // Assigned ahead of the rest; the order of final field assignments does not matter as long as
    // each happens exactly once after super.
    this.llActivityBar = llActivityBar;
    this.rlMoreGroup = rlMoreGroup;
        this.backIcon = backIcon;
        this.headerLayout = headerLayout;
        this.contentLayout = contentLayout;
        this.searchIcon = searchIcon;
        this.moreIcon = moreIcon;
        this.messageIcon = messageIcon;
        this.leftLayout = leftLayout;
        this.rightLayout = rightLayout;
        this.badgeLayout = badgeLayout;
        this.redDotLayout = redDotLayout;
        this.tabLayout = tabLayout;
        this.titleText = titleText;
        this.countText = countText;
        this.unreadText = unreadText;
        this.actionText = actionText;
        this.leftDivider = leftDivider;
        this.bottomLayout = bottomLayout;
        this.topDivider = topDivider;
        this.bottomDivider = bottomDivider;
    }

    /**
     * Abstract and accepts null; the class declares no matching getter, so mViewModel is read
     * directly.
     */
    public abstract void setViewModel(@Nullable GamersCircleTitleViewMode viewModel);

    /**
     * Abstract and accepts null, like setViewModel.
     */
    public abstract void setMessageInfo(@Nullable MessageRedPointBean messageInfo);
}
