/*
 * Abstract binding for item_community_article_img that exposes an ImageView and its LinearLayout
 * container, both fixed at construction. It also holds a bindable image URL whose setter a
 * subclass implements to schedule the image load. The inflate overloads inflate the layout through
 * inflateInternal; the three-argument form supplies DataBindingUtil's default component.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norteria.yiyuan.R;

public abstract class ItemCommunityArticleImgBinding extends ViewDataBinding {

    /**
     * Read by the subclass's executeBindings; assign it through setImageUrl so the change is
     * flagged and a rebind is requested.
     */
    @Bindable
    public String mImageUrl;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final LinearLayout container;


    public ItemCommunityArticleImgBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView imageView, LinearLayout container
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        
        this.imageView = imageView;
        this.container = container;

    }

    /**
     * Implementations store the URL and mark it dirty; a null URL is accepted and is passed on at
     * the next rebind.
     */
    public abstract void setImageUrl(@Nullable java.lang.String ImageUrl);

    @NonNull
    public static ItemCommunityArticleImgBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemCommunityArticleImgBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemCommunityArticleImgBinding>inflateInternal(inflater, R.layout.item_community_article_img, root, attachToRoot, component);
    }
}
