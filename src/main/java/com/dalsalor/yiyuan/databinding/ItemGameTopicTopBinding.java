/*
 * Holds the views, bindable item and click handler of the top-of-topic game row. The constructor
 * only stores each view it is given. Reading the item into the views and reacting to taps are left
 * to the subclass.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import lib.base.core.feature.callback.IntCallback;

public abstract class ItemGameTopicTopBinding extends ViewDataBinding {

    @NonNull
    public final com.dalsalor.common.view.OrderLayout tagLayout;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    @NonNull
    public final android.widget.ImageView statusIcon;

    @NonNull
    public final android.widget.LinearLayout nameLayout;

    @NonNull
    public final android.widget.TextView nameSuffixView;

    @NonNull
    public final android.widget.TextView tagView;

    @NonNull
    public final android.view.View divider;

    @NonNull
    public final com.dalsalor.common.view.RoundImageView coverImage;

    @Bindable
    public com.dalsalor.yiyuan.bean.details.GameTopicBean.DataBeanX.ContentListBean.DataBean mItem;

    @Bindable
    public IntCallback mClickHandler;

    @NonNull
    public final android.widget.TextView nameView;

    @NonNull
    public final com.dalsalor.common.view.AlwaysMarqueeTextView openTimeView;

    @NonNull
    public final android.widget.TextView scoreView;
    /**
     * Parameters follow their own order, not the field order above; the subclass passes rootLayout
     * from slot 0, coverImage from slot 1 and statusIcon from slot 2, then continues through its
     * bindings array in this same parameter order.
     */
    public ItemGameTopicTopBinding(Object _bindingComponent, View _root, int _localFieldCount, com.dalsalor.common.view.OrderLayout tagLayout, androidx.constraintlayout.widget.ConstraintLayout rootLayout, android.widget.ImageView statusIcon, com.dalsalor.common.view.RoundImageView coverImage, android.widget.LinearLayout nameLayout, android.widget.TextView nameView, android.widget.TextView nameSuffixView, com.dalsalor.common.view.AlwaysMarqueeTextView openTimeView, android.widget.TextView scoreView, android.widget.TextView tagView, android.view.View divider) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tagLayout = tagLayout;
        this.rootLayout = rootLayout;
        this.statusIcon = statusIcon;
        this.coverImage = coverImage;
        this.nameLayout = nameLayout;
        this.nameView = nameView;
        this.nameSuffixView = nameSuffixView;
        this.openTimeView = openTimeView;
        this.scoreView = scoreView;
        this.tagView = tagView;
        this.divider = divider;
    }
}
