/*
 * Binds the money card main screen: a coordinator layout with a collapsing app bar, toolbar,
 * header and banner, plus balance, recharge, expiry and rule texts and a view pager below. inflate
 * supplies the default component and calls inflateWithComponent, which inflates
 * R.layout.money_card_main_activity with no parent. Two nullable Float variables, mProgress and
 * mVerticalOffset, are bindable. Progress is written through the abstract setProgress.
 * setScrollProgress and getScrollProgress act exactly as setProgress and getProgress.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalsalor.yiyuan.custom.InterceptViewPage;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.norteria.yiyuan.R;

public abstract class MoneyCardMainActivityBinding extends ViewDataBinding {

    @NonNull
    public final AppBarLayout appBarLayout;

    @NonNull
    public final ImageView backImage;

    @NonNull
    public final ImageView bannerImage;

    @NonNull
    public final View bottomDivider;

    @NonNull
    public final TextView balanceText;

    @NonNull
    public final CollapsingToolbarLayout collapsingToolbar;

    @NonNull
    public final ImageView closeImage;

    @NonNull
    public final View cardDivider;

    /**
     * Header progress as a bindable nullable Float; it holds null until something assigns it, and
     * both getters return it unchanged.
     */
    @Bindable
    public Float mProgress;

    /**
     * Bindable nullable Float for the vertical offset; like mProgress, it starts as null.
     */
    @Bindable
    public Float mVerticalOffset;

    @NonNull
    public final CoordinatorLayout coordinatorLayout;

    @NonNull
    public final TextView expireText;

    @NonNull
    public final RelativeLayout headerLayout;

    @NonNull
    public final TextView rechargeText;

    @NonNull
    public final TextView ruleText;

    @NonNull
    public final Space statusSpace;

    /** The status-bar spacer under the name the money card screen sizes. */
    @NonNull
    public final Space vStatusBarTop;

    @NonNull
    public final View tabDivider;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final InterceptViewPage viewPager;

    @NonNull
    public final ImageView shareImage;

    /**
     * textView comes first and becomes titleText; textView2 to textView5 become balance, recharge,
     * expiry and rule. The ImageViews map to back, share, close and banner. view2 to view4 map to
     * the tab, card and bottom dividers.
     */
    public MoneyCardMainActivityBinding(Object obj, View view, int i, TextView textView, AppBarLayout appBarLayout, CoordinatorLayout coordinatorLayout, ImageView imageView, ImageView imageView2, ImageView imageView3, ImageView imageView4, RelativeLayout relativeLayout, Space space, Toolbar toolbar, CollapsingToolbarLayout collapsingToolbarLayout, TextView textView2, TextView textView3, TextView textView4, TextView textView5, View view2, View view3, View view4, InterceptViewPage interceptViewPage) {
        super(obj, view, i);
        this.titleText = textView;
        this.appBarLayout = appBarLayout;
        this.coordinatorLayout = coordinatorLayout;
        this.backImage = imageView;
        this.shareImage = imageView2;
        this.closeImage = imageView3;
        this.bannerImage = imageView4;
        this.headerLayout = relativeLayout;
        // statusSpace and vStatusBarTop both receive the same space argument, so they are one view
        // under two names. Sizing or hiding it through either name affects the other.
        this.statusSpace = space;
        this.vStatusBarTop = space;
        this.toolbar = toolbar;
        this.collapsingToolbar = collapsingToolbarLayout;
        this.balanceText = textView2;
        this.rechargeText = textView3;
        this.expireText = textView4;
        this.ruleText = textView5;
        this.tabDivider = view2;
        this.cardDivider = view3;
        this.bottomDivider = view4;
        this.viewPager = interceptViewPage;
    }

    @NonNull
    public static MoneyCardMainActivityBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflateWithComponent(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static MoneyCardMainActivityBinding inflateWithComponent(@NonNull LayoutInflater layoutInflater, @Nullable Object obj) {
        // Null parent with attachToRoot false: the root is inflated without parent layout
        // parameters, ready to be set as a whole screen's content.
        return (MoneyCardMainActivityBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.money_card_main_activity, null, false, obj);
    }

    /**
     * A concrete subclass must implement this. The getters below read mProgress directly, so they
     * report only what that implementation stores there.
     */
    public abstract void setProgress(@Nullable Float f);

  @Nullable
  public Float getProgress() {
    return mProgress;
  }

  /** The screen sets the header's scroll progress as scrollProgress: the progress variable. */
  public void setScrollProgress(@Nullable Float scrollProgress) {
    // Delegates straight to setProgress, so whatever that implementation does, such as storing or
    // notifying, happens here too.
    setProgress(scrollProgress);
  }

  @Nullable
  public Float getScrollProgress() {
    // Reads the same field as getProgress, so the two getters always return the same value.
    return mProgress;
  }
}
