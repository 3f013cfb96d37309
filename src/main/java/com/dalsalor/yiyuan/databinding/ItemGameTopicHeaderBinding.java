/*
 * Declares the header layout's views, its bindable topic item and top flag, and the inflate entry
 * points that turn the header layout into a binding of this type. Subclasses supply setTop and
 * setItem. Both inflate methods end in ViewDataBinding.inflateInternal with the header layout id
 * and cast the result to this type.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.norteria.yiyuan.R;

public abstract class ItemGameTopicHeaderBinding extends ViewDataBinding {

    @NonNull
    public final com.dalsalor.yiyuan.custom.dkplayer.DkPlayerView playerView;

    @NonNull
    public final android.widget.ImageView firstImage;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout clTop;

    @NonNull
    public final android.widget.ImageView ivLabel1;

    @Bindable
    public com.dalsalor.yiyuan.bean.details.GameTopicBean.DataBeanX mItem;

    @Bindable
    public boolean mTop;

    @NonNull
    public final android.widget.LinearLayout llVideo;
    /**
     * The argument order must match the casts in the Impl constructor: clTop, playerView,
     * firstImage, ivLabel1, llVideo.
     */
    public ItemGameTopicHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.constraintlayout.widget.ConstraintLayout clTop, com.dalsalor.yiyuan.custom.dkplayer.DkPlayerView playerView, android.widget.ImageView firstImage, android.widget.ImageView ivLabel1, android.widget.LinearLayout llVideo) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clTop = clTop;
        this.playerView = playerView;
        this.firstImage = firstImage;
        this.ivLabel1 = ivLabel1;
        this.llVideo = llVideo;
    }
    public abstract void setTop(boolean Top);
    public abstract void setItem(@Nullable com.dalsalor.yiyuan.bean.details.GameTopicBean.DataBeanX Item);

    @NonNull
    public static ItemGameTopicHeaderBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Passes DataBindingUtil's default component, so callers need not supply one.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ItemGameTopicHeaderBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // attachToRoot decides whether the inflated view is added to root; the cast succeeds only
        // if the layout's binding is of this type.
        return (ItemGameTopicHeaderBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_game_topic_header, root, attachToRoot, component);
    }
}
