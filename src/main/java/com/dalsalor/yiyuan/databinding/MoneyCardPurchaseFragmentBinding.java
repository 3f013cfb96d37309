/*
 * Binds the money card purchase screen inside a ConstraintLayout root. Its views are back, close
 * and help images, a title, a price-option list, an ad list and price, discount and confirm texts.
 * inflate supplies DataBindingUtil's default component and passes it to inflateWithComponent. That
 * method inflates R.layout.money_card_purchase_fragment under the given parent, attaching it only
 * if the flag asks.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.norteria.yiyuan.R;

public abstract class MoneyCardPurchaseFragmentBinding extends ViewDataBinding {

    @NonNull
    public final ImageView backImage;

    @NonNull
    public final RecyclerView rvPurchasePrice;

    @NonNull
    public final ImageView closeImage;

    @NonNull
    public final TextView confirmText;

    @NonNull
    public final TextView discountText;

    @NonNull
    public final ImageView helpImage;

    @NonNull
    public final RecyclerView rvAdList;

    @NonNull
    public final TextView priceText;

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final TextView titleText;

    /**
     * rootLayout comes first, then the back, close and help images, and then titleText. rvPurchasePrice
     * comes before rvAdList, followed by the price, discount and confirm texts. The two
     * RecyclerViews are adjacent, so swapping them compiles unnoticed.
     */
    public MoneyCardPurchaseFragmentBinding(Object obj, View view, int i, ConstraintLayout constraintLayout, ImageView imageView, ImageView imageView2, ImageView imageView3, TextView textView, RecyclerView recyclerView, RecyclerView recyclerView2, TextView textView2, TextView textView3, TextView textView4) {
        super(obj, view, i);
        // rootLayout is the first view argument here. It stays separate from getRoot(), which
        // returns the view passed to the superclass.
        this.rootLayout = constraintLayout;
        this.backImage = imageView;
        this.closeImage = imageView2;
        this.helpImage = imageView3;
        this.titleText = textView;
        this.rvPurchasePrice = recyclerView;
        this.rvAdList = recyclerView2;
        this.priceText = textView2;
        this.discountText = textView3;
        this.confirmText = textView4;
    }

    @NonNull
    public static MoneyCardPurchaseFragmentBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // z is passed on as the attach-to-parent flag. With a non-null viewGroup and z false, the
        // parent supplies layout parameters only and does not adopt the view.
        return inflateWithComponent(layoutInflater, viewGroup, z, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static MoneyCardPurchaseFragmentBinding inflateWithComponent(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z, @Nullable Object obj) {
        // The component is what data binding consults for binding adapter instances. The cast
        // holds because this layout id maps to this binding class.
        return (MoneyCardPurchaseFragmentBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.money_card_purchase_fragment, viewGroup, z, obj);
    }
}
