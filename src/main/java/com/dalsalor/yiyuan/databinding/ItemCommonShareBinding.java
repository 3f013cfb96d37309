/*
 * Abstract binding for the item_common_share layout that holds final references to the root
 * ConstraintLayout, a RoundImageView and a TextView, set once by the constructor from views a
 * subclass has already located. The static inflate overloads inflate that layout through
 * ViewDataBinding.inflateInternal, which creates the concrete subclass. The three-argument form
 * supplies DataBindingUtil's default component.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalsalor.common.view.RoundImageView;
import com.norteria.yiyuan.R;

public abstract class ItemCommonShareBinding extends ViewDataBinding {

    @NonNull
    public final RoundImageView ivIcon;

    @NonNull
    public final TextView ivName;


    /**
     * Subclasses pass in views found in the inflated layout; _localFieldCount is the number of
     * observed child fields, and ItemCommonShareBindingImpl passes 0.
     */
    public ItemCommonShareBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ConstraintLayout rootLayout
        , RoundImageView ivIcon, TextView ivName
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        
        this.ivIcon = ivIcon;
        this.ivName = ivName;

        this.rootLayout = rootLayout;
    }

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public static ItemCommonShareBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemCommonShareBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemCommonShareBinding>inflateInternal(inflater, R.layout.item_common_share, root, attachToRoot, component);
    }
}
