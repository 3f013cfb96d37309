/*
 * Declares the abstract data-binding type for the WeChat web-pay layout, exposing its single
 * WebView. Both inflate overloads go through ViewDataBinding.inflateInternal with no parent, using
 * the default binding component unless one is given.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norteria.yiyuan.R;

/**
 * Abstract: the concrete subclass that fills in the binding logic is what inflateInternal returns.
 */
public abstract class ActivityWechatWebPayBinding extends ViewDataBinding {
    @NonNull
    public final WebView webView;

    /**
     * Passes the component, root and local field count up to ViewDataBinding and keeps the WebView
     * taken from the layout.
     */
    public ActivityWechatWebPayBinding(Object _bindingComponent, View _root,
            int _localFieldCount, WebView webView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.webView = webView;
    }

    @NonNull
    public static ActivityWechatWebPayBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses whatever default component DataBindingUtil currently holds.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityWechatWebPayBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Inflates with a null parent and attach false, so the root has no container layout
        // params.
        return ViewDataBinding.<ActivityWechatWebPayBinding>inflateInternal(inflater, R.layout.activity_wechat_web_pay, null, false, component);
    }
}
