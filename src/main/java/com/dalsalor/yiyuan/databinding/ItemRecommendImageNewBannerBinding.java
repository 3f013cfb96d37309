/*
 * Abstract base binding for the new-style banner card. It holds nine views of the
 * item_recommend_image_new_banner layout as public final fields and the banner bean as a bindable
 * variable. A subclass supplies setBannerItem and the code that writes the bean into the views.
 * Callers create instances through inflate, which delegates to ViewDataBinding.inflateInternal
 * with that layout.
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

public abstract class ItemRecommendImageNewBannerBinding extends ViewDataBinding {

    @NonNull
    public final androidx.cardview.widget.CardView cardRoot;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout gameGroup;
    @NonNull
    public final android.widget.TextView gameNameSuffixText;
    @NonNull
    public final android.widget.ImageView ivGameImage;
    @NonNull
    public final android.widget.TextView ivType;
    @NonNull
    public final com.dalsalor.common.view.RoundImageView ivGameIcon;
    @NonNull
    public final com.dalsalor.yiyuan.main.home.view.QualityGameLabel qualityLabel;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rlBannerFather;
    @NonNull
    public final android.widget.TextView tvOne;
    // variables
    @Bindable
    public com.dalsalor.yiyuan.bean.details.RecomTopResult.BannerListBean bannerItem;

    /**
     * Only stores the views it is given, matched by argument position. _localFieldCount tells
     * ViewDataBinding how many observable fields the subclass tracks.
     */
    public ItemRecommendImageNewBannerBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.cardview.widget.CardView cardRoot
        , androidx.constraintlayout.widget.ConstraintLayout gameGroup
        , android.widget.TextView gameNameSuffixText
        , android.widget.ImageView ivGameImage
        , android.widget.TextView ivType
        , com.dalsalor.common.view.RoundImageView ivGameIcon
        , com.dalsalor.yiyuan.main.home.view.QualityGameLabel qualityLabel
        , androidx.constraintlayout.widget.ConstraintLayout rlBannerFather
        , android.widget.TextView tvOne
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cardRoot = cardRoot;
        this.gameGroup = gameGroup;
        this.gameNameSuffixText = gameNameSuffixText;
        this.ivGameImage = ivGameImage;
        this.ivType = ivType;
        this.ivGameIcon = ivGameIcon;
        this.qualityLabel = qualityLabel;
        this.rlBannerFather = rlBannerFather;
        this.tvOne = tvOne;
    }

    public abstract void setBannerItem(@Nullable com.dalsalor.yiyuan.bean.details.RecomTopResult.BannerListBean bannerItem);

    @NonNull
    public static ItemRecommendImageNewBannerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default DataBindingComponent set through DataBindingUtil, which is null when
        // none was set.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ItemRecommendImageNewBannerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false, root only supplies layout params and the new view is not added
        // to it.
        return ViewDataBinding.<ItemRecommendImageNewBannerBinding>inflateInternal(inflater, R.layout.item_recommend_image_new_banner, root, attachToRoot, component);
    }
}
