/*
 * Declares the views and bindable variables of the selected game card layout: thirteen view
 * references fixed at construction and three mutable variables that a subclass binds. The subclass
 * casts each view out of its bindings array and passes it in, and the constructor stores them in
 * parameter order after the base setup.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class ItemClassSelectedLayoutBinding extends ViewDataBinding {

    @NonNull
    public final com.dalsalor.common.view.OrderLayout orderLayout;
    @NonNull
    public final androidx.cardview.widget.CardView cardVideo;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout constraintRoot;
    @NonNull
    public final com.dalsalor.yiyuan.custom.dkplayer.DkPlayerView dkVideo;
    @NonNull
    public final com.dalsalor.common.view.RoundImageView iconImage;
    @NonNull
    public final android.widget.ImageView scoreIcon;
    @NonNull
    public final android.widget.LinearLayout mid;
    @NonNull
    public final com.dalsalor.yiyuan.main.home.view.QualityGameLabel qualityLabel;
    @NonNull
    public final android.view.View shapeView;
    @NonNull
    public final com.dalsalor.common.view.AlwaysMarqueeTextView tfText;
    @NonNull
    public final android.widget.TextView tvName;
    @NonNull
    public final android.widget.TextView tvNum;
    @NonNull
    public final android.view.View viewSpace;
    /**
     * ItemClassSelectedLayoutBindingImpl stores this value, but none of its bindings read it.
     */
    @Bindable
    public java.lang.Boolean mFlag;
    /**
     * Read when the card is clicked and given the bean's game id.
     */
    @Bindable
    public lib.base.core.feature.callback.IntCallback mPresenter;
    /**
     * The source of every bound value; while it is null the views get default values.
     */
    @Bindable
    public com.dalsalor.yiyuan.bean.category.CategoryGameBean mGameBean;

    public ItemClassSelectedLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.dalsalor.common.view.OrderLayout orderLayout
        , androidx.cardview.widget.CardView cardVideo
        , androidx.constraintlayout.widget.ConstraintLayout constraintRoot
        , com.dalsalor.yiyuan.custom.dkplayer.DkPlayerView dkVideo
        , com.dalsalor.common.view.RoundImageView iconImage
        , android.widget.ImageView scoreIcon
        , android.widget.LinearLayout mid
        , com.dalsalor.yiyuan.main.home.view.QualityGameLabel qualityLabel
        , android.view.View shapeView
        , com.dalsalor.common.view.AlwaysMarqueeTextView tfText
        , android.widget.TextView tvName
        , android.widget.TextView tvNum
        , android.view.View viewSpace
    ) {
        // The base setup must come first; _localFieldCount is passed through unchanged, and the
        // implementation passes 0.
        super(_bindingComponent, _root, _localFieldCount);
        this.orderLayout = orderLayout;
        this.cardVideo = cardVideo;
        this.constraintRoot = constraintRoot;
        this.dkVideo = dkVideo;
        this.iconImage = iconImage;
        this.scoreIcon = scoreIcon;
        this.mid = mid;
        this.qualityLabel = qualityLabel;
        this.shapeView = shapeView;
        this.tfText = tfText;
        this.tvName = tvName;
        this.tvNum = tvNum;
        this.viewSpace = viewSpace;
    }

}
