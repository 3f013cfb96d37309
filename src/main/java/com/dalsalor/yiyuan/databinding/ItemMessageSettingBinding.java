/*
 * Declares the abstract data-binding class for one message-setting row: an icon view, a switch,
 * one bindable config and inflate methods for item_message_setting. ItemMessageSettingBindingImpl
 * fills the views and implements setConfig, which marks the row dirty and schedules a rebind.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalsalor.yiyuan.bean.message.MessageConfigBean;
import com.kyleduo.switchbutton.SwitchButton;
import com.norteria.yiyuan.R;

// 消息设置
public abstract class ItemMessageSettingBinding extends ViewDataBinding {

    @NonNull
    public final ImageView iconView;

    /**
     * No binding expression sets this switch, and executeBindings does not touch it.
     */
    @NonNull
    public final SwitchButton switchButton;

    @Bindable
    public MessageConfigBean mConfig;

    /**
     * The subclass passes the views from slots 1 and 3, in this order.
     */
    public ItemMessageSettingBinding(Object _bindingComponent, View _root, int _localFieldCount
            , ImageView iconView
            , SwitchButton switchButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconView = iconView;
        this.switchButton = switchButton;
    }

    public abstract void setConfig(@Nullable MessageConfigBean config);

    @NonNull
    public static ItemMessageSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default DataBindingComponent, then inflates item_message_setting through
        // inflateInternal.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemMessageSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (ItemMessageSettingBinding) ViewDataBinding
                .inflateInternal(inflater, R.layout.item_message_setting, root, attachToRoot, bindingComponent);
    }
}
