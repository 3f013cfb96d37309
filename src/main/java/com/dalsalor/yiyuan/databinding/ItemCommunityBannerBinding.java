/*
 * Abstract binding for item_community_banner with no view fields, only a bindable banner URL whose
 * setter a subclass implements. The inflate overloads inflate that layout through inflateInternal,
 * and the three-argument form supplies DataBindingUtil's default component.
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

public abstract class ItemCommunityBannerBinding extends ViewDataBinding {

    @Bindable
    public String mBannerUrl;


    /**
     * No views are passed in, so the constructor only forwards the component, root and
     * observed-field count to ViewDataBinding.
     */
    public ItemCommunityBannerBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        
        
    }

    /**
     * Implementations store the URL in mBannerUrl and schedule whatever rebind the layout needs.
     */
    public abstract void setBannerUrl(@Nullable java.lang.String BannerUrl);

    @NonNull
    public static ItemCommunityBannerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemCommunityBannerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemCommunityBannerBinding>inflateInternal(inflater, R.layout.item_community_banner, root, attachToRoot, component);
    }
}
