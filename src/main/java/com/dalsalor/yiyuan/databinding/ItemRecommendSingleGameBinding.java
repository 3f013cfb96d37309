/*
 * Abstract base binding for a single-game recommendation card. It holds seventeen views of the
 * item_recommend_single_game layout as public final fields and a RecommendResultBean as its
 * bindable variable. Construction only stores the views, and a subclass implements setGameItem and
 * writes the bean into them. Callers obtain instances through inflate, which hands the layout to
 * ViewDataBinding.inflateInternal.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norteria.yiyuan.R;

public abstract class ItemRecommendSingleGameBinding extends ViewDataBinding {

    @NonNull
    public final androidx.cardview.widget.CardView cardView;
    @NonNull
    public final android.widget.ImageView gameIcon;
    @NonNull
    public final android.widget.ImageView ivHave;
    @NonNull
    public final android.widget.ImageView ivLogo;
    @NonNull
    public final android.widget.LinearLayout llTag;
    @NonNull
    public final com.dalsalor.common.view.OrderLayout orderLayout;
    @NonNull
    public final com.dalsalor.yiyuan.main.home.view.QualityGameLabel qualityLabel;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rlBanner;
    @NonNull
    public final android.widget.TextView tvDiscount;
    @NonNull
    public final androidx.legacy.widget.Space tvGone;
    @NonNull
    public final android.view.View tvGone1;
    @NonNull
    public final android.widget.TextView tvGone2;
    @NonNull
    public final android.widget.TextView tvGone3;
    @NonNull
    public final com.dalsalor.common.view.AlwaysMarqueeTextView tvMarque;
    @NonNull
    public final android.widget.TextView tvScore;
    @NonNull
    public final android.widget.TextView tvSecond;
    @NonNull
    public final android.widget.TextView tvVersion;
    // variables
    @Bindable
    public com.dalsalor.yiyuan.bean.details.RecommendResultBean gameItem;

    /**
     * Views are matched to fields purely by argument position. A caller that swaps two views of
     * the same type, such as two TextViews, still compiles but stores each in the other's field.
     * _localFieldCount goes to ViewDataBinding unchanged.
     */
    public ItemRecommendSingleGameBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.cardview.widget.CardView cardView
        , android.widget.ImageView gameIcon
        , android.widget.ImageView ivHave
        , android.widget.ImageView ivLogo
        , android.widget.LinearLayout llTag
        , com.dalsalor.common.view.OrderLayout orderLayout
        , com.dalsalor.yiyuan.main.home.view.QualityGameLabel qualityLabel
        , androidx.constraintlayout.widget.ConstraintLayout rlBanner
        , android.widget.TextView tvDiscount
        , androidx.legacy.widget.Space tvGone
        , android.view.View tvGone1
        , android.widget.TextView tvGone2
        , android.widget.TextView tvGone3
        , com.dalsalor.common.view.AlwaysMarqueeTextView tvMarque
        , android.widget.TextView tvScore
        , android.widget.TextView tvSecond
        , android.widget.TextView tvVersion
    ) {
        // The root and local field count are registered with ViewDataBinding before any view field
        // is assigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.cardView = cardView;
        this.gameIcon = gameIcon;
        this.ivHave = ivHave;
        this.ivLogo = ivLogo;
        this.llTag = llTag;
        this.orderLayout = orderLayout;
        this.qualityLabel = qualityLabel;
        this.rlBanner = rlBanner;
        this.tvDiscount = tvDiscount;
        this.tvGone = tvGone;
        this.tvGone1 = tvGone1;
        this.tvGone2 = tvGone2;
        this.tvGone3 = tvGone3;
        this.tvMarque = tvMarque;
        this.tvScore = tvScore;
        this.tvSecond = tvSecond;
        this.tvVersion = tvVersion;
    }

    /**
     * Assigning the public gameItem field directly does not go through this method, so it bypasses
     * whatever notification or rebind an implementation adds.
     */
    public abstract void setGameItem(@Nullable com.dalsalor.yiyuan.bean.details.RecommendResultBean gameItem);

    @NonNull
    public static ItemRecommendSingleGameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Passes the default DataBindingComponent set through DataBindingUtil, which is null when
        // none was set.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Takes the component as a plain Object and forwards it unchanged to inflateInternal together
     * with the item_recommend_single_game layout.
     */
    @Deprecated
    @NonNull
    public static ItemRecommendSingleGameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemRecommendSingleGameBinding>inflateInternal(inflater, R.layout.item_recommend_single_game, root, attachToRoot, component);
    }
}
