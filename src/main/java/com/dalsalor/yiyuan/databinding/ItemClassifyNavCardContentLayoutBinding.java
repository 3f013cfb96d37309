/*
 * Declares a layout binding with one bindable CardTagClassifyInfo variable, whose setter a
 * subclass must supply. Its static inflate helpers build the binding from the
 * item_classify_nav_card_content_layout resource.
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

public abstract class ItemClassifyNavCardContentLayoutBinding extends ViewDataBinding {

    @Bindable
    public com.dalsalor.yiyuan.bean.details.RecommendResultBean.CardTagClassifyInfo mCardTagClassifyInfo;

    public ItemClassifyNavCardContentLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    /**
     * Implementations decide how the value reaches the views; nothing here reads the field.
     */
    public abstract void setCardTagClassifyInfo(@Nullable com.dalsalor.yiyuan.bean.details.RecommendResultBean.CardTagClassifyInfo cardTagClassifyInfo);

    @NonNull
    public static ItemClassifyNavCardContentLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component from DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ItemClassifyNavCardContentLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // The cast relies on this layout resource producing this binding type; attachToRoot
        // behaves as in LayoutInflater.
        return (ItemClassifyNavCardContentLayoutBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.item_classify_nav_card_content_layout, root, attachToRoot, bindingComponent);
    }
}
