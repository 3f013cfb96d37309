/*
 * Wraps an already inflated tips view tree, with no bindable variables. It exposes an included
 * LayoutFixationLooperTipsItemBinding and a TopTransRecyclerView. The bind overloads attach to an
 * existing view for R.layout.layout_down_tips_looper_main rather than inflating one.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalsalor.yiyuan.custom.gameinfo.TopTransRecyclerView;
import com.norteria.yiyuan.R;

public abstract class LayoutDownTipsLooperMainBinding extends ViewDataBinding {

    @NonNull
    public final LayoutFixationLooperTipsItemBinding tipsItem;
    @NonNull
    public final TopTransRecyclerView tipsList;

    /**
     * tipsItem is a nested binding object, not a plain view, so its own views are reached through
     * it.
     */
    public LayoutDownTipsLooperMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
            LayoutFixationLooperTipsItemBinding tipsItem, TopTransRecyclerView tipsList) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tipsItem = tipsItem;
        this.tipsList = tipsList;
    }

    public static LayoutDownTipsLooperMainBinding bind(@NonNull View view) {
        // Supplies the default component registered with DataBindingUtil.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LayoutDownTipsLooperMainBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // This deprecated variant casts whatever binding is found for this layout to this type.
        return (LayoutDownTipsLooperMainBinding)bind(bindingComponent, view, R.layout.layout_down_tips_looper_main);
    }
}
