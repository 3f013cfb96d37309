/*
 * Declares a binding that only holds references to the five views of a link item. It has no
 * bindable variables, so callers fill the title, description, cover and app icon directly. The
 * inflate overloads inflate the link-item layout and return this binding.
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

import com.dalsalor.common.view.RoundImageView;
import com.norteria.yiyuan.R;

public abstract class NimLinkItemBinding extends ViewDataBinding {

    @NonNull
    public final ImageView appIcon;

    @NonNull
    public final RoundImageView coverImage;

    @NonNull
    public final TextView descText;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final View splitView;

    /**
     * Receives views already located and cast by the subclass, in field order.
     */
    public NimLinkItemBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView appIcon, RoundImageView coverImage, TextView descText, TextView titleText, View splitView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appIcon = appIcon;
        this.coverImage = coverImage;
        this.descText = descText;
        this.titleText = titleText;
        this.splitView = splitView;
    }

    /**
     * Passes DataBindingUtil's default component to the four-argument overload.
     */
    @NonNull
    public static NimLinkItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * inflateInternal inflates the link-item layout, and with attachToRoot true the view is added
     * to root.
     */
    @NonNull
    @Deprecated
    public static NimLinkItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<NimLinkItemBinding>inflateInternal(inflater, R.layout.nim_link_item, root, attachToRoot, component);
    }
}
