/*
 * Declares the base type for the game card item layout: three bindable fields (selected flag,
 * image URL and title), two view references and factories that inflate the layout.
 * ItemNewGameCardBindingImpl supplies the setters and the binding logic.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norteria.yiyuan.R;

public abstract class ItemNewGameCardBinding extends ViewDataBinding {

    @Bindable
    public boolean mSelected;

    @Bindable
    public String mImageUrl;

    @Bindable
    public String mTitle;

    public abstract void setImageUrl(@Nullable String imageUrl);

    public abstract void setSelected(boolean selected);

    public abstract void setTitle(@Nullable String title);

    @NonNull
    public final RelativeLayout container;

    @NonNull
    public final TextView titleView;

    /**
     * The subclass passes the container and title view picked from its bindings array, together
     * with its count of observable fields to track.
     */
    public ItemNewGameCardBinding(Object _bindingComponent, View _root, int _localFieldCount, RelativeLayout container2, TextView titleView2) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container2;
        this.titleView = titleView2;
    }

    @NonNull
    public static ItemNewGameCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates using the default binding component from DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemNewGameCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates item_new_game_card and creates its binding; the cast relies on
        // that layout producing this type.
        return (ItemNewGameCardBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_new_game_card, root, attachToRoot, component);
    }
}
