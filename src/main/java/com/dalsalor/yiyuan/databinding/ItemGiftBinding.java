/*
 * Declares the views and bindable variables of the item_gift layout for a generated subclass to
 * fill in. The six views are set once in the constructor, and the entity and listener are stored
 * by subclasses through the abstract setters. The static inflate methods load R.layout.item_gift,
 * and the shorter one uses the default binding component.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalsalor.yiyuan.bean.gift.GiftEntity;
import com.norteria.yiyuan.R;

import core.shared.app.feature.gift.listener.GiftItemListener;

public abstract class ItemGiftBinding extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout clRoot;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final LinearLayout llContent;

    @NonNull
    public final TextView tvDesc;

    @NonNull
    public final TextView tvCount;

    @NonNull
    public final TextView tvSubtitle;

    /**
     * Marked bindable so a subclass setter can notify observers when it changes.
     */
    @Bindable
    public GiftEntity mEntity;

    @Bindable
    public GiftItemListener mListener;

    /**
     * _localFieldCount is how many observable fields the subclass will register.
     */
    public ItemGiftBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout clRoot, TextView tvTitle, LinearLayout llContent, TextView tvDesc, TextView tvCount, TextView tvSubtitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clRoot = clRoot;
        this.tvTitle = tvTitle;
        this.llContent = llContent;
        this.tvDesc = tvDesc;
        this.tvCount = tvCount;
        this.tvSubtitle = tvSubtitle;
    }

    public abstract void setEntity(@Nullable GiftEntity entity);

    public abstract void setListener(@Nullable GiftItemListener listener);

    @NonNull
    public static ItemGiftBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemGiftBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The inflated result is the layout's generated binding, returned as this abstract type.
        return ViewDataBinding.<ItemGiftBinding>inflateInternal(inflater, R.layout.item_gift, root, attachToRoot, component);
    }
}
