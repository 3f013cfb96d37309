/*
 * Binds the money card sign-in screen: back, close and help images, a sign-in list, an ad list,
 * nine text views and a footer divider. inflate fills in DataBindingUtil's default component and
 * passes it to inflateWithComponent, which inflates R.layout.money_card_sign_in_fragment under the
 * given parent. Every view field is final and set once, by constructor argument position.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.norteria.yiyuan.R;

public abstract class MoneyCardSignInFragmentBinding extends ViewDataBinding {

    /**
     * rvSignIn and rvAdList share a type and sit next to each other among the constructor
     * arguments. A swap between them would still compile, and each list would then receive the
     * other's adapter.
     */
    @NonNull
    public final RecyclerView rvSignIn;

    @NonNull
    public final ImageView closeImage;

    @NonNull
    public final TextView dateText;

    @NonNull
    public final View footerDivider;

    @NonNull
    public final ImageView helpImage;

    @NonNull
    public final TextView pointsText;

    @NonNull
    public final RecyclerView rvAdList;

    @NonNull
    public final TextView rewardText;

    @NonNull
    public final TextView ruleText;

    @NonNull
    public final TextView signButtonText;

    @NonNull
    public final TextView usableCountText;

    @NonNull
    public final ImageView backImage;

    @NonNull
    public final TextView statusText;

    @NonNull
    public final TextView tipText;

    @NonNull
    public final TextView titleText;

    /**
     * Arguments are positional. The images map to back, close and help, and rvSignIn precedes
     * rvAdList. textView to textView9 map to title, sign days, sign button, reward, rule,
     * points, tip, date and status. footerDivider comes last.
     */
    public MoneyCardSignInFragmentBinding(Object obj, View view, int i, ImageView imageView, ImageView imageView2, ImageView imageView3, RecyclerView recyclerView, RecyclerView recyclerView2, TextView textView, TextView textView2, TextView textView3, TextView textView4, TextView textView5, TextView textView6, TextView textView7, TextView textView8, TextView textView9, View view2) {
        super(obj, view, i);
        this.backImage = imageView;
        this.closeImage = imageView2;
        this.helpImage = imageView3;
        this.rvSignIn = recyclerView;
        this.rvAdList = recyclerView2;
        this.titleText = textView;
        // textView2 is stored in usableCountText, so read the second text through that field.
        this.usableCountText = textView2;
        this.signButtonText = textView3;
        this.rewardText = textView4;
        this.ruleText = textView5;
        this.pointsText = textView6;
        this.tipText = textView7;
        this.dateText = textView8;
        this.statusText = textView9;
        // view2 is the only plain View argument, so it alone determines footerDivider.
        this.footerDivider = view2;
    }

    @NonNull
    public static MoneyCardSignInFragmentBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // Hands z on as the attach flag alongside the default component, which is null unless one
        // has been registered.
        return inflateWithComponent(layoutInflater, viewGroup, z, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static MoneyCardSignInFragmentBinding inflateWithComponent(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z, @Nullable Object obj) {
        // A non-null viewGroup with z false gives the root the parent's layout parameters without
        // attaching it. The cast relies on the layout id mapping to this class.
        return (MoneyCardSignInFragmentBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.money_card_sign_in_fragment, viewGroup, z, obj);
    }
}
